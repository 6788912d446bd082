/*
 * Lets the user change one timer's execution time and send the change to the server. start puts a
 * TimerBean into the intent, and initData reads it back and shows its time in tvTime. Tapping the
 * time row opens a 24-hour picker seeded from the shown text and writes the choice back as HH:mm.
 * The finish menu item builds an update from the bean's enable flag and name plus the shown time.
 * It posts that update off the main thread, closes the screen on success, and otherwise shows the
 * returned status or a network error.
 */
package com.mimevo.app.config.feature.timer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.timer.TimerBean;
import com.mimevo.app.config.bean.timer.UpdateTimerDTO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

public class TimerTimeActivity extends BaseActivity {

  /**
   * Intent key under which start stores the parcelable timer and initData reads it.
   */
  public static final String EXTRA_TIMER = "extra_timer";

  public TextView tvTime;
  public ConstraintLayout clExecuteTime;
  public TextView tvTitle;
  public Toolbar toolbar;

  /**
   * Set in initData and read again when the update is built, so its id, name and enable flag are
   * sent back unchanged.
   */
  public TimerBean timerBean;

  public static void start(Context context, TimerBean timerBean) {
    Intent intent = new Intent(context, TimerTimeActivity.class);
    intent.putExtra(EXTRA_TIMER, timerBean);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_timer_time;
  }

  @Override
  public int getTitleResId() {
    return R.string.title_timer_time;
  }

  @Override
  public void initView() {

  }

  @Override
  public void initData() {
    Intent intent = getIntent();
    timerBean = intent.getParcelableExtra(EXTRA_TIMER);
    tvTime.setText(timerBean.getTime());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_finish, menu);
    return super.onCreateOptionsMenu(menu);
  }

  private void checkTimerSettingAndUpdate() {
    // The time comes from the text view rather than the bean, so the update carries whatever the
    // picker last wrote.
    String time = tvTime.getText().toString();
    UpdateTimerDTO dto = new UpdateTimerDTO.Builder()
        .enable(timerBean.isEnable())
        .name(timerBean.getName())
        .time(time)
        .build();
    com.blankj.utilcode.util.LogUtils.d(new Gson().toJson(dto));
    RequestBody body = NetUtils.getRequestBodyByDTO(dto);
    update(timerBean.getId(), body);
  }

  /**
   * The subscription returned by subscribe is not kept; the lint warning about that is suppressed.
   */
  @SuppressLint("CheckResult")
  private void update(long id, RequestBody body) {
    NetworkUtil.getTimerApi().updateTimer(id, body)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseResponse>() {
          @Override
          public void accept(BaseResponse response) {
            // Only a successful response closes the screen; on failure the screen stays open with
            // the edited time so the user can retry.
            if (NetUtils.isHttpSuccess(response)) {
              showOperationSuccess();
              finish();
            } else {
              showToastMsg(response.getStatus());
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            showNetworkError();
          }
        });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_finish) {
      checkTimerSettingAndUpdate();
    }
    // The super call still runs for every item, including the finish item after the update has
    // been started.
    return super.onOptionsItemSelected(item);
  }

  public void onViewClicked() {
    showTimePickerDialog(tvTime);
  }

  private void showTimePickerDialog(final TextView tv) {
    // "07:30" splits into two parts and seeds the picker at 7 and 30. Text that does not split
    // into exactly two parts leaves the picker at 00:00.
    String[] data = tv.getText().toString().split(":");
    int hour = 0;
    int minute = 0;
    if (data.length == 2) {
      hour = Integer.parseInt(data[0]);
      minute = Integer.parseInt(data[1]);
    }

    TimePickerDialog timePickerDialog = new TimePickerDialog(this,
        AlertDialog.THEME_HOLO_LIGHT,
        new TimePickerDialog.OnTimeSetListener() {
          @Override
          public void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour) {
            // Pads each part to two digits, so 9 and 5 become "09:05", the same form that the
            // split above reads back.
            String hourStr = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
            String minuteStr = minuteOfHour < 10 ? "0" + minuteOfHour : "" + minuteOfHour;
            tv.setText(hourStr + ":" + minuteStr);
          }
        }, hour, minute, true);
    timePickerDialog.show();
  }
}
