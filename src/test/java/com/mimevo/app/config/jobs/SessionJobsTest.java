/*
 * Robolectric tests that drive the app's login, agreement, first-login profile, certification,
 * profile editing, logout, token-expiry and settings screens. Each test checks what the app keeps:
 * App's account info, the access_token preference, and the current project or house id. Each also
 * checks what the backend reports. The AppDriver helpers open screens, hand over the screen a
 * click opened and wait for asynchronous answers, while the private helpers below work the dialogs
 * the screens open. After a dialog button is pressed, the main looper is idled so work posted by
 * the click has run before the next assertion. Some checks bypass the app and read the backend's
 * own view with the shared OkHttp client or with call().
 */
package com.mimevo.app.config.jobs;

import static com.mimevo.app.config.AppDriver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.mimevo.app.config.App;
import com.mimevo.app.config.BuildConfig;
import com.mimevo.app.config.MainActivity;
import com.mimevo.app.config.R;
import com.mimevo.app.config.SplashActivity;
import com.mimevo.app.config.feature.login.LoginActivity;
import com.mimevo.app.config.feature.login.ProtocolActivity;
import com.mimevo.app.config.feature.login.certification.CertificationActivity;
import com.mimevo.app.config.feature.login.completeinfo.CompleteInfoActivity;
import com.mimevo.app.config.feature.setting.AboutActivity;
import com.mimevo.app.config.feature.setting.AlertActivity;
import com.mimevo.app.config.feature.setting.FeedbackActivity;
import com.mimevo.app.config.feature.setting.ProfileActivity;
import com.mimevo.app.config.feature.setting.ProjectDetailActivity;
import com.mimevo.app.config.feature.setting.SettingActivity;
import com.mimevo.app.config.feature.setting.SettingCertificationActivity;
import com.mimevo.app.config.feature.project.view.ProjectActivity;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.SharedPreferencesUtils;
import com.mimevo.app.config.utils.photoupload.ImageGridActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Logging in, the agreement, the profile, certification, logging out, the token. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    /**
     * Shared client for requests made outside the app: the agreement and feedback pages, the
     * uploaded head image and the /accounts/me check after logout.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    @Test
    public void loginWithSmsCodeOpensTheProjectsOfANamedAccount() {
        // A user created with a name lands on the projects screen after login, unlike firstLogin's
        // fresh number, which is sent to CompleteInfoActivity.
        Session user = newUser("李工");
        LoginActivity login = openLogin();
        logIn(login, user.phone);
        ProjectActivity projects = follow(ProjectActivity.class);
        assertEquals("李工", App.getInstance().getAccountInfo().getName());
        assertEquals(user.phone, App.getInstance().getAccountInfo().getMobile());
        // With "" as the default, a missing token fails this check the same way an empty one does.
        assertFalse(SharedPreferencesUtils.getString(projects, "access_token", "").isEmpty());
    }

    @Test
    public void loginChecksPhoneCodeAgreementAndTheBackendsAnswer() {
        // Each check is reached only once the one before it passes: empty phone, ten digits
        // (1380013800), an eleven-digit number the app rejects, no code, agreement unticked, and
        // finally a code the backend turns down.
        LoginActivity login = openLogin();
        EditText phone = login.findViewById(R.id.et_phone);
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.error_phone_required), phone.getError().toString());
        type(login, R.id.et_phone, "1380013800");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.error_phone_length_not_eleven), phone.getError().toString());
        type(login, R.id.et_phone, "12345678901");
        // The bad-number error is raised here by the get-code button rather than by login.
        click(login, R.id.tv_get_check_code);
        assertEquals(login.getString(R.string.error_phone_incorrect), phone.getError().toString());
        type(login, R.id.et_phone, newPhone());
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.error_check_code_required),
                ((EditText) login.findViewById(R.id.et_check_code)).getError().toString());
        // The code 000000 gets past the local code check, so the unticked agreement is the next
        // thing reported.
        type(login, R.id.et_check_code, "000000");
        click(login, R.id.btn_login);
        assertTrue(toastShown(login.getString(R.string.error_user_protocol_uncheck)));
        agree(login);
        click(login, R.id.btn_login);
        // The backend's wrong-code answer arrives asynchronously as a toast, and the login screen
        // must stay open afterwards.
        waitUntil("login refused", () -> toastShown("网络请求错误:验证码错误"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementShowsTheStandInsPage() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.tv_protocol);
        ProtocolActivity protocol = follow(ProtocolActivity.class);
        // Robolectric's WebView records the URL without fetching it, so the page itself is
        // requested below with OkHttp.
        String url = shadowOf(protocol.wvProtocol).getLastLoadedUrl();
        assertEquals(UrlConfig.REGISTER_PROTOCOL, url);
        assertEquals("用户协议", text(protocol, R.id.tv_title));
        try (Response page = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, page.code());
            assertTrue(page.body().string().contains("<h1>用户协议</h1>"));
        }
    }

    @Test
    public void firstLoginCompletesTheProfileThenOpensCertification() {
        CompleteInfoActivity info = firstLogin();
        // Gender index 1 and DatePicker's zero-based month 4 give 女 and 1990-05-20.
        fillProfile(info, "张师傅", 1, 1990, 4, 20);
        assertEquals("女", text(info, R.id.tv_gender));
        assertEquals("1990-05-20", text(info, R.id.tv_birthday));
        click(info, R.id.btn_next);
        follow(CertificationActivity.class);
        // The account is read back asynchronously after the next step, so the test waits for the
        // name before checking the rest; gender index 1 reads back as sex 2.
        waitUntil("account read back", () -> "张师傅".equals(App.getInstance().getAccountInfo().getName()));
        assertEquals(2, App.getInstance().getAccountInfo().getSex());
        assertEquals("1990-05-20", App.getInstance().getAccountInfo().getBirthday());
    }

    @Test
    public void completeInfoNeedsNameGenderAndBirthday() {
        CompleteInfoActivity info = firstLogin();
        // Each later check is reached only once the fields before it are filled: nickname, then
        // gender, then birthday.
        click(info, R.id.btn_next);
        assertEquals(info.getString(R.string.error_name_require), info.etNickname.getError().toString());
        type(info, R.id.et_nickname, "王工");
        click(info, R.id.btn_next);
        assertTrue(toastShown(info.getString(R.string.error_gender_require)));
        click(info, R.id.tv_gender);
        // Index 0 of the gender list shows 男.
        confirmPicker(NumberPicker.class, p -> p.setValue(0));
        assertEquals("男", text(info, R.id.tv_gender));
        click(info, R.id.btn_next);
        assertTrue(toastShown(info.getString(R.string.error_birthday_require)));
        Intent next;
        // getNextStartedActivity removes each intent it returns, so this loop drains every
        // activity started so far and fails if any of them was a certification screen.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(next.toString(), next.getComponent().getClassName().contains("Certification"));
        }
    }

    @Test
    public void certificationSlotsOfferPhotosAndFinishOpensTheProjects() {
        CompleteInfoActivity info = firstLogin();
        fillProfile(info, "赵师傅", 0, 1985, 0, 1);
        click(info, R.id.btn_next);
        CertificationActivity cert = follow(CertificationActivity.class);
        // Each photo slot answers a sheet button with a toast naming that button; the front and
        // reverse slots are tried with different buttons.
        assertEquals("press from album", sheetButton(cert, R.id.iv_front, R.id.btn_from_album));
        assertEquals("press take photo", sheetButton(cert, R.id.iv_reverse, R.id.btn_take_photo));
        // Finish needs no chosen photo: it still opens the projects screen.
        click(cert, R.id.btn_finish);
        follow(ProjectActivity.class);
    }

    @Test
    public void certificationFromTheProfileOffersPhotos() {
        Session s = newSite("认证测试", "一楼:客厅");
        ProfileActivity profile = profile(openMain(s));
        click(profile, R.id.cl_certification);
        SettingCertificationActivity cert = follow(SettingCertificationActivity.class);
        assertEquals(cert.getString(R.string.title_certification), text(cert, R.id.tv_title));
        assertEquals("press take photo", sheetButton(cert, R.id.iv_front, R.id.btn_take_photo));
        assertEquals("press from album", sheetButton(cert, R.id.iv_reverse, R.id.btn_from_album));
    }

    @Test
    public void profileUploadsANewHeadAndSavesGenderAndBirthday() throws Exception {
        Session s = newSite("头像测试", "一楼:客厅");
        ProfileActivity profile = profile(openMain(s));
        assertEquals("安装师傅", text(profile, R.id.tv_name));
        // Robolectric's package manager starts with no activities, so a camera activity is
        // registered for ACTION_IMAGE_CAPTURE for the photo picker to find.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        shadowOf(profile.getPackageManager()).addResolveInfoForIntent(capture, camera);
        sheetButton(profile, R.id.cl_profile, R.id.btn_take_photo);
        ImageGridActivity grid = follow(ImageGridActivity.class);
        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        // Hands the grid a camera result with a 320x240 bitmap under "data"; the grid then
        // finishes with the picked items as its result.
        shadowOf(grid).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertTrue(grid.isFinishing());
        Intent picked = shadowOf(grid).getResultIntent();
        // receiveResult looks up the request code from the intent that profile used to start the
        // grid, which is why grid.getIntent() is passed along with the grid's result.
        shadowOf(profile).receiveResult(grid.getIntent(), shadowOf(grid).getResultCode(), picked);
        // The upload runs asynchronously, so the test waits until the account shows a head before
        // comparing it with the backend's.
        waitUntil("head uploaded", () -> !TextUtils.isEmpty(App.getInstance().getAccountInfo().getHead()));
        String head = App.getInstance().getAccountInfo().getHead();
        assertEquals(head, call(s, "GET", "/accounts/me", null).getAsJsonObject().get("head").getAsString());
        // The unchecked cast reads the ImageItem list the grid returned; its first path is the
        // file that was picked.
        String path = ((ArrayList<ImageItem>) picked.getSerializableExtra("extra_result_items")).get(0).path;
        // The image served under PIC_USER_HEAD plus the head name must match the picked file byte
        // for byte.
        try (Response image = HTTP.newCall(new Request.Builder().url(UrlConfig.PIC_USER_HEAD + head).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(new File(path).toPath()), image.body().bytes());
        }
        click(profile, R.id.cl_gender);
        confirmPicker(NumberPicker.class, p -> p.setValue(1));
        click(profile, R.id.cl_birthday);
        // DatePicker months are zero-based: (1988, 2, 9) is 1988-03-09.
        confirmPicker(DatePicker.class, p -> p.updateDate(1988, 2, 9));
        // clickMenuItem returns true only when the item was handled, so the finish action must
        // exist and be acted on.
        assertTrue(shadowOf(profile).clickMenuItem(R.id.action_finish));
        waitUntil("profile saved", () -> ShadowToast.showedToast("修改成功"));
        JsonObject me = call(s, "GET", "/accounts/me", null).getAsJsonObject();
        // Gender index 1 is stored as sex 2; it is joined with the birthday so that one assertion
        // checks both.
        assertEquals("2|1988-03-09", me.get("sex").getAsInt() + "|" + me.get("birthday").getAsString());
    }

    @Test
    public void logoutFromTheSettingsTabEndsTheSession() {
        Session s = newSite("退出测试", "一楼:客厅");
        MainActivity main = openMain(s);
        settingsTab(main);
        click(main, R.id.btn_logout);
        // The logout confirmation is matched by its title text before its positive button is
        // pressed.
        confirm(main.getString(R.string.dialog_logout_title));
        follow(LoginActivity.class);
        assertLoggedOut(s);
    }

    @Test
    public void logoutFromTheSettingScreenOfAnAccountWithoutProject() {
        Session s = newUser("孙工");
        storeToken(s.token);
        // With a token already stored, the splash screen goes to projects instead of login
        // (compare openLogin).
        launch(SplashActivity.class, new Intent());
        ProjectActivity projects = follow(ProjectActivity.class);
        // The gear is shown asynchronously; waiting avoids clicking a view that is still hidden.
        waitUntil("setting gear", () -> projects.ivSetting.getVisibility() == View.VISIBLE);
        click(projects, R.id.iv_setting);
        SettingActivity setting = follow(SettingActivity.class);
        assertEquals("孙工", text(setting, R.id.tv_name));
        assertEquals(s.phone, text(setting, R.id.tv_phone));
        click(setting, R.id.btn_logout);
        confirm(setting.getString(R.string.dialog_logout_title));
        follow(LoginActivity.class);
        assertLoggedOut(s);
    }

    @Test
    public void sessionEndsWhenTheBackendAnswers403() {
        Session s = newSite("过期测试", "一楼:客厅");
        MainActivity main = openMain(s);
        // Ending the session on the backend directly leaves the app holding a token the backend
        // now answers with 403; the tab switch below makes the app send a request with it.
        call(s, "POST", "/accounts/logout", null);
        ((BottomNavigationView) main.findViewById(R.id.navigation_view)).setSelectedItemId(R.id.navigation_device);
        follow(LoginActivity.class);
        waitUntil("expiry toast", () -> toastShown("授权已过期，请重新登录"));
        // The default "?" shows that the token key was overwritten with "", not merely left
        // missing.
        assertEquals("", SharedPreferencesUtils.getString(main, "access_token", "?"));
        assertEquals(0, App.getInstance().getCurHouseId());
        assertEquals(null, App.getInstance().getAccountInfo());
    }

    @Test
    public void tokenRowCopiesTheAccessToken() {
        Session s = newSite("令牌测试", "一楼:客厅");
        MainActivity main = openMain(s);
        settingsTab(main);
        click(main, R.id.cl_token);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must be exactly the session token.
        assertEquals(s.token, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The clip must carry EXTRA_IS_SENSITIVE, which Android 13 and later use to hide clipboard
        // previews.
        assertTrue(clipboard.getPrimaryClip().getDescription().getExtras().getBoolean(ClipDescription.EXTRA_IS_SENSITIVE));
        assertTrue(toastShown("已成功复制token"));
    }

    @Test
    public void settingsRowsOpenAboutFeedbackAndAlerts() throws Exception {
        Session s = newSite("设置测试", "一楼:客厅");
        MainActivity main = openMain(s);
        settingsTab(main);
        click(main, R.id.cl_about);
        AboutActivity about = follow(AboutActivity.class);
        assertEquals("版本 " + BuildConfig.VERSION_NAME, text(about, R.id.tv_version));
        click(main, R.id.cl_feedback);
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        // As with the agreement, the WebView only records the URL, so the feedback page is fetched
        // with OkHttp.
        String url = shadowOf(feedback.wvFeedback).getLastLoadedUrl();
        assertEquals(UrlConfig.HELP_INFO, url);
        try (Response page = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("<h1>问题反馈</h1>"));
        }
        click(main, R.id.cl_constructor);
        ProjectDetailActivity detail = follow(ProjectDetailActivity.class);
        click(detail, R.id.cl_alert);
        AlertActivity alert = follow(AlertActivity.class);
        // The switch first shows the backend's setting, which is on; the test waits for that
        // before turning it off.
        waitUntil("alert switch", () -> alert.switchNotice.isChecked());
        // Clears earlier toasts so that only a toast from this click can satisfy the wait.
        ShadowToast.reset();
        alert.switchNotice.setPressed(true);
        alert.switchNotice.performClick();
        waitUntil("alerts off", () -> toastShown("操作成功"));
        // The backend must now report notices disabled.
        assertFalse(call(s, "GET", "/notifications/notice_enable", null).getAsBoolean());
    }

    // ------------------------------------------------------------------ helpers

    /** A first login with a new phone number: the app asks for the profile. */
    private static CompleteInfoActivity firstLogin() {
        LoginActivity login = openLogin();
        logIn(login, newPhone());
        return follow(CompleteInfoActivity.class);
    }

    /** Types the nickname and picks gender (index in R.array.gender) and birthday. */
    private static void fillProfile(CompleteInfoActivity info, String name, int gender, int year, int month, int day) {
        type(info, R.id.et_nickname, name);
        // Gender and birthday each go through their own picker dialog, and each must be confirmed
        // before the next opens, because confirmPicker takes the latest dialog.
        click(info, R.id.tv_gender);
        confirmPicker(NumberPicker.class, p -> p.setValue(gender));
        click(info, R.id.tv_birthday);
        confirmPicker(DatePicker.class, p -> p.updateDate(year, month, day));
    }

    /** Sets the picker dialog the screen opened and confirms it. */
    private static <T extends View> void confirmPicker(Class<T> type, java.util.function.Consumer<T> set) {
        // The pickers are platform AlertDialogs, unlike the appcompat dialog that confirm()
        // handles, so ShadowAlertDialog finds them.
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // getView returns the view given to setView; the cast throws if the dialog holds another
        // kind of picker.
        set.accept(type.cast(shadowOf(dialog).getView()));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the confirm click posted, so the screen shows the choice before the
        // caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view that opens the photo sheet, then one of its buttons; returns the toast. */
    private static String sheetButton(Activity activity, int opener, int button) {
        // Resetting first makes toast() return the toast from this tap rather than an earlier one.
        ShadowToast.reset();
        click(activity, opener);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // performClick returns true only when the button has a click listener.
        assertTrue(sheet.findViewById(button).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet must close itself after the button is pressed.
        assertFalse(sheet.isShowing());
        return toast();
    }

    private static void settingsTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation_view)).setSelectedItemId(R.id.navigation_setting);
        // Idling lets the tab switch finish before callers click the settings rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The settings tab's profile row opens the profile screen. */
    private static ProfileActivity profile(MainActivity main) {
        settingsTab(main);
        click(main, R.id.cl_profile);
        return follow(ProfileActivity.class);
    }

    /** Confirms the dialog with the given title. */
    private static void confirm(String title) {
        // The logout dialog is an appcompat AlertDialog; the cast fails if the latest dialog is a
        // platform one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title is looked for in the text of the whole dialog window, so an unrelated latest
        // dialog fails here.
        assertTrue(screenText(dialog.getWindow().getDecorView()).contains(title));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Nothing of the session is left in the app, and the stand-in no longer takes its token. */
    private static void assertLoggedOut(Session s) {
        Context app = RuntimeEnvironment.getApplication();
        // As in the expiry test, "?" as the default proves the key holds "" rather than being
        // absent.
        assertEquals("", SharedPreferencesUtils.getString(app, "access_token", "?"));
        assertEquals(0, App.getInstance().getCurProjectId());
        assertEquals(null, App.getInstance().getAccountInfo());
        // The old token is sent straight to /accounts/me; the 403 code is looked for in the body,
        // not in the HTTP status.
        try (Response me = HTTP.newCall(new Request.Builder().url(UrlConfig.HOST_URL + "/accounts/me")
                .header("Authorization", "Bearer " + s.token).build()).execute()) {
            assertTrue(me.body().string().contains("\"code\":403"));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The login screen as the launcher opens it when no session is stored. */
    private static LoginActivity openLogin() {
        server();
        launch(SplashActivity.class, new Intent());
        return follow(LoginActivity.class);
    }

    /** Ticks the agreement box (a tap that toggles it; the box has no click listener). */
    private static void agree(LoginActivity login) {
        // performClick toggles the box, so a second call on the same screen would untick it and
        // fail the check.
        login.findViewById(R.id.cb_agree).performClick();
        assertTrue(login.cbAgree.isChecked());
    }

    /** Asks for the SMS code, types the one the stand-in sent, agrees and logs in. */
    private static void logIn(LoginActivity login, String phone) {
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_get_check_code);
        // The code exists on the backend only after this request, so typing it must wait for the
        // sent toast.
        waitUntil("SMS code sent", () -> toastShown("验证码短信已发送"));
        // The get-code button must be disabled once the code has been sent.
        assertFalse(login.findViewById(R.id.tv_get_check_code).isEnabled());
        // lastCode gives the code the backend sent to this phone.
        type(login, R.id.et_check_code, server().lastCode(phone));
        agree(login);
        click(login, R.id.btn_login);
    }
}
