/*
 * Shows a fixed hint page about the gateway indicator light, with no data or views to prepare; it
 * is reached from TuyaGatewayConnectActivity.
 */
package com.mimevo.app.config.feature.device.gateway;

import android.content.Context;
import android.content.Intent;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;

public class TuyaGatewayConnectHintActivity extends BaseActivity {
  @Override
  public int getLayoutResId() {
    return R.layout.activity_tuya_gateway_connect_hint;
  }

  @Override
  public int getTitleResId() {
    return R.string.title_gateway_hint_brightness;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {

  }

  /**
   * Starts the hint page from any Context; no extras are needed.
   */
  public static void actionStart(Context context) {
    Intent intent = new Intent(context, TuyaGatewayConnectHintActivity.class);
    context.startActivity(intent);
  }
}
