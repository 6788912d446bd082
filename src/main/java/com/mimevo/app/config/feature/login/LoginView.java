/*
 * Callbacks the login presenter drives: field-specific error messages, progress toggling,
 * failures, and the first-login or project-view outcome after a login.
 */
package com.mimevo.app.config.feature.login;

import com.mimevo.app.config.base.BaseMvpView;

public interface LoginView extends BaseMvpView {

    void showProgress();

    void hideProgress();

    void showPhoneError(String msg);

    void showCheckCodeError(String msg);

    void showAgreeProtocolError(String msg);

    void showFirstLogin();
    void navigateToProjectView();

    void showLoginFailed(String msg);

    void showNetworkError();

    void showFailure(String msg);

    void showAccountInfoNull();
    void showGetCheckCodeSuccess();
}
