/*
 * Lets the user pick a time and a cleaning mode for a robot timer. initData fills the hour and
 * minute pickers from string arrays and loads the mode list. The pickers display those strings,
 * while each picker's integer value is only an index into its array. The mode dialog keeps the
 * checked row in curCleanModeIndex and copies its label to tvCleanMode only on confirm. The save
 * menu item reads the pickers' current positions and shows them in a long toast.
 */
package com.mimevo.app.config.feature.room.bottom.robot;

import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.utils.CommonUtils;

public class CleanRobotTimerConfigActivity extends BaseActivity {

  public TextView tvTitle;
  public Toolbar toolbar;
  public NumberPicker pickerHour;
  public NumberPicker pickerMinute;
  public ConstraintLayout clRepeat;
  public TextView tvRepeatMode;
  public TextView tvWeekday;
  public ConstraintLayout clClean;
  public TextView tvCleanMode;

  /**
   * Hour and minute labels last reached by scrolling. They are set only from the change listeners,
   * so they stay null until the user moves a picker.
   */
  public String hourStr;
  public String minuteStr;
  public CharSequence[] cleanModes;
  public int curCleanModeIndex;
  public String repeatMode;
  public String cleanMode;

  public static final String EXTRA_FROM = "extra_from";
  public boolean isFromCreate;
  public static final int CREATE_TIMER = 0;
  public static final int UPDATE_TIMER = 1;

  public static void actionStart(Context context) {
    context.startActivity(new Intent(context, CleanRobotTimerConfigActivity.class));
  }

  private void initHourPicker() {
    final String[] hours = CommonUtils.getStringArray(R.array.timer_hour);
    pickerHour.setDisplayedValues(hours);
    pickerHour.setMinValue(0);
    // The range 0..length-1 makes every picker value a valid index into the displayed array; an
    // array of n entries gives 0..n-1.
    pickerHour.setMaxValue(hours.length - 1);
    pickerHour.setValue(0);
    // With wrapping on, scrolling past the last entry comes back to index 0.
    pickerHour.setWrapSelectorWheel(true);
    // Blocking descendant focus keeps the picker's inner text field from taking focus, so no
    // keyboard opens and the value can only be scrolled.
    pickerHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    pickerHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        hourStr = hours[newVal];
      }
    });
  }

  private void initMinutePicker() {
    final String[] minutes = CommonUtils.getStringArray(R.array.timer_minute);
    pickerMinute.setDisplayedValues(minutes);
    pickerMinute.setMinValue(0);
    pickerMinute.setMaxValue(minutes.length - 1);
    pickerMinute.setValue(0);
    pickerMinute.setWrapSelectorWheel(true);
    pickerMinute.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    pickerMinute.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        minuteStr = minutes[newVal];
      }
    });
  }

  private void showCleanModeDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("清扫模式");
    // Preselects the last tapped index, initially 0. Tapping a row updates that index even if the
    // dialog is then cancelled, so the next opening shows that row while tvCleanMode keeps its old
    // text.
    builder.setSingleChoiceItems(cleanModes, curCleanModeIndex,
      new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          curCleanModeIndex = which;
        }
      });
    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        tvCleanMode.setText(cleanModes[curCleanModeIndex]);
      }
    });
    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });
    builder.create().show();
  }

  @Override
  public int getTitleResId() {
    return R.string.title_clean_robot_timer;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_clean_robot_timer_config;
  }

  @Override
  public void initView() {
  }

  @Override
  public void initData() {
    initHourPicker();
    initMinutePicker();
    cleanModes = CommonUtils.getStringArray(R.array.clean_robot_mode);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_save, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_save) {
      // Reads the label at each picker's current index rather than hourStr or minuteStr, so the
      // starting row counts even if the picker was never scrolled.
      showToastLong("time:" + pickerHour.getDisplayedValues()[pickerHour.getValue()] + ":"
        + pickerMinute.getDisplayedValues()[pickerMinute.getValue()] + "\n repeatMode:"
        + "\n cleanMode:");
    }
    // Passes the item to the superclass on every path, including after a save.
    return super.onOptionsItemSelected(item);
  }

  public void onViewClicked(View view) {
    // The repeat row opens the weekday screen, and the clean row opens the mode dialog.
    switch (view.getId()) {
      case R.id.cl_repeat:
        CleanRobotTimerWeekdayActivity.actionStart(this);
        break;
      case R.id.cl_clean:
        showCleanModeDialog();
        break;
      default:
        break;
    }
  }
}
