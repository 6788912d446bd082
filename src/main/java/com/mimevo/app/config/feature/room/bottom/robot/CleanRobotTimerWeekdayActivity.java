/*
 * Shows the screen for choosing the weekdays on which a cleaning robot timer repeats. It only
 * supplies its layout and title resources to BaseActivity and starts with no extras.
 */
package com.mimevo.app.config.feature.room.bottom.robot;

import android.content.Context;
import android.content.Intent;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;

public class CleanRobotTimerWeekdayActivity extends BaseActivity {

    /**
     * No current weekday selection is passed to the screen.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CleanRobotTimerWeekdayActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_clean_robot_timer_weekday;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_clean_robot_timer_repeat;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
