/*
 * Decides which screen follows a short splash delay. onResume reads the stored access token. With
 * none, a one-second timer opens LoginActivity; otherwise the timer leads to checkIsTokenValid,
 * which fetches the account. A usable account response is saved to App and the saved project and
 * house ids are copied into App. The user then goes to MainActivity when a house is selected, or
 * to ProjectActivity when not; any other response or error leads to login. routing holds the
 * pending timer or account request so onPause can cancel it, and the next onResume starts again
 * from the token check.
 */
package com.mimevo.app.config;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.gateway.SmartGateway;
import com.mimevo.app.config.bean.login.AccountInfo;
import com.mimevo.app.config.feature.login.LoginActivity;
import com.mimevo.app.config.feature.project.view.ProjectActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.SharedPreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {

    public static final String TAG = "SplashActivity";

    private Disposable routing;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the splash cannot be left before routing
        // finishes.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onResume() {
        super.onResume();
        // The empty default means a missing token takes the login branch.
        String accessToken = SharedPreferencesUtils.getString(App.getInstance(), "access_token", "");
        boolean empty = accessToken.isEmpty();
        if(empty){
            // timer emits once after one second; observeOn delivers that tick on the main thread,
            // where starting an activity and calling finish must run.
            routing = Observable.timer(1,TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        LoginActivity.actionStart(this);
                        finish();
                    });
        }else{
            startLoading();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposing the pending timer or request stops navigation while paused; onResume then
        // schedules a fresh one.
        if(routing != null){
            routing.dispose();
        }
    }

    @SuppressLint("CheckResult")
    private void startLoading(){
        routing = Observable.timer(1,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    checkIsTokenValid();
                });
    }

    @SuppressLint("CheckResult")
    private void checkIsTokenValid(){
        // Reassigning routing replaces the completed timer, so onPause now cancels this request
        // instead.
        routing = NetworkUtil.getAccountApi()
                .getMyAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AccountInfo>>() {
                    @Override
                    public void accept(BaseResponse<AccountInfo> accountInfoBaseResponse) {
                        if(NetUtils.isDataNotNull(accountInfoBaseResponse)){
                            App.getInstance().setAccountInfo(accountInfoBaseResponse.getData());
                            // A stored 0 marks no saved project, in which case App's project id is
                            // left unchanged.
                            long projectId = SharedPreferencesUtils.getLong(SplashActivity.this, "selected_project_id", 0L);
                            if(projectId != 0){
                                App.getInstance().setCurProjectId(projectId);
                            }
                            long houseId = SharedPreferencesUtils.getLong(SplashActivity.this, "selected_house_id", 0L);
                            if(houseId != 0){
                                App.getInstance().setCurHouseId(houseId);
                                // The gateway request is neither stored in routing nor awaited, so
                                // MainActivity may open before the gateway ids are refreshed, and
                                // the request keeps running after this activity finishes.
                                getGatewayByHouse(houseId);
                                MainActivity.actionStart(SplashActivity.this);
                            }else{
                                // With no saved house, the user must choose a project before
                                // reaching the main screen.
                                ProjectActivity.actionStart(SplashActivity.this);
                            }
                            finish();
                        }else{
                            LoginActivity.actionStart(SplashActivity.this);
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Every error, network failures included, sends the user to login.
                        LoginActivity.actionStart(SplashActivity.this);
                        finish();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getGatewayByHouse(long houseId){
        NetworkUtil.getSmartGatewayApi()
                .getGatewaysByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<SmartGateway>>>() {
                    @Override
                    public void accept(BaseResponse<List<SmartGateway>> listBaseResponse) {
                        // An empty or unusable list keeps the previously cached gateway ids.
                        if(NetUtils.isListNotEmpty(listBaseResponse)){
                            List<Long> ids = new ArrayList<>();
                            List<SmartGateway> datas = listBaseResponse.getData();
                            int size = datas.size();
                            for(int i=0;i<size;i++){
                                // Ids are collected in the order the response lists the gateways.
                                ids.add(datas.get(i).getId());
                            }
                            App.getInstance().setGatewayIds(ids);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures are ignored, which leaves the cached ids unchanged.
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });

    }


}
