/*
 * Lets the user pick a gateway kind. Zigbee opens TuyaGatewayConnectActivity directly. Lora and
 * LoraWAN first ask for camera permission, then open a QR scanner tagged with a request code for
 * that kind. onActivityResult reads the request code to decide how the scanned text becomes a
 * SmartGateway for the current house, then hands it to GatewayRecognitionActivity. Clicks reach
 * onViewClicked through the listeners set up in GatewayTypeActivity_ViewBinding.
 */
package com.mimevo.app.config.feature.device.gateway;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.bean.device.gateway.SmartGateway;
import com.yzq.zxinglibrary.android.CaptureActivity;

public class GatewayTypeActivity extends BaseActivity{

  /** 扫描获取Lora网关请求码 */
  public static final int REQUEST_CODE_SCAN_LORA_GATEWAY = 0x0008;
  /** 扫描获取LoraWAN网关请求码 */
  public static final int REQUEST_CODE_SCAN_LORAWAN_GATEWAY = 0x0004;
  /** LORA WAN 网关设备编号长度 */
  public static final int DEVICE_CODE_LENGTH = 12;
  /** LORA WAN 网关设备型号长度 */
  public static final int DEVICE_MODEL_LENGTH = 4;

  public TextView tvTitle;
  public Toolbar toolbar;
  public TextView tvLora;
  public TextView tvZigbee;
  public TextView tvLorawan;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_gateway_type;
  }

  @Override
  public int getTitleResId() {
    return R.string.title_empty;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {

  }

  /**
   * Starts this screen from any Context; no extras are needed.
   */
  public static void actionStart(Context context) {
    Intent intent = new Intent(context, GatewayTypeActivity.class);
    context.startActivity(intent);
  }

  /**
   * Requests CAMERA through RxPermissions and opens the scanner with the Lora request code only
   * once permission is granted. A denial only shows a toast.
   */
  @SuppressLint("CheckResult")
  private void checkPermissionAndStartScanActivity() {
    new com.tbruyelle.rxpermissions2.RxPermissions(this).request("android.permission.CAMERA").subscribe(granted -> {
      if (granted) {
        Intent intent = new Intent(GatewayTypeActivity.this, CaptureActivity.class);
        // 扫码界面配置
        com.yzq.zxinglibrary.bean.ZxingConfig config = new com.yzq.zxinglibrary.bean.ZxingConfig();
        config.setPlayBeep(true);
        config.setShake(true);
        // Scans QR codes only: one-dimensional barcodes are not decoded, and picking an image from
        // the album is hidden.
        config.setDecodeBarCode(false);
        config.setReactColor(R.color.colorAccent);
        config.setFrameLineColor(R.color.colorAccent);
        config.setScanLineColor(R.color.colorAccent);
        config.setFullScreenScan(false);
        config.setShowAlbum(false);
        // The scanner reads its settings from this extra key.
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN_LORA_GATEWAY);
      } else {
        showToastMsg("请允许使用相机扫描二维码");
      }
    });
  }

  /**
   * Follows the same flow as the Lora scan but uses the LoraWAN request code, so onActivityResult
   * takes the branch that derives the product id from the code.
   */
  @SuppressLint("CheckResult")
  private void checkPermissionAndStartScanLoraWanActivity() {
    new com.tbruyelle.rxpermissions2.RxPermissions(this).request("android.permission.CAMERA").subscribe(granted -> {
      if (granted) {
        Intent intent = new Intent(GatewayTypeActivity.this, CaptureActivity.class);
        // 扫码界面配置
        com.yzq.zxinglibrary.bean.ZxingConfig config = new com.yzq.zxinglibrary.bean.ZxingConfig();
        config.setPlayBeep(true);
        config.setShake(true);
        config.setDecodeBarCode(false);
        config.setReactColor(R.color.colorAccent);
        config.setFrameLineColor(R.color.colorAccent);
        config.setScanLineColor(R.color.colorAccent);
        config.setFullScreenScan(false);
        config.setShowAlbum(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN_LORAWAN_GATEWAY);
      } else {
        showToastMsg("请允许使用相机扫描二维码");
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    //扫描结果回调
    if ((requestCode == REQUEST_CODE_SCAN_LORAWAN_GATEWAY) && resultCode == RESULT_OK) {
      if (data != null) {
        // The scanner returns the decoded text under this key.
        String content = data.getStringExtra("codedContent");
        //网关SN编号: 前4位为设备类型
        try {
          LogUtils.d("result:" + content);
          if (content.trim().length() != DEVICE_CODE_LENGTH) {
            showToastMsg("设备ID不合法，请检查二维码");
            return;
          }
          // For example, the scan "ABCD12345678" passes the 12-character check and gives product
          // id "ABCD" and serial "ABCD12345678". Surrounding whitespace is dropped before both.
          String productId = content.trim().substring(0, DEVICE_MODEL_LENGTH);
          String serial = content.trim();
          SmartGateway gateway =
              new SmartGateway.Builder().house_id(App.getInstance().getCurHouseId())
                  .name("默认LoraWAN设备")
                  .product_id(productId)
                  .serial(serial.trim())
                  .build();
          GatewayRecognitionActivity.actionStart(this, gateway);
        } catch (Exception e) {
          LogUtils.d(e.toString());
          showToastMsg("设备ID不合法，请检查二维码");
        }
      }
    }else if ((requestCode == REQUEST_CODE_SCAN_LORA_GATEWAY) && resultCode == RESULT_OK) {
      if (data != null) {
        String content = data.getStringExtra("codedContent");
        // Lora codes get only the length check. The product id below is a fixed value rather than
        // read from the code.
        if (content.trim().length() != DEVICE_CODE_LENGTH) {
          showToastMsg("设备ID不合法，请检查二维码");
          return;
        }
        SmartGateway gateway =
            new SmartGateway.Builder().house_id(App.getInstance().getCurHouseId())
                .name("默认Lora网关")
                .serial(content.trim())
                .product_id("YWHOSMO0100000")
                .build();
        GatewayRecognitionActivity.actionStart(this, gateway);
      }
    }
  }

  /**
   * Routes the three option clicks bound in the ViewBinding; any other id is ignored.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_lora:
        checkPermissionAndStartScanActivity();
        break;
      case R.id.tv_zigbee:
        TuyaGatewayConnectActivity.actionStart(this);
        break;
      case R.id.tv_lorawan:
        checkPermissionAndStartScanLoraWanActivity();
        break;
    }
  }
}
