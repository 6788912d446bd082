/*
 * Hosts the three main screens behind a bottom navigation bar and handles exit and upgrade checks.
 * initView creates one instance of each screen fragment and shows the usual screen.
 * onNavigationItemSelected maps the tapped item to its fragment and swaps it into
 * fragment_container through loadFragment. initData asks for storage permission and only then
 * starts a Bugly upgrade check. The back key never closes the activity directly: tryExit requires
 * two presses within CLICK_INTERVAL and then finishes every activity.
 */
package com.mimevo.app.config;

import androidx.fragment.app.FragmentTransaction;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.bugly.beta.Beta;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseFragment;
import com.mimevo.app.config.feature.device.DeviceFragment;
import com.mimevo.app.config.feature.room.UsualFragment;
import com.mimevo.app.config.feature.setting.SettingFragment;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.fragment_container)
    public FrameLayout fragmentContainer;
    @BindView(R.id.navigation_view)
    public BottomNavigationView navigationView;

    /**
     * Milliseconds allowed between two back presses for tryExit to close the app.
     */
    public static final int CLICK_INTERVAL = 2000;

    public long lastClickTime = 0;

    /**
     * Created once in initView and reused on every tab switch, so fragment fields survive
     * switching even though replace tears down the outgoing fragment's view.
     */
    public UsualFragment usualFragment;
    public DeviceFragment deviceFragment;
    public SettingFragment settingFragment;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public void initData() {
        checkPermissionAndCheckUpgrade();
    }

    @SuppressLint("CheckResult")
    private void checkPermissionAndCheckUpgrade() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single true only when both permissions are granted; a refusal of
        // either one shows a toast saying that updates need storage access. The subscription is
        // not kept, so it is not disposed with the activity.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if(granted){
                        Beta.checkUpgrade(false,false);
                    }else{
                        ToastUtils.showShort("应用更新需要使用读写权限");
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void initView() {
        usualFragment = new UsualFragment();
        deviceFragment = new DeviceFragment();
        settingFragment = new SettingFragment();
        // The listener is registered only after the three fragments exist, because
        // onNavigationItemSelected passes these fields to loadFragment, and a null field would
        // make it return false.
        navigationView.setOnNavigationItemSelectedListener(this);
        loadFragment(usualFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default finish or fragment pop never happens here.
        tryExit();
    }

    private boolean loadFragment(Fragment fragment) {
        // A null fragment comes from an unknown menu id; returning false makes
        // BottomNavigationView leave that item unselected.
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            // commit schedules the replace on the main thread rather than running it at once.
            transaction.commit();
            return true;
        }
        return false;
    }

    /**
     * Two back presses within CLICK_INTERVAL exit the app. Example: a press at 10000 ms shows the
     * toast. A press at 11500 ms (gap 1500) calls ActivityUtils.finishAllActivities(), while one at 12500 ms (gap 2500) shows
     * the toast again. lastClickTime starts at 0, so the first press always shows the toast.
     */
    private void tryExit() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime >= CLICK_INTERVAL) {
            Toast.makeText(App.getInstance(), "再按一次返回键退出本程序", Toast.LENGTH_SHORT).show();
            lastClickTime = time;
        } else {
            ActivityUtils.finishAllActivities();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        BaseFragment fragment = null;

        // Ids outside the three cases leave fragment null.
        switch (item.getItemId()) {

            case R.id.navigation_usual:
                fragment = usualFragment;
                break;

            case R.id.navigation_device:
                fragment = deviceFragment;
                break;

            case R.id.navigation_setting:
                fragment = settingFragment;
                break;
        }

        return loadFragment(fragment);
    }
}
