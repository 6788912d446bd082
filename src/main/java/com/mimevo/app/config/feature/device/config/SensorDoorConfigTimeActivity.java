/*
 * Lets the user edit a door sensor's working-time window and save it to the server. The static
 * start helper puts the sensor id and the current start and end strings into the intent, and
 * initData reads them back into the two time fields. Tapping either row opens a 24-hour time
 * picker seeded from that field's text, and the picker writes the choice back as zero-padded
 * HH:mm. The finish menu item validates the pair and then sends two update requests, one per key,
 * whose success callbacks count down the shared pendingUpdates counter.
 */
package com.mimevo.app.config.feature.device.config;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.functions.Consumer;

public class SensorDoorConfigTimeActivity extends BaseActivity {

    public static final String EXTRA_SENSOR_ID = "EXTRA_SENSOR_ID";
    public static final String EXTRA_START_TIME = "EXTRA_START_TIME";
    public static final String EXTRA_END_TIME = "EXTRA_END_TIME";

    public TextView tvTitle;
    public Toolbar toolbar;
    public TextView tvIntervalStart;
    public ConstraintLayout clIntervalStart;
    public TextView tvIntervalEnd;
    public ConstraintLayout clIntervalEnd;

    public long sensorId;
    public String startTime;
    public String endTime;
    /**
     * Number of update requests still waiting for a successful reply. It is set to 2 just before
     * the START and STOP requests go out and is decremented only on success, so it reaches 0 only
     * when both have succeeded.
     */
    private int pendingUpdates;

    /**
     * The times are put into the intent unchanged, and initData shows them as-is, so callers must
     * pass them in the text form the fields display.
     */
    public static void start(Context context, long id, String startTime, String endTime) {
        Intent intent = new Intent(context, SensorDoorConfigTimeActivity.class);
        intent.putExtra(EXTRA_SENSOR_ID, id);
        intent.putExtra(EXTRA_START_TIME, startTime);
        intent.putExtra(EXTRA_END_TIME, endTime);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sensor_door_config_time;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_sensor_door_time;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A missing id extra defaults to 0.
        sensorId = getIntent().getLongExtra(EXTRA_SENSOR_ID, 0);
        startTime = getIntent().getStringExtra(EXTRA_START_TIME);
        endTime = getIntent().getStringExtra(EXTRA_END_TIME);

        tvIntervalStart.setText(startTime);
        tvIntervalEnd.setText(endTime);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_finish) {
            checkTimerSettingAndUpdate();
        }
        return super.onOptionsItemSelected(item);
    }

    private void checkTimerSettingAndUpdate() {
        // The values are read back from the text views rather than taken from the fields set in
        // initData, because the picker dialogs update only the text views.
        startTime = tvIntervalStart.getText().toString();
        endTime = tvIntervalEnd.getText().toString();

        // This is a plain string comparison. It only orders times correctly when both are
        // zero-padded "HH:mm", e.g. "08:30" < "17:00". Equal times are rejected.
        if (startTime.compareTo(endTime) >= 0) {
            showToastMsg("结束时间须大于开始时间");
            return;
        }

        //更新时间
        pendingUpdates = 2;
        updateTime(sensorId, "START", startTime);
        // The screen closes only after both requests have succeeded.
        updateTime(sensorId, "STOP", endTime);
    }

    /**
     * Sends one key/time pair for the sensor on the io scheduler and handles the reply on the main
     * thread. A successful reply decrements pendingUpdates, and the reply that brings it to 0
     * shows the saved toast and finishes. A non-success reply shows its status text and leaves the
     * counter unchanged.
     */
    @SuppressLint("CheckResult")
    private void updateTime(long id, String key, String time) {
        NetworkUtil.getDoorSensorApi()
                .updateWorkTime(key, id, time)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            pendingUpdates--;
                            if (pendingUpdates == 0) {
                                showToastMsg("保存成功");
                                finish();
                            }
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure the network error is shown and the screen stays open.
                        LogUtils.d(throwable.toString());
                        showNetworkError();
                    }
                });
    }

    /**
     * Called by the generated binding for clicks on both time rows. Each row opens a picker tied
     * to its own text view.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_interval_start:
                showTimePickerDialog(tvIntervalStart);
                break;
            case R.id.cl_interval_end:
                showTimePickerDialog(tvIntervalEnd);
                break;
        }
    }

    private void showTimePickerDialog(final TextView textView) {
        //先拆分文字的时间，设置默认时间
        String[] ss = textView.getText().toString().split(":");
        int startHour = 0;
        int startMinute = 0;
        if(ss.length == 2) {
            startHour = Integer.parseInt(ss[0]);
            startMinute = Integer.parseInt(ss[1]);
        }

        // The final true selects 24-hour mode, so the hour arrives in the range 0 to 23.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                // Single digits are padded, e.g. hour 8 and minute 5 become "08:05". This keeps
                // the format that the string comparison in checkTimerSettingAndUpdate relies on.
                String hour = i < 10 ? "0" + i : "" + i;
                String minute = i1 < 10 ? "0" + i1 : "" + i1;
                textView.setText(hour + ":" + minute);
            }
        }, startHour, startMinute, true);
        timePickerDialog.show();
    }
}
