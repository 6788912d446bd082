/*
 * A screen with a flashlight toggle and a link to manual serial entry; clicks reach onViewClicked
 * through the binding. The flashlight view flips isLightOn, and the input link opens
 * GatewayInputActivity while this screen stays underneath.
 */
package com.mimevo.app.config.feature.device.gateway;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;

public class GatewayScanActivity extends BaseActivity {

    public static final boolean DEBUG = false;

    public TextView tvTitle;
    public Toolbar toolbar;
    public FrameLayout flMyContainer;
    public TextView tvInput;
    public TextView tvFlash;

    /**
     * Starts off and is flipped on each flashlight click.
     */
    public boolean isLightOn = false;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, GatewayScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gateway_scan;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_device_scan;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the flag changes on this path; no view or other state is touched.
            case R.id.tv_flashlight:
                isLightOn = !isLightOn;
                break;
            case R.id.tv_input:
                GatewayInputActivity.actionStart(this);
                break;
        }
    }
}
