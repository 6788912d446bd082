/*
 * Presenter contract for LoginActivity: request an SMS code, attempt login with the agreement
 * flag, then load houses, gateways and account info.
 */
package com.mimevo.app.config.feature.login;

import com.mimevo.app.config.base.BaseMvpPresenter;

public interface LoginPresenter extends BaseMvpPresenter<LoginView> {

    void getCheckCode(String phone, String country);

    void attemptLogin(String phone, String checkCode, boolean agreeProtocol);

    void getMyHouseAndSaveFirst();

    void getGatewayByHouseAndSave(long houseId);

    void getMyAccountInfoAndSave();

}
