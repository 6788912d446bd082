/*
 * Lets the user add devices to the current house. It loads the house's gateways, lets the user
 * pick a gateway and then one of its channels, and shows either a QR-scan button or a pairing
 * button depending on whether the chosen channel's endpoint is LORAWAN. Gateway and channel lists
 * are kept alongside parallel name arrays that feed the selection dialogs, and the chosen channel
 * id is mirrored into the App singleton. Selecting a gateway clears the channel state and fetches
 * its channels, whose first entry becomes the current channel. Other entry points collect Wi-Fi
 * credentials or scan a QR code, parse the result in onActivityResult, and hand it to
 * DeviceConnectingActivity or GatewayRecognitionActivity.
 */
package com.mimevo.app.config.feature.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.gateway.GatewayChannel;
import com.mimevo.app.config.bean.device.gateway.SmartGateway;
import com.mimevo.app.config.feature.device.gateway.GatewayRecognitionActivity;
import com.mimevo.app.config.feature.device.gateway.GatewayTypeActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.view.LoadingDialog;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeviceAddActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult uses to tell LoRaWAN scans from NB scans, so the two
     * values must stay different.
     */
    public static final int REQUEST_CODE_SCAN_LORAWAN = 1;
    public static final int REQUEST_CODE_SCAN_NB = 2;
    /**
     * A LoRaWAN QR payload must be exactly DEVICE_CODE_LENGTH characters after trimming; its first
     * DEVICE_MODEL_LENGTH characters become the product id and the whole code becomes the serial.
     */
    public static final int DEVICE_CODE_LENGTH = 12;
    public static final int DEVICE_MODEL_LENGTH = 4;
    /**
     * View references used by the handlers below; initGateway and initChannel write to tvGateway,
     * tvChannel and the two add buttons, so these must be set before any gateway or channel
     * response arrives.
     */
    public Toolbar toolbar;
    public TextView tvTitle;
    public TextView tvGatewayTitle;
    public TextView tvChannelTitle;
    public TextView tvSubtitle;
    /**
     * Is repointed to the Wi-Fi dialog's label by showWifiInputDialog, so refreshWifiName in
     * onResume updates that dialog after the user comes back from system Wi-Fi settings.
     */
    public TextView tvWifiName;
    public Button btnAddWifi;
    public TextView tvGateway;
    public ImageView ivGateway;
    public TextView tvChannel;
    public Button btnScanLorawan;
    public Button btnMatchLoraZigbee;
    public Button btnAddNb;
    public Button btnAddLightGroup;
    /**
     * Each list has a parallel name array filled by initGatewayList or initChannelList; the
     * dialogs rely on index i of the array matching index i of the list, so both must be replaced
     * together.
     */
    public List<SmartGateway> gatewayList;
    public List<GatewayChannel> channelList;
    public CharSequence[] gatewayNames;
    public CharSequence[] channelNames;
    /**
     * curGateway stays null until the first gateway response, and curChannel is null whenever a
     * gateway has just been chosen and its channels have not arrived or came back empty.
     */
    public SmartGateway curGateway;
    public GatewayChannel curChannel;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, DeviceAddActivity.class);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void checkPermissionAndStartScanLoraWanActivity() {
        // Asks for the camera permission and, once granted, opens the scanner set to QR codes only
        // with no album picker; the scanned text comes back in the codedContent extra read by
        // onActivityResult.
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA)
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) {
                    if (granted) {
                        Intent intent = new Intent(DeviceAddActivity.this, CaptureActivity.class);
                        com.yzq.zxinglibrary.bean.ZxingConfig zxingConfig = new com.yzq.zxinglibrary.bean.ZxingConfig();
                        zxingConfig.setPlayBeep(true);
                        zxingConfig.setShake(true);
                        zxingConfig.setDecodeBarCode(false);
                        zxingConfig.setReactColor(R.color.colorAccent);
                        zxingConfig.setFrameLineColor(R.color.colorAccent);
                        zxingConfig.setScanLineColor(R.color.colorAccent);
                        zxingConfig.setFullScreenScan(false);
                        zxingConfig.setShowAlbum(false);
                        intent.putExtra("zxingConfig", zxingConfig);
                        startActivityForResult(intent, REQUEST_CODE_SCAN_LORAWAN);
                    } else {
                        showToastMsg("请允许使用相机扫描二维码");
                    }
                }
            });
    }

    @SuppressLint("CheckResult")
    private void checkPermissionAndStartScanNbActivity() {
        // Same as the LoRaWAN scan launcher except for REQUEST_CODE_SCAN_NB, which routes the
        // result to the NB parsing branch of onActivityResult.
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA)
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) {
                    if (granted) {
                        Intent intent = new Intent(DeviceAddActivity.this, CaptureActivity.class);
                        com.yzq.zxinglibrary.bean.ZxingConfig zxingConfig = new com.yzq.zxinglibrary.bean.ZxingConfig();
                        zxingConfig.setPlayBeep(true);
                        zxingConfig.setShake(true);
                        zxingConfig.setDecodeBarCode(false);
                        zxingConfig.setReactColor(R.color.colorAccent);
                        zxingConfig.setFrameLineColor(R.color.colorAccent);
                        zxingConfig.setScanLineColor(R.color.colorAccent);
                        zxingConfig.setFullScreenScan(false);
                        zxingConfig.setShowAlbum(false);
                        intent.putExtra("zxingConfig", zxingConfig);
                        startActivityForResult(intent, REQUEST_CODE_SCAN_NB);
                    } else {
                        showToastMsg("请允许使用相机扫描二维码");
                    }
                }
            });
    }

    @SuppressLint("CheckResult")
    private void getGatewayByHouseId(long houseId) {
        // Fetches the house's gateways off the main thread. A non-empty response rebuilds the list
        // and selects the first gateway, which in turn loads its channels; an empty response
        // leaves the previous state untouched, and a failure only shows the network error.
        io.reactivex.disposables.Disposable disposable = NetworkUtil.getSmartGatewayApi()
            .getGatewaysByHouse(houseId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Consumer<BaseResponse<List<SmartGateway>>>() {
                @Override
                public void accept(BaseResponse<List<SmartGateway>> response) {
                    if (NetUtils.isListNotEmpty(response)) {
                        initGatewayList(response.getData());
                        initGateway(response.getData().get(0));
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    showNetworkError();
                }
            });
        // Added to the inherited compositeDisposable so the request can be disposed together with
        // the activity's other subscriptions.
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    private void getGatewayByHouseIdOnly(long houseId) {
        // Refreshes only the gateway list and names, leaving curGateway, the channels and the UI
        // as they are, so coming back to this screen does not reset the user's choice.
        io.reactivex.disposables.Disposable disposable = NetworkUtil.getSmartGatewayApi()
            .getGatewaysByHouse(houseId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Consumer<BaseResponse<List<SmartGateway>>>() {
                @Override
                public void accept(BaseResponse<List<SmartGateway>> response) {
                    if (NetUtils.isListNotEmpty(response)) {
                        initGatewayList(response.getData());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    showNetworkError();
                }
            });
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    private void getGatewayChannel(long id) {
        // Loads the channels of gateway id and selects the first one through initChannel; if the
        // list is empty, curChannel stays null as set by initGateway.
        io.reactivex.disposables.Disposable disposable = NetworkUtil.getSmartGatewayApi()
            .getGatewayChannel(id)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Consumer<BaseResponse<List<GatewayChannel>>>() {
                @Override
                public void accept(BaseResponse<List<GatewayChannel>> response) {
                    if (NetUtils.isListNotEmpty(response)) {
                        initChannelList(response.getData());
                        initChannel(response.getData().get(0));
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    showNetworkError();
                }
            });
        compositeDisposable.add(disposable);
    }

    /**
     * Stores the channel, mirrors its id into App and swaps the add buttons: an endpoint equal to
     * LORAWAN in any letter case shows the scan button, and any other endpoint shows the pairing
     * button.
     */
    private void initChannel(GatewayChannel gatewayChannel) {
        this.curChannel = gatewayChannel;
        App.getInstance().setCurChannelId(curChannel.getId());
        LogUtils.i("curChannelId = " + App.getInstance().getCurChannelId());
        tvChannel.setText(this.curChannel.getEndpoint());
        if ("LORAWAN".equalsIgnoreCase(gatewayChannel.getEndpoint())) {
            showLorawanDevAddButton();
        } else {
            showNormalDevAddButton();
        }
    }

    private void initChannelList(List<GatewayChannel> gatewayChannels) {
        this.channelList = gatewayChannels;
        channelNames = new CharSequence[channelList.size()];
        for (int i = 0, len = channelList.size(); i < len; i++) {
            channelNames[i] = channelList.get(i).getEndpoint();
        }
    }

    /**
     * Resets all channel state before the request so a channel of the previous gateway cannot be
     * used with the new one; the channel id in App stays 0 until initChannel replaces it.
     */
    private void initGateway(SmartGateway curGateway) {
        this.curGateway = curGateway;
        this.curChannel = null;
        this.channelList = new ArrayList<>();
        this.channelNames = new CharSequence[0];
        App.getInstance().setCurChannelId(0);
        tvChannel.setText("请选择通道");
        tvGateway.setText(this.curGateway.getName());
        getGatewayChannel(this.curGateway.getId());
    }

    private void initGatewayList(List<SmartGateway> data) {
        this.gatewayList = data;
        gatewayNames = new CharSequence[gatewayList.size()];
        for (int i = 0, len = gatewayList.size(); i < len; i++) {
            gatewayNames[i] = gatewayList.get(i).getName();
        }
    }

    /**
     * Writes the name only when Wi-Fi is connected, so a previous SSID stays on screen after Wi-Fi
     * drops.
     */
    private void refreshWifiName() {
        if (tvWifiName == null) {
            return;
        }
        if (NetworkUtils.isWifiConnected()) {
            WifiManager wm  = (WifiManager)getApplicationContext().
                getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wm.getConnectionInfo();
            tvWifiName.setText(wifiInfo.getSSID());
            LogUtils.d("wifiInfo.getSSID():" + wifiInfo.getSSID());
        }
    }

    private void showChannelSelectedDialog() {
        // Checks for an empty list before building the dialog; the tapped index which selects from
        // channelList and applies the same state and button changes as initChannel.
        if (channelList.size() == 0) {
            showToastMsg("暂无网关，请先添加");
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("请选择通道");
        builder.setItems(channelNames, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                curChannel = channelList.get(which);
                App.getInstance().setCurChannelId(curChannel.getId());
                tvChannel.setText(curChannel.getEndpoint());
                if ("LORAWAN".equalsIgnoreCase(curChannel.getEndpoint())) {
                    showLorawanDevAddButton();
                } else {
                    showNormalDevAddButton();
                }
            }
        });
        builder.create().show();
    }

    private void showGatewaySelectedDialog() {
        // The chosen gateway goes through initGateway, so picking one reloads its channels and, if
        // any come back, selects the first.
        if (gatewayList.size() == 0) {
            showToastMsg("暂无网关，请先添加");
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("请选择网关");
        builder.setItems(gatewayNames, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SmartGateway smartGateway = gatewayList.get(which);
                initGateway(smartGateway);
            }
        });
        builder.create().show();
    }

    private void showLorawanDevAddButton() {
        btnMatchLoraZigbee.setVisibility(View.GONE);
        btnScanLorawan.setVisibility(View.VISIBLE);
    }

    private void showNormalDevAddButton() {
        btnMatchLoraZigbee.setVisibility(View.VISIBLE);
        btnScanLorawan.setVisibility(View.GONE);
    }

    @SuppressWarnings("all")
    private void showWifiInputDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_wifi_input, null);
        EditText etPassword = view.findViewById(R.id.et_password);
        String curWifiPwd = App.getInstance().getCurWifiPwd();
        if (! TextUtils.isEmpty(curWifiPwd)) {
            etPassword.setText(curWifiPwd);
            etPassword.setSelection(curWifiPwd.length());
        }
        // Points the activity field at the dialog's label so later refreshes write into this
        // dialog.
        tvWifiName = view.findViewById(R.id.tv_wifi_name);
        TextView tvChangeWifi = view.findViewById(R.id.tv_change_wifi);
        TextView tvConfirmWifi = view.findViewById(R.id.tv_confirm_wifi);
        if (NetworkUtils.isWifiConnected()) {
            WifiManager wm  = (WifiManager)getApplicationContext().
                getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wm.getConnectionInfo();
            tvWifiName.setText(wifiInfo.getSSID());
        }
        // 延迟200ms显示输入键盘
        io.reactivex.Observable.timer(200, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                showSoftInput(etPassword);
            }
        });
        builder.setView(view);

        final Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.colorTransparent);
        dialog.show();

        // Sizes the window to half the display height and 70% of its width; on a 1080x1920 display
        // that gives a height of 960 and a width of 756 pixels.
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = (int) ( d.getHeight() * 0.5 );
        params.width = (int) ( d.getWidth() * 0.7 );
        window.setAttributes(params);
        // Opens system Wi-Fi settings; on return, onResume refreshes the label through tvWifiName.
        tvChangeWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            }
        });
        tvConfirmWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String wifiName = tvWifiName.getText().toString().trim();
                // getSSID wraps the name in double quotes, so a label of two characters or fewer
                // carries no name, and "<unknown ssid>" is what Android reports when the name is
                // unavailable; for a label of "Home" with its quotes, the substring yields Home.
                if (wifiName.length() <= 2 || "<unknown ssid>".equals(wifiName)) {
                    showToastMsg("请先连接wifi");
                    return;
                } else {
                    wifiName = wifiName.substring(1, wifiName.length() - 1);
                }
                String wifiPwd = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(wifiName)) {
                    showToastMsg("请先连接wifi");
                } else if (TextUtils.isEmpty(wifiPwd)) {
                    showToastMsg("请输入wifi密码");
                } else {
                    dialog.dismiss();
                    DeviceConnectingActivity.actionStart(DeviceAddActivity.this,
                        DeviceConnectingActivity.CONNECT_WIFI_DEVICE,
                        wifiName, wifiPwd);
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Hides the keyboard that the delayed timer opened, whichever way the dialog
                // closes.
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(etPassword);
            }
        });
    }

    /**
     * Returns null unless the text contains ID, IMEI and CCID somewhere. Each trimmed
     * comma-separated token is matched by prefix: ID drops its first four characters and its last
     * one, while IMEI and CCID drop the first six and the last one, so a 10-character token
     * starting with IMEI keeps characters 6 to 8. A token too short for its offsets throws, which
     * the caller catches, and fields with no token stay unset.
     */
    private NbDeviceBean transferDataToJson(String deviceInfo) {
        // 判断是否有这三个关键字符串ID、IMEI、CCID
        if (deviceInfo.contains("ID") && deviceInfo.contains("IMEI") && deviceInfo.contains("CCID")) {
            String[] infoArr = deviceInfo.split(",");
            NbDeviceBean nbDevice = new NbDeviceBean();
            for (String info : infoArr) {
                info = info.trim();
                if (info.startsWith("ID")) {
                    nbDevice.setID(info.substring(4, info.length() - 1));
                } else if (info.startsWith("IMEI")) {
                    nbDevice.setIMEI(info.substring(6, info.length() - 1));
                } else if (info.startsWith("CCID")) {
                    nbDevice.setCCID(info.substring(6, info.length() - 1));
                }
            }
            return nbDevice;
        } else {
            return null;
        }
    }

    /**
     * Dispatches taps by view id. The pairing button needs both a gateway and a channel, and
     * passes the gateway id with the channel endpoint to DeviceConnectingActivity; the light-group
     * button only shows a toast.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gateway: {
                showGatewaySelectedDialog();
                break;
            }
            case R.id.tv_channel: {
                showChannelSelectedDialog();
                break;
            }
            case R.id.btn_add_wifi: {
                showWifiInputDialog();
                break;
            }
            case R.id.btn_scan_lorawan: {
                checkPermissionAndStartScanLoraWanActivity();
                break;
            }
            case R.id.btn_add_nb: {
                checkPermissionAndStartScanNbActivity();
                break;
            }
            case R.id.btn_match_lora_zigbee: {
                if (curGateway == null) {
                    showToastMsg("请先绑定网关");
                } else if (curChannel == null) {
                    showToastMsg("请先选择网关通道");
                } else {
                    DeviceConnectingActivity.actionStart(this, DeviceConnectingActivity.CONNECT_GATEWAY_SUB_DEVICE
                        , curGateway.getId(), curChannel.getEndpoint());
                }
                break;
            }
            case R.id.btn_add_light_group: {
                showToastMsg("点击了添加灯组");
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.title_empty;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_device_add;
    }

    @Override
    public void initView() {
        // loadingDialog is inherited from the base class.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initData() {
        // Lists start empty rather than null, so the selection dialogs can check their size if
        // tapped before the gateway response arrives.
        gatewayList = new ArrayList<>();
        channelList = new ArrayList<>();
        getGatewayByHouseId(App.getInstance().getCurHouseId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts the code only when its trimmed text is exactly 12 characters: for ABCD12345678
        // the product id is ABCD and the serial is the full code. A null extra throws inside the
        // try and ends in the same invalid-ID toast.
        if (requestCode == REQUEST_CODE_SCAN_LORAWAN && resultCode == RESULT_OK) {
            if (data != null) {
                //返回的文本内容
                String content = data.getStringExtra("codedContent");
                String model;
                String sn;
                try {
                    LogUtils.d("result:" + content);
                    if (content.trim().length() != DEVICE_CODE_LENGTH) {
                        showToastMsg("设备ID不合法，请检查二维码");
                        return;
                    } else {
                        model = content.trim().substring(0, DEVICE_MODEL_LENGTH);
                        sn = content.trim();
                    }
                    GatewayRecognitionActivity.actionStart(this,
                        new SmartGateway.Builder()
                            .house_id(App.getInstance().getCurHouseId())
                            .name("默认LoraWAN设备")
                            .product_id(model)
                            .serial(sn.trim())
                            .build());
                } catch (Exception e) {
                    LogUtils.d(e.toString());
                    showToastMsg("设备ID不合法，请检查二维码");
                    return;
                }
            }
        } else if (requestCode == REQUEST_CODE_SCAN_NB && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                NbDeviceBean nbDeviceBean = null;
                try {
                    // Parsing errors, including a null extra, end with a toast before any other
                    // step.
                    nbDeviceBean = transferDataToJson(content.trim());
                } catch (Exception e) {
                    showToastMsg("设备信息不合法，请检查二维码。");
                    return;
                }
                String dev_type = "";
                String model = "";
                String sn = "";
                try {
                    if (nbDeviceBean == null) {
                        showToastMsg("设备信息不合法，请检查二维码");
                        return;
                    }
                    // The first three characters of the ID pick the product id, compared without
                    // regard to case: 330 maps to 3F10 and C19 to 4F90. Any other prefix leaves
                    // model empty and stops with a type error, and a missing or too-short ID
                    // throws and is caught below.
                    dev_type = nbDeviceBean.getID().substring(0, 3);
                    if (dev_type.equalsIgnoreCase("330")) {
                        model = "3F10";
                    } else if (dev_type.equalsIgnoreCase("C19")) {
                        model = "4F90";
                    }
                    if (model.isEmpty()) {
                        showToastMsg("设备类型错误，请检查二维码");
                        return;
                    }
                    // The full ID becomes the serial, and the IMEI is stored in App before
                    // GatewayRecognitionActivity starts.
                    sn = nbDeviceBean.getID();
                    App.getInstance().setCurImei(nbDeviceBean.getIMEI());
                    GatewayRecognitionActivity.actionStart(this,
                        new SmartGateway.Builder()
                            .house_id(App.getInstance().getCurHouseId())
                            .name("默认LoraWAN网关")
                            .product_id(model.trim())
                            .serial(sn.trim())
                            .build());
                } catch (Exception e) {
                    LogUtils.d(e.toString());
                    showToastMsg("设备信息不合法，请检查二维码");
                    return;
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_gateway, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_add_gateway) {
            // The menu action opens gateway type selection, and the item is still passed on to the
            // base class.
            GatewayTypeActivity.actionStart(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Reloads the gateway names so gateways added elsewhere appear in the selector without
        // changing the current choice, then updates the Wi-Fi label.
        super.onResume();
        getGatewayByHouseIdOnly(App.getInstance().getCurHouseId());
        refreshWifiName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
