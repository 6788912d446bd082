/*
 * Phone-number and SMS-code login screen acting as the view of a presenter. initData creates and
 * attaches the presenter, prepares the loading dialog and mirrors the agreement checkbox into
 * agreeProtocol. Clicks pass trimmed input to the presenter, which calls back through the
 * LoginView methods to show progress, field errors or failures, start the resend countdown, or
 * open the next screen. The countdown subscription goes into the inherited compositeDisposable,
 * and onDestroy detaches the presenter and clears it. The view fields carry no annotations here;
 * LoginActivity_ViewBinding fills them and wires the clicks.
 */
package com.mimevo.app.config.feature.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.material.snackbar.Snackbar;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.feature.login.completeinfo.CompleteInfoActivity;
import com.mimevo.app.config.feature.project.view.ProjectActivity;
import com.mimevo.app.config.view.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity implements LoginView {
    /**
     * Seconds the get-code button stays disabled after a code is sent.
     */
    public static final int CHECK_CODE_SECOND_COUNT = 60;

    /**
     * Updated on every checkbox change and passed to attemptLogin, so it must match cbAgree.
     */
    public boolean agreeProtocol;

    public TextView tvTop;
    public EditText etPhone;
    public EditText etCheckCode;
    public TextView tvGetCheckCode;
    public CheckBox cbAgree;
    public TextView tvVerbose;
    public TextView tvProtocol;
    public Button btnLogin;
    public TextView tvVersion;

    public LoginPresenter presenter;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * The new-task flag is needed when the given context is not an Activity.
     */
    public static void actionStart(Context context, boolean newTask) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public int getTitleResId() {
        // Returns no title resource, consistent with hasToolBar returning false.
        return 0;
    }

    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public void initData() {
        // The presenter is attached before any click can reach it, since onViewClicked uses it
        // without a null check.
        presenter = new LoginPresenterImpl();
        presenter.attachView(this);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在登录..");

        cbAgree.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                agreeProtocol = b;
            }
        });

    }

    @Override
    public void initView() {
        // The version label is a fixed string, not read from the package info.
        tvVersion.setText("1.23.2");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the disposables stops a running countdown so it no longer updates the destroyed
        // view.
        presenter.detachView();
        compositeDisposable.clear();
    }

    /**
     * The binding class calls this for the get-code, protocol and login views; country code "86"
     * is always sent with the code request.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                presenter.attemptLogin(etPhone.getText().toString().trim(),
                        etCheckCode.getText().toString().trim(), agreeProtocol);
                break;
            case R.id.tv_get_check_code:
                presenter.getCheckCode(etPhone.getText().toString().trim(), "86");
                break;
            case R.id.tv_protocol:
                ProtocolActivity.actionStart(this);
                break;
            default:
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showProgress() {
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        loadingDialog.dismiss();
    }

    @Override
    public void showPhoneError(String error) {
        etPhone.requestFocus();
        etPhone.setError(error);
    }

    @Override
    public void showCheckCodeError(String error) {
        etCheckCode.requestFocus();
        etCheckCode.setError(error);
    }

    @Override
    public void showAgreeProtocolError(String error) {
        showToastMsg(error);
    }

    @Override
    public void showLoginFailed(String error) {
        // An indefinite snackbar stays on screen until it is dismissed or replaced.
        Snackbar.make(btnLogin, error, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void showFailure(String error) {
        super.showApiError(error);
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
    }

    @Override
    public void showAccountInfoNull() {
        showToastMsg("账户数据为空，请检查后台");
    }

    @Override
    @SuppressLint("CheckResult")
    public void showGetCheckCodeSuccess() {
        // Without a connection the countdown is not started and the button stays enabled.
        if (!NetworkUtils.isConnected()) {
            showNetworkError();
            return;
        }
        // 倒计时结束前禁用获取验证码按钮
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(CHECK_CODE_SECOND_COUNT + 1)
                .map(aLong -> CHECK_CODE_SECOND_COUNT - aLong)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> {
                    tvGetCheckCode.setEnabled(false);
                    showToastMsg("验证码短信已发送");
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long remain) throws Exception {
                        if (remain > 0) {
                            tvGetCheckCode.setText(remain + "s");
                        } else {
                            tvGetCheckCode.setEnabled(true);
                            tvGetCheckCode.setText(getString(R.string.login_get_check_code));
                        }
                    }
                });
        // Adding it here lets onDestroy stop the countdown early.
        compositeDisposable.add(disposable);
    }

    @Override
    public void showFirstLogin() {
        // First login opens the info-completion screen; this screen finishes either way so Back
        // does not return to it.
        CompleteInfoActivity.actionStart(this);
        finish();
    }

    @Override
    public void navigateToProjectView() {
        ProjectActivity.actionStart(this);
        finish();
    }
}
