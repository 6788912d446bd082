/*
 * Shows the cleaning robot's timer list screen and offers an add-timer menu action that opens the
 * timer configuration screen. Its layout and title come from resource ids handed to BaseActivity,
 * and both init hooks are empty.
 */
package com.mimevo.app.config.feature.room.bottom.robot;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;

public class CleanRobotTimerListActivity extends BaseActivity {

    /**
     * No extras are passed, so the screen starts without any input.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CleanRobotTimerListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_timer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the add-timer item opens the configuration screen; other items go straight to the
        // superclass.
        if (id == R.id.action_add_timer) {
            CleanRobotTimerConfigActivity.actionStart(this);
        }
        // The add action is not consumed here, so the superclass result is returned for every
        // item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_clean_robot_timer_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_clean_robot_timer;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
