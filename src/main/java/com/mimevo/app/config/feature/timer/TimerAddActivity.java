package com.mimevo.app.config.feature.timer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import c.e.b.f_2;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.timer.CreateTimerDTO;
import com.mimevo.app.config.bean.timer.TimerBean;
import com.mimevo.app.config.feature.linkage.LinkageAddActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;
import com.mimevo.app.config.utils.DialogUtils;

import e.a.n.b.a_2;
import e.a.q.d_2;
import e.a.u.b_2;

import g.b0;

/**
 * Screen for naming a new timer. On success it opens TimerAddDeviceActivity with the new timer's
 * id and closes itself.
 */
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
        Intent intent = new Intent(context, LinkageAddActivity.class);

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
        if (item.getItemId() == R.id.action_next) {
            // The name is trimmed, so a name of only spaces is rejected as empty.
            String name = tvName.getText().toString().trim();

            preAddLinkage(name);
        }
        // Other menu items still go to the superclass handler.
        return super.onOptionsItemSelected(item);
    }


    public void onViewClicked() {
        // The chosen name is only written into tvName. It is read back from there when next is
        // pressed.
        DialogUtils.showAddNameDialog(this,name -> {
            tvName.setText(name);
        });
    }

    private void preAddLinkage(String name){
        if (TextUtils.isEmpty(name)){
            showToastMsg("定时名称不能为空");
            return;
        }

        // The timer is created in the current house from App.
        CreateTimerDTO createTimerDTO =
                new CreateTimerDTO.Builder()
                        .house_id(App.getInstance().getCurHouseId())
                        .name(name)
                        .build();

        c.b.a.a.f_2.a(new f_2().a(createTimerDTO));

        addTimer(NetUtils.getRequestBodyByDTO(createTimerDTO));
    }

    @SuppressLint("CheckResult")
    private void addTimer(b0 requestBody){
        // When CommonUtils.isRepeatClick() reports a repeat, no request is sent.
        if (CommonUtils.isRepeatClick())
            return;

        NetworkUtil.getTimerApi().addTimer(requestBody)
                .b(b_2.b()).a(a_2.a())
                .a(new d_2<BaseResponse<TimerBean>>() {
                    @Override
                    public void a(BaseResponse<TimerBean> response) {
                        // Only a response carrying data moves on. finish() keeps back navigation
                        // from returning to this form.
                        if (NetUtils.isDataNotNull(response)){
                            TimerAddDeviceActivity.actionStart(TimerAddActivity.this,
                                    response.getData().getId());
                            finish();
                        }
                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }
}
