/*
 * Data operations the login flow needs, each reporting its result through a BaseMvpCallback:
 * sending an SMS code, logging in, and loading houses, a house's gateways and account info.
 */
package com.mimevo.app.config.feature.login;

import com.mimevo.app.config.base.BaseMvpCallback;
import com.mimevo.app.config.base.BaseMvpModel;
import com.mimevo.app.config.bean.device.gateway.SmartGateway;
import com.mimevo.app.config.bean.home.House;
import com.mimevo.app.config.bean.login.AccountInfo;
import com.mimevo.app.config.bean.login.AccountLogin;

import java.util.List;

public interface LoginModel extends BaseMvpModel {
    /**
     * The callback is untyped because no data comes back; LoginModelImpl passes null on success.
     */
    void sendCode(String phone, String country, BaseMvpCallback callback);

    void accountLogin(String phone, String code, String appid, String appKey, BaseMvpCallback<AccountLogin> callback);

    void getMyHouse(BaseMvpCallback<List<House>> callback);

    void getGatewayByHouse(long houseId, BaseMvpCallback<List<SmartGateway>> callback);

    void getMyAccountInfo(BaseMvpCallback<AccountInfo> callback);

}
