package com.mimevo.app.config.feature.login.completeinfo;

import android.annotation.SuppressLint;

import c.e.b.f_2;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseMvpCallback;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.login.AccountDTO;
import com.mimevo.app.config.bean.login.AccountInfo;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;

import e.a.o.a_2;
import e.a.q.d_2;
import e.a.u.b_2;

import g.b0;
import g.v;

public class CompleteInfoModelImpl implements CompleteInfoModel {

    public a_2 compositeDisposable = new a_2();

    @Override
    public void clear() {
        compositeDisposable.c();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getMyAccountInfo() {
        // Only a successful response replaces the account info held by App. Otherwise nothing
        // changes.
        NetworkUtil.getAccountApi().getMyAccountInfo().b(b_2.b()).a(e.a.n.b.a_2.a())
                .a(new d_2<BaseResponse<AccountInfo>>() {
                    @Override
                    public void a(BaseResponse<AccountInfo> response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            App.getInstance().setAccountInfo(response.getData());
                        }
                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {

                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void updateAccountInfo(long id, String name, int sex, String birthday, final BaseMvpCallback mvpCallback) {
        // The body carries only name, birthday and sex. The account id is passed to updateAccount
        // separately.
        AccountDTO build = new AccountDTO.Builder().name(name).birthday(birthday).sex(sex).build();
        String json = new f_2().a(build);
        // The serialized DTO is sent as a UTF-8 JSON body.
        b0 requestBody = b0.a(v.b("application/json;charset=UTF-8"), json);
        NetworkUtil.getAccountApi().updateAccount(id, requestBody).b(b_2.b()).a(e.a.n.b.a_2.a())
                .a(new d_2<BaseResponse>() {
                    @Override
                    public void a(BaseResponse response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            mvpCallback.onSuccess(response.getData());
                        } else {
                            // On a non-success response the status is passed as the message, so
                            // the screen toasts that value.
                            mvpCallback.onFailure(response.getStatus());
                        }
                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        // Every thrown error, network or not, reports the same
                        // error_network_exception text.
                        mvpCallback.onFailure(CommonUtils.getString(R.string.error_network_exception));
                    }
                });
    }
}
