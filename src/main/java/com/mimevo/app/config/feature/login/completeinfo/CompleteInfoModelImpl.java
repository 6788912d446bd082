/*
 * Runs account API calls on the io scheduler and delivers their results on the main thread. Each
 * subscription is added to one CompositeDisposable, so clear() cancels every call still in flight.
 * updateAccountInfo sends an AccountDTO as JSON and reports the outcome through the caller's
 * callback. getMyAccountInfo has no callback; it only stores a successful response in the App
 * singleton.
 */
package com.mimevo.app.config.feature.login.completeinfo;

import android.annotation.SuppressLint;

import com.google.gson.Gson;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseMvpCallback;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.login.AccountDTO;
import com.mimevo.app.config.bean.login.AccountInfo;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class CompleteInfoModelImpl implements CompleteInfoModel {

    /**
     * Holds the subscriptions of both calls.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void clear() {
        // clear() disposes the current subscriptions but leaves the composite usable, unlike
        // dispose().
        compositeDisposable.clear();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getMyAccountInfo() {
        // Data is stored only when NetUtils reports success. The empty error consumer keeps
        // failures from reaching RxJava's global error handler.
        compositeDisposable.add(NetworkUtil.getAccountApi().getMyAccountInfo().subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AccountInfo>>() {
                    @Override
                    public void accept(BaseResponse<AccountInfo> response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            App.getInstance().setAccountInfo(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    @SuppressLint("CheckResult")
    @Override
    public void updateAccountInfo(long id, String name, int sex, String birthday, final BaseMvpCallback mvpCallback) {
        // The account id travels in the request path, not in this body.
        AccountDTO build = new AccountDTO.Builder().name(name).birthday(birthday).sex(sex).build();
        String json = new Gson().toJson(build);
        // The body is sent as UTF-8 JSON, matching the Gson output above.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        compositeDisposable.add(NetworkUtil.getAccountApi().updateAccount(id, requestBody).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            mvpCallback.onSuccess(response.getData());
                        } else {
                            // A response that fails the success check passes its status string to
                            // the callback as the failure message.
                            mvpCallback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any transport or parsing error turns into the same generic network
                        // message from resources.
                        mvpCallback.onFailure(CommonUtils.getString(R.string.error_network_exception));
                    }
                }));
    }
}
