/*
 * Creates a timer from a user-entered name, then hands over to TimerAddDeviceActivity. Tapping the
 * name view opens a name dialog that writes its result into tvName. The next menu action reads and
 * trims that text. preAddTimer checks it and builds a CreateTimerDTO for the current house, and
 * addTimer sends that through the timer API. When the response carries data, the new timer's id is
 * passed to TimerAddDeviceActivity and this screen finishes.
 */
package com.mimevo.app.config.feature.timer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.timer.CreateTimerDTO;
import com.mimevo.app.config.bean.timer.TimerBean;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;
import com.mimevo.app.config.utils.DialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class TimerAddActivity extends BaseActivity {
    public TextView tvTitle;
    public Toolbar toolbar;

    public TextView tvNameTitle;
    public TextView tvName;

    public static void start(Context context) {
        Intent intent = new Intent(context, TimerAddActivity.class);
        context.startActivity(intent);
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, TimerAddActivity.class);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_timer_add;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_timer_add;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including action_next, still falls through to super, and the menu receives
        // super's return value.
        if (item.getItemId() == R.id.action_next) {
            // Trimming turns a name of only spaces into an empty string, which preAddTimer
            // rejects.
            String name = tvName.getText().toString().trim();

            preAddTimer(name);
        }
        return super.onOptionsItemSelected(item);
    }


    public void onViewClicked() {
        DialogUtils.showAddNameDialog(this,name -> {
            tvName.setText(name);
        });
    }

    private void preAddTimer(String name){
        // Both a null and a zero-length name stop here with a toast, and no request is made.
        if (TextUtils.isEmpty(name)){
            showToastMsg("定时名称不能为空");
            return;
        }

        CreateTimerDTO createTimerDTO =
                new CreateTimerDTO.Builder()
                        .house_id(App.getInstance().getCurHouseId())
                        .name(name)
                        .build();

        com.blankj.utilcode.util.LogUtils.d(new Gson().toJson(createTimerDTO));

        addTimer(NetUtils.getRequestBodyByDTO(createTimerDTO));
    }

    @SuppressLint("CheckResult")
    private void addTimer(RequestBody requestBody){
        // A call that CommonUtils.isRepeatClick() reports as a repeat is dropped before any
        // request is made.
        if (CommonUtils.isRepeatClick())
            return;

        NetworkUtil.getTimerApi().addTimer(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<TimerBean>>() {
                    @Override
                    public void accept(BaseResponse<TimerBean> response) {
                        // Only a response that passes isDataNotNull supplies the id to forward;
                        // otherwise nothing happens and this screen stays open.
                        if (NetUtils.isDataNotNull(response)){
                            TimerAddDeviceActivity.actionStart(TimerAddActivity.this,
                                    response.getData().getId());
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any error from the call only shows the network error, and the entered
                        // name stays in place for another try.
                        showNetworkError();
                    }
                });
    }
}
