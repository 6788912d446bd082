/*
 * Shows one linkage rule loaded from the linkage API by the id in the launching intent: its
 * trigger conditions, its device actions and an optional time window. From here the user can
 * rename or delete the rule, delete single entries, or edit a condition or action in a bottom
 * sheet of number pickers. Every resume and every successful write calls getLinkageDetail, which
 * stores the response in linkageDetail and redraws through showLinkageData. Each edit dialog
 * resets the shared picker positions, fills parallel label/value arrays through a setup method,
 * and on confirm maps the chosen positions back to values, writes them into the loaded model
 * objects and sends them as DTO request bodies. All requests run on the io scheduler and deliver
 * results on the main thread.
 */
package com.mimevo.app.config.feature.linkage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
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
import com.mimevo.app.config.bean.linkage.UpdateLinkageDTO;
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
import java.util.Arrays;
import java.util.List;

public class LinkageDetailActivity extends BaseActivity {
    /**
     * Intent extra key for the linkage id as a long. actionStart writes it, and initData reads it
     * back with 0 as the default.
     */
    public static final String EXTRA_LINKAGE_ID = "extra_linkage_id";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_name_title)
    public TextView tvNameTitle;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.iv_chevron)
    public ImageView ivChevron;
    /**
     * Holds the condition rows. setupConditionRecycler installs a LinkageConditionAdapter here,
     * and setConditionData casts the adapter back to that type, so the two must stay in step.
     */
    @BindView(R.id.rv_condition)
    public RecyclerView rvCondition;
    @BindView(R.id.btn_condition_add)
    public Button btnConditionAdd;
    /**
     * Holds the action rows. setupActionRecycler installs a LinkageActionAdapter here, and
     * setActionData casts back to that type when new data arrives.
     */
    @BindView(R.id.rv_execution)
    public RecyclerView rvExecution;
    @BindView(R.id.btn_execution_add)
    public Button btnExecutionAdd;
    /**
     * Row for the time window. setTimerData shows it only when a start or end time is set, and
     * tapping it opens the timer editor just as btnTimer does.
     */
    @BindView(R.id.cl_timer)
    public ConstraintLayout clTimer;
    @BindView(R.id.tv_timer_type)
    public TextView tvTimerType;
    @BindView(R.id.tv_timer)
    public TextView tvTimer;
    @BindView(R.id.btn_timer)
    public Button btnTimer;

    /**
     * Receives taps and long presses from condition rows. A tap picks an edit dialog from the
     * condition device's type: on/off devices and motors get the base power dialog, alarm sensors
     * get an alarm dialog, and the humidity sensor gets a compare-and-value dialog. Each dialog is
     * handed the DevInfo for its name wheel and the single property it edits.
     */
    public LinkageConditionAdapter.OnConditionListener onConditionItemListener = new LinkageConditionAdapter.OnConditionListener() {
        @Override
        public void onConditionClick(LinkageConditionDetail linkageConditionDetail) {
            LinkageConditionDevice linkageConditionDevice = linkageConditionDetail.getLinkageConditionDevice();
            LinkageConditionDevicePropertys devicePropertys = linkageConditionDetail.getLinkageConditionDevicePropertys();
            // The type must be non-null, because the first checks call equals on it. The socket,
            // switch, light, motor, water air conditioner and floor heater checks are
            // case-sensitive; the sensor and air monitor checks ignore case.
            String deviceType = linkageConditionDevice.getDevice_type();
            DevInfo devInfo = linkageConditionDevice.getDevice();
            if (deviceType.equals("SOCKET")) {
                showBaseConditionUpdateDialog(devInfo, devicePropertys.getPOWER());
            } else if (deviceType.equals("SWITCH")) {
                showBaseConditionUpdateDialog(devInfo, devicePropertys.getPOWER());
            } else if (deviceType.equals("LIGHT")) {
                showBaseConditionUpdateDialog(devInfo, devicePropertys.getPOWER());
            } else if (deviceType.equals("MOTOR")) {
                // Motors reuse the base dialog with their ACTION property, so the wheel offers the
                // same power choices as sockets, switches and lights.
                showBaseConditionUpdateDialog(devInfo, devicePropertys.getACTION());
            } else if ("INFRARED_SENSOR".equalsIgnoreCase(deviceType)) {
                // Infrared sensors get their own value list, and on confirm their compare field is
                // derived from the chosen value in analyseAndUpdateInfraredConditionProperties.
                showInfraredSensorUpdateDialog(devInfo, devicePropertys.getALARM());
            } else if ("SMOKE_SENSOR".equalsIgnoreCase(deviceType)) {
                showBaseSensorUpdateDialog(devInfo, devicePropertys.getALARM());
            } else if ("DOOR_SENSOR".equalsIgnoreCase(deviceType)) {
                showBaseSensorUpdateDialog(devInfo, devicePropertys.getALARM());
            } else if ("GAS_SENSOR".equalsIgnoreCase(deviceType)) {
                showBaseSensorUpdateDialog(devInfo, devicePropertys.getALARM());
            } else if ("HUMIDITY_SENSOR".equalsIgnoreCase(deviceType)) {
                // A condition with both properties edits only humidity here, because humidity is
                // checked first. A condition with neither ignores the tap.
                LinkageConditionDeviceProperty humidityProperty = devicePropertys.getHUMIDITY();
                LinkageConditionDeviceProperty temperatureProperty = devicePropertys.getTEMPERATURE();
                if (humidityProperty != null) {
                    showHumitureHumidityUpdateDialog(devInfo, humidityProperty);
                } else if (temperatureProperty != null) {
                    showHumitureTemperatureUpdateDialog(devInfo, temperatureProperty);
                }
            } else if ("AIR_MONITOR".equalsIgnoreCase(deviceType)) {
            } else if (deviceType.equals("WATER_AIR_CONDITIONER")) {
                showBaseConditionUpdateDialog(devInfo, devicePropertys.getPOWER());
            } else if (deviceType.equals("FLOOR_HEATER")) {
                showBaseConditionUpdateDialog(devInfo, devicePropertys.getPOWER());
            }
        }

        @Override
        public void onDeviceLongClick(final long conditionId) {
            DialogUtils.showDeleteDialog(LinkageDetailActivity.this, new DialogUtils.OnDeleteClickListener() {
                @Override
                public void onDeleteClick() {
                    deleteLinkageCondition(conditionId);
                }
            });
        }
    };
    /**
     * Routes an action row tap to the dialog for the action device's type. Every check here is
     * case-sensitive. Types not listed open nothing, and so do infrared remote types other than
     * the three checked below.
     */
    public LinkageActionAdapter.OnLinkageActionListener onActionItemListener = new LinkageActionAdapter.OnLinkageActionListener() {
        @Override
        public void onActionClick(LinkageActionDetail linkageActionDetail) {
            String deviceType = linkageActionDetail.getLinkageActionDevice().getDevice_type();
            if (deviceType.equals("SOCKET")) {
                showSocketActionDialog(linkageActionDetail);
            } else if (deviceType.equals("INFRARED_REMOTE")) {
                // The remote's numeric device type chooses the dialog: 7 gets the socket-style
                // power dialog, and 10 or 2 gets the power-negation dialog. The two ifs are
                // independent, but no value satisfies both.
                int deviceInfraredRemoteType = linkageActionDetail.getLinkageActionDevice().getDevice().getType();
                if (deviceInfraredRemoteType == 7) {
                    showSocketActionDialog(linkageActionDetail);
                }
                if (deviceInfraredRemoteType == 10 || deviceInfraredRemoteType == 2) {
                    showTvActionDialog(linkageActionDetail);
                }
            } else if (deviceType.equals("SWITCH")) {
                showSwitchActionDialog(linkageActionDetail);
            } else if (deviceType.equals("MOTOR")) {
                showMotorActionDialog(linkageActionDetail);
            } else if (deviceType.equals("LIGHT")) {
                showRgbLightActionDialog(linkageActionDetail);
            } else if (deviceType.equals("WATER_AIR_CONDITIONER")) {
                showAirConditionerActionDialog(linkageActionDetail);
            } else if (deviceType.equals("FLOOR_HEATER")) {
                showAirHeatingActionDialog(linkageActionDetail);
            } else if (deviceType.equals("AUDIO")) {
                showSourceActionDialog(linkageActionDetail);
            }
        }

        @Override
        public void onDeleteAction(final long actionId) {
            DialogUtils.showDeleteDialog(LinkageDetailActivity.this, new DialogUtils.OnDeleteClickListener() {
                @Override
                public void onDeleteClick() {
                    deleteLinkageAction(actionId);
                }
            });
        }
    };
    /**
     * Id of the linkage on screen, read once in initData. Reloads after action, condition and
     * property updates, and the delete calls for actions and conditions, use this field rather
     * than a parameter.
     */
    public long linkageId;
    /**
     * Last successfully loaded linkage. It is null until the first load returns, which is why the
     * rename and timer handlers check it. Edit dialogs mutate objects inside it before the server
     * answers.
     */
    public LinkageDetail linkageDetail;
    public int namePosition;
    /**
     * Single-entry label array for the read-only name wheel. Each dialog sets it right before
     * setupNamePickerView, which reads its length to size the wheel.
     */
    public String[] nameShowNumbers;
    /**
     * Picker state shared by every dialog. Each ...Position is the selected index into both the
     * matching ...ShowNumbers labels and ...ValueNumbers values, which are parallel arrays loaded
     * from resources. Setup methods fill both arrays and set the starting index, the wheel
     * listeners update the index, and confirm handlers read value[position].
     */
    public int switchPosition;
    /**
     * Refilled by three setup methods from different resources (power, power-negation and switch
     * arrays), so their contents depend on which dialog was opened last.
     */
    public String[] switchShowNumbers;
    public String[] switchValueNumbers;
    public int motorProgressPosition;
    public String[] motorProgressShowNumbers;
    public String[] motorProgressValueNumbers;
    /**
     * Filled either from the generic alarm arrays or from the infrared arrays, depending on which
     * sensor dialog is open.
     */
    public int alarmPosition;
    public String[] alarmShowNumbers;
    public String[] alarmValueNumbers;
    /**
     * One-label array showing the name of the humidity or temperature property being edited. Its
     * wheel is fixed at index 0.
     */
    public int humiturePropertyPosition;
    public String[] humiturePropertyShowNumbers;
    /**
     * Compare operator choices for humidity and temperature conditions. The chosen value is
     * written to the property's compare field on confirm.
     */
    public int comparePosition;
    public String[] compareShowNumbers;
    public String[] compareValueNumbers;
    /**
     * Condition temperature wheel state. It is kept apart from the temp... fields below, which
     * action dialogs for heaters and air conditioners use.
     */
    public int tempaturePosition;
    public String[] tempatureShowNumbers;
    public String[] tempatureValueNumbers;
    public int humidityPosition;
    public String[] humidityShowNumbers;
    public String[] humidityValueNumbers;
    public int pm25Position;
    public String[] pm25ShowNumbers;
    public String[] pm25ValueNumbers;
    /**
     * For a light with only POWER, setupColorPickerView sets just a one-label show array. The
     * confirm handler takes the POWER branch in that case and never reads colorValueNumbers.
     */
    public int colorPosition;
    public String[] colorShowNumbers;
    public String[] colorValueNumbers;
    /**
     * Holds the power arrays instead of brightness arrays when the light action has a POWER
     * property. In that case the brightness wheel sets the power value on confirm.
     */
    public int brightnessPosition;
    public String[] brightnessShowNumbers;
    public String[] brightnessValueNumbers;
    public int tempPosition;
    public String[] tempShowNumbers;
    public String[] tempValueNumbers;
    /**
     * Mode wheel for the air conditioner dialog. It is configured only when the action has a MODE
     * property.
     */
    public int modePosition;
    public String[] modeShowNumbers;
    public String[] modeValueNumbers;
    /**
     * Delay choices as labels and int values. The ints go directly into the action device's delay
     * on confirm.
     */
    public int delayPosition;
    public String[] delayShowNumbers;
    public int[] delayValueNumbers;
    /**
     * Audio input source wheel state, configured only when the action carries the SOURSE property.
     */
    public int sourcePosition;
    public String[] sourceShowNumbers;
    public String[] sourceValueNumbers;
    /**
     * The bottom sheet currently or last shown. Each dialog replaces it, confirm and cancel close
     * it through this field, and onDestroy dismisses it.
     */
    public com.google.android.material.bottomsheet.BottomSheetDialog devPropertyDialog;

    /**
     * Starts this screen for one linkage. The id travels in EXTRA_LINKAGE_ID. No flags are set, so
     * the new screen starts in the caller's task.
     */
    public static void actionStart(Context context, long linkageId) {
        Intent intent = new Intent(context, LinkageDetailActivity.class);
        intent.putExtra(EXTRA_LINKAGE_ID, linkageId);
        context.startActivity(intent);
    }

    /**
     * Sends only the delay of one action: the DTO carries just the delay, is serialized by
     * NetUtils.getRequestBodyByDTO, and is passed to updateLinkageAction, whose success reloads
     * the linkage.
     */
    private void analyseAndUpdateAction(long actionId, int delay) {
        UpdateLinkageActionDeviceDTO updateLinkageDeviceDTO = new UpdateLinkageActionDeviceDTO.Builder()
                .delay(delay)
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(updateLinkageDeviceDTO);
        updateLinkageAction(actionId, body);
    }

    /**
     * Converts edited action properties into update DTOs carrying id, property_id and value,
     * keeping list order, and sends them together in one request body. Callers set the new values
     * on the properties before calling, so the DTOs carry the user's choices. The dialogs that can
     * end up with no properties skip this call rather than send an empty list.
     */
    private void analyseAndUpdateActionProperties(List<LinkageActionDeviceProperty> linkageActionDeviceProperties) {
        List<UpdateLinkageActionDevicePropertyDTO> updateLinkageActionDevicePropertyDTOList = new ArrayList<>(linkageActionDeviceProperties.size());
        for (int i = 0, size = linkageActionDeviceProperties.size(); i < size; i++) {
            LinkageActionDeviceProperty linkageActionDeviceProperty = linkageActionDeviceProperties.get(i);
            UpdateLinkageActionDevicePropertyDTO updateLinkageActionDevicePropertyDTO = new UpdateLinkageActionDevicePropertyDTO.Builder()
                    .id(linkageActionDeviceProperty.getId())
                    .property_id(linkageActionDeviceProperty.getProperty_id())
                    .value(linkageActionDeviceProperty.getValue())
                    .build();
            updateLinkageActionDevicePropertyDTOList.add(updateLinkageActionDevicePropertyDTO);
        }
        // Debug log of the DTOs. It does not affect the request.
        LogUtils.d(updateLinkageActionDevicePropertyDTOList.toArray());
        RequestBody body = NetUtils.getRequestBodyByDTO(updateLinkageActionDevicePropertyDTOList);
        updateLinkageActionProperties(body);
    }

    /**
     * Same conversion as analyseAndUpdateConditionProperties, but each DTO also carries the
     * property's compare operator, which the humidity and temperature dialogs set. The list is
     * logged as JSON through Gson before sending.
     */
    private void analyseAndUpdateConditionHumitureProperties(List<LinkageConditionDeviceProperty> linkageConditionDeviceProperties) {
        List<UpdateLinkageConditionDevicePropertyDTO> updateLinkageConditionDevicePropertyDTOList = new ArrayList<>(linkageConditionDeviceProperties.size());
        for (int i = 0, size = linkageConditionDeviceProperties.size(); i < size; i++) {
            LinkageConditionDeviceProperty linkageConditionDeviceProperty = linkageConditionDeviceProperties.get(i);
            UpdateLinkageConditionDevicePropertyDTO updateLinkageConditionDevicePropertyDTO = new UpdateLinkageConditionDevicePropertyDTO.Builder()
                    .id(linkageConditionDeviceProperty.getId())
                    .property_id(linkageConditionDeviceProperty.getProperty_id())
                    .value(linkageConditionDeviceProperty.getValue())
                    .compare(linkageConditionDeviceProperty.getCompare())
                    .build();
            updateLinkageConditionDevicePropertyDTOList.add(updateLinkageConditionDevicePropertyDTO);
        }
        LogUtils.d(new com.google.gson.Gson().toJson(updateLinkageConditionDevicePropertyDTOList));
        RequestBody body = NetUtils.getRequestBodyByDTO(updateLinkageConditionDevicePropertyDTOList);
        updateLinkageConditionProperties(body);
    }

    /**
     * Builds condition property DTOs with id, property_id and value only, with no compare, for the
     * power and alarm dialogs. All DTOs go in one request to updateLinkageConditionProperties.
     */
    private void analyseAndUpdateConditionProperties(List<LinkageConditionDeviceProperty> linkageConditionDeviceProperties) {
        List<UpdateLinkageConditionDevicePropertyDTO> updateLinkageConditionDevicePropertyDTOList = new ArrayList<>(linkageConditionDeviceProperties.size());
        for (int i = 0, size = linkageConditionDeviceProperties.size(); i < size; i++) {
            LinkageConditionDeviceProperty linkageConditionDeviceProperty = linkageConditionDeviceProperties.get(i);
            UpdateLinkageConditionDevicePropertyDTO updateLinkageConditionDevicePropertyDTO = new UpdateLinkageConditionDevicePropertyDTO.Builder()
                    .id(linkageConditionDeviceProperty.getId())
                    .property_id(linkageConditionDeviceProperty.getProperty_id())
                    .value(linkageConditionDeviceProperty.getValue())
                    .build();
            updateLinkageConditionDevicePropertyDTOList.add(updateLinkageConditionDevicePropertyDTO);
        }
        LogUtils.d(updateLinkageConditionDevicePropertyDTOList.toArray());
        RequestBody body = NetUtils.getRequestBodyByDTO(updateLinkageConditionDevicePropertyDTOList);
        updateLinkageConditionProperties(body);
    }

    /**
     * Sends only the first property of the list, and derives its compare field from its value so
     * the server receives both. An empty list throws on get(0). A value that is not a decimal
     * integer makes parseInt throw NumberFormatException inside the confirm click.
     */
    private void analyseAndUpdateInfraredConditionProperties(List<LinkageConditionDeviceProperty> linkageConditionDeviceProperties) {
        List<UpdateLinkageConditionDevicePropertyDTO> updateLinkageConditionDevicePropertyDTOList = new ArrayList<>(linkageConditionDeviceProperties.size());
        LinkageConditionDeviceProperty linkageConditionDeviceProperty = linkageConditionDeviceProperties.get(0);
        String compareValue;
        // Example: value "2" gives compare "1", while value "1" or "0" gives compare "0". The
        // values that actually occur come from the infrared value resource array.
        if (Integer.parseInt(linkageConditionDeviceProperty.getValue()) > 1) {
            compareValue = "1";
        } else {
            compareValue = "0";
        }
        UpdateLinkageConditionDevicePropertyDTO updateLinkageConditionDevicePropertyDTO = new UpdateLinkageConditionDevicePropertyDTO.Builder()
                .id(linkageConditionDeviceProperty.getId())
                .property_id(linkageConditionDeviceProperty.getProperty_id())
                .value(linkageConditionDeviceProperty.getValue())
                .compare(compareValue)
                .build();
        updateLinkageConditionDevicePropertyDTOList.add(updateLinkageConditionDevicePropertyDTO);
        LogUtils.d("update属性：" + Arrays.toString(updateLinkageConditionDevicePropertyDTOList.toArray()));
        RequestBody body = NetUtils.getRequestBodyByDTO(updateLinkageConditionDevicePropertyDTOList);
        updateLinkageConditionProperties(body);
    }

    @SuppressLint("CheckResult")
    private void deleteLinkage(long linkageId) {
        NetworkUtil.getLinkageApi()
                .deleteLinkage(linkageId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // isHttpSuccess checks only the status, because a delete carries no data
                        // to read.
                        if (NetUtils.isHttpSuccess(response)) {
                            finish();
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
    private void deleteLinkageAction(long actionId) {
        NetworkUtil.getLinkageApi()
                .deleteAction(actionId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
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
        NetworkUtil.getLinkageApi()
                .deleteCondition(conditionId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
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
    private void getLinkageDetail(long linkageId) {
        NetworkUtil.getLinkageApi()
                .getDetail(linkageId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LinkageDetail>>() {
                    @Override
                    public void accept(BaseResponse<LinkageDetail> response) {
                        if (NetUtils.isDataNotNull(response)) {
                            linkageDetail = response.getData();
                            showLinkageData(linkageDetail);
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

    /**
     * Resets every picker index to 0 at the start of each dialog. Setup methods then overwrite the
     * indices they use. An index whose wheel is not set up, such as switchPosition for a socket
     * action without POWER, stays 0 instead of carrying over the previous dialog's choice.
     */
    private void initPosition() {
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

    /**
     * An empty list only hides the recycler. The adapter keeps its earlier rows until a later
     * non-empty list replaces them through replaceData.
     */
    private void setActionData(List<LinkageActionDetail> linkageActionDetails) {
        if (linkageActionDetails.isEmpty()) {
            rvExecution.setVisibility(View.GONE);
        } else {
            rvExecution.setVisibility(View.VISIBLE);
            ((LinkageActionAdapter)rvExecution.getAdapter()).replaceData(linkageActionDetails);
        }
    }

    /**
     * Wraps the inflated layout in a new bottom sheet, stores it in devPropertyDialog and shows
     * it, then makes the cancel text close it. Confirm handlers dismiss through the field set
     * here, so each dialog method calls this before the user can confirm.
     */
    private void setCancelBtnAndShowPropertyDialog(View view,TextView tvCancel) {
        devPropertyDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(LinkageDetailActivity.this);
        devPropertyDialog.setContentView(view);
        devPropertyDialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel writes nothing back. Until confirm, the wheel listeners have changed only
                // the position fields, not the model.
                devPropertyDialog.cancel();
            }
        });
    }

    /**
     * Same visibility rule as setActionData: an empty list hides the recycler, and any other list
     * replaces the adapter's rows.
     */
    private void setConditionData(List<LinkageConditionDetail> conditionDetails) {
        if (conditionDetails.isEmpty()) {
            rvCondition.setVisibility(View.GONE);
        } else {
            rvCondition.setVisibility(View.VISIBLE);
            ((LinkageConditionAdapter)rvCondition.getAdapter()).replaceData(conditionDetails);
        }
    }

    /**
     * The row hides only when both times are empty. With only one set, that side of the dash is
     * blank: start "08:00" with an empty end shows "08:00 - ". A null time passes isEmpty but
     * prints as "null" through string concatenation.
     */
    private void setTimerData(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            clTimer.setVisibility(View.GONE);
        } else {
            clTimer.setVisibility(View.VISIBLE);
            // The type label is a fixed string, because only time ranges are displayed in this
            // row.
            tvTimerType.setText("时间段");
            tvTimer.setText(startTime + " - " + endTime);
        }
    }

    /**
     * Starts with an empty list and the action listener; rows arrive later through setActionData.
     * Nested scrolling is off so the list scrolls with the surrounding layout. The item animator
     * is removed so replacing rows runs no change animations.
     */
    private void setupActionRecycler() {
        LinkageActionAdapter linkageActionAdapter = new LinkageActionAdapter(new ArrayList<LinkageActionDetail>(0), onActionItemListener);
        rvExecution.setLayoutManager(new LinearLayoutManager(this));
        rvExecution.addItemDecoration(new YwDividerItemDecoration());
        rvExecution.setItemAnimator(null);
        rvExecution.setNestedScrollingEnabled(false);
        rvExecution.setAdapter(linkageActionAdapter);
    }

    /**
     * Loads the alarm label and value arrays, selects the index of the current value and keeps
     * alarmPosition in step with the wheel. When the layout has no such picker, it returns before
     * touching any field.
     */
    private void setupAlarmPickerView(NumberPicker alarmPicker, String value) {
        if (alarmPicker == null) return;
        alarmShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_alarm_show);
        alarmValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_alarm_value);
        alarmPosition = CommonUtils.getIndexInArray(alarmValueNumbers, value);
        alarmPicker.setDisplayedValues(alarmShowNumbers);
        alarmPicker.setMinValue(0);
        // Wheel values 0..n-1 index the displayed labels, so the maximum is length - 1. Three
        // labels give the range 0 to 2.
        alarmPicker.setMaxValue(alarmShowNumbers.length - 1);
        alarmPicker.setValue(alarmPosition);
        // Wrapping is off, so the wheel stops at the first and last entries.
        alarmPicker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard, so values can only be scrolled.
        alarmPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        alarmPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                LinkageDetailActivity.this.alarmPosition = newVal;
            }
        });
    }

    /**
     * The brightness wheel means different things for each light kind. With POWER it offers the
     * power choices and starts at the current power. With CCT it starts at the BRIGHTNESS value.
     * With only COLOR it derives brightness from the colour string. With none of the three it
     * returns before configuring the wheel.
     */
    private void setupBrightnessPickerView(NumberPicker brightnessPicker, LinkageActionDevicePropertys devicePropertys) {
        if (brightnessPicker == null) return;
        if (devicePropertys.getPOWER() != null) {
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        } else {
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_value);
        }
        if (devicePropertys.getPOWER() != null) {
            String currentPower = devicePropertys.getPOWER().getValue();
            brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, currentPower);
        } else if (devicePropertys.getCCT() != null || devicePropertys.getCOLOR() != null){
            if (devicePropertys.getCCT() != null) {
                String curBrightness = devicePropertys.getBRIGHTNESS().getValue();
                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, curBrightness);
            } else if (devicePropertys.getCCT() == null) {
                // Characters 4-5 of the colour string form a hex byte, and doubling it gives the
                // brightness scale. Example: "32" is 50, and 50 times 2 is 100, which is looked up
                // as "100" among the brightness values. The string must be at least 6 characters
                // long.
                String brightnessHex = devicePropertys.getCOLOR().getValue().substring(4, 6);
                int curBrightness = Integer.parseInt(brightnessHex, 16) * 2;
                LogUtils.d("rgb灯 curBrightness:" + curBrightness);
                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, curBrightness + "");
            }
        } else {
            return;
        }
        brightnessPicker.setDisplayedValues(brightnessShowNumbers);
        brightnessPicker.setMinValue(0);
        brightnessPicker.setMaxValue(brightnessShowNumbers.length - 1);
        brightnessPicker.setValue(brightnessPosition);
        brightnessPicker.setWrapSelectorWheel(false);
        brightnessPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        brightnessPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                LinkageDetailActivity.this.brightnessPosition = newVal;
            }
        });
    }

    /**
     * With POWER the wheel shows one fixed label at index 0. With CCT it offers colour
     * temperatures, starting at the current CCT. With only COLOR it offers colour entries matched
     * against the first two characters of the colour string. With none of these the wheel is left
     * unconfigured.
     */
    private void setupColorPickerView(NumberPicker colorPicker, LinkageActionDevicePropertys devicePropertys) {
        if (colorPicker == null) return;
        if (devicePropertys.getPOWER() != null) {
            String currentColor = "默认";
            colorShowNumbers = new String[]{currentColor};
            colorPosition = 0;
        } else if (devicePropertys.getCCT() != null || devicePropertys.getCOLOR() != null ){
            if (devicePropertys.getCCT() != null) {
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_value);
                String curColor = devicePropertys.getCCT().getValue();
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, curColor);
            } else if (devicePropertys.getCCT() == null) {
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_value);
                // Only the first two characters select the colour entry. Later characters carry
                // other parts, such as the brightness byte at positions 4-5.
                String curColor = devicePropertys.getCOLOR().getValue().substring(0, 2);
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, curColor);
            }
        } else {
            return;
        }
        colorPicker.setDisplayedValues(colorShowNumbers);
        colorPicker.setMinValue(0);
        colorPicker.setMaxValue(colorShowNumbers.length - 1);
        colorPicker.setValue(colorPosition);
        colorPicker.setWrapSelectorWheel(false);
        colorPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        colorPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                LinkageDetailActivity.this.colorPosition = newVal;
            }
        });
    }

    /**
     * Loads the compare operator arrays and selects the condition's current operator. Both the
     * humidity and the temperature dialogs use it.
     */
    private void setupComparePickerView(NumberPicker comparePicker, String value) {
        if (comparePicker == null) return;
        compareShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_compare_show);
        compareValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_compare_value);
        comparePosition = CommonUtils.getIndexInArray(compareValueNumbers, value);
        comparePicker.setDisplayedValues(compareShowNumbers);
        comparePicker.setMinValue(0);
        comparePicker.setMaxValue(compareShowNumbers.length - 1);
        comparePicker.setValue(comparePosition);
        comparePicker.setWrapSelectorWheel(false);
        comparePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        comparePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                LinkageDetailActivity.this.comparePosition = newVal;
            }
        });
    }

    /**
     * Same setup as the action list, except that the default item animator is kept here.
     */
    private void setupConditionRecycler() {
        LinkageConditionAdapter linkageConditionAdapter = new LinkageConditionAdapter(new ArrayList<LinkageConditionDetail>(0), onConditionItemListener);
        rvCondition.setLayoutManager(new LinearLayoutManager(this));
        rvCondition.addItemDecoration(new YwDividerItemDecoration());
        rvCondition.setNestedScrollingEnabled(false);
        rvCondition.setAdapter(linkageConditionAdapter);
    }

    /**
     * Unlike the other value arrays this one holds ints, so the lookup uses the int overload of
     * getIndexInArray, and confirm handlers store delayValueNumbers[delayPosition] directly as the
     * new delay.
     */
    private void setupDelayPickerView(NumberPicker delayPicker, int value) {
        if (delayPicker == null) return;
        delayShowNumbers = CommonUtils.getStringArray(R.array.scene_device_delay_show);
        delayValueNumbers = CommonUtils.getIntArray(R.array.scene_device_delay_value);
        delayPosition = CommonUtils.getIndexInArray(delayValueNumbers, value);
        delayPicker.setDisplayedValues(delayShowNumbers);
        delayPicker.setMinValue(0);
        delayPicker.setMaxValue(delayShowNumbers.length - 1);
        delayPicker.setValue(delayPosition);
        delayPicker.setWrapSelectorWheel(false);
        delayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        delayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                LinkageDetailActivity.this.delayPosition = newVal;
            }
        });
    }

    /**
     * Same pattern as the other pickers, but the labels are cleared before the range changes and
     * set again afterwards. NumberPicker indexes its labels by the wheel value, so this order
     * keeps the labels, whenever present, covering the whole range at each step.
     */
    private void setupHumidityPickerView(NumberPicker humidityPicker, String value) {
        if (humidityPicker == null) return;
        humidityShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_humidity_show);
        humidityValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_humidity_value);
        humidityPosition = CommonUtils.getIndexInArray(humidityValueNumbers, value);
        humidityPicker.setDisplayedValues(null);
        humidityPicker.setMinValue(0);
        humidityPicker.setMaxValue(humidityShowNumbers.length - 1);
        humidityPicker.setDisplayedValues(humidityShowNumbers);
        humidityPicker.setValue(humidityPosition);
        humidityPicker.setWrapSelectorWheel(false);
        humidityPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        humidityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                LinkageDetailActivity.this.humidityPosition = newVal;
            }
        });
    }

    /**
     * Read-only wheel showing the property's name. It is fixed at 0 and has no listener, because
     * the property being edited cannot be changed here.
     */
    private void setupHumiturePropertyPickerView(NumberPicker humiturePropertyPicker) {
        if (humiturePropertyPicker == null) return;
        humiturePropertyPicker.setDisplayedValues(humiturePropertyShowNumbers);
        humiturePropertyPicker.setMinValue(0);
        humiturePropertyPicker.setMaxValue(humiturePropertyShowNumbers.length - 1);
        humiturePropertyPicker.setValue(0);
        humiturePropertyPicker.setWrapSelectorWheel(false);
        humiturePropertyPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Same as setupAlarmPickerView but with the infrared label and value arrays. It writes into
     * the same alarm fields, which showInfraredSensorUpdateDialog reads on confirm.
     */
    private void setupInfraredAlarmPickerView(NumberPicker alarmPicker, String value) {
        if (alarmPicker == null) return;
        alarmShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_infrared_show);
        alarmValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_infrared_value);
        alarmPosition = CommonUtils.getIndexInArray(alarmValueNumbers, value);
        alarmPicker.setDisplayedValues(alarmShowNumbers);
        alarmPicker.setMinValue(0);
        alarmPicker.setMaxValue(alarmShowNumbers.length - 1);
        alarmPicker.setValue(alarmPosition);
        alarmPicker.setWrapSelectorWheel(false);
        alarmPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        alarmPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                LinkageDetailActivity.this.alarmPosition = newVal;
            }
        });
    }

    /**
     * Fills the mode arrays and selects the action's current mode. The air conditioner confirm
     * handler reads modeValueNumbers only when MODE exists.
     */
    private void setupModePickerView(NumberPicker modePicker, String value) {
        if (modePicker == null) return;
        modeShowNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_show);
        modeValueNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_value);
        modePosition = CommonUtils.getIndexInArray(modeValueNumbers, value);
        modePicker.setDisplayedValues(modeShowNumbers);
        modePicker.setMinValue(0);
        modePicker.setMaxValue(modeShowNumbers.length - 1);
        modePicker.setValue(modePosition);
        modePicker.setWrapSelectorWheel(false);
        modePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        modePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                LinkageDetailActivity.this.modePosition = newVal;
            }
        });
    }

    /**
     * Fills the motor position arrays and selects the current POSITION value. The motor confirm
     * handler reads the chosen entry back into POSITION.
     */
    private void setupMotorProgressPickerView(NumberPicker motorProgressPicker, String value) {
        if (motorProgressPicker == null) return;
        motorProgressShowNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_show);
        motorProgressValueNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_value);
        motorProgressPosition = CommonUtils.getIndexInArray(motorProgressValueNumbers, value);
        motorProgressPicker.setDisplayedValues(motorProgressShowNumbers);
        motorProgressPicker.setMinValue(0);
        motorProgressPicker.setMaxValue(motorProgressShowNumbers.length - 1);
        motorProgressPicker.setValue(motorProgressPosition);
        motorProgressPicker.setWrapSelectorWheel(false);
        motorProgressPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        motorProgressPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                LinkageDetailActivity.this.motorProgressPosition = newVal;
            }
        });
    }

    /**
     * Read-only wheel for the one-entry nameShowNumbers. The empty listener and the fixed value 0
     * leave namePosition untouched.
     */
    private void setupNamePickerView(NumberPicker namePicker) {
        if (namePicker == null) return;
        namePicker.setDisplayedValues(nameShowNumbers);
        namePicker.setMinValue(0);
        namePicker.setMaxValue(nameShowNumbers.length - 1);
        namePicker.setValue(0);
        namePicker.setWrapSelectorWheel(false);
        namePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        namePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {}
        });
    }

    /**
     * Fills the switch fields from the TV label and value arrays instead of the power arrays.
     * switchValueNumbers then holds those values for the TV confirm handler.
     */
    private void setupPowerNegationPickerView(NumberPicker switchPicker, String value) {
        if (switchPicker == null) return;
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, value);
        switchPicker.setDisplayedValues(switchShowNumbers);
        switchPicker.setMinValue(0);
        switchPicker.setMaxValue(switchShowNumbers.length - 1);
        switchPicker.setValue(switchPosition);
        switchPicker.setWrapSelectorWheel(false);
        switchPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        switchPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                LinkageDetailActivity.this.switchPosition = newVal;
            }
        });
    }

    /**
     * Fills the switch fields from the power arrays. Power-style condition and action dialogs,
     * including air conditioners, heaters, sockets and audio, use it.
     */
    private void setupPowerPickerView(NumberPicker switchPicker, String value) {
        if (switchPicker == null) return;
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, value);
        switchPicker.setDisplayedValues(switchShowNumbers);
        switchPicker.setMinValue(0);
        switchPicker.setMaxValue(switchShowNumbers.length - 1);
        switchPicker.setValue(switchPosition);
        switchPicker.setWrapSelectorWheel(false);
        switchPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        switchPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                LinkageDetailActivity.this.switchPosition = newVal;
            }
        });
    }

    /**
     * Fills the source arrays and selects the current input source for the audio dialog.
     */
    private void setupSourcePickerView(NumberPicker sourcePicker, String value) {
        if (sourcePicker == null) return;
        sourceShowNumbers = CommonUtils.getStringArray(R.array.scene_device_source_show);
        sourceValueNumbers = CommonUtils.getStringArray(R.array.scene_device_source_value);
        sourcePosition = CommonUtils.getIndexInArray(sourceValueNumbers, value);
        sourcePicker.setDisplayedValues(sourceShowNumbers);
        sourcePicker.setMinValue(0);
        sourcePicker.setMaxValue(sourceShowNumbers.length - 1);
        sourcePicker.setValue(sourcePosition);
        sourcePicker.setWrapSelectorWheel(false);
        sourcePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        sourcePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                LinkageDetailActivity.this.sourcePosition = newVal;
            }
        });
    }

    /**
     * Fills the switch fields from the switch-specific arrays, which only the switch action dialog
     * uses.
     */
    private void setupSwitchPickerView(NumberPicker switchPicker, String value) {
        if (switchPicker == null) return;
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, value);
        switchPicker.setDisplayedValues(switchShowNumbers);
        switchPicker.setMinValue(0);
        switchPicker.setMaxValue(switchShowNumbers.length - 1);
        switchPicker.setValue(switchPosition);
        switchPicker.setWrapSelectorWheel(false);
        switchPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        switchPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                LinkageDetailActivity.this.switchPosition = newVal;
            }
        });
    }

    /**
     * Temperature choices for action dialogs (air conditioner and floor heater). Conditions use
     * setupTemperaturePickerView instead.
     */
    private void setupTempPickerView(NumberPicker tempPicker, String value) {
        if (tempPicker == null) return;
        tempShowNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_show);
        tempValueNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_value);
        tempPosition = CommonUtils.getIndexInArray(tempValueNumbers, value);
        tempPicker.setDisplayedValues(tempShowNumbers);
        tempPicker.setMinValue(0);
        tempPicker.setMaxValue(tempShowNumbers.length - 1);
        tempPicker.setValue(tempPosition);
        tempPicker.setWrapSelectorWheel(false);
        tempPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        tempPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                LinkageDetailActivity.this.tempPosition = newVal;
            }
        });
    }

    /**
     * Uses the same clear-then-set order as the humidity picker. Unlike the other pickers it
     * wraps, so scrolling past the last temperature returns to the first.
     */
    private void setupTemperaturePickerView(NumberPicker temperaturePicker, String value) {
        if (temperaturePicker == null) return;
        tempatureShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_temperature_show);
        tempatureValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_temperature_value);
        tempaturePosition = CommonUtils.getIndexInArray(tempatureValueNumbers, value);
        temperaturePicker.setDisplayedValues(null);
        temperaturePicker.setMinValue(0);
        temperaturePicker.setMaxValue(tempatureShowNumbers.length - 1);
        temperaturePicker.setDisplayedValues(tempatureShowNumbers);
        temperaturePicker.setValue(tempaturePosition);
        temperaturePicker.setWrapSelectorWheel(true);
        temperaturePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        temperaturePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                LinkageDetailActivity.this.tempaturePosition = newVal;
            }
        });
    }

    /**
     * Edits power, mode, temperature and delay of a water air conditioner action. POWER and TEMP
     * are required, as their values are read directly. MODE is optional, and its wheel stays
     * unconfigured when it is missing.
     */
    private void showAirConditionerActionDialog(final LinkageActionDetail linkageActionDetail) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_scene_conditioner_add, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NumberPicker switchPicker = view.findViewById(R.id.picker_switch);
        NumberPicker modePicker = view.findViewById(R.id.picker_mode);
        NumberPicker tempPicker = view.findViewById(R.id.picker_temp);
        NumberPicker delayPicker = view.findViewById(R.id.picker_delay);
        setupPowerPickerView(switchPicker,linkageActionDetail.getLinkageActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(tempPicker,linkageActionDetail.getLinkageActionDevicePropertys().getTEMP().getValue());
        if(linkageActionDetail.getLinkageActionDevicePropertys().getMODE()!=null)
            setupModePickerView(modePicker,linkageActionDetail.getLinkageActionDevicePropertys().getMODE().getValue());
        setupDelayPickerView(delayPicker,linkageActionDetail.getLinkageActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delay is written into the model first because analyseAndUpdateAction below
                // reads it back from there.
                linkageActionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);
                LinkageActionDeviceProperty switchProperty = linkageActionDetail.getLinkageActionDevicePropertys().getPOWER();
                switchProperty.setValue(switchValueNumbers[switchPosition]);
                LinkageActionDeviceProperty modeProperty = linkageActionDetail.getLinkageActionDevicePropertys().getMODE();
                if (modeProperty != null) modeProperty.setValue(modeValueNumbers[modePosition]);
                LinkageActionDeviceProperty tempProperty = linkageActionDetail.getLinkageActionDevicePropertys().getTEMP();
                tempProperty.setValue(tempValueNumbers[tempPosition]);
                // The delay and the property values are first written into the loaded model. Then
                // two separate requests go out: the delay update and the property update, and the
                // success of each reloads the whole linkage. The order in which
                // they complete is not fixed.
                analyseAndUpdateAction(linkageActionDetail.getLinkageActionDevice().getId(), linkageActionDetail.getLinkageActionDevice().getDelay());
                // MODE joins the property request only when present, so the list holds two or
                // three entries.
                List<LinkageActionDeviceProperty> attributeUpdateList = new ArrayList<>();
                attributeUpdateList.add(switchProperty);
                if (modeProperty != null) attributeUpdateList.add(modeProperty);
                attributeUpdateList.add(tempProperty);
                analyseAndUpdateActionProperties(attributeUpdateList);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Same flow as the air conditioner dialog without a mode: power and temperature go in one
     * property request, and the delay goes in a separate action request.
     */
    private void showAirHeatingActionDialog(final LinkageActionDetail linkageActionDetail) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_scene_heating_add, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NumberPicker switchPicker = view.findViewById(R.id.picker_switch);
        NumberPicker tempPicker = view.findViewById(R.id.picker_temp);
        NumberPicker delayPicker = view.findViewById(R.id.picker_delay);
        setupPowerPickerView(switchPicker,linkageActionDetail.getLinkageActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(tempPicker,linkageActionDetail.getLinkageActionDevicePropertys().getTEMP().getValue());
        setupDelayPickerView(delayPicker, linkageActionDetail.getLinkageActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkageActionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);
                LinkageActionDeviceProperty switchProperty = linkageActionDetail.getLinkageActionDevicePropertys().getPOWER();
                switchProperty.setValue(switchValueNumbers[switchPosition]);
                LinkageActionDeviceProperty tempProperty = linkageActionDetail.getLinkageActionDevicePropertys().getTEMP();
                tempProperty.setValue(tempValueNumbers[tempPosition]);
                analyseAndUpdateAction(linkageActionDetail.getLinkageActionDevice().getId(),linkageActionDetail.getLinkageActionDevice().getDelay());
                List<LinkageActionDeviceProperty> attributeUpdateList = new ArrayList<>();
                attributeUpdateList.add(switchProperty);
                attributeUpdateList.add(tempProperty);
                analyseAndUpdateActionProperties(attributeUpdateList);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Edits the power-style value of one condition property. The name wheel only shows the device
     * name, the switch wheel offers the power arrays, and confirm sends just this property.
     */
    private void showBaseConditionUpdateDialog(final DevInfo devInfo, final LinkageConditionDeviceProperty property) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NumberPicker namePicker = view.findViewById(R.id.picker_name);
        NumberPicker switchPicker = view.findViewById(R.id.picker_switch);
        nameShowNumbers = new String[]{devInfo.getName()};
        setupNamePickerView(namePicker);
        setupPowerPickerView(switchPicker, property.getValue());
        setCancelBtnAndShowPropertyDialog(view, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mutates the condition object held in linkageDetail before the server answers;
                // the reload after success replaces it with the server's copy.
                property.setValue(switchValueNumbers[switchPosition]);
                List<LinkageConditionDeviceProperty> attributeUpdateList = new ArrayList<>(1);
                attributeUpdateList.add(property);
                analyseAndUpdateConditionProperties(attributeUpdateList);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Same flow as the base condition dialog, but with the alarm layout and the generic alarm
     * arrays.
     */
    private void showBaseSensorUpdateDialog(final DevInfo devInfo, final LinkageConditionDeviceProperty property) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base_sensor, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NumberPicker namePicker = view.findViewById(R.id.picker_name);
        NumberPicker alarmPicker = view.findViewById(R.id.picker_alarm);
        nameShowNumbers = new String[]{devInfo.getName()};
        setupNamePickerView(namePicker);
        setupAlarmPickerView(alarmPicker, property.getValue());
        setCancelBtnAndShowPropertyDialog(view, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen alarm value is the only field sent; no compare is set for these
                // sensors.
                property.setValue(alarmValueNumbers[alarmPosition]);
                List<LinkageConditionDeviceProperty> attributeUpdateList = new ArrayList<>(1);
                attributeUpdateList.add(property);
                analyseAndUpdateConditionProperties(attributeUpdateList);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Reuses the air monitor layout for a humidity condition. The property wheel shows the
     * property's name, and the compare and value wheels start at the current compare and value.
     * Confirm writes both and sends them through the path that includes compare.
     */
    private void showHumitureHumidityUpdateDialog(final DevInfo devInfo, final LinkageConditionDeviceProperty property) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_airmonitor, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NumberPicker namePicker = view.findViewById(R.id.picker_property);
        NumberPicker comparePicker = view.findViewById(R.id.picker_compare);
        NumberPicker valuePicker = view.findViewById(R.id.picker_value);
        humiturePropertyShowNumbers = new String[]{property.getDeviceProperty().getChs_name()};
        setupHumiturePropertyPickerView(namePicker);
        setupComparePickerView(comparePicker, property.getCompare());
        setupHumidityPickerView(valuePicker, property.getValue());
        setCancelBtnAndShowPropertyDialog(view, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both value and compare come from their own position fields, which the two wheel
                // listeners update independently.
                property.setValue(humidityValueNumbers[humidityPosition]);
                property.setCompare(compareValueNumbers[comparePosition]);
                List<LinkageConditionDeviceProperty> attributeUpdateList = new ArrayList<>(1);
                attributeUpdateList.add(property);
                analyseAndUpdateConditionHumitureProperties(attributeUpdateList);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Same as the humidity dialog, but the value wheel offers the condition temperature arrays,
     * which wrap around.
     */
    private void showHumitureTemperatureUpdateDialog(final DevInfo devInfo, final LinkageConditionDeviceProperty property) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_airmonitor, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NumberPicker namePicker = view.findViewById(R.id.picker_property);
        NumberPicker comparePicker = view.findViewById(R.id.picker_compare);
        NumberPicker valuePicker = view.findViewById(R.id.picker_value);
        humiturePropertyShowNumbers = new String[]{property.getDeviceProperty().getChs_name()};
        setupHumiturePropertyPickerView(namePicker);
        setupComparePickerView(comparePicker, property.getCompare());
        setupTemperaturePickerView(valuePicker, property.getValue());
        setCancelBtnAndShowPropertyDialog(view, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                property.setValue(tempatureValueNumbers[tempaturePosition]);
                property.setCompare(compareValueNumbers[comparePosition]);
                List<LinkageConditionDeviceProperty> attributeUpdateList = new ArrayList<>(1);
                attributeUpdateList.add(property);
                analyseAndUpdateConditionHumitureProperties(attributeUpdateList);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Like the base sensor dialog but with the infrared arrays. Confirm goes through the infrared
     * path, which also derives a compare field from the chosen value.
     */
    private void showInfraredSensorUpdateDialog(final DevInfo devInfo, final LinkageConditionDeviceProperty property) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base_sensor, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NumberPicker namePicker = view.findViewById(R.id.picker_name);
        NumberPicker alarmPicker = view.findViewById(R.id.picker_alarm);
        nameShowNumbers = new String[]{devInfo.getName()};
        setupNamePickerView(namePicker);
        setupInfraredAlarmPickerView(alarmPicker, property.getValue());
        setCancelBtnAndShowPropertyDialog(view, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                property.setValue(alarmValueNumbers[alarmPosition]);
                List<LinkageConditionDeviceProperty> attributeUpdateList = new ArrayList<>(1);
                attributeUpdateList.add(property);
                analyseAndUpdateInfraredConditionProperties(attributeUpdateList);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Redraws everything from one loaded detail: name, condition list, action list and timer row.
     * The linkage and both lists must be non-null, because each is used without a check.
     */
    private void showLinkageData(LinkageDetail linkageDetail) {
        tvName.setText(linkageDetail.getLinkage().getName());
        setConditionData(linkageDetail.getLinkageConditionDetailList());
        setActionData(linkageDetail.getLinkageActionDetailList());
        setTimerData(linkageDetail.getLinkage().getStart_time(), linkageDetail.getLinkage().getEnd_time());
    }

    /**
     * Edits a motor action's POSITION and delay. The name wheel is read-only, and POSITION is
     * required because its value is read directly.
     */
    private void showMotorActionDialog(final LinkageActionDetail linkageActionDetail) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_scene_motor_add, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NumberPicker namePicker = view.findViewById(R.id.picker_name);
        NumberPicker progressPicker = view.findViewById(R.id.picker_progress);
        NumberPicker delayPicker = view.findViewById(R.id.picker_delay);
        nameShowNumbers = new String[]{linkageActionDetail.getLinkageActionDevice().getDevice().getName()};
        setupNamePickerView(namePicker);
        // The progress wheel starts at the stored POSITION, and on confirm the chosen progress
        // value replaces it.
        setupMotorProgressPickerView(progressPicker, linkageActionDetail.getLinkageActionDevicePropertys().getPOSITION().getValue());
        setupDelayPickerView(delayPicker, linkageActionDetail.getLinkageActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkageActionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);
                LinkageActionDeviceProperty actionProperty = linkageActionDetail.getLinkageActionDevicePropertys().getPOSITION();
                actionProperty.setValue(motorProgressValueNumbers[motorProgressPosition]);
                analyseAndUpdateAction(linkageActionDetail.getLinkageActionDevice().getId(), linkageActionDetail.getLinkageActionDevice().getDelay());
                List<LinkageActionDeviceProperty> attributeUpdateList = new ArrayList<>(1);
                attributeUpdateList.add(actionProperty);
                analyseAndUpdateActionProperties(attributeUpdateList);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Builds the brightness, colour and delay wheels from the same property set. The branches in
     * setupBrightnessPickerView and setupColorPickerView decide what each wheel offers, and
     * confirm follows the same branches.
     */
    private void showRgbLightActionDialog(final LinkageActionDetail linkageActionDetail) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_scene_rgb_light_add, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NumberPicker brightnessPicker = view.findViewById(R.id.picker_brightness);
        NumberPicker colorPicker = view.findViewById(R.id.picker_color);
        NumberPicker delayPicker = view.findViewById(R.id.picker_delay);
        setupBrightnessPickerView(brightnessPicker, linkageActionDetail.getLinkageActionDevicePropertys());
        setupColorPickerView(colorPicker, linkageActionDetail.getLinkageActionDevicePropertys());
        setupDelayPickerView(delayPicker, linkageActionDetail.getLinkageActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delay request goes out before the property request. They are independent,
                // and each reloads the linkage when it succeeds.
                linkageActionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);
                analyseAndUpdateAction(linkageActionDetail.getLinkageActionDevice().getId(), linkageActionDetail.getLinkageActionDevice().getDelay());
                List<LinkageActionDeviceProperty> attributeUpdateList = new ArrayList<>(1);
                // POWER lights send the brightness wheel's value as POWER, because that wheel was
                // filled from the power arrays. CCT lights send both CCT and BRIGHTNESS. Any other
                // light sends one rebuilt COLOR string.
                if (linkageActionDetail.getLinkageActionDevicePropertys().getPOWER() != null) {
                    LinkageActionDeviceProperty powerProperty = linkageActionDetail.getLinkageActionDevicePropertys().getPOWER();
                    powerProperty.setValue(brightnessValueNumbers[brightnessPosition]);
                    attributeUpdateList.add(powerProperty);
                } else if (linkageActionDetail.getLinkageActionDevicePropertys().getCCT() != null) {
                    LinkageActionDeviceProperty cctProperty = linkageActionDetail.getLinkageActionDevicePropertys().getCCT();
                    cctProperty.setValue(colorValueNumbers[colorPosition]);
                    LinkageActionDeviceProperty brightnessProperty = linkageActionDetail.getLinkageActionDevicePropertys().getBRIGHTNESS();
                    brightnessProperty.setValue(brightnessValueNumbers[brightnessPosition]);
                    attributeUpdateList.add(cctProperty);
                    attributeUpdateList.add(brightnessProperty);
                } else {
                    // The colour string is rebuilt as the two colour characters, then the fixed
                    // "64", then half the brightness in hex through CommonUtils.getDoubleDigit.
                    // For brightness "100": 100 / 2 = 50, hex "32", so the string ends in "6432",
                    // and setupBrightnessPickerView later reads "32" back as 100. Integer division
                    // drops an odd brightness's last bit, so 99 becomes "31" and reads back as 98.
                    String colorValue = colorValueNumbers[colorPosition] + "64" + CommonUtils.getDoubleDigit(Integer.toHexString(Integer.parseInt(brightnessValueNumbers[brightnessPosition]) / 2));
                    LinkageActionDeviceProperty rgbProperty = linkageActionDetail.getLinkageActionDevicePropertys().getCOLOR();
                    rgbProperty.setValue(colorValue);
                    attributeUpdateList.add(rgbProperty);
                }
                analyseAndUpdateActionProperties(attributeUpdateList);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * POWER is optional here. Without it the switch wheel stays unconfigured and confirm sends
     * only the delay.
     */
    private void showSocketActionDialog(final LinkageActionDetail linkageActionDetail) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NumberPicker namePicker = view.findViewById(R.id.picker_name);
        NumberPicker switchPicker = view.findViewById(R.id.picker_switch);
        NumberPicker delayPicker = view.findViewById(R.id.picker_delay);
        nameShowNumbers = new String[]{linkageActionDetail.getLinkageActionDevice().getDevice().getName()};
        setupNamePickerView(namePicker);
        LinkageActionDeviceProperty powerProperty = linkageActionDetail.getLinkageActionDevicePropertys().getPOWER();
        if (powerProperty != null) {
            setupPowerPickerView(switchPicker, powerProperty.getValue());
        }
        setupDelayPickerView(delayPicker, linkageActionDetail.getLinkageActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delay is written first because analyseAndUpdateAction reads it from the
                // model.
                linkageActionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);
                LinkageActionDeviceProperty actionProperty = linkageActionDetail.getLinkageActionDevicePropertys().getPOWER();
                if (actionProperty != null) actionProperty.setValue(switchValueNumbers[switchPosition]);
                analyseAndUpdateAction(linkageActionDetail.getLinkageActionDevice().getId(), linkageActionDetail.getLinkageActionDevice().getDelay());
                List<LinkageActionDeviceProperty> attributeUpdateList = new ArrayList<>(1);
                // When POWER is missing the list holds a null entry, but the guard below then
                // skips the property request.
                attributeUpdateList.add(actionProperty);
                if (actionProperty != null) analyseAndUpdateActionProperties(attributeUpdateList);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Audio action dialog. Power and input source each get a wheel only when the action carries
     * that property, and the delay wheel is always configured.
     */
    private void showSourceActionDialog(final LinkageActionDetail linkageActionDetail) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_action_add_audio, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NumberPicker switchPicker = view.findViewById(R.id.picker_switch);
        NumberPicker sourcePicker = view.findViewById(R.id.picker_source);
        NumberPicker delayPicker = view.findViewById(R.id.picker_delay);
        LinkageActionDeviceProperty powerProperty = linkageActionDetail.getLinkageActionDevicePropertys().getPOWER();
        if (powerProperty != null) {
            setupPowerPickerView(switchPicker, powerProperty.getValue());
        }
        LinkageActionDeviceProperty sourceProperty = linkageActionDetail.getLinkageActionDevicePropertys().getSOURSE();
        if (sourceProperty != null) {
            setupSourcePickerView(sourcePicker, sourceProperty.getValue());
        }
        setupDelayPickerView(delayPicker, linkageActionDetail.getLinkageActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whichever of POWER and SOURSE exist are written on confirm and sent together in
                // one property request; with neither, only the delay is sent.
                linkageActionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);
                LinkageActionDeviceProperty power = linkageActionDetail.getLinkageActionDevicePropertys().getPOWER();
                if (power != null) power.setValue(switchValueNumbers[switchPosition]);
                LinkageActionDeviceProperty source = linkageActionDetail.getLinkageActionDevicePropertys().getSOURSE();
                if (source != null) source.setValue(sourceValueNumbers[sourcePosition]);
                analyseAndUpdateAction(linkageActionDetail.getLinkageActionDevice().getId(), linkageActionDetail.getLinkageActionDevice().getDelay());
                List<LinkageActionDeviceProperty> attributeUpdateList = new ArrayList<>(2);
                if (power != null) attributeUpdateList.add(power);
                if (source != null) attributeUpdateList.add(source);
                if (!attributeUpdateList.isEmpty()) analyseAndUpdateActionProperties(attributeUpdateList);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Reuses the socket layout but offers the switch arrays. POWER is required here, because its
     * value is read directly.
     */
    private void showSwitchActionDialog(final LinkageActionDetail linkageActionDetail) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NumberPicker namePicker = view.findViewById(R.id.picker_name);
        NumberPicker switchPicker = view.findViewById(R.id.picker_switch);
        NumberPicker delayPicker = view.findViewById(R.id.picker_delay);
        nameShowNumbers = new String[]{linkageActionDetail.getLinkageActionDevice().getDevice().getName()};
        setupNamePickerView(namePicker);
        setupSwitchPickerView(switchPicker, linkageActionDetail.getLinkageActionDevicePropertys().getPOWER().getValue());
        setupDelayPickerView(delayPicker, linkageActionDetail.getLinkageActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkageActionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);
                LinkageActionDeviceProperty actionProperty = linkageActionDetail.getLinkageActionDevicePropertys().getPOWER();
                actionProperty.setValue(switchValueNumbers[switchPosition]);
                analyseAndUpdateAction(linkageActionDetail.getLinkageActionDevice().getId(), linkageActionDetail.getLinkageActionDevice().getDelay());
                List<LinkageActionDeviceProperty> attributeUpdateList = new ArrayList<>(1);
                attributeUpdateList.add(actionProperty);
                analyseAndUpdateActionProperties(attributeUpdateList);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Same as the socket dialog, except that the switch wheel uses the power-negation arrays and
     * sends their values.
     */
    private void showTvActionDialog(final LinkageActionDetail linkageActionDetail) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NumberPicker namePicker = view.findViewById(R.id.picker_name);
        NumberPicker switchPicker = view.findViewById(R.id.picker_switch);
        NumberPicker delayPicker = view.findViewById(R.id.picker_delay);
        nameShowNumbers = new String[]{linkageActionDetail.getLinkageActionDevice().getDevice().getName()};
        setupNamePickerView(namePicker);
        LinkageActionDeviceProperty powerProperty = linkageActionDetail.getLinkageActionDevicePropertys().getPOWER();
        if (powerProperty != null) {
            setupPowerNegationPickerView(switchPicker, powerProperty.getValue());
        }
        setupDelayPickerView(delayPicker, linkageActionDetail.getLinkageActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkageActionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);
                LinkageActionDeviceProperty actionProperty = linkageActionDetail.getLinkageActionDevicePropertys().getPOWER();
                if (actionProperty != null) actionProperty.setValue(switchValueNumbers[switchPosition]);
                analyseAndUpdateAction(linkageActionDetail.getLinkageActionDevice().getId(), linkageActionDetail.getLinkageActionDevice().getDelay());
                List<LinkageActionDeviceProperty> attributeUpdateList = new ArrayList<>(1);
                attributeUpdateList.add(actionProperty);
                if (actionProperty != null) analyseAndUpdateActionProperties(attributeUpdateList);
                devPropertyDialog.dismiss();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void updateLinkage(long linkageId, RequestBody body) {
        NetworkUtil.getLinkageApi()
                .updateLinkage(linkageId, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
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
    private void updateLinkageAction(long actionId, RequestBody body) {
        NetworkUtil.getLinkageApi()
                .updateAction(actionId, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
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
    private void updateLinkageActionProperties(RequestBody body) {
        NetworkUtil.getLinkageApi()
                .updateActionProperties(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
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
    private void updateLinkageConditionProperties(RequestBody body) {
        NetworkUtil.getLinkageApi()
                .updateConditionProperty(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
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

    @Override
    public int getLayoutResId() {
        return R.layout.activity_linkage_detail;
    }

    @Override
    public void initData() {
        // A missing extra gives id 0, which is then used unchanged in every request.
        linkageId = getIntent().getLongExtra(EXTRA_LINKAGE_ID, 0);
    }

    @Override
    public void initView() {
        // The load in onResume casts these adapters, so they must be installed before the first
        // response arrives.
        setupConditionRecycler();
        setupActionRecycler();
    }

    @Override
    public int getTitleResId() {
        return R.string.title_linkage;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a bottom sheet still showing, so it does not outlive the activity's window.
        if (devPropertyDialog != null) devPropertyDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Delete asks for confirmation, and deleteLinkage closes the screen on success. super is
        // called for every item, including delete.
        if (id == R.id.action_delete) {
            DialogUtils.showDeleteDialog(this, new DialogUtils.OnDeleteClickListener() {
                @Override
                public void onDeleteClick() {
                    deleteLinkage(linkageId);
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in the condition, action and timer screens
        // appear on return without result callbacks.
        getLinkageDetail(linkageId);
    }

    @OnClick({R.id.tv_name, R.id.btn_condition_add, R.id.btn_execution_add, R.id.btn_timer, R.id.cl_timer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                DialogUtils.showEditNameDialog(this, tvName, new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String name) {
                        // The dialog can be confirmed before the first load completes; without a
                        // loaded linkage the rename is dropped.
                        if (linkageDetail == null) return;
                        // The label shows the new name before the request. On failure it keeps
                        // that name until the next successful reload.
                        tvName.setText(name);
                        // The update sends the full linkage state. Enable, house and times are
                        // copied from the loaded linkage, so only the name changes.
                        UpdateLinkageDTO updateLinkageDTO = new UpdateLinkageDTO.Builder()
                                .enable(linkageDetail.getLinkage().isEnable())
                                .house_id(linkageDetail.getLinkage().getHouse_id())
                                .start_time(linkageDetail.getLinkage().getStart_time())
                                .end_time(linkageDetail.getLinkage().getEnd_time())
                                .name(name)
                                .build();
                        RequestBody body = NetUtils.getRequestBodyByDTO(updateLinkageDTO);
                        updateLinkage(linkageId, body);
                    }
                });
                break;
            case R.id.btn_condition_add:
                DeviceLinkageConditionSelectActivity.actionStart(LinkageDetailActivity.this, linkageId);
                break;
            case R.id.btn_execution_add:
                // The selector is told it was opened for a linkage action through
                // FROM_LINKAGE_ACTION, and it receives the linkage id.
                DeviceLinkageActionSelectActivity.actionStart(LinkageDetailActivity.this, DeviceLinkageActionSelectActivity.FROM_LINKAGE_ACTION, linkageId);
                break;
            case R.id.btn_timer:
                // Both the timer button and the timer row open the editor with the loaded linkage,
                // and only once it has loaded.
                if (linkageDetail != null) LinkageTimerActivity.start(this, linkageDetail.getLinkage());
                break;
            case R.id.cl_timer:
                if (linkageDetail != null) LinkageTimerActivity.start(this, linkageDetail.getLinkage());
                break;
            default:
                break;
        }
    }
}
