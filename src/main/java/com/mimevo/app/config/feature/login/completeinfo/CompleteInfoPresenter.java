/*
 * Presenter contract for the completion screen: nextStep validates input, then calls
 * updateAccountInfo, whose success triggers getMyAccountInfoAndSave.
 */
package com.mimevo.app.config.feature.login.completeinfo;

import com.mimevo.app.config.base.BaseMvpPresenter;

public interface CompleteInfoPresenter extends BaseMvpPresenter<CompleteInfoView> {

    void updateAccountInfo(long id, String name, int sex, String birthday);

    void nextStep(String name, int sex, String birthday);

    void getMyAccountInfoAndSave();

}
