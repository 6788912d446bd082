/*
 * Tells the user how to power a Zigbee gateway and put it on the same network as the phone. From
 * here the user either starts the search through DeviceConnectingActivity or opens the hint
 * screen; both clicks arrive via onViewClicked.
 */
package com.mimevo.app.config.feature.device.gateway;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.feature.device.DeviceConnectingActivity;

public class TuyaGatewayConnectActivity extends BaseActivity {

  public TextView tvTitle;
  public Toolbar toolbar;
  public TextView tvSettingHint;
  public TextView tvSearchGateway;
  public TextView tvHint;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_tuya_gateway_connect;
  }

  @Override
  public int getTitleResId() {
    return R.string.title_gateway_zigbee;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {
    // The colored span marks the same-network requirement, and Html.fromHtml turns the tags into
    // styled text.
    String hintText = "<big>将网关连接电源，并与家庭路由器相连，使手机和网关在<font color='#FF9600'>同一网络下</font>，确定指示灯（绿灯常亮）<big>";
    tvHint.setText(Html.fromHtml(hintText));
  }

  public static void actionStart(Context context) {
    Intent intent = new Intent(context, TuyaGatewayConnectActivity.class);
    context.startActivity(intent);
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_search_gateway:

        // The CONNECT_ZIGBEE_GATEWAY mode tells DeviceConnectingActivity which kind of device to
        // connect.
        DeviceConnectingActivity.actionStart(this, DeviceConnectingActivity.CONNECT_ZIGBEE_GATEWAY);
        break;
      case R.id.tv_setting_hint:
        TuyaGatewayConnectHintActivity.actionStart(this);
        break;
    }
  }
}
