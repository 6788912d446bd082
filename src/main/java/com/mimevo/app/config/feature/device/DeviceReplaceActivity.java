/*
 * Lets the user swap one device for another in the current house. Two serial fields are filled
 * either by typing or by scanning a QR code, then checked and sent to the device API. A scan
 * button first asks for camera permission through RxPermissions. It then opens the ZXing capture
 * screen with a request code that names the target field. onActivityResult reads the scanned text,
 * turns it into a serial either directly or by parsing an ID/IMEI/CCID payload, and writes it into
 * the old or new field. The commit button validates both fields and calls replaceDevice, which
 * closes the screen only on a successful response.
 */
package com.mimevo.app.config.feature.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.reactivex.functions.Consumer;

public class DeviceReplaceActivity extends BaseActivity {


    public TextView tvTitle;
    public Toolbar toolbar;
    public Button btnScanOld;
    public EditText etOldSerial;
    public Button btnScanNew;
    public EditText etNewSerial;
    public Button btnCommit;

    /**
     * Request codes are carried through the scanner so onActivityResult knows whether a result
     * belongs in the old or the new serial field, so the two values must differ.
     */
    public static final int REQUEST_CODE_SCAN_OLD = 0x01;
    public static final int REQUEST_CODE_SCAN_NEW = 0x02;
    /**
     * Exact trimmed length that both typed and scanned serials must have. DEVICE_MODEL_LENGTH is
     * the prefix length taken as the model from a 12-character scan.
     */
    public static final int DEVICE_CODE_LENGTH = 12;
    public static final int DEVICE_MODEL_LENGTH = 4;


    /**
     * Launches this screen from any Context without extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DeviceReplaceActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_device_replace;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_replace_device;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Click handler for all three buttons, dispatched by view id. Scans only fill the fields, so
     * the user can still edit them before committing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnScanOld:
                checkPermissionAndStartScanDevice(REQUEST_CODE_SCAN_OLD);
                break;
            case R.id.btnScanNew:
                checkPermissionAndStartScanDevice(REQUEST_CODE_SCAN_NEW);
                break;
            case R.id.btnCommit:

                // Both values are trimmed, so surrounding spaces do not count toward the length
                // check; for example " ABCD12345678 " passes as 12 characters.
                String oldSerial = etOldSerial.getText().toString().trim();
                String newSerial = etNewSerial.getText().toString().trim();
                // Checks run in order and stop at the first failure with a toast: old length, then
                // new length, then equality. Two identical 12-character serials are therefore
                // rejected only after both lengths pass.
                if (oldSerial.length() != DEVICE_CODE_LENGTH) {
                    showToastMsg("老设备的序列号长度应为" + DEVICE_CODE_LENGTH + "，请检查");
                    return;
                }
                if (newSerial.length() != DEVICE_CODE_LENGTH) {
                    showToastMsg("新设备的序列号长度应为" + DEVICE_CODE_LENGTH + "，请检查");
                    return;
                }
                if (oldSerial.equals(newSerial)) {
                    showToastMsg("新老设备不能一样，请修改");
                    return;
                }

                // Arguments go new first, then old, matching replaceDevice's parameter order.
                replaceDevice(newSerial, oldSerial);
                break;
        }
    }

    /**
     * Sends the replacement for the house returned by App.getCurHouseId(). The request runs on the
     * IO scheduler and its result is handled on the main thread, which the toast and finish calls
     * need.
     */
    @SuppressLint("CheckResult")
    private void replaceDevice(String newSerial, String oldSerial) {
        NetworkUtil.getDeviceApi()
                .replaceDevice(App.getInstance().getCurHouseId(), newSerial, oldSerial)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // A response that NetUtils does not count as success keeps the screen open
                        // and shows its status text, so the user can correct the serials and
                        // commit again.
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
                            finish();
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Request errors are only logged and reported as a generic network error,
                        // and the fields keep their contents.
                        LogUtils.d(throwable.toString());
                        showNetworkError();
                    }
                });
    }

    /**
     * Requests the camera permission each time a scan button is pressed. The request code passes
     * unchanged into startActivityForResult so the scan result can be routed to the right field.
     */
    @SuppressLint("CheckResult")
    private void checkPermissionAndStartScanDevice(final int activityRequestCode) {
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA).
                subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            Intent intent = new Intent(DeviceReplaceActivity.this, CaptureActivity.class);
                            /*ZxingConfig是配置类  可以设置是否显示底部布局，闪光灯，相册，是否播放提示音  震动等动能
                             * */

                            com.yzq.zxinglibrary.bean.ZxingConfig config = new com.yzq.zxinglibrary.bean.ZxingConfig();
                            config.setPlayBeep(true);
                            config.setShake(true);
                            // Barcode decoding is off, the album picker is hidden and the scan
                            // area is framed rather than full-screen, with beep and vibration
                            // enabled.
                            config.setDecodeBarCode(false);
                            config.setReactColor(R.color.colorAccent);
                            config.setFrameLineColor(R.color.colorAccent);
                            config.setScanLineColor(R.color.colorAccent);
                            config.setFullScreenScan(false);
                            config.setShowAlbum(false);


                            // The capture activity reads its settings from the "zxingConfig"
                            // extra.
                            intent.putExtra("zxingConfig", config);
                            startActivityForResult(intent, activityRequestCode);
                        } else {
                            // On refusal nothing is opened, and pressing the button again repeats
                            // the permission request.
                            showToastMsg("请允许使用相机扫描二维码");
                        }
                    }
                });
    }

    /**
     * Handles results for both scan request codes. Any result other than RESULT_OK leaves the
     * fields untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描结果回调
        if (resultCode == RESULT_OK) { //RESULT_OK = -1
            if (data == null) return;
            // The scanned text comes back in the "codedContent" extra.
            String result = data.getStringExtra("codedContent");
            //将扫描出的信息显示出来
            String model = "";
            String serialNumber = "";
            // Three cases by trimmed length. Exactly 12 characters is taken as the serial itself,
            // and 30 or more is parsed as an ID/IMEI/CCID payload. Anything else, such as a
            // 20-character code, is rejected with a toast.
            if (result.trim().length() == DEVICE_CODE_LENGTH) {
                model = result.trim().substring(0, DEVICE_MODEL_LENGTH);
                serialNumber = result.trim();
            } else if (result.trim().length() >= 30) {

                NbDeviceBean deviceBean = null;
                try {
                    // Any exception from parsing, for example a part too short for its substring
                    // bounds, is reported as invalid device information.
                    deviceBean = transferDataToJson(result.trim());
                } catch (Exception e) {
                    showToastMsg("设备信息不合法，请检查二维码。");
                    return;
                }
                try {
                    // A null bean means the text lacked one of the ID, IMEI or CCID keys.
                    if (deviceBean == null) {
                        showToastMsg("设备信息不合法，请检查二维码");
                        return;
                    }
                    // The first three characters of the parsed ID choose the model, ignoring case:
                    // "330" gives 3F10 and "C19" gives 4F90. Any other prefix leaves model empty
                    // and the scan is rejected. A missing ID or one shorter than three characters
                    // throws and lands in the catch below.
                    if (deviceBean.getID().substring(0, 3).equalsIgnoreCase("330")) {
                        model = "3F10";
                    } else if (deviceBean.getID().substring(0, 3).equalsIgnoreCase("C19")) {
                        model = "4F90";
                    }

                    if (model.isEmpty()) {
                        showToastMsg("设备类型错误，请检查二维码");
                        return;
                    }
                    // The full parsed ID, not the model, becomes the serial written into the
                    // field. Its length is not checked here, so the commit's 12-character check
                    // still applies.
                    serialNumber = deviceBean.getID();
                } catch (Exception e) {
                    LogUtils.d(e.toString());
                    showToastMsg("设备信息不合法，请检查二维码");
                    return;
                }

            } else {
                showToastMsg("设备ID不合法，请检查二维码");
                return;
            }

            // The request code picks the target field, and the other field keeps its content.
            if (requestCode == REQUEST_CODE_SCAN_OLD) {
                etOldSerial.setText(serialNumber);
            } else if (requestCode == REQUEST_CODE_SCAN_NEW) {
                etNewSerial.setText(serialNumber);
            }

        }
    }

    /**
     * Builds an NbDeviceBean from comma-separated key/value parts, or returns null if ID, IMEI or
     * CCID is absent anywhere in the text. For a part such as ID:"ABC123" (11 characters) the ID
     * is substring(4, 10), giving ABC123; IMEI and CCID parts skip six characters instead. Parts
     * matching no key are ignored, and a later part with the same key overwrites an earlier one.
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
}
