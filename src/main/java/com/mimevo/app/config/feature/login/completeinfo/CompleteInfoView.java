/*
 * Callbacks the presenter uses to drive the screen: per-field validation errors, a loading
 * indicator around the update request, toasts, and navigation after success.
 */
package com.mimevo.app.config.feature.login.completeinfo;

import com.mimevo.app.config.base.BaseMvpView;

public interface CompleteInfoView extends BaseMvpView {

    void showNetError();

    void showProgress();

    void hideProgress();

    void showHeadError(String msg);

    void showNickNameError(String msg);

    void showSexualError(String msg);

    void showBirthdayError(String msg);

    void showNextStepSuccess();

    void showToast(String msg);

}
