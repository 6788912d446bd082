/*
 * A profile and settings screen: each time it resumes it fills the avatar, name and phone number
 * from the app's account info. Taps on its rows open other screens, and one row copies the stored
 * access token to the clipboard. Logout asks for confirmation first, then sends a network request
 * on an io thread. Only a successful response clears the stored tokens and app-wide session state,
 * finishes every activity and opens the login screen. The view fields are bound in onCreateView
 * and released in onDestroyView, so they can only be used between those two calls.
 */
package com.mimevo.app.config.feature.setting;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseFragment;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.feature.login.LoginActivity;
import com.mimevo.app.config.feature.timer.TimerListActivity;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.SharedPreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.schedulers.Schedulers;

/**
 * Description : 个人中心页.
 */
public class SettingFragment extends BaseFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView; calling unbind nulls the view fields below and
     * removes their click listeners.
     */
    public Unbinder unbinder;
    public CircleImageView ivHead;
    public TextView tvName;
    public TextView tvPhone;
    public ConstraintLayout clProfile;
    public TextView tvProjectCount;
    public ConstraintLayout clConstructor;
    public ConstraintLayout clFeedback;
    public ConstraintLayout clAbout;
    public Button btnLogout;
    public ConstraintLayout clTimer;
    public ConstraintLayout clToken;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding fills every view field and wires each clickable row to onViewClicked. It must
        // happen before onResume reads tvName, tvPhone and ivHead.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases what onCreateView bound; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume picks up account info that changed while another screen was in
        // front.
        initData();
    }

    /**
     * Each step has its own try block, so a failure in one, such as a null account, does not stop
     * the others.
     */
    private void initData() {
        initNameView();
        initPhoneView();
        initHead();
    }

    private void initHead() {
        // Sex 1 switches to the male placeholder. Any other value keeps the image the view already
        // has.
        // Any exception here, including one from a null account, leaves the head image as it is.
        try {
            if (App.getInstance().getAccountInfo().getSex() == 1) {
                ivHead.setImageResource(R.drawable.ic_account_head_man);
            }
            String url = App.getInstance().getAccountInfo().getHead();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // The stored head value is appended to PIC_USER_HEAD to form the image URL. Picasso
            // loads it asynchronously and shows the generic placeholder meanwhile.
            RequestCreator requestCreator = Picasso.get().load(UrlConfig.PIC_USER_HEAD + url);
            requestCreator.placeholder(R.drawable.ic_account_head);
            requestCreator.into(ivHead);
            // The background is removed only when a remote image is requested; an empty head value
            // returns earlier and keeps it.
            ivHead.setBackground(null);
        } catch (Exception e) {
            // do nothing.
        }
    }

    /**
     * A null or empty name leaves whatever text the view already shows, and so does a null
     * account, whose exception is caught.
     */
    private void initNameView() {
        try {
            String nickname = App.getInstance().getAccountInfo().getName();
            if (!TextUtils.isEmpty(nickname)) {
                tvName.setText(nickname);
            }
        } catch (Exception e) {
            // do nothing.
        }
    }

    /**
     * Same pattern as the name: the text is only replaced when a non-empty mobile number exists.
     */
    private void initPhoneView() {
        try {
            String phone = App.getInstance().getAccountInfo().getMobile();
            if (!TextUtils.isEmpty(phone)) {
                tvPhone.setText(phone);
            }
        } catch (Exception e) {
            // do nothing.
        }
    }

    /**
     * Receives clicks from every bound row and the logout button, after the binding's debouncing.
     * Ids not listed fall to default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_profile:
                ProfileActivity.actionStart(getActivity());
                break;
            case R.id.cl_constructor:
                ProjectDetailActivity.actionStart(getActivity());
                break;
            case R.id.cl_feedback:
                FeedbackActivity.actionStart(getActivity());
                break;
            case R.id.cl_about:
                AboutActivity.actionStart(getActivity());
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
            case R.id.cl_timer:
                TimerListActivity.start(getActivity());
                break;
            case R.id.cl_token:
                // "false token" is used when no token is stored, and that fallback is what gets
                // copied then.
                String str = SharedPreferencesUtils.getString(App.getInstance(), "access_token", "false token");
                // 复制
                ClipboardManager cmb = (ClipboardManager) App.getInstance().getSystemService(App.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", str);
                // Marked sensitive, so the system does not show the token in clipboard previews.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    PersistableBundle extras = new PersistableBundle();
                    extras.putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true);
                    clipData.getDescription().setExtras(extras);
                }
                // This replaces the current primary clip. The toast appears whether a real token
                // or the fallback was copied.
                cmb.setPrimaryClip(clipData);
                showToastMsg("已成功复制token");
                break;
            default:
                break;
        }
    }

    /**
     * Only the positive button starts logout; both buttons dismiss the dialog.
     */
    private void showLogoutDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_logout_title);
        builder.setMessage(R.string.dialog_logout_message);
        builder.setPositiveButton("退出登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Logout starts before the dismiss, so the dialog closes at once while the request
                // runs in the background.
                tryLogout();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The returned Disposable is not stored, which is why the CheckResult lint warning is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    private void tryLogout() {
        // The request runs on the io scheduler, and both callbacks run on the main thread because
        // they touch views and start activities.
        NetworkUtil.getAccountApi().accountLogout()
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // Session state is cleared before activities are finished and the login
                        // screen is started, so the login screen opens with the tokens already
                        // blanked.
                        clearAccountInfo();
                        ActivityUtils.finishAllActivities();
                        LoginActivity.actionStart(getActivity());
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure nothing is cleared and the user stays signed in.
                        showNetworkError();
                    }
                });
    }

    /**
     * Writes empty strings over both tokens rather than removing the keys. It resets the current
     * house and project ids to 0 and drops the project base and account info. Only after these
     * writes does it call NetworkUtil.refreshAccessToken.
     */
    public void clearAccountInfo() {
        SharedPreferencesUtils.putString(App.getInstance(), "access_token", "");
        SharedPreferencesUtils.putString(App.getInstance(), "refresh_token", "");
        App.getInstance().setCurHouseId(0L);
        App.getInstance().setCurProjectId(0L);
        App.getInstance().setProjectBase(null);
        // With account info null, any later initData call throws inside its try blocks and leaves
        // the views unchanged.
        App.getInstance().setAccountInfo(null);
        NetworkUtil.refreshAccessToken();
    }
}
