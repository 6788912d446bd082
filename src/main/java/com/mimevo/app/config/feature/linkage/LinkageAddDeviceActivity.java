/*
 * Edits one existing linkage: it loads the linkage's detail from the linkage API, lists its
 * conditions and actions in two RecyclerViews, and shows either its time window or an add-timer
 * button. Tapping a row opens a bottom-sheet dialog chosen by device type, built from
 * NumberPickers whose selected indexes live in shared position fields that initPosition clears
 * before each dialog. Confirm writes the chosen values into the property objects of the loaded
 * detail, turns them into DTO request bodies, and sends them. Every successful update or delete
 * reloads the detail, and so does every onResume, so the lists follow the server after each
 * change. Leaving by back or home asks for confirmation while the last loaded detail has no
 * conditions or no actions.
 */
package com.mimevo.app.config.feature.linkage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.linkage.LinkageDetail;
import com.mimevo.app.config.bean.linkage.action.LinkageActionDetail;
import com.mimevo.app.config.bean.linkage.action.LinkageActionDeviceProperty;
import com.mimevo.app.config.bean.linkage.action.LinkageActionDevicePropertys;
import com.mimevo.app.config.bean.linkage.action.UpdateLinkageActionDeviceDTO;
import com.mimevo.app.config.bean.linkage.action.UpdateLinkageActionDevicePropertyDTO;
import com.mimevo.app.config.bean.linkage.condition.LinkageConditionDetail;
import com.mimevo.app.config.bean.linkage.condition.LinkageConditionDevice;
import com.mimevo.app.config.bean.linkage.condition.LinkageConditionDeviceProperty;
import com.mimevo.app.config.bean.linkage.condition.LinkageConditionDevicePropertys;
import com.mimevo.app.config.bean.linkage.condition.UpdateLinkageConditionDevicePropertyDTO;
import com.mimevo.app.config.feature.device.select.DeviceLinkageActionSelectActivity;
import com.mimevo.app.config.feature.device.select.DeviceLinkageConditionSelectActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.YwDividerItemDecoration;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 联动添加设备
 */

public class LinkageAddDeviceActivity extends BaseActivity {
    /**
     * Intent extra key for the linkage id; initData reads it back with getLongExtra and a default
     * of 0, so a missing extra yields id 0.
     */
    public static final String EXTRA_LINKAGE_ID = "extra_linkage_id";

    /**
     * The linkageId argument is stored under EXTRA_LINKAGE_ID.
     */
    public static void actionStart(Context context, long linkageId) {
        // Builds an explicit intent for this screen. No flags are added, so context should be an
        // Activity, because Android requires FLAG_ACTIVITY_NEW_TASK when an Activity is started
        // from a context that is not an Activity.
        Intent intent = new Intent(context, LinkageAddDeviceActivity.class);
        intent.putExtra(EXTRA_LINKAGE_ID, linkageId);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Condition list; setupConditionRecycler installs a LinkageConditionAdapter here, and
     * setConditionData later casts the adapter back to that type, so the two must stay in step.
     */
    @BindView(R.id.rv_condition)
    public RecyclerView rvCondition;

    /**
     * Action list; setupActionRecycler installs a LinkageActionAdapter here, and setActionData
     * casts it back to that type.
     */
    @BindView(R.id.rv_execution)
    public RecyclerView rvExecution;

    @BindView(R.id.btn_condition_add)
    public Button btnConditionAdd;

    @BindView(R.id.btn_execution_add)
    public Button btnExecutionAdd;

    /**
     * Shown only when the linkage has neither a start nor an end time; setTimerData swaps it with
     * clTimer, so exactly one of the two is visible after a load.
     */
    @BindView(R.id.btn_timer)
    public Button btnTimer;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Filled only by setTimerData, and only when a start or end time exists; otherwise its parent
     * clTimer is hidden.
     */
    @BindView(R.id.tv_timer_type)
    public TextView tvTimerType;

    @BindView(R.id.tv_timer)
    public TextView tvTimer;

    @BindView(R.id.iv_chevron)
    public ImageView ivChevron;

    /**
     * Timer summary row, visible only when a time window is set; clicking it opens the same timer
     * screen as btnTimer.
     */
    @BindView(R.id.cl_timer)
    public ConstraintLayout clTimer;

    /**
     * Id of the linkage being edited, taken from the intent in initData. Every reload, every
     * delete-triggered refresh and both select screens use it, so it must be set before onResume
     * issues the first request.
     */
    public long linkageId;
    /**
     * Last detail the server returned; null until the first successful load and replaced on every
     * reload. The edit dialogs write into property objects inside it before sending, and the back
     * handling reads its condition and action lists, so both see the state of the latest response.
     */
    public LinkageDetail linkageDetail;
    /**
     * The bottom sheet most recently created by setCancelBtnAndShowPropertyDialog. Each dialog
     * replaces the reference, so the cancel button, the confirm handlers and onDestroy all act on
     * whichever sheet was opened last.
     */
    public com.google.android.material.bottomsheet.BottomSheetDialog devPropertyDialog;

    /**
     * Each dialog sets the name labels to a one-element array holding the device name before
     * setupNamePickerView runs; that picker never records a change, so namePosition stays at the 0
     * set by initPosition.
     */
    public int namePosition;
    public String[] nameShowNumbers;

    /**
     * Shared by setupPowerPickerView, setupSwitchPickerView and setupPowerNegationPickerView, each
     * loading its own resource arrays into these fields. The position indexes both arrays at once:
     * the show array supplies the labels and the value array supplies what is sent, so the two
     * arrays must keep the same order, and the value array must be at least as long as the show
     * array.
     */
    public int switchPosition;
    public String[] switchShowNumbers;
    public String[] switchValueNumbers;

    /**
     * Position and label/value arrays for the motor POSITION picker, used only by
     * showMotorActionDialog.
     */
    public int motorProgressPosition;
    public String[] motorProgressShowNumbers;
    public String[] motorProgressValueNumbers;

    /**
     * Shared by the alarm picker of the smoke, door and gas sensors and by the infrared picker;
     * whichever ran last decides which resource arrays the confirm handler indexes.
     */
    public int alarmPosition;
    public String[] alarmShowNumbers;
    public String[] alarmValueNumbers;

    /**
     * One-element label array holding the property's chs_name; that picker has no change listener,
     * so its position stays 0.
     */
    public int humiturePropertyPosition;
    public String[] humiturePropertyShowNumbers;

    /**
     * Comparison choice for the humidity-sensor dialogs; confirm writes
     * compareValueNumbers[comparePosition] into the property's compare field, not its value.
     */
    public int comparePosition;
    public String[] compareShowNumbers;
    public String[] compareValueNumbers;

    /**
     * Temperature threshold for conditions, filled from the linkage_condition_temperature arrays;
     * kept apart from the temp fields, which hold the set temperature of heater and
     * air-conditioner actions.
     */
    public int tempaturePosition;
    public String[] tempatureShowNumbers;
    public String[] tempatureValueNumbers;

    /**
     * Humidity threshold for conditions, filled from the linkage_condition_humidity arrays.
     */
    public int humidityPosition;
    public String[] humidityShowNumbers;
    public String[] humidityValueNumbers;

    public int pm25Position;
    public String[] pm25ShowNumbers;
    public String[] pm25ValueNumbers;

    /**
     * For a light with CCT these hold the colour-temperature arrays, for a COLOR light the RGB
     * arrays. For a light with POWER the show array is the single label "默认" and the value array
     * is left as it was, which is harmless because confirm in POWER mode never reads it.
     */
    public int colorPosition;
    public String[] colorShowNumbers;
    public String[] colorValueNumbers;

    /**
     * Holds the power arrays when the light has a POWER property and the brightness arrays
     * otherwise; confirm writes the selected entry into POWER, BRIGHTNESS, or the brightness part
     * of the COLOR string.
     */
    public int brightnessPosition;
    public String[] brightnessShowNumbers;
    public String[] brightnessValueNumbers;

    /**
     * Set temperature for floor-heater and air-conditioner actions, from the scene_device_temp
     * arrays.
     */
    public int tempPosition;
    public String[] tempShowNumbers;
    public String[] tempValueNumbers;

    /**
     * Air-conditioner mode; left unset when the action has no MODE property, in which case confirm
     * neither writes nor sends a mode.
     */
    public int modePosition;
    public String[] modeShowNumbers;
    public String[] modeValueNumbers;

    /**
     * Delay choices; the values are ints, not Strings like the other value arrays, because they go
     * straight into the action device's int delay.
     */
    public int delayPosition;
    public String[] delayShowNumbers;
    public int[] delayValueNumbers;

    /**
     * Audio source choice for the SOURSE property of AUDIO actions.
     */
    public int sourcePosition;
    public String[] sourceShowNumbers;
    public String[] sourceValueNumbers;


    private void initPosition() {
        // Runs at the start of every dialog, so an index chosen in an earlier dialog never indexes
        // the arrays a later dialog loads. It clears positions only, not the label and value
        // arrays.
        namePosition = 0;
        switchPosition = 0;
        motorProgressPosition = 0;
        alarmPosition = 0;
        humiturePropertyPosition = 0;
        comparePosition = 0;
        tempaturePosition = 0;
        humidityPosition = 0;
        pm25Position = 0;
        colorPosition = 0;
        brightnessPosition = 0;
        tempPosition = 0;
        modePosition = 0;
        delayPosition = 0;
        sourcePosition = 0;
    }

    @Override
    public void initData() {
        // initData reads the id once; onResume then uses this field for every request.
        linkageId = getIntent().getLongExtra(EXTRA_LINKAGE_ID, 0);
    }

    public LinkageConditionAdapter.OnConditionListener onConditionItemListener = new LinkageConditionAdapter.OnConditionListener() {
        @Override
        public void onConditionClick(LinkageConditionDetail conditionDetail) {
            // Each condition row carries its device and the property set the server attached; the
            // branches below pick which property to edit.
            LinkageConditionDevice conditionDevice = conditionDetail.getLinkageConditionDevice();
            LinkageConditionDevicePropertys propertys = conditionDetail.getLinkageConditionDevicePropertys();

            // Types matched with equals must match exactly in case, while the sensor types further
            // down use equalsIgnoreCase; a type that matches no branch opens no dialog.
            String type = conditionDevice.getDevice_type();
            DevInfo devInfo = conditionDevice.getDevice();

            // Socket, switch and light conditions, like the water air conditioner and floor heater
            // below, all edit POWER with the base on/off dialog.
            if (type.equals("SOCKET")) {
                showBaseConditionUpdateDialog(devInfo, propertys.getPOWER());
            } else if (type.equals("SWITCH")) {
                showBaseConditionUpdateDialog(devInfo, propertys.getPOWER());
            } else if (type.equals("LIGHT")) {
                showBaseConditionUpdateDialog(devInfo, propertys.getPOWER());
            } else if (type.equals("MOTOR")) {
                // Motor conditions reuse the base on/off dialog, but on the ACTION property, so
                // the power arrays are matched against ACTION's value.
                showBaseConditionUpdateDialog(devInfo, propertys.getACTION());
            } else if ("INFRARED_SENSOR".equalsIgnoreCase(type)) {
                // Infrared uses its own picker arrays and a confirm path that also derives a
                // compare field; the other alarm sensors below share the plain alarm dialog.
                showInfraredSensorUpdateDialog(devInfo, propertys.getALARM());
            } else if ("SMOKE_SENSOR".equalsIgnoreCase(type)) {
                showBaseSensorUpdateDialog(devInfo, propertys.getALARM());
            } else if ("DOOR_SENSOR".equalsIgnoreCase(type)) {
                showBaseSensorUpdateDialog(devInfo, propertys.getALARM());
            } else if ("GAS_SENSOR".equalsIgnoreCase(type)) {
                showBaseSensorUpdateDialog(devInfo, propertys.getALARM());
            } else if ("HUMIDITY_SENSOR".equalsIgnoreCase(type)) {
                // A humidity sensor row may carry humidity, temperature or both; humidity wins
                // when both exist, and with neither no dialog opens.
                LinkageConditionDeviceProperty humidityPorperty = propertys.getHUMIDITY();
                LinkageConditionDeviceProperty temperaturePorperty = propertys.getTEMPERATURE();
                if (humidityPorperty != null) {
                    showHumitureHumidityUpdateDialog(devInfo, humidityPorperty);
                } else if (temperaturePorperty != null) {
                    showHumitureTemperatureUpdateDialog(devInfo, temperaturePorperty);
                }
            } else if ("AIR_MONITOR".equalsIgnoreCase(type)) {
                // 空气监测器不处理
            } else if (type.equals("WATER_AIR_CONDITIONER")) {
                showBaseConditionUpdateDialog(devInfo, propertys.getPOWER());
            } else if (type.equals("FLOOR_HEATER")) {
                showBaseConditionUpdateDialog(devInfo, propertys.getPOWER());
            }
        }

        @Override
        public void onDeviceLongClick(final long conditionId) {
            // Long-press asks for confirmation through DialogUtils and only then deletes;
            // conditionId is final so the inner listener can capture it.
            DialogUtils.showDeleteDialog(LinkageAddDeviceActivity.this, new DialogUtils.OnDeleteClickListener() {
                @Override
                public void onDeleteClick() {
                    deleteLinkageCondition(conditionId);
                }
            });
        }
    };

    public LinkageActionAdapter.OnLinkageActionListener onActionItemListener = new LinkageActionAdapter.OnLinkageActionListener() {
        @Override
        public void onActionClick(LinkageActionDetail actionDetail) {
            // Action rows are routed by the action device's type; types not listed, for example
            // sensors, open nothing.
            String type = actionDetail.getLinkageActionDevice().getDevice_type();
            if (type.equals("SOCKET")) {
                showSocketActionDialog(actionDetail);
            } else if (type.equals("INFRARED_REMOTE")) {
                // For infrared remotes the bound device's numeric type picks the dialog: 7 opens
                // the socket dialog and 10 or 2 the TV dialog. The two checks cannot both be true,
                // so at most one dialog opens, and any other value opens none.
                int relationType = actionDetail.getLinkageActionDevice().getDevice().getType();
                // 多功能插座
                if (relationType == 7) {
                    showSocketActionDialog(actionDetail);
                }

                if (relationType == 10
                        || relationType == 2) {
                    showTvActionDialog(actionDetail);
                }
            } else if (type.equals("SWITCH")) {
                // Switch actions use the socket layout, but with the switch picker arrays and a
                // POWER property that must be present.
                showSwitchActionDialog(actionDetail);
            } else if (type.equals("MOTOR")) {
                showMotorActionDialog(actionDetail);
            } else if (type.equals("LIGHT")) {
                // Every LIGHT action goes to one dialog that handles power-only,
                // colour-temperature and RGB lights, depending on which properties exist.
                showRgbLightActionDialog(actionDetail);
            } else if (type.equals("WATER_AIR_CONDITIONER")) {
                showAirConditionerActionDialog(actionDetail);
            } else if (type.equals("FLOOR_HEATER")) {
                showAirHeatingActionDialog(actionDetail);
            } else if (type.equals("AUDIO")) {
                showSourceActionDialog(actionDetail);
            }
        }

        @Override
        public void onDeleteAction(final long actionId) {
            DialogUtils.showDeleteDialog(LinkageAddDeviceActivity.this, new DialogUtils.OnDeleteClickListener() {
                @Override
                public void onDeleteClick() {
                    // The delete runs only after the user confirms; its success path reloads the
                    // detail.
                    deleteLinkageAction(actionId);
                }
            });
        }
    };

    @Override
    public void initView() {
        // Both adapters are installed here with empty lists; setConditionData and setActionData
        // cast them back, so they must exist before any detail response arrives.
        setupConditionRecycler();
        setupActionRecycler();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_linkage_add_device;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_linkage_add;
    }

    @OnClick({
            R.id.btn_condition_add,
            R.id.btn_execution_add,
            R.id.btn_timer,
            R.id.cl_timer
    })
    public void onViewClicked(View view) {
        // Routes the four bound views; the add buttons open select screens and the two timer views
        // open the timer screen.
        switch (view.getId()) {
            case R.id.btn_condition_add:
                // Nothing is read back from the select screen; a condition added there appears
                // because onResume reloads the detail on return.
                DeviceLinkageConditionSelectActivity.actionStart(this, linkageId);
                break;
            case R.id.btn_execution_add:
                // FROM_LINKAGE_ACTION tells the shared action select screen that it was opened for
                // a linkage, together with the linkage id.
                DeviceLinkageActionSelectActivity.actionStart(this, DeviceLinkageActionSelectActivity.FROM_LINKAGE_ACTION, linkageId);
                break;
            case R.id.btn_timer:
                // linkageDetail stays null until the first successful getLinkageDetail, so the tap
                // is ignored until the detail is loaded.
                if (linkageDetail != null) {
                    LinkageTimerActivity.start(this, linkageDetail.getLinkage());
                }
                break;
            case R.id.cl_timer:
                // Same target as btn_timer; since setTimerData shows only one of the two views,
                // whichever is visible opens the timer screen, and it is likewise ignored before
                // the first load.
                if (linkageDetail != null) {
                    LinkageTimerActivity.start(this, linkageDetail.getLinkage());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume covers the first load and every return from the select and
        // timer screens, none of which hand a result back to this screen.
        getLinkageDetail(linkageId);
    }

    @SuppressLint("CheckResult")
    private void getLinkageDetail(long linkageId) {
        // The request runs on the io scheduler and the result is delivered on the main thread
        // because the callback touches views; the Disposable is not kept, which is why CheckResult
        // is suppressed.
        NetworkUtil.getLinkageApi().getDetail(linkageId).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new Consumer<BaseResponse<LinkageDetail>>() {
                    @Override
                    public void accept(BaseResponse<LinkageDetail> response) {
                        // When NetUtils.isDataNotNull rejects the response, nothing changes: the
                        // previous linkageDetail and lists stay and no message is shown.
                        if (NetUtils.isDataNotNull(response)) {
                            // Assigned before the views are filled, so the back handling and the
                            // timer clicks see the new detail from now on.
                            linkageDetail = response.getData();

                            // 设置联动条件
                            setConditionData(response.getData().getLinkageConditionDetailList());

                            // 设置联动执行
                            setActionData(response.getData().getLinkageActionDetailList());

                            // 设置定时
                            setTimerData(linkageDetail.getLinkage().getStart_time(), linkageDetail.getLinkage().getEnd_time());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any failure, including a parsing error, shows the same generic network
                        // error and leaves the earlier detail in place.
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void deleteLinkageAction(long actionId) {
        NetworkUtil.getLinkageApi().deleteAction(actionId).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // Success toasts and reloads so the deleted row disappears; any other
                        // status is shown as the message text.
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();

                            // 重新获取数据
                            getLinkageDetail(linkageId);
                        } else {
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

    @SuppressLint("CheckResult")
    private void updateLinkageAction(long actionId, RequestBody requestBody) {
        // Sends only the delay for one action; showSocketActionDialog and the other action dialogs
        // fire this together with updateLinkageActionProperties, so two requests run independently
        // and each reloads on success.
        NetworkUtil.getLinkageApi().updateAction(actionId, requestBody).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new Consumer<BaseResponse>() {
                    // Success reloads the detail, as the success of updateLinkageActionProperties
                    // (started right after this request) does, so the delay shown is not stale.
                    @Override
                    public void accept(BaseResponse response) {
                        // No success toast here, unlike the deletes; a reload is the only visible
                        // result.
                        if (NetUtils.isHttpSuccess(response)) {
                            getLinkageDetail(linkageId);
                        } else {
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

    @SuppressLint("CheckResult")
    private void updateLinkageActionProperties(RequestBody requestBody) {
        // Sends every edited action property of one dialog in a single request; the property ids
        // travel inside the body, not in the path.
        NetworkUtil.getLinkageApi().updateActionProperties(requestBody).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // A rejected status is shown as a toast, and the local objects keep the
                        // values the dialog wrote into them until the next successful reload
                        // replaces them.
                        if (NetUtils.isHttpSuccess(response)) {
                            // 重新获取数据
                            getLinkageDetail(linkageId);
                        } else {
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


    @SuppressLint("CheckResult")
    private void deleteLinkageCondition(long conditionId) {
        // Mirrors deleteLinkageAction for conditions: a confirmed long-press leads here, and
        // success toasts and reloads.
        NetworkUtil.getLinkageApi().deleteCondition(conditionId).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();

                            // 重新获取数据
                            getLinkageDetail(linkageId);
                        } else {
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

    @SuppressLint("CheckResult")
    private void updateLinkageConditionProperties(RequestBody requestBody) {
        // Shared by all three condition confirm paths (base, infrared and humidity sensor); each
        // builds its own body and then calls this.
        NetworkUtil.getLinkageApi().updateConditionProperty(requestBody).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            // 重新获取数据
                            getLinkageDetail(linkageId);
                        } else {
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

    private void setConditionData(List<LinkageConditionDetail> list) {
        // An empty list only hides the view; the adapter keeps its earlier rows, which become
        // visible again only after a later non-empty list replaces them.
        if (list.isEmpty()) {
            rvCondition.setVisibility(View.GONE);
        } else {
            rvCondition.setVisibility(View.VISIBLE);
            ((LinkageConditionAdapter) rvCondition.getAdapter()).replaceData(list);
        }
    }

    private void setActionData(List<LinkageActionDetail> list) {
        // Same rule as conditions: an empty action list hides the view without clearing the
        // adapter.
        if (list.isEmpty()) {
            rvExecution.setVisibility(View.GONE);
        } else {
            rvExecution.setVisibility(View.VISIBLE);
            ((LinkageActionAdapter) rvExecution.getAdapter()).replaceData(list);
        }
    }

    private void setTimerData(String mStartTime, String mEndTime) {
        // 设置定时
        if (TextUtils.isEmpty(mStartTime) && TextUtils.isEmpty(mEndTime)) {
            clTimer.setVisibility(View.GONE);
            btnTimer.setVisibility(View.VISIBLE);
        } else {
            btnTimer.setVisibility(View.GONE);
            clTimer.setVisibility(View.VISIBLE);

            tvTimerType.setText("时间段");
            tvTimer.setText(mStartTime + " - " + mEndTime);
        }
    }

    private void setCancelBtnAndShowPropertyDialog(View dialogView, TextView tvCancel) {
        // A new sheet is created for every dialog and stored in the shared field, so the confirm
        // handlers, which read the field when clicked, dismiss this sheet. Cancel uses cancel()
        // while confirm uses dismiss().
        devPropertyDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        devPropertyDialog.setContentView(dialogView);
        devPropertyDialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                devPropertyDialog.cancel();
            }
        });
    }

    ///////////////////////////UI处理/////////////////////
    /////////////////////////////设置联动条件///////////////////////////////////

    //设置联动条件列表
    private void setupConditionRecycler() {
        // Starts with an empty list of capacity 0; rows arrive only through replaceData in
        // setConditionData.
        LinkageConditionAdapter mAdapter = new LinkageConditionAdapter(new ArrayList<LinkageConditionDetail>(0), onConditionItemListener);
        rvCondition.setLayoutManager(new LinearLayoutManager(this));
        rvCondition.addItemDecoration(new YwDividerItemDecoration());
        rvCondition.setNestedScrollingEnabled(false);
        rvCondition.setAdapter(mAdapter);
    }

    //设置联动执行列表
    private void setupActionRecycler() {
        LinkageActionAdapter mAdapter = new LinkageActionAdapter(new ArrayList<LinkageActionDetail>(0), onActionItemListener);
        rvExecution.setLayoutManager(new LinearLayoutManager(this));
        rvExecution.addItemDecoration(new YwDividerItemDecoration());
        // With no item animator, rows replaced on each reload update without change animations.
        rvExecution.setItemAnimator(null);
        rvExecution.setNestedScrollingEnabled(false);
        rvExecution.setAdapter(mAdapter);
    }

    //设置名称选择器
    private void setupNamePickerView(NumberPicker pickerName) {
        // A null picker means the inflated layout has no picker_name, and the method does nothing.
        // nameShowNumbers must be set by the caller first; with its single entry the range is 0 to
        // 0, so the wheel is fixed on the device name.
        if (pickerName == null) return;

        pickerName.setDisplayedValues(nameShowNumbers);
        pickerName.setMinValue(0);
        pickerName.setMaxValue(nameShowNumbers.length - 1);
        pickerName.setValue(0);
        pickerName.setWrapSelectorWheel(false);
        pickerName.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The listener records nothing, because the single name entry cannot change.
        pickerName.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            }
        });
    }

    private void setupPowerPickerView(NumberPicker pickerSwitch, String propertyValue) {
        // Returns without loading arrays when the picker is missing, so switchValueNumbers then
        // keeps whatever an earlier setup loaded.
        if (pickerSwitch == null) return;

        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        // The position starts at the index CommonUtils.getIndexInArray finds for the saved value,
        // so the wheel opens on the current setting, and confirming without scrolling writes that
        // same value back.
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, propertyValue);

        // The labels are set before the range; a freshly inflated NumberPicker has range 0 to 0,
        // so any non-empty label array is accepted before setMaxValue widens the range to match
        // it.
        pickerSwitch.setDisplayedValues(switchShowNumbers);
        pickerSwitch.setMinValue(0);
        pickerSwitch.setMaxValue(switchShowNumbers.length - 1);
        pickerSwitch.setValue(switchPosition);
        pickerSwitch.setWrapSelectorWheel(false);
        pickerSwitch.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerSwitch.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Keeps the shared position in step with the wheel, because the confirm handler
                // reads the field, not the picker.
                switchPosition = newVal;
            }
        });
    }

    private void setupAlarmPickerView(NumberPicker pickerAlarm, String propertyValue) {
        // Loads the alarm arrays into the same fields the infrared picker uses; only one of the
        // two runs per dialog.
        if (pickerAlarm == null) return;

        alarmShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_alarm_show);
        alarmValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_alarm_value);
        alarmPosition = CommonUtils.getIndexInArray(alarmValueNumbers, propertyValue);

        pickerAlarm.setDisplayedValues(alarmShowNumbers);
        pickerAlarm.setMinValue(0);
        pickerAlarm.setMaxValue(alarmShowNumbers.length - 1);
        pickerAlarm.setValue(alarmPosition);
        pickerAlarm.setWrapSelectorWheel(false);
        pickerAlarm.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerAlarm.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                alarmPosition = newVal;
            }
        });
    }

    private void setupInfraredAlarmPickerView(NumberPicker pickerAlarm, String propertyValue) {
        if (pickerAlarm == null) return;

        // Same fields as setupAlarmPickerView but different resource arrays, so the values written
        // on confirm come from the infrared value list.
        alarmShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_infrared_show);
        alarmValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_infrared_value);
        alarmPosition = CommonUtils.getIndexInArray(alarmValueNumbers, propertyValue);

        pickerAlarm.setDisplayedValues(alarmShowNumbers);
        pickerAlarm.setMinValue(0);
        pickerAlarm.setMaxValue(alarmShowNumbers.length - 1);
        pickerAlarm.setValue(alarmPosition);
        pickerAlarm.setWrapSelectorWheel(false);
        pickerAlarm.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerAlarm.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                alarmPosition = newVal;
            }
        });
    }

    private void setupHumiturePropertyPickerView(NumberPicker pickerProperty) {
        // The label array must hold the property's single chs_name; with no change listener the
        // position stays 0 and is never read on confirm.
        if (pickerProperty == null) return;

        pickerProperty.setDisplayedValues(humiturePropertyShowNumbers);
        pickerProperty.setMinValue(0);
        pickerProperty.setMaxValue(humiturePropertyShowNumbers.length - 1);
        pickerProperty.setValue(0);
        pickerProperty.setWrapSelectorWheel(false);
        pickerProperty.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Seeded from the property's compare field, not its value, so the wheel opens on the stored
     * comparison.
     */
    private void setupComparePickerView(NumberPicker pickerCompare, String propertyValue) {
        if (pickerCompare == null) return;

        compareShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_compare_show);
        compareValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_compare_value);
        comparePosition = CommonUtils.getIndexInArray(compareValueNumbers, propertyValue);

        pickerCompare.setDisplayedValues(compareShowNumbers);
        pickerCompare.setMinValue(0);
        pickerCompare.setMaxValue(compareShowNumbers.length - 1);
        pickerCompare.setValue(comparePosition);
        pickerCompare.setWrapSelectorWheel(false);
        pickerCompare.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerCompare.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                comparePosition = newVal;
            }
        });
    }

    private void setupTemperaturePickerView(NumberPicker pickerTemperature, String propertyValue) {
        if (pickerTemperature == null) return;

        tempatureShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_temperature_show);
        tempatureValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_temperature_value);
        tempaturePosition = CommonUtils.getIndexInArray(tempatureValueNumbers, propertyValue);

        // Clearing the labels, setting the range, then assigning the labels makes NumberPicker
        // check the label array against its own range instead of against an earlier one.
        pickerTemperature.setDisplayedValues(null);
        pickerTemperature.setMinValue(0);
        pickerTemperature.setMaxValue(tempatureShowNumbers.length - 1);
        pickerTemperature.setDisplayedValues(tempatureShowNumbers);
        pickerTemperature.setValue(tempaturePosition);
        // The temperature wheel wraps around, unlike every other picker in this screen.
        pickerTemperature.setWrapSelectorWheel(true);
        pickerTemperature.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerTemperature.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempaturePosition = newVal;
            }
        });
    }

    private void setupHumidityPickerView(NumberPicker pickerHumidity, String propertyValue) {
        if (pickerHumidity == null) return;

        humidityShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_humidity_show);
        humidityValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_humidity_value);
        humidityPosition = CommonUtils.getIndexInArray(humidityValueNumbers, propertyValue);

        // Same clear, range, then labels order as the temperature picker, but without wrapping.
        pickerHumidity.setDisplayedValues(null);
        pickerHumidity.setMinValue(0);
        pickerHumidity.setMaxValue(humidityShowNumbers.length - 1);
        pickerHumidity.setDisplayedValues(humidityShowNumbers);
        pickerHumidity.setValue(humidityPosition);
        pickerHumidity.setWrapSelectorWheel(false);
        pickerHumidity.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerHumidity.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                humidityPosition = newVal;
            }
        });
    }

    private void showBaseConditionUpdateDialog(final DevInfo mDevInfo, final LinkageConditionDeviceProperty devProperty) {
        // Base condition dialog: device name plus an on/off wheel seeded from the property's
        // current value.
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);

        // 各控件关联属性
        nameShowNumbers = new String[]{mDevInfo.getName()};

        // 设置控件
        setupNamePickerView(pickerName);
        setupPowerPickerView(pickerSwitch, devProperty.getValue());

        // 设置取消按钮并显示属性对话框
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        // 确定按钮
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen value is written into the property object held by linkageDetail
                // before the request, so the row shows it locally until the reload replaces the
                // detail.
                devProperty.setValue(switchValueNumbers[switchPosition]);

                List<LinkageConditionDeviceProperty> list = new ArrayList<>(1);
                list.add(devProperty);
                // Even one property is wrapped in a list because the update endpoint takes an
                // array body.
                analyseAndUpdateConditionProperties(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    private void analyseAndUpdateConditionProperties(List<LinkageConditionDeviceProperty> list) {
        //把界面中的属性编辑结果更新到list中
        List<UpdateLinkageConditionDevicePropertyDTO> updateList = new ArrayList(list.size());
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            LinkageConditionDeviceProperty property = list.get(i);
            UpdateLinkageConditionDevicePropertyDTO item = new UpdateLinkageConditionDevicePropertyDTO.Builder().
                    id(property.getId()).
                    property_id(property.getProperty_id()).
                    value(property.getValue()).
                    build();

            updateList.add(item);
        }

        // Logs the DTO array through LogUtils before it is serialized.
        LogUtils.d(updateList.toArray());

        // 保存到网络
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(updateList);
        updateLinkageConditionProperties(requestBody);
    }

    private void showBaseSensorUpdateDialog(final DevInfo mDevInfo, final LinkageConditionDeviceProperty devProperty) {
        // Same flow as the base dialog, but with the sensor layout and the alarm arrays.
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base_sensor, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerAlarm = dialogView.findViewById(R.id.picker_alarm);

        // 各控件关联属性
        nameShowNumbers = new String[]{mDevInfo.getName()};

        // 设置控件
        setupNamePickerView(pickerName);
        setupAlarmPickerView(pickerAlarm, devProperty.getValue());

        // 设置取消按钮并显示属性对话框
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        // 确定按钮
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                devProperty.setValue(alarmValueNumbers[alarmPosition]);

                List<LinkageConditionDeviceProperty> list = new ArrayList<>(1);
                list.add(devProperty);
                analyseAndUpdateConditionProperties(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    private void showInfraredSensorUpdateDialog(final DevInfo mDevInfo, final LinkageConditionDeviceProperty devProperty) {
        // Same layout as the other sensors, but with infrared arrays and a confirm path that also
        // derives a compare field.
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base_sensor, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerAlarm = dialogView.findViewById(R.id.picker_alarm);

        // 各控件关联属性
        nameShowNumbers = new String[]{mDevInfo.getName()};

        // 设置控件
        setupNamePickerView(pickerName);
        setupInfraredAlarmPickerView(pickerAlarm, devProperty.getValue());

        // 设置取消按钮并显示属性对话框
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        // 确定按钮
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                devProperty.setValue(alarmValueNumbers[alarmPosition]);

                List<LinkageConditionDeviceProperty> list = new ArrayList<>(1);
                list.add(devProperty);
                analyseAndUpdateInfraredConditionProperties(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    private void analyseAndUpdateInfraredConditionProperties(List<LinkageConditionDeviceProperty> list) {
        //把界面中的属性编辑结果更新到list中
        List<UpdateLinkageConditionDevicePropertyDTO> updateList = new ArrayList(list.size());

        // 红外传感器
        LinkageConditionDeviceProperty property = list.get(0);
        // Only the first list element is read. The compare is derived from the numeric value: "2"
        // gives "1", while "1" or "0" gives "0"; a value that is not an integer makes parseInt
        // throw.
        String compare = Integer.parseInt(property.getValue()) > 1 ? "1" : "0";
        UpdateLinkageConditionDevicePropertyDTO item = new UpdateLinkageConditionDevicePropertyDTO.Builder().
                id(property.getId()).
                property_id(property.getProperty_id()).
                value(property.getValue()).
                compare(compare).
                build();
        updateList.add(item);

        LogUtils.d(updateList.toArray());

        // 保存到网络
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(updateList);
        updateLinkageConditionProperties(requestBody);
    }

    private void showHumitureTemperatureUpdateDialog(final DevInfo mDevInfo, final LinkageConditionDeviceProperty devProperty) {
        // The temperature threshold dialog offers three wheels: a fixed property label, a
        // comparison and a value.
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_airmonitor, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerProperty = dialogView.findViewById(R.id.picker_property);
        NumberPicker pickerCompare = dialogView.findViewById(R.id.picker_compare);
        NumberPicker pickerValue = dialogView.findViewById(R.id.picker_value);

        // 各控件关联属性
        humiturePropertyShowNumbers = new String[]{devProperty.getDeviceProperty().getChs_name()};

        // 设置控件
        setupHumiturePropertyPickerView(pickerProperty);
        setupComparePickerView(pickerCompare, devProperty.getCompare());
        setupTemperaturePickerView(pickerValue, devProperty.getValue());

        // 设置取消按钮并显示属性对话框
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        // 确定按钮
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Value and compare are both written before the request, because the
                // humidity-sensor path sends both.
                devProperty.setValue(tempatureValueNumbers[tempaturePosition]);
                devProperty.setCompare(compareValueNumbers[comparePosition]);

                List<LinkageConditionDeviceProperty> list = new ArrayList<>(1);
                list.add(devProperty);
                analyseAndUpdateConditionHumitureProperties(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    private void showHumitureHumidityUpdateDialog(final DevInfo mDevInfo, final LinkageConditionDeviceProperty devProperty) {
        // Identical to the temperature dialog except that the value wheel uses the humidity
        // arrays.
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_airmonitor, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerProperty = dialogView.findViewById(R.id.picker_property);
        NumberPicker pickerCompare = dialogView.findViewById(R.id.picker_compare);
        NumberPicker pickerValue = dialogView.findViewById(R.id.picker_value);

        // 各控件关联属性
        humiturePropertyShowNumbers = new String[]{devProperty.getDeviceProperty().getChs_name()};

        // 设置控件
        setupHumiturePropertyPickerView(pickerProperty);
        setupComparePickerView(pickerCompare, devProperty.getCompare());
        setupHumidityPickerView(pickerValue, devProperty.getValue());

        // 设置取消按钮并显示属性对话框
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        // 确定按钮
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads humidityValueNumbers, which setupHumidityPickerView loaded for this
                // dialog.
                devProperty.setValue(humidityValueNumbers[humidityPosition]);
                devProperty.setCompare(compareValueNumbers[comparePosition]);

                List<LinkageConditionDeviceProperty> list = new ArrayList<>(1);
                list.add(devProperty);
                analyseAndUpdateConditionHumitureProperties(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    private void analyseAndUpdateConditionHumitureProperties(List<LinkageConditionDeviceProperty> list) {
        //把界面中的属性编辑结果更新到list中
        List<UpdateLinkageConditionDevicePropertyDTO> updateList = new ArrayList<>(list.size());
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            LinkageConditionDeviceProperty property = list.get(i);
            UpdateLinkageConditionDevicePropertyDTO item = new UpdateLinkageConditionDevicePropertyDTO.Builder().
                    id(property.getId()).
                    property_id(property.getProperty_id()).
                    value(property.getValue()).
                    compare(property.getCompare()).
                    build();

            updateList.add(item);
        }

        // Logs the list as JSON through Gson, where the other paths log the array object.
        LogUtils.d(new com.google.gson.Gson().toJson(updateList));

        // 保存到网络
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(updateList);
        updateLinkageConditionProperties(requestBody);
    }

    /////////////////////////////添加电插座执行设备///////////////////////////////////

    private void showSocketActionDialog(final LinkageActionDetail actionDetail) {
        // Socket dialog, also used for infrared remotes of type 7: name, on/off and delay wheels.
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        // 各控件关联属性
        nameShowNumbers = new String[]{actionDetail.getLinkageActionDevice().getDevice().getName()};

        // 设置控件
        setupNamePickerView(pickerName);
        // POWER is optional here; when it is absent the switch wheel stays unconfigured while the
        // delay can still be edited.
        LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
        if (power != null) {
            setupPowerPickerView(pickerSwitch, power.getValue());
        }

        // The delay wheel is seeded from the action device's int delay through the int version of
        // getIndexInArray.
        setupDelayPickerView(pickerDelay, actionDetail.getLinkageActionDevice().getDelay());

        // 设置取消按钮并显示属性对话框
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        // 确定按钮
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delay is written into the action device and then read back for the request,
                // so the local row and the request body carry the same number.
                actionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);
                // POWER is optional, as in setup: without it only the delay is sent.
                LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                if (power != null) power.setValue(switchValueNumbers[switchPosition]);
                // The delay request goes out first and runs independently of the property request
                // that follows.
                analyseAndUpdateAction(actionDetail.getLinkageActionDevice().getId(), actionDetail.getLinkageActionDevice().getDelay());

                List<LinkageActionDeviceProperty> list = new ArrayList<>(1);
                list.add(power);
                if (power != null) analyseAndUpdateActionProperties(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /////////////////////////////添加开关执行设备///////////////////////////////////
    private void setupSwitchPickerView(NumberPicker pickerSwitch, String propertyValue) {
        // Same shared switch fields as the power picker but loaded from the switch resource
        // arrays.
        if (pickerSwitch == null) return;

        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, propertyValue);

        pickerSwitch.setDisplayedValues(switchShowNumbers);
        pickerSwitch.setMinValue(0);
        pickerSwitch.setMaxValue(switchShowNumbers.length - 1);
        pickerSwitch.setValue(switchPosition);
        pickerSwitch.setWrapSelectorWheel(false);
        pickerSwitch.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerSwitch.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    private void setupDelayPickerView(NumberPicker pickerDelay, int delay) {
        // Every action dialog calls this, so delayValueNumbers is always reloaded before its
        // confirm handler can index it, provided the layout has picker_delay.
        if (pickerDelay == null) return;

        delayShowNumbers = CommonUtils.getStringArray(R.array.scene_device_delay_show);
        delayValueNumbers = CommonUtils.getIntArray(R.array.scene_device_delay_value);
        // Uses the int array and the int delay, so the match is numeric rather than by string.
        delayPosition = CommonUtils.getIndexInArray(delayValueNumbers, delay);

        pickerDelay.setDisplayedValues(delayShowNumbers);
        pickerDelay.setMinValue(0);
        pickerDelay.setMaxValue(delayShowNumbers.length - 1);
        pickerDelay.setValue(delayPosition);
        pickerDelay.setWrapSelectorWheel(false);
        pickerDelay.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerDelay.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The confirm handler reads delayPosition when clicked, so the last scrolled
                // position is the one sent.
                delayPosition = newVal;
            }
        });
    }

    private void showSwitchActionDialog(final LinkageActionDetail actionDetail) {
        // Switch actions share the socket layout; unlike the socket dialog, POWER must be present,
        // since its value seeds the wheel.
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        // 各控件关联属性
        nameShowNumbers = new String[]{actionDetail.getLinkageActionDevice().getDevice().getName()};

        // 设置控件
        setupNamePickerView(pickerName);
        setupSwitchPickerView(pickerSwitch, actionDetail.getLinkageActionDevicePropertys().getPOWER().getValue());
        setupDelayPickerView(pickerDelay, actionDetail.getLinkageActionDevice().getDelay());

        // 设置取消按钮并显示属性对话框
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        // 确定按钮
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delay first, then POWER, then two independent requests, the same order the
                // socket dialog uses.
                actionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);
                LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                power.setValue(switchValueNumbers[switchPosition]);
                analyseAndUpdateAction(actionDetail.getLinkageActionDevice().getId(), actionDetail.getLinkageActionDevice().getDelay());

                List<LinkageActionDeviceProperty> list = new ArrayList<>(1);
                list.add(power);
                analyseAndUpdateActionProperties(list);

                devPropertyDialog.dismiss();
            }
        });
    }


    /////////////////////////////添加电机执行设备///////////////////////////////////
    private void setupMotorProgressPickerView(NumberPicker pickerProgress, String propertyValue) {
        // Motor progress wheel, seeded from the POSITION property's value.
        if (pickerProgress == null) return;

        motorProgressShowNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_show);
        motorProgressValueNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_value);
        motorProgressPosition = CommonUtils.getIndexInArray(motorProgressValueNumbers, propertyValue);

        pickerProgress.setDisplayedValues(motorProgressShowNumbers);
        pickerProgress.setMinValue(0);
        pickerProgress.setMaxValue(motorProgressShowNumbers.length - 1);
        pickerProgress.setValue(motorProgressPosition);
        pickerProgress.setWrapSelectorWheel(false);
        pickerProgress.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerProgress.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                motorProgressPosition = newVal;
            }
        });
    }

    /**
     * Motor dialog: name, position and delay; POSITION must be present, since its value seeds the
     * progress wheel.
     */
    private void showMotorActionDialog(final LinkageActionDetail actionDetail) {
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_motor_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerProgress = dialogView.findViewById(R.id.picker_progress);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        // 各控件关联属性
        nameShowNumbers = new String[]{actionDetail.getLinkageActionDevice().getDevice().getName()};

        // 设置控件
        setupNamePickerView(pickerName);
        setupMotorProgressPickerView(pickerProgress, actionDetail.getLinkageActionDevicePropertys().getPOSITION().getValue());
        setupDelayPickerView(pickerDelay, actionDetail.getLinkageActionDevice().getDelay());

        // 设置取消按钮并显示属性对话框
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        // 确定按钮
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);
                LinkageActionDeviceProperty position = actionDetail.getLinkageActionDevicePropertys().getPOSITION();
                // The picked progress value replaces POSITION's value locally before the request.
                position.setValue(motorProgressValueNumbers[motorProgressPosition]);
                analyseAndUpdateAction(actionDetail.getLinkageActionDevice().getId(), actionDetail.getLinkageActionDevice().getDelay());

                List<LinkageActionDeviceProperty> list = new ArrayList<>(1);
                list.add(position);
                analyseAndUpdateActionProperties(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /////////////////////////////添加电视执行设备///////////////////////////////////
    private void setupPowerNegationPickerView(NumberPicker pickerSwitch, String propertyValue) {
        // Fills the shared switch fields from the TV arrays, so the TV dialog's confirm indexes
        // those values.
        if (pickerSwitch == null) return;

        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, propertyValue);

        pickerSwitch.setDisplayedValues(switchShowNumbers);
        pickerSwitch.setMinValue(0);
        pickerSwitch.setMaxValue(switchShowNumbers.length - 1);
        pickerSwitch.setValue(switchPosition);
        pickerSwitch.setWrapSelectorWheel(false);
        pickerSwitch.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerSwitch.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    private void showTvActionDialog(final LinkageActionDetail actionDetail) {
        // TV dialog for infrared remotes of type 10 or 2, on the socket layout; POWER is optional
        // as in the socket dialog.
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        // 各控件关联属性
        nameShowNumbers = new String[]{actionDetail.getLinkageActionDevice().getDevice().getName()};

        // 设置控件
        setupNamePickerView(pickerName);
        LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
        if (power != null) {
            setupPowerNegationPickerView(pickerSwitch, power.getValue());
        }
        setupDelayPickerView(pickerDelay, actionDetail.getLinkageActionDevice().getDelay());

        // 设置取消按钮并显示属性对话框
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        // 确定按钮
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delay is always sent, even when no POWER property exists.
                actionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);
                // As with the socket dialog, POWER is optional: without it only the delay is sent.
                LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                if (power != null) power.setValue(switchValueNumbers[switchPosition]);
                analyseAndUpdateAction(actionDetail.getLinkageActionDevice().getId(), actionDetail.getLinkageActionDevice().getDelay());

                List<LinkageActionDeviceProperty> list = new ArrayList<>(1);
                list.add(power);
                if (power != null) analyseAndUpdateActionProperties(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /////////////////////////////添加RGB灯执行设备///////////////////////////////////
    private void setupBrightnessPickerView(NumberPicker pickerBrightness, LinkageActionDevicePropertys propertys) {
        // The light type decides both arrays and the starting index: POWER uses the power arrays,
        // otherwise the brightness arrays; CCT reads BRIGHTNESS, and COLOR reads the brightness
        // out of its string.
        if (pickerBrightness == null) return;

        if (propertys.getPOWER() != null) {
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        } else {
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_value);
        }

        if (propertys.getPOWER() != null) {
            brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, propertys.getPOWER().getValue());
        } else if (propertys.getCCT() != null || propertys.getCOLOR() != null){
            // A light with CCT also needs a BRIGHTNESS property, because its value seeds the
            // wheel.
            if (propertys.getCCT() != null) {
                // 白光
                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, propertys.getBRIGHTNESS().getValue());
            } else if (propertys.getCCT() == null) {
                // rgb
                //提取亮度的hex值
                String curBrightnessHex = propertys.getCOLOR().getValue().substring(4, 6);
                int curBrightness = Integer.parseInt(curBrightnessHex, 16) * 2;
                LogUtils.d("rgb灯 curBrightness:" + curBrightness);
                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, "" + curBrightness);
            }
        } else {
            // With none of POWER, CCT or COLOR, the picker is left unconfigured and
            // brightnessValueNumbers keeps its earlier contents.
            return;
        }

        pickerBrightness.setDisplayedValues(brightnessShowNumbers);
        pickerBrightness.setMinValue(0);
        pickerBrightness.setMaxValue(brightnessShowNumbers.length - 1);
        pickerBrightness.setValue(brightnessPosition);
        pickerBrightness.setWrapSelectorWheel(false);
        pickerBrightness.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerBrightness.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                brightnessPosition = newVal;
            }
        });
    }

    private void setupColorPickerView(NumberPicker pickerColor, LinkageActionDevicePropertys propertys) {
        // Colour wheel: a single default label for power-only lights, colour temperatures for CCT
        // lights, colours for RGB lights.
        if (pickerColor == null) return;

        if (propertys.getPOWER() != null) {
            // The position is fixed at 0 and colorValueNumbers is not loaded; the POWER branch of
            // confirm never reads it.
            colorShowNumbers = new String[]{"默认"};
            colorPosition = 0;
        } else if (propertys.getCCT() != null || propertys.getCOLOR() != null){
            // 判断灯类型
            if (propertys.getCCT() != null) {
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_value);
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, propertys.getCCT().getValue());
            } else if (propertys.getCCT() == null) {
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_value);
                // The first two characters of the COLOR value are matched against the RGB value
                // list, so the wheel opens on the stored colour.
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, propertys.getCOLOR().getValue().substring(0, 2));
            }
        } else {
            return;
        }

        pickerColor.setDisplayedValues(colorShowNumbers);
        pickerColor.setMinValue(0);
        pickerColor.setMaxValue(colorShowNumbers.length - 1);
        pickerColor.setValue(colorPosition);
        pickerColor.setWrapSelectorWheel(false);
        pickerColor.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerColor.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                colorPosition = newVal;
            }
        });
    }

    /**
     * The light dialog has no name wheel; its pickers are brightness, colour and delay.
     */
    private void showRgbLightActionDialog(final LinkageActionDetail actionDetail) {
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_rgb_light_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerBrightness = dialogView.findViewById(R.id.picker_brightness);
        NumberPicker pickerColor = dialogView.findViewById(R.id.picker_color);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        // 设置控件
        setupBrightnessPickerView(pickerBrightness, actionDetail.getLinkageActionDevicePropertys());
        setupColorPickerView(pickerColor, actionDetail.getLinkageActionDevicePropertys());
        setupDelayPickerView(pickerDelay, actionDetail.getLinkageActionDevice().getDelay());

        // 设置取消按钮并显示属性对话框
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        // 确定按钮
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delay is sent before the properties are assembled, as in the other action
                // dialogs.
                actionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);
                analyseAndUpdateAction(actionDetail.getLinkageActionDevice().getId(), actionDetail.getLinkageActionDevice().getDelay());

                List<LinkageActionDeviceProperty> list = new ArrayList<>(1);
                // Checks the same order as the setup methods (POWER, then CCT, then COLOR), so
                // confirm reads the arrays those methods loaded.
                if (actionDetail.getLinkageActionDevicePropertys().getPOWER() != null) {
                    LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                    power.setValue(brightnessValueNumbers[brightnessPosition]);
                    list.add(power);
                } else if (actionDetail.getLinkageActionDevicePropertys().getCCT() != null){
                    LinkageActionDeviceProperty cct = actionDetail.getLinkageActionDevicePropertys().getCCT();
                    LinkageActionDeviceProperty brightness = actionDetail.getLinkageActionDevicePropertys().getBRIGHTNESS();
                    // For CCT lights two properties go in one request: the colour temperature and
                    // the separate BRIGHTNESS property.
                    cct.setValue(colorValueNumbers[colorPosition]);
                    brightness.setValue(brightnessValueNumbers[brightnessPosition]);
                    list.add(cct);
                    list.add(brightness);
                } else {
                    // Rebuilds the COLOR string as the colour key, the fixed "64", then the
                    // brightness halved in hex. For example colour value plus brightness "100"
                    // gives 100 / 2 = 50, hex "32", passed through CommonUtils.getDoubleDigit;
                    // setupBrightnessPickerView reads those last two characters back and doubles
                    // them.
                    String value = colorValueNumbers[colorPosition] + "64" + CommonUtils.getDoubleDigit(Integer.toHexString(Integer.parseInt(brightnessValueNumbers[brightnessPosition]) / 2));
                    LinkageActionDeviceProperty property = actionDetail.getLinkageActionDevicePropertys().getCOLOR();
                    property.setValue(value);
                    list.add(property);
                }

                analyseAndUpdateActionProperties(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /////////////////////////////添加地暖执行设备///////////////////////////////////
    private void setupTempPickerView(NumberPicker pickerTemperature, String propertyValue) {
        // Set-temperature wheel for heater and air-conditioner actions.
        if (pickerTemperature == null) return;

        tempShowNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_show);
        tempValueNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_value);
        tempPosition = CommonUtils.getIndexInArray(tempValueNumbers, propertyValue);

        pickerTemperature.setDisplayedValues(tempShowNumbers);
        pickerTemperature.setMinValue(0);
        pickerTemperature.setMaxValue(tempShowNumbers.length - 1);
        pickerTemperature.setValue(tempPosition);
        pickerTemperature.setWrapSelectorWheel(false);
        pickerTemperature.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerTemperature.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempPosition = newVal;
            }
        });
    }

    /**
     * Floor-heater dialog: switch, temperature and delay, with no name wheel; POWER and TEMP must
     * both be present.
     */
    private void showAirHeatingActionDialog(final LinkageActionDetail actionDetail) {
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_heating_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerTemperature = dialogView.findViewById(R.id.picker_temp);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        // 设置控件
        setupPowerPickerView(pickerSwitch, actionDetail.getLinkageActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(pickerTemperature, actionDetail.getLinkageActionDevicePropertys().getTEMP().getValue());
        setupDelayPickerView(pickerDelay, actionDetail.getLinkageActionDevice().getDelay());

        // 设置取消按钮并显示属性对话框
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        // 确定按钮
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);
                LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                // Both properties are written locally first, then sent together after the delay
                // request.
                power.setValue(switchValueNumbers[switchPosition]);
                LinkageActionDeviceProperty temp = actionDetail.getLinkageActionDevicePropertys().getTEMP();
                temp.setValue(tempValueNumbers[tempPosition]);
                analyseAndUpdateAction(actionDetail.getLinkageActionDevice().getId(), actionDetail.getLinkageActionDevice().getDelay());

                // POWER is sent before TEMP within the single property request.
                List<LinkageActionDeviceProperty> list = new ArrayList<>();
                list.add(power);
                list.add(temp);
                analyseAndUpdateActionProperties(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /////////////////////////////添加空调执行设备///////////////////////////////////
    private void setupModePickerView(NumberPicker pickerMode, String propertyValue) {
        // Air-conditioner mode wheel; called only when a MODE property exists.
        if (pickerMode == null) return;

        modeShowNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_show);
        modeValueNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_value);
        modePosition = CommonUtils.getIndexInArray(modeValueNumbers, propertyValue);

        pickerMode.setDisplayedValues(modeShowNumbers);
        pickerMode.setMinValue(0);
        pickerMode.setMaxValue(modeShowNumbers.length - 1);
        pickerMode.setValue(modePosition);
        pickerMode.setWrapSelectorWheel(false);
        pickerMode.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerMode.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                modePosition = newVal;
            }
        });
    }

    private void showAirConditionerActionDialog(final LinkageActionDetail actionDetail) {
        // Air-conditioner dialog: switch, mode, temperature and delay wheels.
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_conditioner_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerMode = dialogView.findViewById(R.id.picker_mode);
        NumberPicker pickerTemperature = dialogView.findViewById(R.id.picker_temp);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        // 设置控件
        setupPowerPickerView(pickerSwitch, actionDetail.getLinkageActionDevicePropertys().getPOWER().getValue());
        // POWER and TEMP are required here; MODE is optional.
        setupTempPickerView(pickerTemperature, actionDetail.getLinkageActionDevicePropertys().getTEMP().getValue());
        if (actionDetail.getLinkageActionDevicePropertys().getMODE() != null) {
            setupModePickerView(pickerMode, actionDetail.getLinkageActionDevicePropertys().getMODE().getValue());
        }
        // The delay is always configured, regardless of which properties exist.
        setupDelayPickerView(pickerDelay, actionDetail.getLinkageActionDevice().getDelay());

        // 设置取消按钮并显示属性对话框
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        // 确定按钮
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delay, POWER, optional MODE and TEMP are written locally before the two
                // requests.
                actionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);
                LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                power.setValue(switchValueNumbers[switchPosition]);
                // MODE is optional, as in setup: a missing MODE is neither written nor sent.
                LinkageActionDeviceProperty mode = actionDetail.getLinkageActionDevicePropertys().getMODE();
                if (mode != null) mode.setValue(modeValueNumbers[modePosition]);
                LinkageActionDeviceProperty temp = actionDetail.getLinkageActionDevicePropertys().getTEMP();
                temp.setValue(tempValueNumbers[tempPosition]);
                analyseAndUpdateAction(actionDetail.getLinkageActionDevice().getId(), actionDetail.getLinkageActionDevice().getDelay());

                // The property list is ordered POWER, MODE when present, then TEMP.
                List<LinkageActionDeviceProperty> list = new ArrayList<>();
                list.add(power);
                if (mode != null) list.add(mode);
                list.add(temp);
                analyseAndUpdateActionProperties(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /////////////////////////////设定音源设备///////////////////////////////////
    private void setupSourcePickerView(NumberPicker pickerSource, String propertyValue) {
        // Audio source wheel, seeded from the SOURSE property's value.
        if (pickerSource == null) return;

        sourceShowNumbers = CommonUtils.getStringArray(R.array.scene_device_source_show);
        sourceValueNumbers = CommonUtils.getStringArray(R.array.scene_device_source_value);
        sourcePosition = CommonUtils.getIndexInArray(sourceValueNumbers, propertyValue);

        pickerSource.setDisplayedValues(sourceShowNumbers);
        pickerSource.setMinValue(0);
        pickerSource.setMaxValue(sourceShowNumbers.length - 1);
        pickerSource.setValue(sourcePosition);
        pickerSource.setWrapSelectorWheel(false);
        pickerSource.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerSource.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                sourcePosition = newVal;
            }
        });
    }


    /**
     * Audio dialog: switch, source and delay wheels, each property optional.
     */
    private void showSourceActionDialog(final LinkageActionDetail actionDetail) {
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_action_add_audio, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerSource = dialogView.findViewById(R.id.picker_source);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        // 各控件关联属性
        nameShowNumbers = new String[]{actionDetail.getLinkageActionDevice().getDevice().getName()};

        // 设置控件
        LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
        if (power != null) {
            setupPowerPickerView(pickerSwitch, power.getValue());
        }

        LinkageActionDeviceProperty sourse = actionDetail.getLinkageActionDevicePropertys().getSOURSE();
        if (sourse != null) {
            setupSourcePickerView(pickerSource, sourse.getValue());
        }

        setupDelayPickerView(pickerDelay, actionDetail.getLinkageActionDevice().getDelay());

        // 设置取消按钮并显示属性对话框
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        // 确定按钮
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delay request is sent in every case; the property request depends on which
                // properties exist.
                actionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);
                // Whichever of POWER and SOURSE exist are written on confirm and sent together in
                // one property request; with neither, only the delay is sent.
                LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                if (power != null) power.setValue(switchValueNumbers[switchPosition]);
                LinkageActionDeviceProperty sourse = actionDetail.getLinkageActionDevicePropertys().getSOURSE();
                if (sourse != null) sourse.setValue(sourceValueNumbers[sourcePosition]);
                analyseAndUpdateAction(actionDetail.getLinkageActionDevice().getId(), actionDetail.getLinkageActionDevice().getDelay());

                List<LinkageActionDeviceProperty> list = new ArrayList<>(2);
                if (power != null) list.add(power);
                if (sourse != null) list.add(sourse);
                if (!list.isEmpty()) analyseAndUpdateActionProperties(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    private void analyseAndUpdateAction(long action_id, int delay) {
        // Only the delay goes into the body; the action id is passed separately to
        // updateLinkageAction.
        UpdateLinkageActionDeviceDTO item = new UpdateLinkageActionDeviceDTO.Builder().
                delay(delay).
                build();

        RequestBody requestBody = NetUtils.getRequestBodyByDTO(item);
        updateLinkageAction(action_id, requestBody);
    }

    private void analyseAndUpdateActionProperties(List<LinkageActionDeviceProperty> list) {
        //把界面中的属性编辑结果更新到list中
        List<UpdateLinkageActionDevicePropertyDTO> updateList = new ArrayList(list.size());
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            LinkageActionDeviceProperty property = list.get(i);
            UpdateLinkageActionDevicePropertyDTO item = new UpdateLinkageActionDevicePropertyDTO.Builder().
                    id(property.getId()).
                    property_id(property.getProperty_id()).
                    value(property.getValue()).
                    build();

            updateList.add(item);
        }

        // Logs the DTO array before serialization, as the base condition path does.
        LogUtils.d(updateList.toArray());

        // 保存到网络
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(updateList);
        // All properties of one dialog go in a single request, whose success reloads the detail.
        updateLinkageActionProperties(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The last opened sheet is dismissed so it does not outlive the Activity's window; earlier
        // sheets are no longer referenced here.
        if (devPropertyDialog != null) {
            devPropertyDialog.dismiss();
        }
    }

    //////////////////////返回//////////////////////////////
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so nothing reaches the superclass; only home triggers the
        // empty-list check.
        switch (item.getItemId()) {
            case android.R.id.home:
                showEmptyConditionOrActionDialog();
                break;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back closes the screen only through finish in
        // showEmptyConditionOrActionDialog.
        showEmptyConditionOrActionDialog();
    }

    public void showEmptyConditionOrActionDialog() {
        // Conditions are checked before actions, so when both lists are empty only the
        // missing-condition warning appears. The lists come from the last successful load, not
        // from the rows on screen.
        if (linkageDetail == null) {
            // 详情尚未加载成功，直接返回
            finish();
        } else if (linkageDetail.getLinkageConditionDetailList().isEmpty()) {
            showEmptyListDialog("未设置联动条件");
        } else if (linkageDetail.getLinkageActionDetailList().isEmpty()) {
            showEmptyListDialog("未设置联动执行");
        } else {
            finish();
        }
    }

    public void showEmptyListDialog(String msg) {
        // The positive button finishes the screen; the negative one only closes the prompt and
        // leaves the user editing.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(msg);
        builder.setMessage("确认返回？");
        builder.setPositiveButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }
}
