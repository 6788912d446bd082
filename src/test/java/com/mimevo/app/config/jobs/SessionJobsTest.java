package com.mimevo.app.config.jobs;

import static com.mimevo.app.config.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.SplashActivity;
import com.mimevo.app.config.feature.login.LoginActivity;
import com.mimevo.app.config.feature.login.ProtocolActivity;
import com.mimevo.app.config.feature.project.view.ProjectActivity;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.SharedPreferencesUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J02–J08: logging in, the agreement, the profile, certification, logging out, the token. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    @Test
    public void j02LoginWithSmsCodeOpensTheProjectsOfANamedAccount() {
        Session user = newUser("李工");
        LoginActivity login = openLogin();
        logIn(login, user.phone);
        ProjectActivity projects = follow(ProjectActivity.class);
        assertEquals("李工", App.getInstance().getAccountInfo().getName());
        assertEquals(user.phone, App.getInstance().getAccountInfo().getMobile());
        assertFalse(SharedPreferencesUtils.getString(projects, "access_token", "").isEmpty());
    }

    @Test
    public void j02LoginChecksPhoneCodeAgreementAndTheBackendsAnswer() {
        LoginActivity login = openLogin();
        EditText phone = login.findViewById(R.id.et_phone);
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.error_phone_required), phone.getError().toString());
        type(login, R.id.et_phone, "1380013800");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.error_phone_length_not_eleven), phone.getError().toString());
        type(login, R.id.et_phone, "12345678901");
        click(login, R.id.tv_get_check_code);
        assertEquals(login.getString(R.string.error_phone_incorrect), phone.getError().toString());
        type(login, R.id.et_phone, newPhone());
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.error_check_code_required),
                ((EditText) login.findViewById(R.id.et_check_code)).getError().toString());
        type(login, R.id.et_check_code, "000000");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.error_user_protocol_uncheck), toast());
        agree(login);
        click(login, R.id.btn_login);
        waitUntil("login refused", () -> "网络请求错误:验证码错误".equals(toast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void j03AgreementShowsTheStandInsPage() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.tv_protocol);
        ProtocolActivity protocol = follow(ProtocolActivity.class);
        String url = shadowOf(protocol.wvProtocol).getLastLoadedUrl();
        assertEquals(UrlConfig.REGISTER_PROTOCOL, url);
        assertEquals("用户协议", text(protocol, R.id.tv_title));
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, page.code());
            assertTrue(page.body().string().contains("<h1>用户协议</h1>"));
        }
    }

    // ------------------------------------------------------------------ helpers

    /** The latest toast's text; the app's ToastUtils shows it in the toast's own view. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null && !text.isEmpty() ? text : t.getView() == null ? null : screenText(t.getView()).trim();
    }

    /** The login screen as the launcher opens it when no session is stored. */
    private static LoginActivity openLogin() {
        server();
        launch(SplashActivity.class, new Intent());
        return follow(LoginActivity.class);
    }

    /** Ticks the agreement box (a tap that toggles it; the box has no click listener). */
    private static void agree(LoginActivity login) {
        login.findViewById(R.id.cb_agree).performClick();
        assertTrue(login.cbAgree.isChecked());
    }

    /** Asks for the SMS code, types the one the stand-in sent, agrees and logs in. */
    private static void logIn(LoginActivity login, String phone) {
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_get_check_code);
        waitUntil("SMS code", () -> server().lastCode(phone) != null);
        assertEquals("验证码短信已发送", toast());
        assertFalse(login.findViewById(R.id.tv_get_check_code).isEnabled());
        type(login, R.id.et_check_code, server().lastCode(phone));
        agree(login);
        click(login, R.id.btn_login);
    }
}
