/*
 * Shows the timer list screen with an add action in its menu; choosing that action opens the
 * timer-config screen. initData and initView are empty, so the screen loads no data of its own.
 */
package com.mimevo.app.config.feature.room.bottom.aircleaner;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;

public class AirCleanerTimerListActivity extends BaseActivity {
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AirCleanerTimerListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_air_cleaner_timer_list;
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_timer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item goes straight to the base handler; the add item also reaches it after
        // starting the config screen.
        if (item.getItemId() == R.id.action_add_timer) {
            AirCleanerTimerConfigActivity.actionStart(this);
        }
        return super.onOptionsItemSelected(item);
    }
}
