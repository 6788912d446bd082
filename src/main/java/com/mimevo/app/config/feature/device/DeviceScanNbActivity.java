/*
 * Supplies a layout and title to BaseActivity and toggles isLightOn on each flashlight tap. It
 * also holds a private parser that turns comma-separated ID/IMEI/CCID text into an NbDeviceBean
 * the same way DeviceReplaceActivity does.
 */
package com.mimevo.app.config.feature.device;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;

public class DeviceScanNbActivity extends BaseActivity {

    public boolean isLightOn = false;

    public TextView tvTitle;
    public Toolbar toolbar;
    public FrameLayout flMyContainer;
    public TextView tvFlashlight;


    public static final int DEVICE_CODE_LENGTH = 12;
    public static final int DEVICE_MODEL_LENGTH = 4;


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, DeviceScanNbActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_device_scan_nb;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_device_add_nb;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
    }

    /**
     * Returns null unless the text contains ID, IMEI and CCID somewhere. The substring bounds need
     * each matching part to be at least as long as its skip plus one. A shorter part, such as a
     * bare "IMEI", throws StringIndexOutOfBoundsException to the caller. For CCID:"X1" (9
     * characters) the value is substring(6, 8), giving X1.
     */
    private NbDeviceBean transferDataToJson(String result) {
        NbDeviceBean deviceBean = null;
        if (result.contains("ID") && result.contains("IMEI") && result.contains("CCID")) {
            // comma-separated parts; each value loses its key prefix and its last character
            String[] nbCodes = result.split(",");
            deviceBean = new NbDeviceBean();
            for (String string : nbCodes) {
                string = string.trim();
                if (string.startsWith("ID")) {
                    String id = string.substring(4, string.length() - 1);
                    deviceBean.setID(id);
                } else if (string.startsWith("IMEI")) {
                    String imei = string.substring(6, string.length() - 1);
                    deviceBean.setIMEI(imei);
                } else if (string.startsWith("CCID")) {
                    String ccid = string.substring(6, string.length() - 1);
                    deviceBean.setCCID(ccid);
                }
            }
        }
        return deviceBean;

    }

    /**
     * Flips isLightOn on each flashlight tap routed from the binding.
     */
    public void onViewClicked() {
        isLightOn = !isLightOn;
    }
}
