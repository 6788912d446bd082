/*
 * Validates phone, verification-code and consent input, then asks the model to send a code or log
 * in, and reports each outcome to the attached view through callbacks. A successful login runs a
 * chain: it saves both tokens to shared preferences, calls NetworkUtil.refreshAccessToken, then
 * fetches account info. That info is stored on the App singleton and decides between the
 * first-login screen and the project view. Separate calls store the first house id and a house's
 * gateway ids on App. attachView must come before any request because every path reads view, and
 * after detachView the model is null.
 */
package com.mimevo.app.config.feature.login;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseMvpCallback;
import com.mimevo.app.config.bean.device.gateway.SmartGateway;
import com.mimevo.app.config.bean.home.House;
import com.mimevo.app.config.bean.login.AccountInfo;
import com.mimevo.app.config.bean.login.AccountLogin;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;
import com.mimevo.app.config.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginPresenterImpl implements LoginPresenter {

    public static final String TAG = "LoginPresenterImpl";

    /**
     * Set by attachView and cleared by detachView; validation messages, callbacks and saveToken
     * all dereference it.
     */
    public LoginView view;
    /**
     * Each presenter owns one model; detachView clears and then drops it, so no request can be
     * made after detaching.
     */
    public LoginModel model = new LoginModelImpl();




    @Override
    public void attachView(LoginView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        model.clear();
        model = null;
    }


    /**
     * Checks run in a fixed order: empty, length 11, then the exact mobile pattern. The first
     * failure is reported through showPhoneError and no request is sent; for example, "1381234567"
     * (10 digits) stops at the length check. country is passed through unchecked.
     */
    @Override
    public void getCheckCode(String phone, String country) {
        if(TextUtils.isEmpty(phone)){
            view.showPhoneError(view.getContext().getString(R.string.error_phone_required));
            return;
        }
        if (phone.length() != 11){
            view.showPhoneError(view.getContext().getString(R.string.error_phone_length_not_eleven));
            return;
        }
        if (!CommonUtils.isMobileExact(phone)) {
            view.showPhoneError(view.getContext().getString(R.string.error_phone_incorrect));
            return;
        }


        // The success payload is ignored; only the fact of success reaches the view.
        model.sendCode(phone, country, new BaseMvpCallback() {
            @Override
            public void onFailure(String msg) {
                view.showFailure(msg);
            }

            @Override
            public void onSuccess(Object data) {
                view.showGetCheckCodeSuccess();
            }
        });



    }

    /**
     * Uses the same three phone checks as getCheckCode, then requires a non-empty code and the
     * protocol box. Only the first failing rule is shown per call, so a bad phone hides a missing
     * code.
     */
    @Override
    public void attemptLogin(String phone, String checkCode, boolean agreeProtocol) {

        if (TextUtils.isEmpty(phone)){
            view.showPhoneError(view.getContext().getString(R.string.error_phone_required));
            return;
        }
        if (phone.length() != 11){
            view.showPhoneError(view.getContext().getString(R.string.error_phone_length_not_eleven));
            return;
        }
        if (!CommonUtils.isMobileExact(phone)){
            view.showPhoneError(view.getContext().getString(R.string.error_phone_incorrect));
            return;
        }
        if (TextUtils.isEmpty(checkCode)){
            view.showCheckCodeError(view.getContext().getString(R.string.error_check_code_required));
            return;
        }
        if (!agreeProtocol){
            view.showAgreeProtocolError(view.getContext().getString(R.string.error_user_protocol_uncheck));
            return;
        }


        // Progress is shown only once every check passes, and both callback branches hide it
        // before doing anything else.
        view.showProgress();
        model.accountLogin(phone, checkCode, com.mimevo.app.config.network.NetConstant.APP_ID, com.mimevo.app.config.network.NetConstant.APP_KEY, new BaseMvpCallback<AccountLogin>() {

            @Override
            public void onSuccess(AccountLogin data) {
                view.hideProgress();
                // A null body counts as missing account info: nothing is saved and the follow-up
                // fetch is skipped.
                if (data == null){
                    view.showAccountInfoNull();
                    return;
                }

                // The account-info request is chained here, so it runs only after a non-null login
                // response, with the tokens already saved and refreshAccessToken already called.
                saveToken(data.getAccess_token(), data.getRefresh_token());
                NetworkUtil.refreshAccessToken();
                getMyAccountInfoAndSave();

            }

            @Override
            public void onFailure(String msg) {
                view.hideProgress();
                view.showFailure(msg);
            }
        });





    }

    /**
     * Null data reports showAccountInfoNull and stores nothing. Otherwise the info is stored on
     * App first, then the name decides the screen: a name of "" or null leads to showFirstLogin,
     * and any other name leads to navigateToProjectView.
     */
    @Override
    @SuppressLint("CheckResult")
    public void getMyAccountInfoAndSave() {

        model.getMyAccountInfo(new BaseMvpCallback<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo data) {
                if (data == null){
                    view.showAccountInfoNull();
                    return;
                }
                App.getInstance().setAccountInfo(data);
                if (TextUtils.isEmpty(data.getName())){
                    view.showFirstLogin();
                    return;
                }
                view.navigateToProjectView();

            }

            @Override
            public void onFailure(String msg) {
                view.showFailure(msg);
            }
        });



    }


    /**
     * Only the first house's id becomes the current house. An empty list returns without touching
     * the stored id, and failures are silently ignored.
     */
    @Override
    @SuppressLint("CheckResult")
    public void getMyHouseAndSaveFirst() {

        model.getMyHouse(new BaseMvpCallback<List<House>>() {
            @Override
            public void onSuccess(List<House> data) {
                if (data.size() <= 0) {
                    return;
                }
                App.getInstance().setCurHouseId(data.get(0).getId());
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Collects every gateway's id in list order and replaces App's gateway id list with it, so an
     * empty list stores an empty list. On failure the stored ids are left as they were.
     */
    @Override
    public void getGatewayByHouseAndSave(long houseId) {

        model.getGatewayByHouse(houseId, new BaseMvpCallback<List<SmartGateway>>() {
            @Override
            public void onSuccess(List<SmartGateway> data) {
                List<Long> gatewayIds = new ArrayList<>();
                int len = data.size();
                for (int i = 0; i < len; i++) {
                    gatewayIds.add(data.get(i).getId());
                }
                App.getInstance().setGatewayIds(gatewayIds);
            }

            @Override
            public void onFailure(String msg) {
            }
        });


    }

    //save access_token & refresh_token
    private void saveToken(String accessToken, String refreshToken) {
        // Both tokens are stored under fixed keys through the view's context, so the view must
        // still be attached when the login callback arrives.
        SharedPreferencesUtils.putString(view.getContext(), "access_token", accessToken);
        SharedPreferencesUtils.putString(view.getContext(), "refresh_token", refreshToken);
    }

    /**
     * A phone that is blank after trimming is rejected. Only the "+86" code gets the exact mobile
     * check; any other code accepts any non-blank phone. For example, ("+1", "123") returns true
     * and ("+1", "  ") returns false.
     */
    public static boolean isPhone(String countryCode, String phone) {
        if (TextUtils.isEmpty(phone.trim())) {
            return false;
        }

        if ("+86".equals(countryCode)) {
            return CommonUtils.isMobileExact(phone);
        }

        return true;
    }

}
