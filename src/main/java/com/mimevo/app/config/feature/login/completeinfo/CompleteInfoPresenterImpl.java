/*
 * Validates the screen's input, submits it through the model, and drives the view from the result.
 * nextStep checks the fields in order and shows only the first error. Otherwise it shows progress
 * and sends the update with the id of the account held by App. On success it hides progress,
 * refreshes the stored account and navigates; on failure it toasts the message. detachView nulls
 * the view, so callbacks that arrive later do nothing.
 */
package com.mimevo.app.config.feature.login.completeinfo;

import android.text.TextUtils;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseMvpCallback;

public class CompleteInfoPresenterImpl implements CompleteInfoPresenter {

    public CompleteInfoView view;
    public CompleteInfoModel model = new CompleteInfoModelImpl();


    @Override
    public void detachView() {
        // Clearing the model cancels pending requests so their callbacks usually never fire after
        // detach.
        view = null;
        model.clear();
        model = null;
    }

    @Override
    public void getMyAccountInfoAndSave() {
        model.getMyAccountInfo();
    }

    @Override
    public void attachView(CompleteInfoView view) {
        this.view = view;
    }

    @Override
    public void nextStep(String name, int sex, String birthday) {
        // The first failing check wins. With an empty name and sex 0, only the nickname error
        // appears.
        if (TextUtils.isEmpty(name)) {
            view.showNickNameError(view.getContext().getString(R.string.error_name_require));
        } else if (sex == 0) {
            view.showSexualError(view.getContext().getString(R.string.error_gender_require));
        } else if (TextUtils.isEmpty(birthday)) {
            view.showBirthdayError(view.getContext().getString(R.string.error_birthday_require));
        } else {
            view.showProgress();
            // Requires App to already hold the logged-in account info, since its id addresses the
            // update.
            updateAccountInfo(App.getInstance().getAccountInfo().getId(), name, sex, birthday);
        }
    }

    @Override
    public void updateAccountInfo(long id, String name, int sex, String birthday) {
        model.updateAccountInfo(id, name, sex, birthday, new BaseMvpCallback() {
            @Override
            public void onSuccess(Object obj) {
                // Guards against a response that arrives after detachView.
                if (view == null) return;
                view.hideProgress();
                // The refresh runs alongside navigation; its result only updates App's stored
                // account.
                getMyAccountInfoAndSave();
                view.showNextStepSuccess();
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.hideProgress();
                view.showToast(msg);
            }
        });
    }
}
