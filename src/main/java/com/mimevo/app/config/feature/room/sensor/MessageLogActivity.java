/*
 * Screen that shows the record history of one room sensor passed in through the intent. initData
 * reads the sensor and requests its records from the message-center API on an IO thread. Back on
 * the main thread, it regroups them by calendar day into SensorLog objects and hands these to the
 * MessageHeadAndLogAdapter installed by setupLogRecycler. setLogData expects that adapter to be in
 * place when a response arrives. A failed request shows the network error from BaseActivity. The
 * clear menu item opens a confirmation dialog.
 */
package com.mimevo.app.config.feature.room.sensor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.message.SensorLog;
import com.mimevo.app.config.bean.room.RoomSensor;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageLogActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_head_and_log)
    public RecyclerView rvHeadAndLog;

    /**
     * logDays and weekDays are parallel lists. Index i of both describes the same day, in the
     * order the days first appear in the response.
     */
    public List<String> logDays;
    public List<String> weekDays;
    public List<SensorLog> sensorLogList;
    /**
     * After analyseSensorLog runs, this field refers only to the record list of the last day
     * group.
     */
    public List<RoomSensor> childSensors;

    /**
     * Intent key written by actionStart and read back by initData.
     */
    public static final String EXTRA_SENSOR = "extra_sensor";

    public RoomSensor curSensor;

    /**
     * Start MessageLogActivity
     */
    public static void actionStart(Context context, RoomSensor roomSensor) {
        Intent starter = new Intent(context, MessageLogActivity.class);
        // Stored as a Parcelable extra and read with getParcelableExtra, so both sides must use
        // this same key.
        starter.putExtra(EXTRA_SENSOR, roomSensor);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_message_log;
    }

    @Override
    public void initData() {
        curSensor = getIntent().getParcelableExtra(EXTRA_SENSOR);
        // Without the extra, no title is set and no request is made, so the list stays empty.
        if (curSensor != null) {
            setTitle(curSensor.getDeviceName());
            getRoomSensorLog(curSensor);
        }

    }

    @Override
    public void initView() {
        setupLogRecycler();

    }

    @Override
    public int getTitleResId() {
        return R.string.title_message_center_log;
    }


    @SuppressLint("CheckResult")
    private void getRoomSensorLog(RoomSensor sensor) {
        // The subscription is added to compositeDisposable, inherited from BaseActivity, instead
        // of being dropped.
        compositeDisposable.add(NetworkUtil.getMessageCenterApi()
                .getRoomSensorLog(sensor.getDeviceId(), sensor.getDeviceType(), 50, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<RoomSensor>>>() {
                    @Override
                    public void accept(BaseResponse<List<RoomSensor>> listBaseResponse) throws Exception {
                        // Only a non-empty payload is regrouped. An empty one leaves the initial
                        // empty list on screen.
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            analyseSensorLog(listBaseResponse.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                }));
    }

    // 这里拿到传进来的数据 转换成SensorLog 这个类 再正式显示到界面
    private void analyseSensorLog(List<RoomSensor> originData) {
        // Regroups the flat record list in three passes. First it collects the distinct days, then
        // it creates one empty group per day, then it files each record into its day's group.
        LogUtils.d(originData.toArray());
        sensorLogList = new ArrayList<>();
        logDays = new ArrayList<>();
        weekDays = new ArrayList<>();
        int size = originData.size();
        // Pass one collects distinct days in first-seen order. For example, records on day A at
        // 10:00, on A at 08:00 and on B at 22:00 give logDays [A, B] and weekDays [weekday of A,
        // weekday of B]. The weekday is stored only when its day is first seen.
        for (int i = 0; i < size; i++) {
            RoomSensor item = originData.get(i);
            String day = TimeUtils.getDateOnly(item.getTime());
            String weekday = TimeUtils.getWeekDay(item.getTime());
            if (!logDays.contains(day)) {
                logDays.add(day);
                weekDays.add(weekday);
            }
        }
        size = logDays.size();
        // Pass two gives each group a fresh list of its own. Sharing one list would put every
        // record in every group.
        for (int i = 0; i < size; i++) {
            childSensors = new ArrayList<>();
            SensorLog sensorLog = new SensorLog(logDays.get(i), weekDays.get(i), childSensors);
            sensorLogList.add(sensorLog);
        }
        size = originData.size();
        // Pass three appends each record to its group, keeping response order. indexOf never
        // returns -1 here, because pass one added every day using the same formatter. Continuing
        // the example, group A gets two records and group B gets one. Every group ends up
        // non-empty.
        for (int i = 0; i < size; i++) {
            RoomSensor item = originData.get(i);
            String day = TimeUtils.getDateOnly(item.getTime());
            int index = logDays.indexOf(day);
            sensorLogList.get(index).getRoomSensors().add(item);
        }
        setLogData(sensorLogList);
    }

    private void setLogData(List<SensorLog> sensorLogList) {
        // The cast relies on setupLogRecycler having installed a MessageHeadAndLogAdapter.
        MessageHeadAndLogAdapter adapter = (MessageHeadAndLogAdapter) rvHeadAndLog.getAdapter();
        adapter.replaceData(sensorLogList);
    }

    private void setupLogRecycler() {
        // Starts with an empty list, so the screen renders no rows until the response is
        // regrouped.
        MessageHeadAndLogAdapter adapter = new MessageHeadAndLogAdapter(new ArrayList<SensorLog>(0));
        rvHeadAndLog.setLayoutManager(new LinearLayoutManager(this));
        rvHeadAndLog.setAdapter(adapter);
    }

    private void setTitle(String s) {
        tvTitle.setText(s);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clear, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only action_clear is handled here. Every item, including that one, is still passed to
        // the superclass.
        switch (menuItem.getItemId()) {
            case R.id.action_clear:
                showClearDialog("门磁啊");
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void showClearDialog(String device) {
        // Because setCancelable is false, back and outside touches do not close the dialog. Only
        // the two buttons do.
        new AlertDialog.Builder(this)
                .setTitle("通知")
                .setMessage("是否清空" + device + "所有的消息")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showToastMsg("press yes");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
