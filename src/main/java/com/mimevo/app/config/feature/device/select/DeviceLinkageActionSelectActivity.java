/*
 * Lets the user pick one device of the current house and set up one action for it, then adds that
 * action to the linkage named by the launch extras. Tapping a type in the grid clears the device
 * list and asks the server for that type's devices; tapping a device fetches its detail and opens
 * a bottom-sheet dialog of NumberPickers built for that type. Picker listeners store the chosen
 * indices in shared position fields. The confirm handler maps those indices through parallel value
 * arrays onto the device's DevProperty objects. Saving takes two requests in order: the action is
 * posted first, then its property values are posted under the id the server returned, and the
 * dialog closes only after both succeed.
 */
package com.mimevo.app.config.feature.device.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevProperty;
import com.mimevo.app.config.bean.device.audio.AudioDetail;
import com.mimevo.app.config.bean.device.conditioner.ConditionerDetail;
import com.mimevo.app.config.bean.device.heating.HeatingDetail;
import com.mimevo.app.config.bean.device.light.LightDetailDO;
import com.mimevo.app.config.bean.device.motor.MotorDetailDO;
import com.mimevo.app.config.bean.device.select.DeviceType;
import com.mimevo.app.config.bean.device.socket.SocketDetailDO;
import com.mimevo.app.config.bean.device.socket.SocketSlotDetail;
import com.mimevo.app.config.bean.device.switches.SwitchButtonsDetail;
import com.mimevo.app.config.bean.device.switches.SwitchDetailDO;
import com.mimevo.app.config.bean.device.ykdevice.YkRemoteCtrlAll;
import com.mimevo.app.config.bean.device.ykdevice.YkRemoteCtrlDetail;
import com.mimevo.app.config.bean.linkage.action.CreateLinkageActionDeviceDTO;
import com.mimevo.app.config.bean.linkage.action.CreateLinkageActionDevicePropertyDTO;
import com.mimevo.app.config.bean.linkage.action.LinkageActionDevice;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;
import com.mimevo.app.config.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DeviceLinkageActionSelectActivity extends BaseActivity {

    /**
     * Intent extra keys written by actionStart and read back in initData; when absent, the origin
     * defaults to -1 and the id to 0.
     */
    public static final String EXTRA_FROM_WHERE = "extra_from_where";
    public static final String EXTRA_FROM_WHERE_ID = "extra_from_where_id";

    /**
     * The only origin value the confirm handlers act on. For any other value each confirm button
     * does nothing, although the dialog still opens and the pickers still work.
     */
    public static final int FROM_LINKAGE_ACTION = 3;

    /**
     * Toolbar and title views are not set in the shown code; the list views below are set up in
     * initView.
     */
    public Toolbar toolbar;

    public TextView tvTitle;
    public TextView tvTypeTitle;

    public RecyclerView rvType;
    public RecyclerView rvDevice;

    /**
     * Built from two parallel resource arrays. The type grid's item positions index this list
     * directly, so its order must match the order handed to the grid adapter.
     */
    public List<DeviceType> typeList;
    /**
     * Set on each type tap and read on each device tap, so detail routing follows the type chosen
     * last; it stays null until a type is tapped.
     */
    public DeviceType curDeviceType;
    /**
     * Replaced whole by setDeviceListAdapter and indexed by device-row position in
     * getDeviceDetail, so it must be the same list the device adapter shows. It may hold the
     * immutable empty list from Collections.emptyList.
     */
    public List<DevInfo> deviceLists;

    /**
     * A new bottom sheet is made for every device dialog and only the latest one is kept here;
     * cancel, a successful save and onDestroy all act on this reference.
     */
    public com.google.android.material.bottomsheet.BottomSheetDialog devPropertyDialog;

    /**
     * fromWhere decides whether confirm sends anything; fromWhereId is the linkage id put into
     * every action DTO.
     */
    public int fromWhere;
    public long fromWhereId;

    //Number Picker 相关
    public String[] nameShowNumbers;
    /**
     * The chosen entry in the name picker: an index into the caller's list of buttons or slots, or
     * 0 for the single motor entry.
     */
    public int namePosition;
    /**
     * The switch pair is shared by three setups (power, power negation and switch); whichever ran
     * last decides which value list switchPosition indexes on confirm, and each dialog calls only
     * one of them.
     */
    public String[] switchShowNumbers;
    public String[] switchValueNumbers;
    public int switchPosition;
    public String[] sourceShowNumbers;
    public String[] sourceValueNumbers;
    public int sourcePosition;
    public String[] tempShowNumbers;
    public String[] tempValueNumbers;
    public int tempPosition;
    /**
     * Unlike the other value arrays these are ints, read with getIntArray and passed straight to
     * the DTO builder's delay.
     */
    public int[] delayValueNumbers;
    public String[] delayShowNumbers;
    public int delayPosition;
    /**
     * Each show array fills a picker and the value array of the same prefix is indexed by the same
     * position, so every pair must have equal length.
     */
    public String[] motorProgressShowNumbers;
    public String[] motorProgressValueNumbers;
    public int motorProgressPosition;
    /**
     * Refilled by setupColorPickerView from one of three resource pairs, chosen by which of CCT
     * and COLOR the light has.
     */
    public String[] colorShowNumbers;
    public String[] colorValueNumbers;
    public int colorPosition;
    /**
     * Loaded when the light dialog opens; the index held in brightnessPosition also decides
     * whether the color picker is fixed or a full list.
     */
    public String[] brightnessShowNumbers;
    public String[] brightnessValueNumbers;
    public int brightnessPosition;
    /**
     * Used only by the water air conditioner dialog, for the MODE property.
     */
    public String[] modeShowNumbers;
    public String[] modeValueNumbers;
    public int modePosition;

    //彩灯渐变色widget
    public NumberPicker colorPicker;

    //启动activity
    public static void actionStart(Context context, int whereCome, long whereComeId) {
        // whereCome and whereComeId become fromWhere and fromWhereId in initData; only
        // FROM_LINKAGE_ACTION makes the confirm buttons send requests.
        Intent intent = new Intent(context, DeviceLinkageActionSelectActivity.class);
        intent.putExtra(EXTRA_FROM_WHERE, whereCome);
        intent.putExtra(EXTRA_FROM_WHERE_ID, whereComeId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_device_linkage_action_select;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_scene_device;
    }

    @Override
    public void initData() {
        // The -1 default never equals FROM_LINKAGE_ACTION, so a launch without this extra opens
        // dialogs whose confirm does nothing.
        fromWhere = getIntent().getIntExtra(EXTRA_FROM_WHERE, -1);
        fromWhereId = getIntent().getLongExtra(EXTRA_FROM_WHERE_ID, 0);

        // Builds typeList and hands it to the type grid; it casts rvType's adapter, so that
        // adapter must already be a SceneDeviceTypeAdapter when this runs.
        setDeviceTypeData();
        // Starts as an empty mutable list, so a device tap can never index a null list before the
        // first type is picked.
        deviceLists = new ArrayList<>();
    }

    @Override
    public void initView() {
        // Created here and dismissed without a null check in onDestroy, so it must exist before
        // the activity is destroyed.
        loadingDialog = new LoadingDialog(this);
        setupDeviceTypeRecycler();
        setupDeviceListRecycler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // devPropertyDialog stays null until the first device dialog opens, hence the check below;
        // loadingDialog is relied on to have been made in initView.
        loadingDialog.dismiss();
        if (devPropertyDialog != null) {
            devPropertyDialog.dismiss();
        }
    }

    private void setDeviceTypeData() {
        typeList = new ArrayList<>();
        // The name and type arrays are read as parallel lists: entry i of each forms one
        // DeviceType. The loop runs over the name array's length, so the type array needs at least
        // as many entries.
        List<String> name = Arrays.asList(getResources().getStringArray(R.array.device_icon_name));
        List<String> type = Arrays.asList(getResources().getStringArray(R.array.device_icon_type));
        for (int i = 0, size = name.size(); i < size; i++) {
            DeviceType bean = new DeviceType(name.get(i), type.get(i));
            typeList.add(bean);
        }
        ((SceneDeviceTypeAdapter) rvType.getAdapter()).setData(typeList);
    }

    /**
     * Matches the type string, ignoring case, against eight known types and starts that type's
     * list request for App's current house; the list fills later, when the response arrives.
     * Example: a type of "light" still goes to getLightByHouse. Any other type shows a toast and
     * sets an empty list at once.
     */
    private void getDeviceListData(DeviceType deviceType) {
        if (deviceType.getType().equalsIgnoreCase("LIGHT")) {
            getLightByHouse(App.getInstance().getCurHouseId());
        } else if (deviceType.getType().equalsIgnoreCase("SWITCH")) {
            getSwitchByHouse(App.getInstance().getCurHouseId());
        } else if (deviceType.getType().equalsIgnoreCase("MOTOR")) {
            getMotorByHouse(App.getInstance().getCurHouseId());
        } else if (deviceType.getType().equalsIgnoreCase("SOCKET")) {
            getSocketByHouse(App.getInstance().getCurHouseId());
        } else if (deviceType.getType().equalsIgnoreCase("WATER_AIR_CONDITIONER")) {
            getWaterConditionerByHouse(App.getInstance().getCurHouseId());
        } else if (deviceType.getType().equalsIgnoreCase("FLOOR_HEATER")) {
            getWaterHeatingByHouse(App.getInstance().getCurHouseId());
        } else if (deviceType.getType().equalsIgnoreCase("INFRARED_REMOTE")) {
            getRemoteControlByHouse(App.getInstance().getCurHouseId());
        } else if (deviceType.getType().equalsIgnoreCase("AUDIO")) {
            getSmartAudioByHouse(App.getInstance().getCurHouseId());
        } else {
            showToastMsg("暂不支持此类型设备");
            setDeviceListAdapter(Collections.<DevInfo>emptyList());
        }
    }

    private void setupDeviceTypeRecycler() {
        SceneDeviceTypeAdapter adapter = new SceneDeviceTypeAdapter();
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The type is saved before anything else, so any device tap that comes after this
                // point is routed by the new type.
                curDeviceType = typeList.get(position);
                // Clearing first makes the old type's rows disappear at once; if the new request
                // fails they stay gone, because the error path does not restore them.
                setDeviceListAdapter(Collections.<DevInfo>emptyList());
                getDeviceListData(typeList.get(position));
            }
        });
        // Type icons are shown four per row.
        rvType.setLayoutManager(new GridLayoutManager(this, 4));
        rvType.setAdapter(adapter);
    }

    private void setupDeviceListRecycler() {
        DeviceListAdapter adapter = new DeviceListAdapter();
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is routed through curDeviceType rather than anything stored on the
                // row, so it must come from the list fetched for that same type.
                getDeviceDetail(position, curDeviceType);
            }
        });
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.setAdapter(adapter);
    }

    private void setDeviceListAdapter(List<DevInfo> devLists) {
        // deviceLists is swapped before the adapter gets the same list, which keeps row positions
        // and list indices aligned.
        deviceLists = devLists;
        // The device list is made visible on every update, including an empty one.
        rvDevice.setVisibility(View.VISIBLE);
        ((DeviceListAdapter) rvDevice.getAdapter()).setData(this.deviceLists);
    }

    private void getDeviceDetail(int position, DeviceType deviceType) {
        // Same case-insensitive type match as getDeviceListData, in a different order. It takes
        // the id of the device at the tapped position and fetches that device's detail, which
        // opens the action dialog for its type. A type with no branch only shows a toast.
        if (deviceType.getType().equalsIgnoreCase("SWITCH")) {
            getSwitchDetail(deviceLists.get(position).getId());
        } else if (deviceType.getType().equalsIgnoreCase("MOTOR")) {
            getMotorDetail(deviceLists.get(position).getId());
        } else if (deviceType.getType().equalsIgnoreCase("SOCKET")) {
            getSocketDetail(deviceLists.get(position).getId());
        } else if (deviceType.getType().equalsIgnoreCase("LIGHT")) {
            getLightDetail(deviceLists.get(position).getId());
        } else if (deviceType.getType().equalsIgnoreCase("WATER_AIR_CONDITIONER")) {
            getWaterConditionerDetail(deviceLists.get(position).getId());
        } else if (deviceType.getType().equalsIgnoreCase("FLOOR_HEATER")) {
            getWaterHeatingDetail(deviceLists.get(position).getId());
        } else if (deviceType.getType().equalsIgnoreCase("INFRARED_REMOTE")) {
            getRemoteDetail(deviceLists.get(position).getId());
        } else if (deviceType.getType().equalsIgnoreCase("AUDIO")) {
            getSmartAudioDetail(deviceLists.get(position).getId());
        } else {
            showToastMsg("此设备无法选择");
        }
    }

    @SuppressLint("CheckResult")
    private void getLightByHouse(long curHouseId) {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the adapter update inside the success consumer touches views on the UI thread. An error
        // status and an empty list both lead to the toast and an empty list.
        NetworkUtil.getSmartLightApi()
                .getListByHouse(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if (NetUtils.isListNotEmpty(response)) {
                            setDeviceListAdapter(response.getData());
                        } else {
                            showToastMsg("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed list request leaves the list empty, as it was cleared when the
                        // type was chosen.
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getMotorByHouse(long curHouseId) {
        // Same flow as getLightByHouse, against the motor service; no loading dialog is shown for
        // list requests.
        NetworkUtil.getSmartMotorApi()
                .getListByHouse(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if (NetUtils.isListNotEmpty(response)) {
                            setDeviceListAdapter(response.getData());
                        } else {
                            showToastMsg("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getSmartAudioByHouse(long curHouseId) {
        // Same flow as getLightByHouse, against the audio service; the listed ids are later passed
        // to getSmartAudioDetail.
        NetworkUtil.getSmartAudioApi()
                .getListByHouse(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if (NetUtils.isListNotEmpty(response)) {
                            setDeviceListAdapter(response.getData());
                        } else {
                            showToastMsg("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getRemoteControlByHouse(long curHouseId) {
        // Unlike the other list requests, this one checks only isHttpSuccess and builds the list
        // itself.
        NetworkUtil.getHouseApi()
                .getAllRemoteCtrlByHouse(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<YkRemoteCtrlAll>>() {
                    @Override
                    public void accept(BaseResponse<YkRemoteCtrlAll> response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            // Remotes are merged in a fixed order: air conditioning, then TV box,
                            // then TV. getDeviceDetail indexes this merged order, so position 0 is
                            // the first air-conditioning remote, or the first TV-box remote when
                            // there are none.
                            List<DevInfo> data = new ArrayList<>();
                            data.addAll(response.getData().getAirConditioningRemoteCtrlDTO());
                            data.addAll(response.getData().getTvboxRemoteCtrlDTO());
                            data.addAll(response.getData().getTvremoteCtrlDTO());
                            setDeviceListAdapter(data);
                        } else {
                            showToastMsg("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getSmartAudioDetail(long deviceId) {
        // The loading dialog is shown before subscribing and hidden first in both consumers, so it
        // closes on success, on an error status and on a thrown error alike.
        showLoadingDialog();
        NetworkUtil.getSmartAudioApi()
                .getDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AudioDetail>>() {
                    @Override
                    public void accept(BaseResponse<AudioDetail> response) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(response)) {
                            // Passes the device id, the literal type "AUDIO" and the power and
                            // source property objects; the dialog later writes the chosen values
                            // into these same objects before sending them.
                            showAudioActionDialog(response.getData().getDevInfo().getId(), "AUDIO",
                                    response.getData().getProperties().getPOWER(),
                                    response.getData().getProperties().getSOURSE());
                        } else showToastMsg(response.getStatus());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoadingDialog();
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getRemoteDetail(long remoteId) {
        showLoadingDialog();
        NetworkUtil.getYkDeviceApi()
                .getRemoteDetailById(remoteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<YkRemoteCtrlDetail>>() {
                    @Override
                    public void accept(BaseResponse<YkRemoteCtrlDetail> response) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(response)) {
                            // The remote's type code picks the dialog: 7 gets the generic power
                            // picker, and 2 or 10 get the negation picker. Any other code closes
                            // the loading dialog and opens nothing, with no message.
                            int remoteType = response.getData().getRemoteCtrlDTO().getType();
                            if (remoteType == 7) {
                                showBaseActionDialog(response.getData().getRemoteCtrlDTO().getId(), "INFRARED_REMOTE", response.getData().getProperties().getPOWER());
                            } else if (remoteType == 2 || remoteType == 10) {
                                showRemoteTvActionDialog(response.getData());
                            }
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoadingDialog();
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getLightDetail(long deviceId) {
        showLoadingDialog();
        // Fetches the light's detail; its property set decides which color list the dialog can
        // offer and which properties the confirm handler writes.
        NetworkUtil.getSmartLightApi()
                .getLightDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LightDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<LightDetailDO> response) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(response)) {
                            // The whole detail object goes to the dialog, because the confirm
                            // handler needs the light's id as well as its POWER, CCT, COLOR and
                            // BRIGHTNESS properties.
                            showRgbLightActionDialog(response.getData());
                        } else showToastMsg(response.getStatus());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoadingDialog();
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getSwitchDetail(long deviceId) {
        showLoadingDialog();
        // Uses the normal-detail call for switches, whose response lists the buttons that can
        // still be configured.
        NetworkUtil.getSmartSwitchApi()
                .getSwitchNormalDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SwitchDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SwitchDetailDO> response) {
                        hideLoadingDialog();
                        // This check is isHttpSuccess rather than isDataNotNull, so getData and
                        // its button list are read directly and must be non-null on success.
                        if (NetUtils.isHttpSuccess(response)) {
                            if (response.getData().getSwitchButtons().isEmpty()) {
                                showToastMsg("该开关按键已全部绑定灯具，没有可配置按键");
                            } else showSwitchActionDialog(response.getData().getSwitchButtons());
                        } else showToastMsg(response.getStatus());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoadingDialog();
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getSocketDetail(long deviceId) {
        showLoadingDialog();
        NetworkUtil.getSmartSocketApi()
                .getSocketDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SocketDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SocketDetailDO> response) {
                        hideLoadingDialog();
                        // An empty slot list leaves nothing to pick, so no dialog opens and the
                        // generic cannot-select toast is shown instead.
                        if (NetUtils.isDataNotNull(response)) {
                            if (response.getData().getSocketSlotDetails().isEmpty()) {
                                showToastMsg("此设备无法选择");
                            } else showSocketActionDialog(response.getData().getSocketSlotDetails());
                        } else showToastMsg(response.getStatus());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoadingDialog();
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getSocketByHouse(long curHouseId) {
        // Same flow as getLightByHouse, against the socket service.
        NetworkUtil.getSmartSocketApi()
                .getListByHouse(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if (NetUtils.isListNotEmpty(response)) {
                            setDeviceListAdapter(response.getData());
                        } else {
                            showToastMsg("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getSwitchByHouse(long curHouseId) {
        // Same flow as getLightByHouse, against the switch service; a switch's buttons are loaded
        // only when it is tapped.
        NetworkUtil.getSmartSwitchApi()
                .getListByHouse(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if (NetUtils.isListNotEmpty(response)) {
                            setDeviceListAdapter(response.getData());
                        } else {
                            showToastMsg("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getMotorDetail(long deviceId) {
        showLoadingDialog();
        // Fetches the motor's detail; its POSITION property receives the chosen progress value on
        // confirm.
        NetworkUtil.getSmartMotorApi()
                .getMotorDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<MotorDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<MotorDetailDO> response) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(response)) {
                            // Logs the whole response before the dialog opens.
                            LogUtils.d(response.toString());
                            showMotorActionDialog(response.getData());
                        } else showToastMsg(response.getStatus());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoadingDialog();
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getWaterConditionerByHouse(long curHouseId) {
        // Same flow as getLightByHouse, against the water air conditioner service.
        NetworkUtil.getWaterConditionerApi()
                .getListByHouse(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if (NetUtils.isListNotEmpty(response)) {
                            setDeviceListAdapter(response.getData());
                        } else {
                            showToastMsg("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getWaterConditionerDetail(long deviceId) {
        showLoadingDialog();
        // On success the conditioner dialog writes POWER, MODE and TEMP into this detail's
        // property objects.
        NetworkUtil.getWaterConditionerApi()
                .getDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ConditionerDetail>>() {
                    @Override
                    public void accept(BaseResponse<ConditionerDetail> response) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(response)) {
                            showConditionerActionDialog(response.getData());
                        } else showToastMsg(response.getStatus());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoadingDialog();
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getWaterHeatingByHouse(long curHouseId) {
        // Same flow as getLightByHouse, against the floor heating service.
        NetworkUtil.getWaterHeatingApi()
                .getListByHouse(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if (NetUtils.isListNotEmpty(response)) {
                            setDeviceListAdapter(response.getData());
                        } else {
                            showToastMsg("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getWaterHeatingDetail(long deviceId) {
        showLoadingDialog();
        // On success the heating dialog writes POWER and TEMP into this detail's property objects.
        NetworkUtil.getWaterHeatingApi()
                .getDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<HeatingDetail>>() {
                    @Override
                    public void accept(BaseResponse<HeatingDetail> response) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(response)) {
                            showHeatingActionDialog(response.getData());
                        } else showToastMsg(response.getStatus());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoadingDialog();
                        showNetworkError();
                    }
                });
    }

    //------------------------------------------------------------------------------------以上网络请求-设备列表获取

    private void setupNamePickerView(NumberPicker pickerView) {
        // Unlike the other setups this one loads no arrays: callers fill nameShowNumbers first.
        // Example: three buttons give a range of 0 to 2, and scrolling to the last entry sets
        // namePosition to 2, which selects buttonLists.get(2) on confirm.
        if (pickerView == null) return;
        pickerView.setDisplayedValues(nameShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(nameShowNumbers.length - 1);
        pickerView.setValue(0);
        // With wrapping off, the wheel stops at both ends instead of cycling from the last entry
        // back to the first.
        pickerView.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change only by scrolling and always stay within the displayed entries.
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                namePosition = i1;
            }
        });
    }

    private void setupBrightnessPickerView(NumberPicker pickerView, LightDetailDO lightDetailDO) {
        if (pickerView == null) return;
        // The brightness picker starts at index 0, below the threshold of 2, which is why the
        // color picker starts in its fixed single-entry state.
        brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_show_all);
        brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_value_all);
        pickerView.setDisplayedValues(brightnessShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(brightnessShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // colorPicker comes from the field, so showRgbLightActionDialog must assign it before
        // calling this setup.
        setupColorPickerNone(colorPicker);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                brightnessPosition = i1;
                // Each change rebuilds the color picker: indices 0 and 1 keep it fixed, and 2 and
                // up reload the list that fits the light. Each rebuild puts the color picker back
                // to its first entry.
                if (brightnessPosition < 2) {
                    setupColorPickerNone(colorPicker); //当亮度调节为关闭和呼吸时，颜色变为不可修改，固定选项（默认）
                } else {
                    setupColorPickerView(colorPicker, lightDetailDO);//当亮度调节为其他灯光全亮度时，颜色需通过已知的字典颜色值修改
                }
            }
        });
    }

    private void setupPowerPickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Loads the shared switch pair from the power arrays; used by the socket, conditioner,
        // heating, audio and generic dialogs.
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        pickerView.setDisplayedValues(switchShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(switchShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                switchPosition = i1;
            }
        });
    }

    private void setupPowerNegationPickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Writes the same switch fields as setupPowerPickerView but from the TV arrays, so
        // switchPosition indexes those values when the remote TV dialog confirms.
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_value);
        pickerView.setDisplayedValues(switchShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(switchShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                switchPosition = i1;
            }
        });
    }

    private void setupSwitchPickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Loads the shared switch pair from the switch arrays; only the switch-button dialog uses
        // them.
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_value);
        pickerView.setDisplayedValues(switchShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(switchShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                switchPosition = i1;
            }
        });
    }

    private void setupSourcePickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Source values are written to the audio device's source property on confirm.
        sourceShowNumbers = CommonUtils.getStringArray(R.array.scene_device_source_show);
        sourceValueNumbers = CommonUtils.getStringArray(R.array.scene_device_source_value);
        pickerView.setDisplayedValues(sourceShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(sourceShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                sourcePosition = i1;
            }
        });
    }

    private void setupTempPickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // One temperature list serves both the conditioner and the heating dialogs.
        tempShowNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_show);
        tempValueNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_value);
        pickerView.setDisplayedValues(tempShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(tempShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                tempPosition = i1;
            }
        });
    }

    private void setupMotorProgressPickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // The chosen progress value is written to the motor's POSITION property.
        motorProgressShowNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_show);
        motorProgressValueNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_value);
        pickerView.setDisplayedValues(motorProgressShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(motorProgressShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                motorProgressPosition = i1;
            }
        });
    }

    /**
     * Turns the color picker into a single fixed entry at index 0; used while the brightness index
     * is 0 or 1.
     */
    private void setupColorPickerNone(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Displayed values are cleared before the bounds change and set again after, so the picker
        // is never left holding a range and a display array of different sizes while it moves
        // between lists.
        pickerView.setDisplayedValues(null);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(0);
        pickerView.setDisplayedValues(new String[]{"默认"});
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The listener is set again on every rebuild, so the color picker always reports into
        // colorPosition.
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                colorPosition = i1;
            }
        });
    }

    /**
     * Picks the color list by which of the light's CCT and COLOR properties exist: CCT only, COLOR
     * only, or both. With neither, it returns before touching the picker, which keeps its fixed
     * entry.
     */
    private void setupColorPickerView(NumberPicker pickerView, LightDetailDO lightDetailDO) {
        if (pickerView == null) return;
        if (lightDetailDO.getProperties().getCCT() == null && lightDetailDO.getProperties().getCOLOR() == null)
            return;

        if (lightDetailDO.getProperties().getCOLOR() == null) {  /*此灯具仅有CCT属性*/
            colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_show);
            colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_value);
        } else if (lightDetailDO.getProperties().getCCT() == null) { /*此灯具仅有COLOR属性*/
            colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_show);
            colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_value);
        } else {  /*此灯具具有双重属性CCT和COLOR*/
            colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_color_show);
            colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_color_value);
        }

        // The same clear, resize and set-again order as setupColorPickerNone. It lets the picker
        // grow from one entry to the full list without having a display array shorter than its
        // range.
        pickerView.setDisplayedValues(null);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(colorShowNumbers.length - 1);
        pickerView.setDisplayedValues(colorShowNumbers);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                colorPosition = i1;
            }
        });
    }

    private void setupModePickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Mode values are written to the conditioner's MODE property on confirm.
        modeShowNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_show);
        modeValueNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_value);
        pickerView.setDisplayedValues(modeShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(modeShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                modePosition = i1;
            }
        });
    }

    private void setupDelayPickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // The delay values are ints, but delayPosition still has to index both arrays, so both
        // need the same length.
        delayShowNumbers = CommonUtils.getStringArray(R.array.scene_device_delay_show);
        delayValueNumbers = CommonUtils.getIntArray(R.array.scene_device_delay_value);
        pickerView.setDisplayedValues(delayShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(delayShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                delayPosition = i1;
            }
        });
    }

    //-------------------------------------------------------------------------------------------------------以上默认PickerView初始化

    private void showRgbLightActionDialog(LightDetailDO rgbLightDetailBean) {
        // Positions are reset first. colorPicker is kept in a field because the brightness
        // listener rebuilds it after this method has returned.
        initPosition();
        View actionView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_rgb_light_add, null);
        TextView tvCancel = actionView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = actionView.findViewById(R.id.tv_confirm);
        NumberPicker pickerBrightness = actionView.findViewById(R.id.picker_brightness);
        colorPicker = actionView.findViewById(R.id.picker_color);
        NumberPicker pickerDelay = actionView.findViewById(R.id.picker_delay);
        setupBrightnessPickerView(pickerBrightness, rgbLightDetailBean);
        setupDelayPickerView(pickerDelay);
        // Wraps the inflated view in a new bottom sheet and shows it before the confirm listener
        // is attached; the listener is in place before the user can tap.
        setCancelBtnAndShowPropertyDialog(actionView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Four cases, checked in order, decide which light properties are written. A
                // brightness index of 0 or 1 on a light that has POWER writes that brightness
                // value to POWER. A light without POWER falls through to the color cases even at
                // those indices.
                List<DevProperty> localProperties = new ArrayList<>();
                if (brightnessPosition < 2 && (rgbLightDetailBean.getProperties().getPOWER() != null)) {   //亮度调节为关闭或者呼吸，不涉及到COLOR或CCT属性
                    rgbLightDetailBean.getProperties().getPOWER().setValue(brightnessValueNumbers[brightnessPosition]);
                    localProperties.add(rgbLightDetailBean.getProperties().getPOWER());
                } else if (rgbLightDetailBean.getProperties().getCCT() == null) {  /*此灯具仅有COLOR属性*/
                    // The COLOR value joins the chosen color value, the fixed text "64", and the
                    // brightness value halved and written in hex through
                    // CommonUtils.getDoubleDigit. Example: a brightness value of "100" gives 50,
                    // which is "32" in hex. The brightness value must parse as a decimal integer.
                    String colorTemp = colorValueNumbers[colorPosition] + "64" + CommonUtils.getDoubleDigit(Integer.toHexString(Integer.parseInt(brightnessValueNumbers[brightnessPosition]) / 2));
                    rgbLightDetailBean.getProperties().getCOLOR().setValue(colorTemp);
                    localProperties.add(rgbLightDetailBean.getProperties().getCOLOR());
                } else if (colorPosition < 2) {  /*此灯具双重属性，且为白光*/
                    rgbLightDetailBean.getProperties().getCCT().setValue(colorValueNumbers[colorPosition]);
                    rgbLightDetailBean.getProperties().getBRIGHTNESS().setValue(brightnessValueNumbers[brightnessPosition]);
                    localProperties.add(rgbLightDetailBean.getProperties().getCCT());
                    localProperties.add(rgbLightDetailBean.getProperties().getBRIGHTNESS());
                } else {  /*此灯具双重属性，且为彩光*/
                    String colorTemp = colorValueNumbers[colorPosition] + "64" + CommonUtils.getDoubleDigit(Integer.toHexString(Integer.parseInt(brightnessValueNumbers[brightnessPosition]) / 2));
                    rgbLightDetailBean.getProperties().getCOLOR().setValue(colorTemp);
                    localProperties.add(rgbLightDetailBean.getProperties().getCOLOR());
                }
                LogUtils.d("添加的灯具属性：" + Arrays.toString(localProperties.toArray()));

                // The action carries the light's own id and the type "LIGHT"; the property list
                // travels with it and is posted once the server returns the new action's id.
                if (fromWhere == FROM_LINKAGE_ACTION) {
                    CreateLinkageActionDeviceDTO localActionDeviceBean = new CreateLinkageActionDeviceDTO.Builder()
                            .linkage_id(fromWhereId).device_id(rgbLightDetailBean.getSmartLightDO().getId())
                            .device_type("LIGHT").delay(delayValueNumbers[delayPosition]).build();
                    addLinkageDevice(NetUtils.getRequestBodyByDTO(localActionDeviceBean), localProperties);
                }
            }
        });
    }

    /**
     * Offers one name entry per button, in the order received; the chosen index maps back into
     * buttonLists, so the name array and the list must stay parallel.
     */
    private void showSwitchActionDialog(List<SwitchButtonsDetail> buttonLists) {
        initPosition();
        View actionView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_switch_add, null);
        TextView tvCancel = actionView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = actionView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = actionView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = actionView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = actionView.findViewById(R.id.picker_delay);

        List<String> namesList = new ArrayList<>(buttonLists.size());
        for (SwitchButtonsDetail button : buttonLists) {
            namesList.add(button.getSmartSwitchButtonDO().getName());
        }
        nameShowNumbers = namesList.toArray(new String[0]);
        setupNamePickerView(pickerName);
        setupSwitchPickerView(pickerSwitch);
        setupDelayPickerView(pickerDelay);
        setCancelBtnAndShowPropertyDialog(actionView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromWhere == FROM_LINKAGE_ACTION) {
                    SwitchButtonsDetail switchButtonBean = buttonLists.get(namePosition);
                    // The action targets the chosen button's id, not the switch's, under the type
                    // "SWITCH".
                    CreateLinkageActionDeviceDTO localLinkageActionDeviceBean = new CreateLinkageActionDeviceDTO.Builder()
                            .linkage_id(fromWhereId).device_id(switchButtonBean.getSmartSwitchButtonDO().getId())
                            .device_type("SWITCH").delay(delayValueNumbers[delayPosition]).build();
                    LogUtils.d(localLinkageActionDeviceBean.toString());
                    // The chosen value is written into the button's own POWER object from the
                    // detail response, and that same object is sent.
                    switchButtonBean.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> localProperties = new ArrayList<>();
                    localProperties.add(switchButtonBean.getProperties().getPOWER());

                    addLinkageDevice(NetUtils.getRequestBodyByDTO(localLinkageActionDeviceBean), localProperties);
                }
            }
        });
    }

    /**
     * Same structure as the switch dialog, but over socket slots and with the power arrays in
     * place of the switch arrays.
     */
    private void showSocketActionDialog(List<SocketSlotDetail> slotLists) {
        initPosition();
        View actionView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);
        TextView tvCancel = actionView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = actionView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = actionView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = actionView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = actionView.findViewById(R.id.picker_delay);

        List<String> namesList = new ArrayList<>(slotLists.size());
        for (SocketSlotDetail slot : slotLists) {
            namesList.add(slot.getSmartSocketSlot().getName());
        }
        nameShowNumbers = namesList.toArray(new String[0]);
        setupNamePickerView(pickerName);
        setupPowerPickerView(pickerSwitch);
        setupDelayPickerView(pickerDelay);
        setCancelBtnAndShowPropertyDialog(actionView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromWhere == FROM_LINKAGE_ACTION) {
                    // namePosition indexes slotLists, and the action targets the chosen slot's id
                    // under the type "SOCKET".
                    SocketSlotDetail switchSlotBean = slotLists.get(namePosition);
                    CreateLinkageActionDeviceDTO localLinkageActionDeviceBean = new CreateLinkageActionDeviceDTO.Builder()
                            .linkage_id(fromWhereId).device_id(switchSlotBean.getSmartSocketSlot().getId())
                            .device_type("SOCKET").delay(delayValueNumbers[delayPosition]).build();
                    LogUtils.d(localLinkageActionDeviceBean.toString());
                    switchSlotBean.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> localProperties = new ArrayList<>();
                    localProperties.add(switchSlotBean.getProperties().getPOWER());
                    addLinkageDevice(NetUtils.getRequestBodyByDTO(localLinkageActionDeviceBean), localProperties);
                }
            }
        });
    }

    /**
     * The name picker has a single entry, the motor's own name, so namePosition stays 0 and the
     * action always targets this motor.
     */
    private void showMotorActionDialog(MotorDetailDO motorDetailBean) {
        initPosition();
        View actionView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_motor_add, null);
        TextView tvCancel = actionView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = actionView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = actionView.findViewById(R.id.picker_name);
        NumberPicker pickerProgress = actionView.findViewById(R.id.picker_progress);
        NumberPicker pickerDelay = actionView.findViewById(R.id.picker_delay);

        List<String> namesList = new ArrayList<>(1);
        namesList.add(motorDetailBean.getSmartMotorDO().getName());
        nameShowNumbers = namesList.toArray(new String[0]);
        setupNamePickerView(pickerName);
        setupMotorProgressPickerView(pickerProgress);
        setupDelayPickerView(pickerDelay);
        setCancelBtnAndShowPropertyDialog(actionView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromWhere == FROM_LINKAGE_ACTION) {
                    CreateLinkageActionDeviceDTO localLinkageActionDeviceBean = new CreateLinkageActionDeviceDTO.Builder()
                            .linkage_id(fromWhereId).device_id(motorDetailBean.getSmartMotorDO().getId())
                            .device_type("MOTOR").delay(delayValueNumbers[delayPosition]).build();
                    LogUtils.d(localLinkageActionDeviceBean.toString());
                    // The progress value is written into the motor's POSITION object, which is the
                    // only property sent.
                    motorDetailBean.getProperties().getPOSITION().setValue(motorProgressValueNumbers[motorProgressPosition]);
                    List<DevProperty> localProperties = new ArrayList<>();
                    localProperties.add(motorDetailBean.getProperties().getPOSITION());
                    addLinkageDevice(NetUtils.getRequestBodyByDTO(localLinkageActionDeviceBean), localProperties);
                }
            }
        });
    }

    /**
     * Three pickers set POWER, MODE and TEMP, and all three values are sent together under one
     * action.
     */
    private void showConditionerActionDialog(ConditionerDetail conditionerDetailBean) {
        initPosition();
        View actionView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_conditioner_add, null);
        TextView tvCancel = actionView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = actionView.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch = actionView.findViewById(R.id.picker_switch);
        NumberPicker pickerMode = actionView.findViewById(R.id.picker_mode);
        NumberPicker pickerTemp = actionView.findViewById(R.id.picker_temp);
        NumberPicker pickerDelay = actionView.findViewById(R.id.picker_delay);
        // Setup order does not matter here, because each of these setups writes only its own array
        // pair.
        setupPowerPickerView(pickerSwitch);
        setupTempPickerView(pickerTemp);
        setupModePickerView(pickerMode);
        setupDelayPickerView(pickerDelay);
        setCancelBtnAndShowPropertyDialog(actionView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromWhere == FROM_LINKAGE_ACTION) {
                    CreateLinkageActionDeviceDTO localLinkageActionDeviceBean = new CreateLinkageActionDeviceDTO.Builder()
                            .linkage_id(fromWhereId).device_id(conditionerDetailBean.getWaterAirConditionerDO().getId())
                            .device_type("WATER_AIR_CONDITIONER").delay(delayValueNumbers[delayPosition]).build();
                    LogUtils.d(localLinkageActionDeviceBean.toString());
                    // All three properties are written and sent in a fixed order: power, mode,
                    // temperature.
                    conditionerDetailBean.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    conditionerDetailBean.getProperties().getMODE().setValue(modeValueNumbers[modePosition]);
                    conditionerDetailBean.getProperties().getTEMP().setValue(tempValueNumbers[tempPosition]);
                    List<DevProperty> localProperties = new ArrayList<>();
                    localProperties.add(conditionerDetailBean.getProperties().getPOWER());
                    localProperties.add(conditionerDetailBean.getProperties().getMODE());
                    localProperties.add(conditionerDetailBean.getProperties().getTEMP());
                    addLinkageDevice(NetUtils.getRequestBodyByDTO(localLinkageActionDeviceBean), localProperties);
                }
            }
        });
    }

    /**
     * Same pattern as the conditioner dialog without a mode picker: POWER and TEMP are written and
     * sent.
     */
    private void showHeatingActionDialog(HeatingDetail heatingDetailBean) {
        initPosition();
        View actionView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_heating_add, null);
        TextView tvCancel = actionView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = actionView.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch = actionView.findViewById(R.id.picker_switch);
        NumberPicker pickerTemp = actionView.findViewById(R.id.picker_temp);
        NumberPicker pickerDelay = actionView.findViewById(R.id.picker_delay);
        setupPowerPickerView(pickerSwitch);
        setupTempPickerView(pickerTemp);
        setupDelayPickerView(pickerDelay);
        setCancelBtnAndShowPropertyDialog(actionView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromWhere == FROM_LINKAGE_ACTION) {
                    CreateLinkageActionDeviceDTO localLinkageActionDeviceBean = new CreateLinkageActionDeviceDTO.Builder()
                            .linkage_id(fromWhereId).device_id(heatingDetailBean.getFloorHeatingDO().getId())
                            .device_type("FLOOR_HEATER").delay(delayValueNumbers[delayPosition]).build();
                    LogUtils.d(localLinkageActionDeviceBean.toString());
                    heatingDetailBean.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    heatingDetailBean.getProperties().getTEMP().setValue(tempValueNumbers[tempPosition]);
                    List<DevProperty> localProperties = new ArrayList<>();
                    localProperties.add(heatingDetailBean.getProperties().getPOWER());
                    localProperties.add(heatingDetailBean.getProperties().getTEMP());
                    addLinkageDevice(NetUtils.getRequestBodyByDTO(localLinkageActionDeviceBean), localProperties);
                }
            }
        });
    }

    /**
     * Generic single-power dialog that takes the id, type and property from its caller; in this
     * class only type-7 remotes reach it.
     */
    private void showBaseActionDialog(long localDeviceId, String localDeviceType, DevProperty devProperty) {
        initPosition();
        View actionView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_action_add_base, null);
        TextView tvCancel = actionView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = actionView.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch = actionView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = actionView.findViewById(R.id.picker_delay);
        setupPowerPickerView(pickerSwitch);
        setupDelayPickerView(pickerDelay);
        setCancelBtnAndShowPropertyDialog(actionView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromWhere == FROM_LINKAGE_ACTION) {
                    CreateLinkageActionDeviceDTO localLinkageActionDeviceBean = new CreateLinkageActionDeviceDTO.Builder()
                            .linkage_id(fromWhereId).device_id(localDeviceId)
                            .device_type(localDeviceType).delay(delayValueNumbers[delayPosition]).build();
                    LogUtils.d(localLinkageActionDeviceBean.toString());
                    // The caller's own DevProperty object is written to and sent, so the value
                    // stays on it afterwards.
                    devProperty.setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> localProperties = new ArrayList<>();
                    localProperties.add(devProperty);
                    addLinkageDevice(NetUtils.getRequestBodyByDTO(localLinkageActionDeviceBean), localProperties);
                }
            }
        });
    }

    /**
     * Same layout as showBaseActionDialog, but the switch picker is filled from the TV arrays and
     * the property comes from the remote's detail.
     */
    private void showRemoteTvActionDialog(YkRemoteCtrlDetail remoteCtrlDetail) {
        initPosition();
        View actionView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_action_add_base, null);
        TextView tvCancel = actionView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = actionView.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch = actionView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = actionView.findViewById(R.id.picker_delay);
        setupPowerNegationPickerView(pickerSwitch);
        setupDelayPickerView(pickerDelay);
        setCancelBtnAndShowPropertyDialog(actionView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromWhere == FROM_LINKAGE_ACTION) {
                    CreateLinkageActionDeviceDTO localLinkageActionDeviceBean = new CreateLinkageActionDeviceDTO.Builder()
                            .linkage_id(fromWhereId).device_id(remoteCtrlDetail.getRemoteCtrlDTO().getId())
                            .device_type("INFRARED_REMOTE").delay(delayValueNumbers[delayPosition]).build();
                    LogUtils.d(localLinkageActionDeviceBean.toString());
                    remoteCtrlDetail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> localProperties = new ArrayList<>();
                    localProperties.add(remoteCtrlDetail.getProperties().getPOWER());
                    addLinkageDevice(NetUtils.getRequestBodyByDTO(localLinkageActionDeviceBean), localProperties);
                }
            }
        });
    }

    /**
     * Power and source pickers are read together, and both property objects go under one action.
     */
    private void showAudioActionDialog(long localDeviceId, String localDeviceType, DevProperty devPower, DevProperty devSource) {
        initPosition();
        View actionView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_action_add_audio, null);
        TextView tvCancel = actionView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = actionView.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch = actionView.findViewById(R.id.picker_switch);
        NumberPicker pickerSource = actionView.findViewById(R.id.picker_source);
        NumberPicker pickerDelay = actionView.findViewById(R.id.picker_delay);
        setupPowerPickerView(pickerSwitch);
        setupSourcePickerView(pickerSource);
        setupDelayPickerView(pickerDelay);
        setCancelBtnAndShowPropertyDialog(actionView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromWhere == FROM_LINKAGE_ACTION) {
                    CreateLinkageActionDeviceDTO localLinkageActionDeviceBean = new CreateLinkageActionDeviceDTO.Builder()
                            .linkage_id(fromWhereId).device_id(localDeviceId)
                            .device_type(localDeviceType).delay(delayValueNumbers[delayPosition]).build();
                    LogUtils.d(localLinkageActionDeviceBean.toString());
                    devPower.setValue(switchValueNumbers[switchPosition]);
                    devSource.setValue(sourceValueNumbers[sourcePosition]);
                    List<DevProperty> localProperties = new ArrayList<>();
                    localProperties.add(devPower);
                    localProperties.add(devSource);
                    addLinkageDevice(NetUtils.getRequestBodyByDTO(localLinkageActionDeviceBean), localProperties);
                }
            }
        });
    }

    //--------------------------------------------------------------------------------------------------------以上PickerView Dialog设置

    private void initPosition() {
        // Zeroes every position field so each new dialog starts at index 0 of each list. Without
        // this, a choice from an earlier dialog would be read on confirm while the pickers show
        // index 0, because NumberPicker.setValue does not call the change listener.
        namePosition = 0;
        switchPosition = 0;
        delayPosition = 0;
        motorProgressPosition = 0;
        colorPosition = 0;
        brightnessPosition = 0;
        sourcePosition = 0;
        tempPosition = 0;
        modePosition = 0;
    }

    private void setCancelBtnAndShowPropertyDialog(View actionView, TextView tvCancel) {
        // Each call replaces the previous sheet reference; cancel, save and onDestroy act on
        // whichever sheet was made last.
        devPropertyDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        devPropertyDialog.setContentView(actionView);
        devPropertyDialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the sheet without sending anything; the picked values stay in the
                // position fields until the next initPosition.
                devPropertyDialog.cancel();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void addLinkageDevice(RequestBody requestBody, final List<DevProperty> properties) {
        if (!CommonUtils.isNormalClick()) return;

        NetworkUtil.getLinkageApi().addAction(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LinkageActionDevice>>() {
                    @Override
                    public void accept(BaseResponse<LinkageActionDevice> linkageActionDeviceBaseResponse) {
                        if (NetUtils.isDataNotNull(linkageActionDeviceBaseResponse))
                            joinLinkageDeviceProperties(linkageActionDeviceBaseResponse.getData().getId(), properties);
                        else showToastMsg(linkageActionDeviceBaseResponse.getStatus());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    private void joinLinkageDeviceProperties(long deviceId, List<DevProperty> devLists) {
        // Builds one property DTO per DevProperty, in list order. Each DTO carries the new
        // action's id plus the property's id and its freshly written value, and the whole list is
        // sent as one request body.
        List<CreateLinkageActionDevicePropertyDTO> actionProList = new ArrayList<>(devLists.size());
        for (int i = 0, size = devLists.size(); i < size; i++) {
            CreateLinkageActionDevicePropertyDTO property = new CreateLinkageActionDevicePropertyDTO.Builder()
                    .linkage_action_device_id(deviceId).property_id(devLists.get(i).getId())
                    .value(devLists.get(i).getValue()).build();
            actionProList.add(property);
        }
        // Logs the property list as JSON, using Gson, before it is sent.
        LogUtils.d(new com.google.gson.Gson().toJson(actionProList));
        addLinkageDeviceProperties(NetUtils.getRequestBodyByDTO(actionProList));
    }

    @SuppressLint("CheckResult")
    private void addLinkageDeviceProperties(RequestBody requestBody) {
        // Second saving step: on success it closes the current property sheet and reports success.
        // An error status or a thrown error leaves the sheet open with the picked values still
        // shown.
        NetworkUtil.getLinkageApi().addActionProperties(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            devPropertyDialog.dismiss();
                            showOperationSuccess();
                        } else showToastMsg(baseResponse.getStatus());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }
}
