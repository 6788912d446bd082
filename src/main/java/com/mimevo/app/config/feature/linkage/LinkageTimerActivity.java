/*
 * Lets the user edit the start and end of a linkage's time window and send the change to the
 * server. start() passes a Linkage in the intent, and initData copies its two times into the text
 * views, which then hold the values being edited. Tapping either row opens a 24-hour picker that
 * writes a zero-padded "HH:mm" back into that row's text view. The finish menu action reads both
 * views, rejects a window that does not end after it starts, and builds an UpdateLinkageDTO that
 * keeps the other linkage fields unchanged. It then submits the DTO; on success the screen closes,
 * and otherwise the server status or a network error is shown.
 */
package com.mimevo.app.config.feature.linkage;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.linkage.Linkage;
import com.mimevo.app.config.bean.linkage.UpdateLinkageDTO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LinkageTimerActivity extends BaseActivity {

    /**
     * Intent key for the Linkage parcel; start() writes it and initData reads it back.
     */
    public static final String EXTRA_LINKAGE = "extra_linkage";

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_interval_start)
    public TextView tvIntervalStart;
    @BindView(R.id.cl_interval_start)
    public ConstraintLayout clIntervalStart;
    @BindView(R.id.tv_interval_end)
    public TextView tvIntervalEnd;
    @BindView(R.id.cl_interval_end)
    public ConstraintLayout clIntervalEnd;

    /**
     * Linkage being edited; its enable flag, house id, name and id are sent back unchanged with
     * the new times.
     */
    public Linkage mLinkage;
    /**
     * Last-read times; overwritten from the text views on each submit, so picker changes are not
     * stored here directly.
     */
    public String startTime;
    public String endTime;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_linkage_timer;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_linkage_timer;
    }

    /**
     * Callers must pass the linkage here, because initData dereferences it without a null check.
     */
    public static void start(Context context, Linkage linkage) {
        Intent intent = new Intent(context, LinkageTimerActivity.class);
        intent.putExtra(EXTRA_LINKAGE, linkage);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // If the intent carries no EXTRA_LINKAGE this is null and the next line throws.
        mLinkage = getIntent().getParcelableExtra(EXTRA_LINKAGE);
        startTime = mLinkage.getStart_time();
        endTime = mLinkage.getEnd_time();

        // From here on the text views, not the fields, hold the current times.
        tvIntervalStart.setText(startTime);
        tvIntervalEnd.setText(endTime);
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the finish action submits; every item still falls through to the superclass
        // handler.
        if (itemId == R.id.action_finish) {
            checkTimerSettingAndUpdate();
        }
        return super.onOptionsItemSelected(item);
    }

    // 检查时间并提交
    private void checkTimerSettingAndUpdate() {
        // Read from the views so times chosen in the picker since initData are the ones sent.
        startTime = tvIntervalStart.getText().toString();
        endTime = tvIntervalEnd.getText().toString();
        // Plain string comparison orders times correctly only because both are zero-padded
        // "HH:mm", e.g. "09:30" sorts before "10:05". Equal times are rejected; two empty times
        // (no window) still pass.
        if (!(startTime.isEmpty() && endTime.isEmpty()) && startTime.compareTo(endTime) >= 0) {
            showToastMsg("结束时间须大于开始时间");
            return;
        }
        // 更新定时联动
        UpdateLinkageDTO updateLinkageDTO = new UpdateLinkageDTO.Builder()
                .enable(mLinkage.isEnable())
                .house_id(mLinkage.getHouse_id())
                .start_time(startTime)
                .end_time(endTime)
                .name(mLinkage.getName())
                .build();
        // 打印发送数据
        Gson gson = new Gson();
        // Logs the outgoing DTO as JSON before it is sent.
        LogUtils.d(gson.toJson(updateLinkageDTO));
        // 更新请求
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(updateLinkageDTO);
        // The linkage id selects which record the server updates with this body.
        updateLinkage(mLinkage.getId(), requestBody);
    }

    @OnClick({R.id.cl_interval_start, R.id.cl_interval_end})
    public void onViewClicked(View view) {
        // Each row opens the picker for its own text view, so start and end are edited
        // independently.
        switch (view.getId()) {
            case R.id.cl_interval_start:
                showTimePickerDialog(tvIntervalStart);
                break;
            case R.id.cl_interval_end:
                showTimePickerDialog(tvIntervalEnd);
                break;
            default:
                break;
        }
    }

    /**
     * 弹出时间选择框，选中的时间以 HH:mm 写回 textView
     *
     * @param textView
     */
    private void showTimePickerDialog(TextView textView) {
        // The current text presets the picker, so reopening it shows the time already chosen.
        final String oldValue = textView.getText().toString();
        String[] units = oldValue.split(":");
        int hour = 0;
        int minute = 0;
        // Only text that splits into exactly two parts is parsed, e.g. "07:45" gives hour 7 and
        // minute 45; empty text splits into one part and leaves 00:00.
        if (units.length == 2) {
            hour = Integer.parseInt(units[0]);
            minute = Integer.parseInt(units[1]);
        }

        // The final true selects the 24-hour view, matching the 00–23 hours written back.
        TimePickerDialog dialog = new TimePickerDialog(this,
                TimePickerDialog.THEME_HOLO_LIGHT,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfDay) {
                        String strHour = "";
                        // Padding to two digits keeps the string comparison in
                        // checkTimerSettingAndUpdate valid, e.g. 9 and 5 become "09:05", not
                        // "9:5".
                        if (hourOfDay < 10) {
                            strHour = "0" + hourOfDay;
                        } else {
                            strHour = "" + hourOfDay;
                        }
                        String strMinute = "";
                        if (minuteOfDay < 10) {
                            strMinute = "0" + minuteOfDay;
                        } else {
                            strMinute = "" + minuteOfDay;
                        }

                        textView.setText(strHour + ":" + strMinute);

                    }
                }, hour, minute, true);
        dialog.show();
    }

    @SuppressLint("CheckResult")
    private void updateLinkage(long id, RequestBody requestBody) {
        // Sends the update off the main thread and handles the reply on it; the subscription is
        // not kept, so leaving the screen does not cancel it.
        NetworkUtil.getLinkageApi()
                .updateLinkage(id, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse baseResponse) throws Exception {
                                   // On success the screen finishes; otherwise the server's status
                                   // text is shown and the user can edit and retry.
                                   if (NetUtils.isHttpSuccess(baseResponse)) {
                                       showOperationSuccess();
                                       finish();
                                   } else {
                                       showToastMsg(baseResponse.getStatus());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any error thrown during the request or its handling is reported
                                // as a network error.
                                showNetworkError();
                            }
                        });
    }
}
