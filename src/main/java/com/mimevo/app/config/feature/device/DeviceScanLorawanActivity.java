/*
 * A scan screen shell that supplies its layout and title to BaseActivity and keeps an isLightOn
 * flag toggled by each flashlight tap. initData and initView do nothing.
 */
package com.mimevo.app.config.feature.device;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;

public class DeviceScanLorawanActivity extends BaseActivity {

    public boolean isLightOn = false;

    public TextView tvTitle;
    public Toolbar toolbar;
    public FrameLayout flMyContainer;
    public TextView tvFlashlight;


    public static final int DEVICE_CODE_LENGTH = 12;
    public static final int DEVICE_MODEL_LENGTH = 4;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, DeviceScanLorawanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_device_scan_lorawan;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_scan;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
    }

    /**
     * Called by the binding for taps on the flashlight text. It only flips the flag and changes no
     * view itself.
     */
    public void onViewClicked() {
        isLightOn = !isLightOn;
    }
}
