/*
 * Shows the signed-in account's name, phone and head picture, and sends taps on its rows to other
 * screens or to logout. onCreate binds the views through SettingActivity_ViewBinding, and initData
 * then fills them from App's account info. The binding forwards each row's click to onViewClicked.
 * Logout runs from a confirmation dialog to a network call. Only a successful reply clears the
 * stored tokens and shared App state, closes the activities and opens login.
 */
package com.mimevo.app.config.feature.setting;

import androidx.appcompat.app.AlertDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.feature.login.LoginActivity;
import com.mimevo.app.config.feature.timer.TimerListActivity;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.SharedPreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity extends BaseActivity {

    public TextView tvTitle;
    public Toolbar toolbar;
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

    public static void actionStart(Context ctx) {
        ctx.startActivity(new Intent(ctx, SettingActivity.class));
    }

    @Override
    public int getTitleResId() {
        return R.string.title_setting;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind resolves SettingActivity_ViewBinding, whose one-argument constructor searches the
        // window decor view. The layout must therefore be in place by now, or a required lookup
        // throws.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The three init methods are independent and each catches its own exceptions, so a failure
        // in one does not stop the others from running.
        initNameView();
        initPhoneView();
        initHead();

    }

    private void initHead() {
        // Any exception, such as one from a null account info, is swallowed and leaves the
        // layout's default image in place.
        try {
            // Sex 1 swaps in the man drawable before the remote check. That drawable therefore
            // stays on screen when head is empty and the early return skips loading.
            if (App.getInstance().getAccountInfo().getSex() == 1) {
                ivHead.setImageResource(R.drawable.ic_account_head_man);
            }
            String head = App.getInstance().getAccountInfo().getHead();
            if (TextUtils.isEmpty(head)) return;
            // The URL is PIC_USER_HEAD with the stored head appended. The placeholder has to be
            // set before into, because into starts the load.
            RequestCreator request = Picasso.get().load(UrlConfig.PIC_USER_HEAD + head);
            request.placeholder(R.drawable.ic_account_head);
            request.into(ivHead);
            // The background is cleared as soon as the load is requested, not when it finishes.
            ivHead.setBackground(null);
        } catch (Exception e) {
        }
    }

    private void initNameView() {
        try {
            String name = App.getInstance().getAccountInfo().getName();
            if (!TextUtils.isEmpty(name)) {
                tvName.setText(name);
            }
        } catch (Exception e) {
        }
    }

    private void initPhoneView() {
        try {
            String phone = App.getInstance().getAccountInfo().getMobile();
            if (!TextUtils.isEmpty(phone)) {
                tvPhone.setText(phone);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called by the binding's listeners for its six clickable views. Each known id opens its
     * screen or the logout dialog, and any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_profile:
                ProfileActivity.actionStart(SettingActivity.this);
                break;
            case R.id.cl_constructor:
                //终端安装
                ProjectDetailActivity.actionStart(SettingActivity.this);
                break;
            case R.id.cl_feedback:
                //意见反馈
                    FeedbackActivity.actionStart(SettingActivity.this);
                break;
            case R.id.cl_about:
                //关于我们
                AboutActivity.actionStart(SettingActivity.this);
                break;
            case R.id.btn_logout:
                //退出登录
                showLogoutDialog();
                break;
            case R.id.cl_timer:
                //时控终端
                TimerListActivity.start(SettingActivity.this);
                break;
            default:
                break;
        }
    }

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_logout_title);
        builder.setMessage(R.string.dialog_logout_message);
        // tryLogout only starts the request, so the dialog closes at once and the result arrives
        // later.
        builder.setPositiveButton("退出登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tryLogout();
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    @SuppressLint("CheckResult")
    private void tryLogout() {
        // The request runs on the io scheduler, and both callbacks run on the main thread. The
        // returned Disposable is discarded, which the lint suppression covers.
        NetworkUtil.getAccountApi().accountLogout()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // Any response delivered here counts as success, whatever it contains.
                        // State is cleared first, then finish is called on all activities, and
                        // login is started from this activity while it is finishing.
                        clearAccountInfo();
                        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
                        LoginActivity.actionStart(SettingActivity.this);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // On failure nothing is cleared, so the account stays signed in.
                        showNetworkError();
                    }
                });
    }

    public void clearAccountInfo() {
        // Tokens are overwritten with empty strings rather than removed. Ids are reset to 0 and
        // the account objects to null.
        SharedPreferencesUtils.putString(App.getInstance(), "access_token", "");
        SharedPreferencesUtils.putString(App.getInstance(), "refresh_token", "");
        App.getInstance().setCurHouseId(0L);
        App.getInstance().setCurProjectId(0L);
        App.getInstance().setProjectBase(null);
        App.getInstance().setAccountInfo(null);
        // refreshAccessToken runs last, after the stored tokens have been overwritten.
        NetworkUtil.refreshAccessToken();
    }
}
