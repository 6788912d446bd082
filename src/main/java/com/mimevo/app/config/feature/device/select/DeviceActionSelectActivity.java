/*
 * Lets the user pick a device in the current house and add it, with chosen property values and a
 * delay, as an action of the scene or timer named in the launch intent. Tapping a type in the grid
 * clears the device list and loads that type's devices from the matching API. Tapping a device
 * loads its detail and opens a bottom-sheet dialog of NumberPickers for that kind of device. The
 * pickers write their selected indexes into shared position fields, which initPosition resets
 * whenever a dialog opens, and confirm maps each index through a paired value array. Confirm then
 * sends two requests in order: the first creates the action device, and its returned id is used to
 * post the property values, after which the dialog closes.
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
import com.google.android.material.bottomsheet.BottomSheetDialog;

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
import com.mimevo.app.config.bean.scene.CreateDeviceSuccess;
import com.mimevo.app.config.bean.scene.action.CreateSceneActionDeviceDTO;
import com.mimevo.app.config.bean.scene.action.CreateSceneActionDevicePropertyDTO;
import com.mimevo.app.config.bean.timer.CreateTimerActionDeviceDTO;
import com.mimevo.app.config.bean.timer.CreateTimerActionDeviceProperty;
import com.mimevo.app.config.bean.timer.TimerActionDevice;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;
import com.mimevo.app.config.view.LoadingDialog;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Its state lives in public instance fields that the Rx callbacks and the picker and click
 * listeners read and write. The callbacks observe on the main thread, so all of these writes
 * happen on the UI thread.
 */
public class DeviceActionSelectActivity extends BaseActivity {

    /**
     * Intent key for the int that says whether the caller is a scene or a timer; initData reads it
     * back.
     */
    public static final String EXTRA_FROM_WHERE = "extra_from_where";
    /**
     * Intent key for the long id of that scene or timer; it becomes scene_id or timer_id in the
     * create request.
     */
    public static final String EXTRA_FROM_WHERE_ID = "extra_from_where_id";//场景id或者定时器id

    /**
     * Only these two values lead to a request on confirm; any other fromWhere, including the -1
     * default, makes the confirm buttons do nothing.
     */
    public static final int FROM_SCENE_ACTION = 1;
    public static final int FROM_TIMER_ACTION = 2;

    /**
     * Replaced by a new BottomSheetDialog each time a device dialog opens, so the success
     * callbacks and onDestroy act on the most recent one.
     */
    public BottomSheetDialog devPropertyDialog;

    /**
     * rvType shows the device types in a four-column grid; rvDevice lists the devices of the
     * selected type.
     */
    public RecyclerView rvType, rvDevice;
    public TextView tvTypeTitle, tvTitle;

    /**
     * Built from two parallel string-array resources in setDeviceTypeData; a type tap reads it by
     * adapter position.
     */
    public List<DeviceType> typeList;//设备类型数据
    /**
     * Swapped wholesale by setDeviceListAdapter, so a device tap's position always indexes the
     * list that the adapter currently shows.
     */
    public List<DevInfo> deviceLists;//设备列表数据
    /**
     * Set on each type tap and passed to getDeviceDetail on a device tap; it picks which detail
     * endpoint and dialog are used.
     */
    public DeviceType curDeviceType;//当前设备类型

    /**
     * Selected picker indexes, each used to index the value array of the same kind at confirm
     * time. Picker listeners update them only when the wheel moves, so every one must start at 0
     * to match the picker's initial value; initPosition does this.
     */
    public int namePosition, switchPosition, delayPosition,
            motorProgressPosition, colorPosition, brightnessPosition, modePosition, tempPosition, sourcePosition;

    /**
     * Each show array holds picker labels and the value array of the same kind holds the strings
     * sent to the server, matched by index. switchShowNumbers and switchValueNumbers are shared by
     * the switch, power and TV power pickers, and whichever of those was set up last decides their
     * content.
     */
    public String[] nameShowNumbers, switchShowNumbers, switchValueNumbers, sourceShowNumbers, sourceValueNumbers;
    public String[] brightnessShowNumbers, brightnessValueNumbers, colorShowNumbers, colorValueNumbers;
    public String[] motorProgressShowNumbers, motorProgressValueNumbers;
    public String[] modeShowNumbers, modeValueNumbers;
    public String[] tempShowNumbers, tempValueNumbers;
    /**
     * Loaded as ints because they go straight into the integer delay field of the create DTOs;
     * delayShowNumbers holds the matching labels.
     */
    public int[] delayValueNumbers;
    public String[] delayShowNumbers;
    public Toolbar toolbar;
    /**
     * Kept as a field so the brightness picker's listener can rebuild this picker when the
     * brightness choice crosses between the first two entries and the rest.
     */
    public NumberPicker colorPicker;
    public int fromWhere;//1：表示从场景跳转进入；2：表示从定时器跳转进入；
    public long fromWhereId;//场景id或者定时器id


    /**
     * 这个activity是添加设备动作属性activity
     *
     * @param context     上下文
     * @param fromWhere   是场景还是定时器的标识
     * @param fromWhereId 是哪个场景或者哪个定时器id
     */
    public static void actionStart(Context context, int fromWhere, long fromWhereId) {
        // Builds an explicit intent that carries the source kind and id; initData reads both back
        // under the same keys.
        Intent intent = new Intent(context, DeviceActionSelectActivity.class);
        intent.putExtra(EXTRA_FROM_WHERE, fromWhere);
        intent.putExtra(EXTRA_FROM_WHERE_ID, fromWhereId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // A missing source kind becomes -1, which matches neither constant, so confirm sends
        // nothing. A missing id becomes 0.
        fromWhere = getIntent().getIntExtra(EXTRA_FROM_WHERE, -1);
        fromWhereId = getIntent().getLongExtra(EXTRA_FROM_WHERE_ID, 0);
        // The type list comes only from resources, so no network call is needed before the grid
        // can show.
        setDeviceTypeData();
        // Starts empty so that getDeviceDetail has a list to index before any type has been
        // tapped.
        deviceLists = new ArrayList<>();
    }


    @Override
    public void initView() {
        // Created here because the detail requests call showLoadingDialog before their response
        // arrives, and onDestroy dismisses it.
        loadingDialog = new LoadingDialog(this);
        // The type adapter and its click listener are set up before the device adapter. Both cast
        // their adapters back in setDeviceTypeData and setDeviceListAdapter, so those casts depend
        // on these setups having run.
        setupDeviceTypeRecycler();
        setupDeviceListRecycler();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_device_action_select;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_scene_device;
    }

    @Override
    public void onDestroy() {
        // Dismissing both dialogs as the activity is destroyed keeps their windows from outliving
        // it. The property dialog exists only after a device dialog has been opened, hence the
        // null check.
        super.onDestroy();
        loadingDialog.dismiss();
        if (devPropertyDialog != null) {
            devPropertyDialog.dismiss();
        }
    }

    /**************************************************** network ****************************************************/

    /**
     * 设备列表请求不同的接口
     */
    @SuppressLint("CheckResult")
    private void getSwitchByHouse(long hid) {
        // Runs the request on the io scheduler and delivers the result on the main thread, because
        // the callbacks touch views. A non-empty list fills the device list; an empty or
        // unsuccessful response shows a toast and sets an empty list, so the RecyclerView stays
        // visible but blank. subscribe's Disposable is not kept.
        NetworkUtil.getSmartSwitchApi().getListByHouse(hid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> listBaseResponse) {
                        // Whether a response counts as having data is decided by
                        // NetUtils.isListNotEmpty, and getData is read only after it passes.
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            setDeviceListAdapter(listBaseResponse.getData());
                        } else {
                            showToastMsg("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On a request error, only the network error is shown and the device list
                        // stays empty, as it was cleared when the type was tapped.
                        showNetworkError();
                    }
                });
    }

    /**
     * 设备列表请求不同的接口
     */
    @SuppressLint("CheckResult")
    private void getLightByHouse(long hid) {
        // Same flow as the switch list, against the light API. An empty result gives a toast and
        // an empty list; an error shows only the network error.
        NetworkUtil.getSmartLightApi().getListByHouse(hid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> listBaseResponse) {
                        // Only a response that passes the list check reaches the adapter, so the
                        // light list shown is exactly the server's data.
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            setDeviceListAdapter(listBaseResponse.getData());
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
    private void getSocketByHouse(long hid) {
        // Same flow against the socket API. The socket list shows whole devices; the individual
        // slots appear only later, in the socket detail dialog.
        NetworkUtil.getSmartSocketApi().getListByHouse(hid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> listBaseResponse) {
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            setDeviceListAdapter(listBaseResponse.getData());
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
    private void getMotorByHouse(long hid) {
        // Same flow against the motor API; the motor dialog later offers just the one device that
        // was tapped.
        NetworkUtil.getSmartMotorApi().getListByHouse(hid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> listBaseResponse) {
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            setDeviceListAdapter(listBaseResponse.getData());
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

    /**
     * 设备列表请求不同的接口
     */
    @SuppressLint("CheckResult")
    private void getWaterConditionerByHouse(long hid) {
        // Same flow against the water air conditioner API; its detail path uses the same API's
        // getDetail.
        NetworkUtil.getWaterConditionerApi().getListByHouse(hid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> listBaseResponse) {
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            setDeviceListAdapter(listBaseResponse.getData());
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

    /**
     * 设备列表请求不同的接口
     */
    @SuppressLint("CheckResult")
    private void getWaterHeatingByHouse(long hid) {
        // Same flow against the water heating API, which the FLOOR_HEATER type maps to in
        // getDeviceListData.
        NetworkUtil.getWaterHeatingApi().getListByHouse(hid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> listBaseResponse) {
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            setDeviceListAdapter(listBaseResponse.getData());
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


    /**
     * 智慧音响
     */
    @SuppressLint("CheckResult")
    private void getSmartAudioByHouse(long hid) {
        // Same flow against the audio API; getSmartAudioDetail later reads POWER and SOURSE from
        // the same API's detail.
        NetworkUtil.getSmartAudioApi().getListByHouse(hid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> listBaseResponse) {
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            setDeviceListAdapter(listBaseResponse.getData());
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

    /**
     * 红外遥控
     */
    @SuppressLint("CheckResult")
    private void getRemoteControlByHouse(long hid) {
        // Unlike the other lists, this one reads one combined object from the house API and
        // flattens its three remote-control lists into a single DevInfo list.
        NetworkUtil.getHouseApi().getAllRemoteCtrlByHouse(hid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<YkRemoteCtrlAll>>() {
                    @Override
                    public void accept(BaseResponse<YkRemoteCtrlAll> listBaseResponse) {
                        // Uses isHttpSuccess rather than a list check, so a successful call whose
                        // three lists are all empty shows an empty list with no toast.
                        if (NetUtils.isHttpSuccess(listBaseResponse)) {
                            List<DevInfo> remoteList = new ArrayList<>();
                            // The order of the addAll calls fixes the order on screen, and so the
                            // positions that getDeviceDetail reads: air-conditioning remotes
                            // first, then TV box remotes, then TV remotes.
                            remoteList.addAll(listBaseResponse.getData().getAirConditioningRemoteCtrlDTO());
                            remoteList.addAll(listBaseResponse.getData().getTvboxRemoteCtrlDTO());
                            remoteList.addAll(listBaseResponse.getData().getTvremoteCtrlDTO());
                            setDeviceListAdapter(remoteList);
                        } else {
                            showToastMsg("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failed remote request shows the network error and leaves the device list
                    // empty.
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    /**
     * 获取设备详情,进行不同的请求
     */
    @SuppressLint("CheckResult")
    private void getSocketDetail(long socketId) {
        // The loading dialog opens before the request, and each callback hides it first, so it
        // closes whether the call succeeds or fails.
        showLoadingDialog();
        NetworkUtil.getSmartSocketApi().getSocketDetail(socketId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SocketDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SocketDetailDO> socketDetailDOBaseResponse) {
                        hideLoadingDialog();
                        // The socket dialog is shown for non-null data. Like the switch path, an
                        // empty slot list only shows a toast.
                        if (NetUtils.isDataNotNull(socketDetailDOBaseResponse)) {
                            // Each slot becomes one entry in the name picker, so with no slots the
                            // dialog would have a name picker with no entries.
                            if (socketDetailDOBaseResponse.getData().getSocketSlotDetails().isEmpty()) {
                                showToastMsg("此设备无法选择");
                            } else {
                                showSocketActionDialog(socketDetailDOBaseResponse.getData().getSocketSlotDetails());
                            }
                        } else {
                            // On a null-data response the server's status string is shown as the
                            // toast text.
                            showToastMsg(socketDetailDOBaseResponse.getStatus());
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

    /**
     * 添加设备
     */
    @SuppressLint("CheckResult")
    private void addSceneDevice(RequestBody body, List<DevProperty> devProperties) {
        // When CommonUtils.isNormalClick returns false, the call returns at once: no request, no
        // toast, and the dialog stays open.
        if (!CommonUtils.isNormalClick()) return;
        // First step of adding a scene action: creates the action device from the body built in a
        // confirm handler. The property list travels along unchanged for the second step.
        NetworkUtil.getSceneApi().addSceneDevice(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<CreateDeviceSuccess>>() {
                    @Override
                    public void accept(BaseResponse<CreateDeviceSuccess> response) {
                        if (NetUtils.isDataNotNull(response)) {
                            // The id of the newly created action device is what each property row
                            // is linked to in joinSceneDeviceProperties.
                            joinSceneDeviceProperties(response.getData().getId(), devProperties);
                        } else {
                            // On failure the status is shown and no property request is sent, so
                            // the dialog stays open.
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    /**
     * 添加定时器设备
     */
    @SuppressLint("CheckResult")
    private void addTimerDevice(RequestBody body, List<DevProperty> devProperties) {
        // Same click gate as the scene path; a rejected click sends nothing.
        if (!CommonUtils.isNormalClick()) return;
        // Timer counterpart of addSceneDevice. It posts to the timer API, and its response id
        // links the properties built in joinTimerDeviceProperties.
        NetworkUtil.getTimerApi().addActionDevice(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<TimerActionDevice>>() {
                    @Override
                    public void accept(BaseResponse<TimerActionDevice> response) {
                        if (NetUtils.isDataNotNull(response)) {
                            // Only non-null data moves on to the property step; otherwise the
                            // status string is shown as a toast.
                            joinTimerDeviceProperties(response.getData().getId(), devProperties);
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A thrown error from the timer device step shows the network error and
                        // sends no property request.
                        LogUtils.d(throwable.toString());
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getSwitchDetail(long id) {
        showLoadingDialog();
        // Fetches the switch's buttons; each button, not the switch itself, becomes the device of
        // the action, as showSwitchActionDialog shows.
        NetworkUtil.getSmartSwitchApi().getSwitchNormalDetail(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SwitchDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SwitchDetailDO> response) {
                        hideLoadingDialog();
                        // Success here is judged by isHttpSuccess alone, and getData is then read
                        // without a separate null check.
                        if (NetUtils.isHttpSuccess(response)) {
                            // With no buttons the dialog is not opened and a toast is shown
                            // instead.
                            if (response.getData().getSwitchButtons().isEmpty()) {
                                showToastMsg("该开关按键已全部绑定灯具，没有可配置按键");
                            } else {
                                showSwitchActionDialog(response.getData().getSwitchButtons());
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

    /**
     * 添加场景设备属性 --*
     */
    @SuppressLint("CheckResult")
    private void addSceneDeviceProperties(RequestBody body) {
        // Second step: posts every property row for the scene action device in one request.
        NetworkUtil.getSceneApi().addSceneDeviceAction(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            // Only after the properties are stored does the current dialog close;
                            // a failed status leaves it open with the picker choices intact.
                            devPropertyDialog.dismiss();
                            showOperationSuccess();
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A thrown error here shows the network error and leaves the dialog open.
                        // The device action from the first step has already been created.
                        LogUtils.d(throwable.getLocalizedMessage());
                        showNetworkError();
                    }
                });
    }

    /**
     * 添加定时器设备属性
     */
    @SuppressLint("CheckResult")
    private void addTimerDeviceProperties(RequestBody body) {
        // Timer counterpart of addSceneDeviceProperties. It closes the dialog only on HTTP success
        // and only logs and toasts on error.
        NetworkUtil.getTimerApi().addActionProperties(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            // devPropertyDialog is the dialog opened most recently, which is the
                            // one whose confirm started this chain.
                            devPropertyDialog.dismiss();
                            showOperationSuccess();
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.d(throwable.getLocalizedMessage());
                        showNetworkError();
                    }
                });
    }


    /**
     * 获取窗帘详情
     */
    @SuppressLint("CheckResult")
    private void getMotorDetail(long id) {
        showLoadingDialog();
        // Fetches the motor detail, whose POSITION property is the only value the motor dialog
        // sets.
        NetworkUtil.getSmartMotorApi().getMotorDetail(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<MotorDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<MotorDetailDO> response) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(response)) {
                            // Logs the whole response before the dialog is built from its data.
                            LogUtils.d(response.toString());
                            showMotorActionDialog(response.getData());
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

    /**
     * 遥控设备
     */
    @SuppressLint("CheckResult")
    private void getRemoteDetail(long id) {
        showLoadingDialog();
        // Fetches one remote; the dialog chosen depends on the numeric type of its remote-control
        // DTO.
        NetworkUtil.getYkDeviceApi().getRemoteDetailById(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<YkRemoteCtrlDetail>>() {
                    @Override
                    public void accept(BaseResponse<YkRemoteCtrlDetail> response) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(response)) {
                            // Type 7 opens the single-power dialog with the remote's POWER
                            // property; types 2 and 10 open the TV power dialog. Any other type
                            // just hides the loading dialog and opens nothing.
                            int type = response.getData().getRemoteCtrlDTO().getType();
                            if (type == 7) {
                                // The device id comes from the remote-control DTO rather than the
                                // tapped list row, and the type string sent is fixed.
                                showBaseActionDialog(response.getData().getRemoteCtrlDTO().getId(), "INFRARED_REMOTE",
                                        response.getData().getProperties().getPOWER());
                            } else if (type == 2 || type == 10) {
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

    /**
     * 获取智慧音响详细信息
     */
    @SuppressLint("CheckResult")
    private void getSmartAudioDetail(long id) {
        showLoadingDialog();
        // Fetches the audio detail, whose POWER and SOURSE properties feed the two value pickers
        // of the audio dialog.
        NetworkUtil.getSmartAudioApi().getDetail(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AudioDetail>>() {
                    @Override
                    public void accept(BaseResponse<AudioDetail> response) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(response)) {
                            // The id from the detail's DevInfo and the fixed type string are kept
                            // by the dialog's confirm handler for the create request.
                            showAudioActionDialog(response.getData().getDevInfo().getId(), "AUDIO",
                                    response.getData().getProperties().getPOWER(), response.getData().getProperties().getSOURSE());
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

    /**
     * 获取灯光详情
     */
    @SuppressLint("CheckResult")
    private void getLightDetail(long lightId) {
        showLoadingDialog();
        // Fetches the light detail. Which of its CCT and COLOR properties are non-null decides
        // both the color picker's entries and the properties sent on confirm.
        NetworkUtil.getSmartLightApi().getLightDetail(lightId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LightDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<LightDetailDO> response) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(response)) {
                            showRgbLightActionDialog(response.getData());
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

    /**
     * 获取水采暖详情
     */
    @SuppressLint("CheckResult")
    private void getWaterHeatingDetail(long id) {
        showLoadingDialog();
        // Fetches the heater detail; its POWER and TEMP properties are filled from the power and
        // temperature pickers.
        NetworkUtil.getWaterHeatingApi().getDetail(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<HeatingDetail>>() {
                    @Override
                    public void accept(BaseResponse<HeatingDetail> response) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(response)) {
                            showHeatingActionDialog(response.getData());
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

    /**
     * 获取空调详情
     */
    @SuppressLint("CheckResult")
    private void getWaterConditionerDetail(long id) {
        showLoadingDialog();
        // Fetches the conditioner detail; its POWER, MODE and TEMP properties are filled from
        // three pickers.
        NetworkUtil.getWaterConditionerApi().getDetail(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ConditionerDetail>>() {
                    @Override
                    public void accept(BaseResponse<ConditionerDetail> response) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(response)) {
                            showConditionerActionDialog(response.getData());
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

    /**************************************************** pickerView ****************************************************/

    /**
     * 名称pickerView
     */
    private void setupNamePickerView(NumberPicker pickerView) {
        // A null picker, such as one missing from a layout, is left alone. The caller must fill
        // nameShowNumbers first and with at least one name, or the maximum would be -1; the switch
        // and socket paths check for empty lists, and the motor path passes one name.
        if (pickerView == null) return;
        // On a newly inflated picker the default range is 0..0, so any non-empty label array is
        // accepted before the range is widened.
        pickerView.setDisplayedValues(nameShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(nameShowNumbers.length - 1);
        pickerView.setValue(0);
        // This comes after setMinValue and setMaxValue because those recompute the wrap setting
        // from the range. Called earlier, it would be overridden.
        pickerView.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard, so the value can change only by scrolling.
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The name index picks the button or slot from the same list that supplied the
                // names.
                namePosition = newVal;
            }
        });
    }


    /**
     * 开关pickerView
     */
    private void setupSwitchPickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Loads the switch labels and values into the shared switch fields; confirm reads
        // switchValueNumbers at switchPosition.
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
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * 开关	tv开关
     */
    private void setupPowerNegationPickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Fills the same shared switch fields with TV power entries, so the TV power dialog sends
        // these values through switchValueNumbers.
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
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Writes switchPosition just like the other two power-style pickers; only the
                // arrays differ.
                switchPosition = newVal;
            }
        });
    }

    /**
     * 电源pickerView
     */
    private void setupPowerPickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Power entries, also stored in the shared switch fields. The audio, base, conditioner,
        // heater and socket dialogs read POWER's value from switchValueNumbers.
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
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }


    /**
     * 模式pickerView	air空调模式
     */
    private void setupModePickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Mode labels and values; modePosition indexes modeValueNumbers when the conditioner's
        // MODE value is set.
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
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                modePosition = newVal;
            }
        });
    }

    /**
     * 温度pickerView
     */
    private void setupTempPickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Temperature labels and values, shared by the conditioner and heater dialogs through
        // tempPosition.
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
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempPosition = newVal;
            }
        });
    }

    /**
     * 窗帘进度pickerView 	  motor窗帘
     */
    private void setupMotorProgressPickerView(NumberPicker pickerView) {
        if (pickerView == null) {
            return;
        }
        // Motor position entries; the chosen value becomes the POSITION property's value.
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
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                motorProgressPosition = newVal;
            }
        });
    }

    /**
     * 色彩pickerView----*
     */
    private void setupColorPickerView(NumberPicker pickerView, LightDetailDO detailDO) {
        // Returns early both for a missing picker and for a light that has neither CCT nor COLOR.
        // In the second case the picker keeps whatever entries it already has.
        if (pickerView == null) return;

        if (detailDO.getProperties().getCCT() == null && detailDO.getProperties().getCOLOR() == null)
            return;

        // A null COLOR with CCT present gives the CCT-only entries. A null CCT with COLOR present
        // gives the RGB entries. With both present, the combined entries are used, and confirm
        // treats their first two indexes as CCT.
        if (detailDO.getProperties().getCOLOR() == null) {//	单色灯
            colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_show);
            colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_value);

        } else if (detailDO.getProperties().getCCT() == null) {//	彩灯

            colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_show);
            colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_value);

        } else {//	双模灯

            colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_color_show);
            colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_color_value);
        }
        // The picker may still show a label array of a different length from the last build.
        // Clearing the labels before changing the range, and setting the new labels only after,
        // keeps each call's checks consistent; setDisplayedValues rejects an array shorter than
        // the current range.
        pickerView.setDisplayedValues(null);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(colorShowNumbers.length - 1);
        pickerView.setDisplayedValues(colorShowNumbers);
        // Resets the wheel to its first entry, which matches the reset of colorPosition to 0 in
        // the brightness listener.
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                colorPosition = newVal;
            }
        });
    }

    /**
     * Shows a single default entry when no color choice applies, so colorPosition can only be 0
     * while this is shown.
     */
    private void setupColorPickerNone(NumberPicker numberPicker) {

        if (numberPicker == null) return;
        // Clears the labels before shrinking the range to one entry, mirroring
        // setupColorPickerView, because the picker may still hold a longer label array.
        numberPicker.setDisplayedValues(null);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(0);
        numberPicker.setDisplayedValues(new String[]{"默认"});
        numberPicker.setValue(0);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                colorPosition = newVal;
            }
        });
    }

    /**
     * Audio source labels and values; sourcePosition indexes sourceValueNumbers when SOURSE's
     * value is set.
     */
    private void setupSourcePickerView(NumberPicker pickerView) {
        if (pickerView == null) return;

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
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                sourcePosition = newVal;
            }
        });
    }

    /**
     * 延时pickerView----*
     */
    private void setupDelayPickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Every dialog runs this, so delayValueNumbers is always loaded by the time confirm reads
        // it at delayPosition. The value array comes from the int array form of the resource.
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
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                delayPosition = newVal;
            }
        });
    }

    /**
     * 亮度pickerView
     */
    private void setupBrightnessPickerView(NumberPicker pickerView, LightDetailDO detailDO) {
        if (pickerView == null) return;

        // Every light type uses the same brightness arrays. The first two entries act as power
        // choices, and the rest feed the brightness or color value.
        brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_show_all);
        brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_value_all);

        pickerView.setDisplayedValues(brightnessShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(brightnessShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // The color picker starts on the single default entry because brightness starts at index
        // 0, one of the power entries. colorPicker must already be assigned when this runs.
        setupColorPickerNone(colorPicker);

        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                brightnessPosition = newVal;
                // colorPosition goes back to 0 on each brightness change because the color picker
                // is rebuilt with its wheel at 0, so the field matches what is shown.
                colorPosition = 0;

                //前两项为开关，无色彩可选
                if (brightnessPosition < 2) {
                    setupColorPickerNone(colorPicker);
                } else {
                    setupColorPickerView(colorPicker, detailDO);
                }
            }
        });
    }


    /**************************************************** normal ****************************************************/

    private void initPosition() {
        // Every dialog calls this first, because the position fields outlive a dialog and a picker
        // that is never moved does not write its index.
        namePosition = brightnessPosition = colorPosition = motorProgressPosition = 0;
        switchPosition = delayPosition = sourcePosition = modePosition = tempPosition = 0;
    }


    /**
     * 添加场景设备属性接口----*
     */
    private void joinSceneDeviceProperties(long deviceId, List<DevProperty> devProperties) {
        // Builds one property row per DevProperty, each linked to the same new action device id
        // and carrying that property's id and its current value, and sends them all in one
        // request.
        List<CreateSceneActionDevicePropertyDTO> dtoList = new ArrayList<>(devProperties.size());
        for (int i = 0, itemCount = devProperties.size(); i < itemCount; i++) {
            dtoList.add(new CreateSceneActionDevicePropertyDTO.Builder()
                    .scene_action_device_id(deviceId)
                    .property_id(devProperties.get(i).getId())
                    .value(devProperties.get(i).getValue())
                    .build());
        }

        RequestBody body = NetUtils.getRequestBodyByDTO(dtoList);
        addSceneDeviceProperties(body);
    }


    /**************************************************** dialog ****************************************************/

    /**
     * 点击取消按钮的监听事件及显示设备属性控制dialog
     */
    private void setCancelBtnAndShowPropertyDialog(View dialogLayout, TextView tvCancel) {
        // A new dialog is built each time, and the field is reassigned so later callbacks act on
        // the one now showing.
        devPropertyDialog = new BottomSheetDialog(this);
        devPropertyDialog.setContentView(dialogLayout);
        devPropertyDialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no request has been sent by then, because
                // requests start only from confirm.
                devPropertyDialog.cancel();
            }
        });
    }


    /**
     * 彩灯dialog
     */
    private void showRgbLightActionDialog(final LightDetailDO detail) {
        //dialog相关
        initPosition();
        // Inflated with a null parent because the view becomes the dialog's content in
        // setCancelBtnAndShowPropertyDialog.
        View dialogLayout = LayoutInflater.from(DeviceActionSelectActivity.this).inflate(R.layout.dialog_scene_rgb_light_add, null);
        TextView tvCancel = dialogLayout.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogLayout.findViewById(R.id.tv_confirm);
        // The layout's brightness picker is kept in a local named pickerViewPower, because its
        // first two entries act as power choices.
        NumberPicker pickerViewPower = dialogLayout.findViewById(R.id.picker_brightness);
        // Assigned before setupBrightnessPickerView runs, since that method and its listener
        // configure this field.
        colorPicker = dialogLayout.findViewById(R.id.picker_color);
        NumberPicker pickerViewDelay = dialogLayout.findViewById(R.id.picker_delay);

        // The brightness picker goes first, because it also sets the color picker to its default
        // entry.
        setupBrightnessPickerView(pickerViewPower, detail);
        setupDelayPickerView(pickerViewDelay);
        setCancelBtnAndShowPropertyDialog(dialogLayout, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //动作属性初始化
                List<DevProperty> devProperties = new ArrayList<>();
                // The POWER path is taken only when a power entry is chosen and the light has a
                // POWER property. A power entry on a light without POWER falls through to the
                // color branches, which then read the brightness value at index 0 or 1.
                if (brightnessPosition < 2 && detail.getProperties().getPOWER() != null) {
                    detail.getProperties().getPOWER().setValue(brightnessValueNumbers[brightnessPosition]);
                    devProperties.add(detail.getProperties().getPOWER());


                } else {    //灯为开时，才有对应的色彩，亮度跟着变化

                    // A light without CCT sends COLOR alone. Its value is the color value at
                    // colorPosition, then the literal "64", then the brightness value halved,
                    // shown in hex and passed through CommonUtils.getDoubleDigit. For example, a
                    // brightness value of "100" gives 50, whose hex is "32".
                    if (detail.getProperties().getCCT() == null) {    //彩灯特有的value：brightness color（COLOR）
                        // Integer.parseInt needs a numeric brightness value, so a non-numeric
                        // entry at the chosen position throws NumberFormatException.
                        String rgb = colorValueNumbers[colorPosition] + "64" + CommonUtils.getDoubleDigit(Integer.toHexString(Integer.parseInt(brightnessValueNumbers[brightnessPosition]) / 2));
                        detail.getProperties().getCOLOR().setValue(rgb);
                        devProperties.add(detail.getProperties().getCOLOR());

                    } else if (colorPosition < 2) {    //色温的value：brightness cct
                        detail.getProperties().getCCT().setValue(colorValueNumbers[colorPosition]);
                        detail.getProperties().getBRIGHTNESS().setValue(brightnessValueNumbers[brightnessPosition]);
                        devProperties.add(detail.getProperties().getCCT());
                        devProperties.add(detail.getProperties().getBRIGHTNESS());

                    } else {    //双模灯选择彩色时的value：COLOR
                        // Same packing as the RGB-only branch, used when a light with both CCT and
                        // COLOR has a color index of 2 or higher.
                        String rgb = colorValueNumbers[colorPosition] + "64" + CommonUtils.getDoubleDigit(Integer.toHexString(Integer.parseInt(brightnessValueNumbers[brightnessPosition]) / 2));
                        detail.getProperties().getCOLOR().setValue(rgb);
                        devProperties.add(detail.getProperties().getCOLOR());
                    }
                }
                // Logs the properties that are about to be sent, after their values were set in
                // place on the detail's DevProperty objects.
                LogUtils.d("添加的灯具属性：" + Arrays.toString(devProperties.toArray()));
                //请求的成功与否，无非就是接口不同而已
                if (fromWhere == FROM_SCENE_ACTION) {
                    // The device id comes from the light DO inside the detail, the type string is
                    // fixed, and the delay is the int at delayPosition.
                    RequestBody body = NetUtils.getRequestBodyByDTO(new CreateSceneActionDeviceDTO.Builder()
                            .scene_id(fromWhereId)
                            .device_id(detail.getSmartLightDO().getId())
                            .device_type("LIGHT")
                            .delay(delayValueNumbers[delayPosition])
                            .build());
                    // The property list built above is handed on, to be posted once the action
                    // device exists.
                    addSceneDevice(body, devProperties);
                } else if (fromWhere == FROM_TIMER_ACTION) {
                    // The timer path builds the same fields under timer_id and starts the two-step
                    // timer chain.
                    RequestBody body = NetUtils.getRequestBodyByDTO(new CreateTimerActionDeviceDTO.Builder()
                            .timer_id(fromWhereId)
                            .device_id(detail.getSmartLightDO().getId())
                            .device_type("LIGHT")
                            .delay(delayValueNumbers[delayPosition])
                            .build());
                    addTimerDevice(body, devProperties);
                }

            }
        });
    }


    /**
     * 智慧音响动作设置dialog	   {"POWER":POWER，"SOURSE"}
     */
    private void showAudioActionDialog(final long deviceId, final String deviceType, final DevProperty powerDevProperty, final DevProperty sourceDevProperty) {
        //dialog相关
        initPosition();
        // Audio dialog with power, source and delay pickers. The two DevProperty objects passed in
        // are filled in place on confirm.
        View dialogLayout = LayoutInflater.from(DeviceActionSelectActivity.this).inflate(R.layout.dialog_linkage_action_add_audio, null);
        TextView tvCancel = dialogLayout.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogLayout.findViewById(R.id.tv_confirm);
        NumberPicker pickerViewPower = dialogLayout.findViewById(R.id.picker_switch);
        NumberPicker pickerViewSource = dialogLayout.findViewById(R.id.picker_source);
        NumberPicker pickerViewDelay = dialogLayout.findViewById(R.id.picker_delay);

        // Power entries load into the shared switch fields, which confirm reads for POWER.
        setupPowerPickerView(pickerViewPower);
        setupSourcePickerView(pickerViewSource);
        setupDelayPickerView(pickerViewDelay);

        setCancelBtnAndShowPropertyDialog(dialogLayout, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scene and timer branches differ only in the DTO type, the id field and the
                // API chain used.
                if (fromWhere == FROM_SCENE_ACTION) {

                    CreateSceneActionDeviceDTO deviceDTO = new CreateSceneActionDeviceDTO.Builder()
                            .scene_id(fromWhereId)
                            .device_id(deviceId)
                            .device_type(deviceType)
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.d(deviceDTO.toString());
                    RequestBody body = NetUtils.getRequestBodyByDTO(deviceDTO);
                    //设置属性value
                    powerDevProperty.setValue(switchValueNumbers[switchPosition]);
                    sourceDevProperty.setValue(sourceValueNumbers[sourcePosition]);
                    List<DevProperty> devProperties = new ArrayList<>();
                    // Order in the list is the order of the property rows: POWER, then SOURSE.
                    devProperties.add(powerDevProperty);
                    devProperties.add(sourceDevProperty);
                    addSceneDevice(body, devProperties);
                } else if (fromWhere == FROM_TIMER_ACTION) {
                    CreateTimerActionDeviceDTO deviceDTO = new CreateTimerActionDeviceDTO.Builder()
                            .timer_id(fromWhereId)
                            .device_id(deviceId)
                            .device_type(deviceType)
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    RequestBody body = NetUtils.getRequestBodyByDTO(deviceDTO);
                    //设置属性value
                    powerDevProperty.setValue(switchValueNumbers[switchPosition]);
                    // Same values as the scene branch, taken from the same positions.
                    sourceDevProperty.setValue(sourceValueNumbers[sourcePosition]);
                    List<DevProperty> devProperties = new ArrayList<>();
                    devProperties.add(powerDevProperty);
                    devProperties.add(sourceDevProperty);
                    addTimerDevice(body, devProperties);
                }
            }
        });
    }


    /**
     * 传入不同的开关名，个数的监听
     */
    private void showSwitchActionDialog(final List<SwitchButtonsDetail> buttonList) {
        //dialog相关
        initPosition();
        // Lets the user pick one button of the switch plus an on or off value and a delay.
        View dialogLayout = LayoutInflater.from(DeviceActionSelectActivity.this).inflate(R.layout.dialog_scene_switch_add, null);
        TextView tvCancel = dialogLayout.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogLayout.findViewById(R.id.tv_confirm);
        NumberPicker pickerViewName = dialogLayout.findViewById(R.id.picker_name);
        NumberPicker pickerViewSwitch = dialogLayout.findViewById(R.id.picker_switch);
        NumberPicker pickerViewDelay = dialogLayout.findViewById(R.id.picker_delay);

        // Names are collected in buttonList order, so the name picker's index is also the index
        // into buttonList on confirm.
        List<String> nameList = new ArrayList<>(buttonList.size());
        for (SwitchButtonsDetail buttonDO : buttonList) {
            nameList.add(buttonDO.getSmartSwitchButtonDO().getName());
        }
        nameShowNumbers = nameList.toArray(new String[]{});
        setupNamePickerView(pickerViewName);
        // Loads switch entries into the shared switch fields after initPosition has reset
        // switchPosition to 0.
        setupSwitchPickerView(pickerViewSwitch);
        setupDelayPickerView(pickerViewDelay);

        setCancelBtnAndShowPropertyDialog(dialogLayout, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求的成功与否，无非就是接口不同而已
                if (fromWhere == FROM_SCENE_ACTION) {
                    // The chosen button, not the switch, is the action's device; its id goes into
                    // device_id with type "SWITCH".
                    SwitchButtonsDetail buttonDetail = buttonList.get(namePosition);
                    CreateSceneActionDeviceDTO deviceDTO = new CreateSceneActionDeviceDTO.Builder()
                            .scene_id(fromWhereId)
                            .device_id(buttonDetail.getSmartSwitchButtonDO().getId())
                            .device_type("SWITCH")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.d(deviceDTO.toString());
                    RequestBody body = NetUtils.getRequestBodyByDTO(deviceDTO);
                    //设置属性value
                    buttonDetail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> devProperties = new ArrayList<>();
                    devProperties.add(buttonDetail.getProperties().getPOWER());
                    addSceneDevice(body, devProperties);
                } else if (fromWhere == FROM_TIMER_ACTION) {
                    // Same button choice as the scene branch, resolved when confirm is tapped.
                    SwitchButtonsDetail buttonDetail = buttonList.get(namePosition);
                    CreateTimerActionDeviceDTO deviceDTO = new CreateTimerActionDeviceDTO.Builder()
                            .timer_id(fromWhereId)
                            .device_id(buttonDetail.getSmartSwitchButtonDO().getId())
                            .device_type("SWITCH")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.d(deviceDTO.toString());
                    RequestBody body = NetUtils.getRequestBodyByDTO(deviceDTO);
                    //设置属性value
                    buttonDetail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> devProperties = new ArrayList<>();
                    devProperties.add(buttonDetail.getProperties().getPOWER());
                    addTimerDevice(body, devProperties);
                }
            }
        });
    }


    /**
     * 单电源控制dialog
     */
    private void showBaseActionDialog(final long deviceId, final String deviceType, final DevProperty powerDevProperty) {
        //dialog相关
        initPosition();
        // Generic single-POWER dialog. In the shown code it is opened only for remotes of type 7,
        // with the type string passed by the caller.
        View dialogLayout = LayoutInflater.from(DeviceActionSelectActivity.this).inflate(R.layout.dialog_linkage_action_add_base, null);
        TextView tvCancel = dialogLayout.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogLayout.findViewById(R.id.tv_confirm);
        NumberPicker pickerViewPower = dialogLayout.findViewById(R.id.picker_switch);
        NumberPicker pickerViewDelay = dialogLayout.findViewById(R.id.picker_delay);

        // Uses the power entries, unlike the TV dialog on the same layout, which uses the TV
        // entries.
        setupPowerPickerView(pickerViewPower);
        setupDelayPickerView(pickerViewDelay);
        setCancelBtnAndShowPropertyDialog(dialogLayout, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求的成功与否，无非就是接口不同而已
                if (fromWhere == FROM_SCENE_ACTION) {
                    CreateSceneActionDeviceDTO deviceDTO = new CreateSceneActionDeviceDTO.Builder()
                            .scene_id(fromWhereId)
                            .device_id(deviceId)
                            .device_type(deviceType)
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.d(deviceDTO.toString());
                    RequestBody body = NetUtils.getRequestBodyByDTO(deviceDTO);
                    //设置属性value
                    powerDevProperty.setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> devProperties = new ArrayList<>();
                    devProperties.add(powerDevProperty);
                    addSceneDevice(body, devProperties);
                } else if (fromWhere == FROM_TIMER_ACTION) {
                    CreateTimerActionDeviceDTO deviceDTO = new CreateTimerActionDeviceDTO.Builder()
                            .timer_id(fromWhereId)
                            .device_id(deviceId)
                            .device_type(deviceType)
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    RequestBody body = NetUtils.getRequestBodyByDTO(deviceDTO);
                    //设置属性value
                    powerDevProperty.setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> devProperties = new ArrayList<>();
                    devProperties.add(powerDevProperty);
                    addTimerDevice(body, devProperties);
                }
            }
        });
    }


    /**
     * 遥控设备电源dialog
     */
    private void showRemoteTvActionDialog(final YkRemoteCtrlDetail remoteCtrlDetail) {
        //dialog相关
        initPosition();
        // Reuses the base layout but fills its power picker with the TV entries; it is used for
        // remote types 2 and 10.
        View dialogLayout = LayoutInflater.from(DeviceActionSelectActivity.this).inflate(R.layout.dialog_linkage_action_add_base, null);
        TextView tvCancel = dialogLayout.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogLayout.findViewById(R.id.tv_confirm);
        NumberPicker pickerViewPower = dialogLayout.findViewById(R.id.picker_switch);
        NumberPicker pickerViewDelay = dialogLayout.findViewById(R.id.picker_delay);

        // The TV entries go into the shared switch fields, so confirm's switchValueNumbers lookup
        // sends a TV value here.
        setupPowerNegationPickerView(pickerViewPower);
        setupDelayPickerView(pickerViewDelay);

        setCancelBtnAndShowPropertyDialog(dialogLayout, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求的成功与否，无非就是接口不同而已
                if (fromWhere == FROM_SCENE_ACTION) {
                    // The device id is read from the detail's remote-control DTO, and the type
                    // string is fixed.
                    CreateSceneActionDeviceDTO deviceDTO = new CreateSceneActionDeviceDTO.Builder()
                            .scene_id(fromWhereId)
                            .device_id(remoteCtrlDetail.getRemoteCtrlDTO().getId())
                            .device_type("INFRARED_REMOTE")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.d(deviceDTO.toString());
                    RequestBody body = NetUtils.getRequestBodyByDTO(deviceDTO);
                    //设置属性value
                    remoteCtrlDetail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> devProperties = new ArrayList<>();
                    devProperties.add(remoteCtrlDetail.getProperties().getPOWER());
                    addSceneDevice(body, devProperties);
                } else if (fromWhere == FROM_TIMER_ACTION) {
                    // The timer branch builds its request body inline and, unlike the scene
                    // branch, does not log the DTO.
                    RequestBody body = NetUtils.getRequestBodyByDTO(new CreateTimerActionDeviceDTO.Builder()
                            .timer_id(fromWhereId)
                            .device_id(remoteCtrlDetail.getRemoteCtrlDTO().getId())
                            .device_type("INFRARED_REMOTE")
                            .delay(delayValueNumbers[delayPosition])
                            .build());
                    //设置属性value
                    remoteCtrlDetail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> devProperties = new ArrayList<>();
                    devProperties.add(remoteCtrlDetail.getProperties().getPOWER());
                    addTimerDevice(body, devProperties);
                }
            }
        });
    }


    /**
     * 空调dialog		{"POWER","MODE"，"TEMP"}
     */
    private void showConditionerActionDialog(final ConditionerDetail detail) {
        //dialog相关
        initPosition();
        // Conditioner dialog with power, mode, temperature and delay pickers.
        View dialogLayout = LayoutInflater.from(DeviceActionSelectActivity.this).inflate(R.layout.dialog_scene_conditioner_add, null);
        TextView tvCancel = dialogLayout.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogLayout.findViewById(R.id.tv_confirm);
        NumberPicker pickerViewPower = dialogLayout.findViewById(R.id.picker_switch);
        NumberPicker pickerViewMode = dialogLayout.findViewById(R.id.picker_mode);
        NumberPicker pickerViewTemp = dialogLayout.findViewById(R.id.picker_temp);
        NumberPicker pickerViewDelay = dialogLayout.findViewById(R.id.picker_delay);

        // The order of these setups does not matter, because each writes its own arrays. Power
        // writes the shared switch fields, which POWER reads on confirm.
        setupPowerPickerView(pickerViewPower);
        setupTempPickerView(pickerViewTemp);
        setupModePickerView(pickerViewMode);
        setupDelayPickerView(pickerViewDelay);

        setCancelBtnAndShowPropertyDialog(dialogLayout, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求的成功与否，无非就是接口不同而已
                if (fromWhere == FROM_SCENE_ACTION) {
                    CreateSceneActionDeviceDTO deviceDTO = new CreateSceneActionDeviceDTO.Builder()
                            .scene_id(fromWhereId)
                            .device_id(detail.getWaterAirConditionerDO().getId())
                            .device_type("WATER_AIR_CONDITIONER")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.d(deviceDTO.toString());
                    RequestBody body = NetUtils.getRequestBodyByDTO(deviceDTO);
                    //设置属性value
                    detail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    detail.getProperties().getMODE().setValue(modeValueNumbers[modePosition]);
                    detail.getProperties().getTEMP().setValue(tempValueNumbers[tempPosition]);
                    List<DevProperty> devProperties = new ArrayList<>();
                    devProperties.add(detail.getProperties().getPOWER());
                    devProperties.add(detail.getProperties().getMODE());
                    devProperties.add(detail.getProperties().getTEMP());
                    addSceneDevice(body, devProperties);
                } else if (fromWhere == FROM_TIMER_ACTION) {
                    CreateTimerActionDeviceDTO deviceDTO = new CreateTimerActionDeviceDTO.Builder()
                            .timer_id(fromWhereId)
                            .device_id(detail.getWaterAirConditionerDO().getId())
                            .device_type("WATER_AIR_CONDITIONER")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.d(deviceDTO.toString());
                    RequestBody body = NetUtils.getRequestBodyByDTO(deviceDTO);
                    //设置属性value
                    detail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    detail.getProperties().getMODE().setValue(modeValueNumbers[modePosition]);
                    detail.getProperties().getTEMP().setValue(tempValueNumbers[tempPosition]);
                    List<DevProperty> devProperties = new ArrayList<>();
                    devProperties.add(detail.getProperties().getPOWER());
                    devProperties.add(detail.getProperties().getMODE());
                    devProperties.add(detail.getProperties().getTEMP());
                    addTimerDevice(body, devProperties);
                }
            }
        });
    }

    /**
     * 水采暖dialog 		    FLOOR_HEATER   {"POWER","TEMP"}
     */
    private void showHeatingActionDialog(final HeatingDetail detail) {
        //dialog相关
        initPosition();
        // Heater dialog with power, temperature and delay pickers; there is no mode picker here.
        View dialogLayout = LayoutInflater.from(DeviceActionSelectActivity.this).inflate(R.layout.dialog_scene_heating_add, null);
        TextView tvCancel = dialogLayout.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogLayout.findViewById(R.id.tv_confirm);
        NumberPicker pickerViewPower = dialogLayout.findViewById(R.id.picker_switch);
        NumberPicker pickerViewTemp = dialogLayout.findViewById(R.id.picker_temp);
        NumberPicker pickerViewDelay = dialogLayout.findViewById(R.id.picker_delay);

        setupPowerPickerView(pickerViewPower);
        setupTempPickerView(pickerViewTemp);
        setupDelayPickerView(pickerViewDelay);
        setCancelBtnAndShowPropertyDialog(dialogLayout, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求的成功与否，无非就是接口不同而已
                if (fromWhere == FROM_SCENE_ACTION) {
                    CreateSceneActionDeviceDTO deviceDTO = new CreateSceneActionDeviceDTO.Builder()
                            .scene_id(fromWhereId)
                            .device_id(detail.getFloorHeatingDO().getId())
                            .device_type("FLOOR_HEATER")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.d(deviceDTO.toString());
                    RequestBody body = NetUtils.getRequestBodyByDTO(deviceDTO);
                    //设置属性value
                    detail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    detail.getProperties().getTEMP().setValue(tempValueNumbers[tempPosition]);
                    List<DevProperty> devProperties = new ArrayList<>();
                    devProperties.add(detail.getProperties().getPOWER());
                    devProperties.add(detail.getProperties().getTEMP());
                    addSceneDevice(body, devProperties);
                } else if (fromWhere == FROM_TIMER_ACTION) {
                    CreateTimerActionDeviceDTO deviceDTO = new CreateTimerActionDeviceDTO.Builder()
                            .timer_id(fromWhereId)
                            .device_id(detail.getFloorHeatingDO().getId())
                            .device_type("FLOOR_HEATER")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.d(deviceDTO.toString());
                    RequestBody body = NetUtils.getRequestBodyByDTO(deviceDTO);
                    //设置属性value
                    detail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    detail.getProperties().getTEMP().setValue(tempValueNumbers[tempPosition]);
                    List<DevProperty> devProperties = new ArrayList<>();
                    devProperties.add(detail.getProperties().getPOWER());
                    devProperties.add(detail.getProperties().getTEMP());
                    addTimerDevice(body, devProperties);
                }
            }
        });
    }


    /**
     * 添加定时器设备属性接口----*
     */
    private void joinTimerDeviceProperties(long deviceId, List<DevProperty> devProperties) {
        // Timer counterpart of joinSceneDeviceProperties: one row per property, each linked to the
        // new timer action device id.
        List<CreateTimerActionDeviceProperty> dtoList = new ArrayList<>(devProperties.size());
        for (int i = 0, itemCount = devProperties.size(); i < itemCount; i++) {
            dtoList.add(new CreateTimerActionDeviceProperty.Builder()
                    .timer_action_device_id(deviceId)
                    .property_id(devProperties.get(i).getId())
                    .value(devProperties.get(i).getValue())
                    .build());
        }
        // Logs the rows before they are posted together in one request body.
        LogUtils.d(dtoList.toString());
        RequestBody body = NetUtils.getRequestBodyByDTO(dtoList);

        addTimerDeviceProperties(body);
    }


    /**
     * socket			dialog	{"POWER"}
     */
    private void showSocketActionDialog(final List<SocketSlotDetail> sockerList) {
        //dialog相关
        initPosition();
        // Socket dialog. Each slot is a separate device choice, with a power value and a delay.
        View dialogLayout = LayoutInflater.from(DeviceActionSelectActivity.this).inflate(R.layout.dialog_scene_socket_add, null);
        TextView tvCancel = dialogLayout.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogLayout.findViewById(R.id.tv_confirm);
        NumberPicker pickerViewName = dialogLayout.findViewById(R.id.picker_name);
        NumberPicker pickerViewPower = dialogLayout.findViewById(R.id.picker_switch);
        NumberPicker pickerViewDelay = dialogLayout.findViewById(R.id.picker_delay);

        //数据的处理
        List<String> nameList = new ArrayList<>(sockerList.size());
        // Slot names follow the order of sockerList, so namePosition picks the matching slot on
        // confirm.
        for (SocketSlotDetail slotDO : sockerList) {
            nameList.add(slotDO.getSmartSocketSlot().getName());
        }
        nameShowNumbers = nameList.toArray(new String[]{});
        setupNamePickerView(pickerViewName);
        // Uses the power entries rather than the switch entries, although both write the same
        // shared fields.
        setupPowerPickerView(pickerViewPower);
        setupDelayPickerView(pickerViewDelay);

        setCancelBtnAndShowPropertyDialog(dialogLayout, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //请求的成功与否，无非就是接口不同而已
                if (fromWhere == FROM_SCENE_ACTION) {
                    // The slot's own id is the device id, so the action targets one slot, not the
                    // whole socket.
                    SocketSlotDetail slotDetailDO = sockerList.get(namePosition);
                    CreateSceneActionDeviceDTO deviceDTO = new CreateSceneActionDeviceDTO.Builder()
                            .scene_id(fromWhereId)
                            .device_id(slotDetailDO.getSmartSocketSlot().getId())
                            .device_type("SOCKET")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.d(deviceDTO.toString());
                    RequestBody body = NetUtils.getRequestBodyByDTO(deviceDTO);
                    //设置属性value
                    slotDetailDO.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> devProperties = new ArrayList<>();
                    devProperties.add(slotDetailDO.getProperties().getPOWER());
                    addSceneDevice(body, devProperties);
                } else if (fromWhere == FROM_TIMER_ACTION) {
                    // The slot is resolved from namePosition when confirm is tapped, as in the
                    // scene branch.
                    SocketSlotDetail slotDetailDO = sockerList.get(namePosition);

                    CreateTimerActionDeviceDTO deviceDTO = new CreateTimerActionDeviceDTO.Builder()
                            .timer_id(fromWhereId)
                            .device_id(slotDetailDO.getSmartSocketSlot().getId())
                            .device_type("SOCKET")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.d(deviceDTO.toString());
                    RequestBody body = NetUtils.getRequestBodyByDTO(deviceDTO);
                    //设置属性value
                    slotDetailDO.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> devProperties = new ArrayList<>();
                    devProperties.add(slotDetailDO.getProperties().getPOWER());
                    addTimerDevice(body, devProperties);
                }
            }
        });
    }

    /**
     * 窗帘dialog			 MOTOR {"POSITION"}
     */
    private void showMotorActionDialog(final MotorDetailDO detail) {
        //dialog相关
        initPosition();
        // Motor dialog. The name picker holds only this motor's name, so namePosition stays 0 and
        // is not read on confirm.
        View dialogLayout = LayoutInflater.from(DeviceActionSelectActivity.this).inflate(R.layout.dialog_scene_motor_add, null);
        TextView tvCancel = dialogLayout.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogLayout.findViewById(R.id.tv_confirm);
        NumberPicker pickerViewName = dialogLayout.findViewById(R.id.picker_name);
        NumberPicker pickerViewProgress = dialogLayout.findViewById(R.id.picker_progress);
        NumberPicker pickerViewDelay = dialogLayout.findViewById(R.id.picker_delay);

        // A one-element list meets setupNamePickerView's need for a non-empty name array.
        List<String> nameList = new ArrayList<>(1);
        nameList.add(detail.getSmartMotorDO().getName());
        nameShowNumbers = nameList.toArray(new String[]{});
        setupNamePickerView(pickerViewName);
        setupMotorProgressPickerView(pickerViewProgress);
        setupDelayPickerView(pickerViewDelay);

        setCancelBtnAndShowPropertyDialog(dialogLayout, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求的成功与否，无非就是接口不同而已
                if (fromWhere == FROM_SCENE_ACTION) {
                    CreateSceneActionDeviceDTO deviceDTO = new CreateSceneActionDeviceDTO.Builder()
                            .scene_id(fromWhereId)
                            .device_id(detail.getSmartMotorDO().getId())
                            .device_type("MOTOR")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.d(deviceDTO.toString());
                    RequestBody body = NetUtils.getRequestBodyByDTO(deviceDTO);
                    //设置属性value
                    detail.getProperties().getPOSITION().setValue(motorProgressValueNumbers[motorProgressPosition]);
                    List<DevProperty> devProperties = new ArrayList<>();
                    devProperties.add(detail.getProperties().getPOSITION());
                    addSceneDevice(body, devProperties);
                } else if (fromWhere == FROM_TIMER_ACTION) {
                    CreateTimerActionDeviceDTO deviceDTO = new CreateTimerActionDeviceDTO.Builder()
                            .timer_id(fromWhereId)
                            .device_id(detail.getSmartMotorDO().getId())
                            .device_type("MOTOR")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.d(deviceDTO.toString());
                    RequestBody body = NetUtils.getRequestBodyByDTO(deviceDTO);
                    //设置属性value
                    detail.getProperties().getPOSITION().setValue(motorProgressValueNumbers[motorProgressPosition]);
                    List<DevProperty> devProperties = new ArrayList<>();
                    devProperties.add(detail.getProperties().getPOSITION());
                    addTimerDevice(body, devProperties);
                }
            }
        });
    }


    /**
     * 传入不同的设备info和不同的设备类型，获取不同的设备详情
     */
    private void getDeviceDetail(int devicePosition, DeviceType deviceType) {

        // Types match without regard to case. The id always comes from the tapped row of
        // deviceLists, while the endpoint comes from the selected type; for remotes and audio, the
        // dialog later takes the device id from the detail response. A type with no branch only
        // shows a toast.
        if (deviceType.getType().equalsIgnoreCase("SWITCH")) {
            // deviceLists was replaced when this type's list loaded, so the position lines up with
            // the row the user tapped.
            getSwitchDetail(deviceLists.get(devicePosition).getId());
        } else if (deviceType.getType().equalsIgnoreCase("MOTOR")) {
            getMotorDetail(deviceLists.get(devicePosition).getId());
        } else if (deviceType.getType().equalsIgnoreCase("SOCKET")) {
            getSocketDetail(deviceLists.get(devicePosition).getId());
        } else if (deviceType.getType().equalsIgnoreCase("LIGHT")) {
            getLightDetail(deviceLists.get(devicePosition).getId());
        } else if (deviceType.getType().equalsIgnoreCase("WATER_AIR_CONDITIONER")) {
            getWaterConditionerDetail(deviceLists.get(devicePosition).getId());
        } else if (deviceType.getType().equalsIgnoreCase("FLOOR_HEATER")) {
            getWaterHeatingDetail(deviceLists.get(devicePosition).getId());
        } else if (deviceType.getType().equalsIgnoreCase("INFRARED_REMOTE")) {
            getRemoteDetail(deviceLists.get(devicePosition).getId());
        } else if (deviceType.getType().equalsIgnoreCase("AUDIO")) {
            getSmartAudioDetail(deviceLists.get(devicePosition).getId());
        } else {
            showToastMsg("此设备无法选择");
        }
    }

    /**
     * 传入不同的设备类型，获取不同的设备列表数据
     */
    private void getDeviceListData(DeviceType deviceType) {

        // Every branch requests the list for the app's current house id, and the response replaces
        // the device list. An unsupported type shows a toast and sets an empty list, so no earlier
        // devices remain visible.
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

    /**
     * 从资源中获取设备类型数据
     */
    private void setDeviceTypeData() {
        // Rebuilt from scratch, so calling this again does not duplicate entries.
        typeList = new ArrayList<>();

        // The name and type arrays are paired by index, so they must list types in the same order.
        // The loop runs over names, so types must be at least as long.
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.device_icon_name));
        List<String> types = Arrays.asList(getResources().getStringArray(R.array.device_icon_type));

        for (int i = 0, itemCount = names.size(); i < itemCount; i++) {
            // The display name comes first and the type string second; getType returns the second,
            // which the dispatch methods compare.
            DeviceType dt = new DeviceType(names.get(i), types.get(i));
            typeList.add(dt);
        }
        ((SceneDeviceTypeAdapter) rvType.getAdapter()).setData(typeList);
    }

    /**
     * 获取设备数据后为适配器添加数据
     */
    private void setDeviceListAdapter(List<DevInfo> devInfos) {
        // Replacing the field keeps getDeviceDetail's lookups in step with what the adapter shows;
        // an empty list clears the rows.
        this.deviceLists = devInfos;
        // The list is made visible on the first result, including an empty one.
        rvDevice.setVisibility(View.VISIBLE);

        ((DeviceListAdapter) rvDevice.getAdapter()).setData(deviceLists);
    }


    /**
     * 设备类型RV适配
     */
    private void setupDeviceTypeRecycler() {
        // Builds the type grid; the click handler drives the whole device-list flow.
        SceneDeviceTypeAdapter typeAdapter = new SceneDeviceTypeAdapter();
        typeAdapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //当前设备类型
                curDeviceType = typeList.get(position);
                // Clearing first means a slow or failed request never leaves the previous type's
                // devices under the new type.
                setDeviceListAdapter(Collections.<DevInfo>emptyList());

                //根据不同的类型获取对应的设备列表
                getDeviceListData(typeList.get(position));
            }
        });
        // Four types per row.
        rvType.setLayoutManager(new GridLayoutManager(this, 4));
        rvType.setAdapter(typeAdapter);
    }

    /**
     * 设备RV适配
     */
    private void setupDeviceListRecycler() {
        // Device rows only start a detail request; the dialog opens from the response callback.
        DeviceListAdapter deviceListAdapter = new DeviceListAdapter();
        deviceListAdapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //获取设备详情并显示对应的dialog
                getDeviceDetail(position, curDeviceType);
            }
        });
        // Devices are shown in a single vertical list.
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.setAdapter(deviceListAdapter);
    }
}
