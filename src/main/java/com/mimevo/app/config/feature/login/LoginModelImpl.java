/*
 * Implements LoginModel with one network request per method, each run on the io scheduler and
 * delivered on the main thread. Every result goes to the callback the same way: a success response
 * passes its data to onSuccess (null for sendCode), any other response passes its status text to
 * onFailure, and a thrown error passes NetUtils.getNetError() to onFailure. Every subscription is
 * added to the shared compositeDisposable, so clear() cancels all pending requests and their
 * callbacks no longer fire.
 */
package com.mimevo.app.config.feature.login;

import android.annotation.SuppressLint;

import com.mimevo.app.config.base.BaseMvpCallback;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.gateway.SmartGateway;
import com.mimevo.app.config.bean.home.House;
import com.mimevo.app.config.bean.login.AccountInfo;
import com.mimevo.app.config.bean.login.AccountLogin;
import com.mimevo.app.config.bean.login.CreateAccountLoginDTO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import java.util.List;

public class LoginModelImpl implements LoginModel {

    /**
     * Holds every request started by this model so clear() can cancel them together.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void clear() {
        // clear() disposes the pending requests but leaves the container usable, so the model can
        // start new requests afterwards.
        compositeDisposable.clear();
    }

    @Override
    public void sendCode(String phone, String country, final BaseMvpCallback callback) {
        // Phone and country are sent as given; validation is left to the caller.
        Disposable disposable = NetworkUtil.getAccountNoAuthApi()
                .sendCode(phone, country)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse baseResponse) throws Exception {
                                   if (NetUtils.isHttpSuccess(baseResponse)) {
                                       // There is no payload to return, so success carries null.
                                       callback.onSuccess(null);
                                   } else {
                                       // The response's status string becomes the failure message
                                       // shown to the user.
                                       callback.onFailure(baseResponse.getStatus());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // 将错误信息抛出
                                callback.onFailure(NetUtils.getNetError());
                            }
                        });
        compositeDisposable.add(disposable);
    }

    @Override
    public void accountLogin(String mobile, String code, String appid, String appkey, final BaseMvpCallback<AccountLogin> callback) {
        // appid and appkey come from the caller and are sent with the phone number and code in one
        // body.
        CreateAccountLoginDTO dto = new CreateAccountLoginDTO.Builder()
                .mobile(mobile)
                .code(code)
                .appid(appid)
                .appkey(appkey)
                .build();
        // The DTO is serialized into the request body by the shared helper.
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(dto);

        Disposable disposable = NetworkUtil.getAccountNoAuthApi()
                .accountLogin(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AccountLogin>>() {
                               @Override
                               public void accept(BaseResponse<AccountLogin> baseResponse) throws Exception {
                                   if (NetUtils.isHttpSuccess(baseResponse)) {
                                       // Passes the response data on unchecked; the caller must
                                       // handle a null payload.
                                       callback.onSuccess(baseResponse.getData());
                                   } else {
                                       callback.onFailure(baseResponse.getStatus());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // 将错误信息抛出
                                callback.onFailure(NetUtils.getNetError());
                            }
                        });
        compositeDisposable.add(disposable);

    }

    @Override
    public void getMyHouse(final BaseMvpCallback<List<House>> loginCallback) {
        // Loads the houses of the current account; the list goes to onSuccess unchanged.
        Disposable disposable = NetworkUtil.getHouseApi()
                .getMyHouse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<House>>>() {
                               @Override
                               public void accept(BaseResponse<List<House>> baseResponse) throws Exception {
                                   if (NetUtils.isHttpSuccess(baseResponse)) {
                                       loginCallback.onSuccess(baseResponse.getData());
                                   } else {
                                       loginCallback.onFailure(baseResponse.getStatus());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // 将错误信息抛出
                                loginCallback.onFailure(NetUtils.getNetError());
                            }
                        });
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getGatewayByHouse(long houseId, final BaseMvpCallback<List<SmartGateway>> callback) {
        // houseId selects which house's gateways are requested.
        Disposable disposable = NetworkUtil.getSmartGatewayApi()
                .getGatewaysByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<SmartGateway>>>() {
                               @Override
                               public void accept(BaseResponse<List<SmartGateway>> baseResponse) throws Exception {
                                   if (NetUtils.isHttpSuccess(baseResponse)) {
                                       callback.onSuccess(baseResponse.getData());
                                   } else {
                                       callback.onFailure(baseResponse.getStatus());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // 将错误信息抛出
                                callback.onFailure(NetUtils.getNetError());
                            }
                        });
        compositeDisposable.add(disposable);
    }

    @Override
    public void getMyAccountInfo(final BaseMvpCallback<AccountInfo> callback) {
        // Uses a different API object from the code and login requests, which use
        // getAccountNoAuthApi.
        Disposable disposable = NetworkUtil.getAccountApi()
                .getMyAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AccountInfo>>() {
                               @Override
                               public void accept(BaseResponse<AccountInfo> baseResponse) throws Exception {
                                   if (NetUtils.isHttpSuccess(baseResponse)) {
                                       callback.onSuccess(baseResponse.getData());
                                   } else {
                                       callback.onFailure(baseResponse.getStatus());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // 将错误信息抛出
                                callback.onFailure(NetUtils.getNetError());
                            }
                        });
        // Like the others, this request is cancelled by clear() if it has not finished.
        compositeDisposable.add(disposable);
    }

}
