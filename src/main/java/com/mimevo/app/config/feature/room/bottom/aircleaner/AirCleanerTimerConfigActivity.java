/*
 * Lets the user pick a time with two wheel pickers and pick one of two entries in a dialog, then
 * shows the chosen time in a toast on save. initData fills the pickers from string-array resources
 * and records the first entry of each. The value-change listeners keep hourStr and minuteStr in
 * step with the wheels. Tapping the row wired to onViewClicked opens the single-choice dialog, and
 * curPowerIndex carries the highlighted entry between openings. initData calls methods on the
 * pickers, so the view fields must already be bound when it runs.
 */
package com.mimevo.app.config.feature.room.bottom.aircleaner;

import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.utils.CommonUtils;

public class AirCleanerTimerConfigActivity extends BaseActivity {
    /**
     * Starts this screen with no extras; nothing is read back from the launching Intent.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AirCleanerTimerConfigActivity.class);
        context.startActivity(intent);
    }

    public TextView tvTitle;
    public Toolbar toolbar;
    public NumberPicker pickerHour;
    public NumberPicker pickerMinute;
    public TextView tvPower;
    public ConstraintLayout clPower;

    /**
     * These start as index 0 of each picker and are then updated by the picker scroll listeners.
     */
    public String hourStr;
    public String minuteStr;

    public CharSequence[] powers;//清扫模式:开启,关闭
    /**
     * As an int field it starts at 0, so the first entry is preselected the first time the dialog
     * opens.
     */
    public int curPowerIndex;//当前选择的清扫模式索引

    @Override
    public int getLayoutResId() {
        return R.layout.activity_air_cleaner_timer_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_clean_robot_timer;
    }

    @Override
    public void initData() {
        initHourPicker();
        initMinutePicker();

        // powers is read only when the dialog is built, so it must be set before the first tap on
        // the power row.
        powers = new String[]{"开启", "关闭"};
    }

    @Override
    public void initView() {

    }

    /**
     * The picker value is used as an index into hours. A minimum of 0 and a maximum of length - 1
     * keep every wheel position a valid index; for example, 24 entries give values 0 to 23.
     */
    private void initHourPicker() {
        final String[] hours = CommonUtils.getStringArray(R.array.timer_hour);
        pickerHour.setDisplayedValues(hours);
        pickerHour.setMinValue(0);
        pickerHour.setMaxValue(hours.length - 1);
        pickerHour.setValue(0);
        // The listener fires only when the value changes, so without this seed a save before any
        // scroll would show null for the hour.
        hourStr = hours[0];
        //设置是否循环滚动
        pickerHour.setWrapSelectorWheel(true);
        //不允许编辑
        pickerHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //设置滚动监听
        pickerHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal stays within 0..length-1 as set above; wrapping past the last entry
                // simply yields 0.
                hourStr = hours[newVal];
            }
        });
    }

    /**
     * Same setup as the hour picker, fed from the minute array, with minuteStr seeded the same
     * way.
     */
    private void initMinutePicker() {
        final String[] minutes = CommonUtils.getStringArray(R.array.timer_minute);
        pickerMinute.setDisplayedValues(minutes);
        pickerMinute.setMinValue(0);
        pickerMinute.setMaxValue(minutes.length - 1);
        pickerMinute.setValue(0);
        minuteStr = minutes[0];
        //设置是否循环滚动
        pickerMinute.setWrapSelectorWheel(true);
        //不允许编辑
        pickerMinute.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //设置滚动监听
        pickerMinute.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                minuteStr = minutes[newVal];
            }
        });
    }

    /**
     * A new dialog is built on each tap, preselecting curPowerIndex from the last click made in
     * any earlier dialog.
     */
    private void showPowerSelectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("清扫模式");
        builder.setSingleChoiceItems(powers, curPowerIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The index is stored as soon as an item is clicked, before any button, so it
                // survives a cancel and preselects that item next time.
                curPowerIndex = which;
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirm copies the entry at curPowerIndex into the row's label.
                tvPower.setText(powers[curPowerIndex]);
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save only shows the time; afterwards the base handler still runs and its result is
        // returned.
        if (item.getItemId() == R.id.action_save) {
            // Each part shows the first entry if its picker was never scrolled.
            showToastLong("time:" + hourStr + ":" + minuteStr);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from the generated binding's click listener on the power row.
     */
    public void onViewClicked() {
        showPowerSelectDialog();
    }
}
