/*
 * Network operations the completion screen needs: updating profile fields and refreshing stored
 * account info.
 */
package com.mimevo.app.config.feature.login.completeinfo;

import com.mimevo.app.config.base.BaseMvpCallback;
import com.mimevo.app.config.base.BaseMvpModel;

public interface CompleteInfoModel extends BaseMvpModel {

    void updateAccountInfo(long id, String name, int sex, String birthday, BaseMvpCallback mvpCallback);

    void getMyAccountInfo();

}
