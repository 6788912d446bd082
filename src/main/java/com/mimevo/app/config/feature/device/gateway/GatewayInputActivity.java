/*
 * Lets the user type a gateway serial and builds a new gateway record from it for the current
 * house, with a default name and a fixed product id. That record is passed on to
 * GatewayRecognitionActivity for matching. Nothing is sent to the server from this screen.
 */
package com.mimevo.app.config.feature.device.gateway;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.bean.device.gateway.SmartGateway;

public class GatewayInputActivity extends BaseActivity {

    public TextView tvTitle;
    public Toolbar toolbar;
    public TextView tvVerbose;
    public EditText etSerialId;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, GatewayInputActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gateway_input;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_device_input;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_confirm) {
            // The serial is trimmed and lowercased, so " AB12cd " becomes "ab12cd". An empty
            // result shows a toast and consumes the menu event.
            String serialId = etSerialId.getText().toString().trim().toLowerCase();
            if (TextUtils.isEmpty(serialId)) {
                showToastMsg("请输入网关序列号");
                return true;
            }

            long curHouseId = App.getInstance().getCurHouseId();
            // The product id is fixed here, and GatewayRecognitionActivity sends it together with
            // the serial in its lookup.
            SmartGateway smartGateway = new SmartGateway.Builder()
                    .house_id(curHouseId)
                    .name("默认Lora网关")
                    .serial(serialId)
                    .product_id("YWHOSMO0100000")
                    .build();
            // This screen is not finished, so going back from recognition returns here with the
            // typed serial still in place.
            GatewayRecognitionActivity.actionStart(this, smartGateway);
        }

        return super.onOptionsItemSelected(item);
    }

}
