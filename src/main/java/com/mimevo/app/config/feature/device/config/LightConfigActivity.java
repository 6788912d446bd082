/*
 * Shows and edits the configuration of one smart light, identified by the long id passed in the
 * launching intent. On start it requests the light's detail and its current switch-button binding.
 * It then fills the views and lets the user toggle power, rename the light, pick a floor and room,
 * bind or unbind a switch button through a bottom sheet with two number pickers, or delete the
 * light. Every request subscribes on the io scheduler and delivers on the main thread. While the
 * activity is resumed, MQTT status messages for this light keep the power switch in step.
 * devDetailDO stays null until the detail arrives, and the picker fields link the bind dialog's
 * pickers to its confirm handler.
 */
package com.mimevo.app.config.feature.device.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevProperty;
import com.mimevo.app.config.bean.base.DevRoomDO;
import com.mimevo.app.config.bean.base.DevUpdateDTO;
import com.mimevo.app.config.bean.device.light.LightDetailDO;
import com.mimevo.app.config.bean.device.switches.ButtonBindLight;
import com.mimevo.app.config.bean.device.switches.SwitchButtonsDetail;
import com.mimevo.app.config.bean.device.switches.SwitchDetailDO;
import com.mimevo.app.config.bean.mqtt.BaseMqttMsg;
import com.mimevo.app.config.bean.mqtt.MqttLightUpdate;
import com.mimevo.app.config.bean.mqtt.MqttLightUpdateMsg;
import com.mimevo.app.config.mqtt.MqttManager;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.ImageLoaderUtils;
import com.mimevo.app.config.view.LoadingDialog;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * The MqttLifeControl methods are driven by onResume and onPause, so the MQTT subscription lives
 * only while the activity is in the foreground.
 */
public class LightConfigActivity extends AbstractConfigActivity implements MqttLifeControl {
    /**
     * Intent key for the light's id, stored as a long; without it deviceId stays 0 and nothing is
     * loaded.
     */
    public static final String EXTRA_ID = "extra_id";
    /**
     * The view fields are public and never assigned in this class; they must be set before
     * initView runs, because it installs a listener on switchLoop.
     */
    public Button btnFinish;
    public ConstraintLayout clBindSwitch;
    public ConstraintLayout clFloor;
    public ConstraintLayout clLoop;
    public ConstraintLayout clName;
    public ConstraintLayout clRoom;
    public ImageView ivTop;
    public Switch switchLoop;
    public Toolbar toolbar;
    public TextView tvBindSwitch;
    public TextView tvFloor;
    public TextView tvLoop;
    public TextView tvName;
    public TextView tvRoom;
    public TextView tvSerial;
    public TextView tvTitle;

    /**
     * The light's id from the intent, used by every request here; 0 means no id was passed.
     */
    public long deviceId;
    /**
     * Null until getDeviceDetail succeeds, then replaced wholesale on each reload; the floor, room
     * and name handlers mutate it in place and updateDevice reads from it.
     */
    public LightDetailDO devDetailDO;

    /**
     * Index into switchList of the switch selected in the bind dialog; it is set to 0 when the
     * switch picker is built.
     */
    public int curSwitchPosition = -1;
    /**
     * Index into switchButtons of the selected button; -1 means nothing can be bound yet, and the
     * confirm handler refuses to proceed.
     */
    public int curButtonPosition = -1;
    /**
     * Kept as a field because the asynchronous getButtonList response fills it; it is replaced by
     * a freshly inflated picker each time the dialog opens.
     */
    public NumberPicker buttonPicker;
    /**
     * Switches of the current house, in the same order as the names shown by the switch picker, so
     * a picker index is a list index.
     */
    public List<DevInfo> switchList;
    /**
     * Buttons of the switch currently selected; replaced by each getButtonList response that still
     * matches the selection.
     */
    public List<SwitchButtonsDetail> switchButtons;

    /**
     * Starts this screen for one light; the id travels as the EXTRA_ID long extra.
     */
    public static void actionStart(Context context, long deviceId) {
        Intent intent = new Intent(context, LightConfigActivity.class);
        intent.putExtra(EXTRA_ID, deviceId);
        context.startActivity(intent);
    }

    /**
     * Layout and title resources handed to the base class.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_light_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_light_config;
    }

    /**
     * Both requests are fired together and complete independently, so either the detail or the
     * binding text may appear first.
     */
    @Override
    public void initData() {
        // Without the extra nothing is requested, devDetailDO stays null, and onViewClicked
        // reports a network error for the floor, name and room rows.
        if (getIntent().hasExtra(EXTRA_ID)) {
            deviceId = getIntent().getLongExtra(EXTRA_ID, 0L);
            getDeviceDetail(deviceId);
            getButtonWhichBindLight(deviceId);
        }
    }

    @Override
    public void initView() {
        switchLoop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // only react to user presses, not to programmatic state changes
                if (switchLoop.isPressed()) {
                    // Power is encoded as the strings "1" and "0"; showData and the MQTT handler
                    // read it back the same way.
                    String value;
                    if (isChecked) {
                        value = "1";
                    } else {
                        value = "0";
                    }
                    // The switch has already flipped when this request goes out; controlProperty
                    // flips it back if the request fails.
                    controlProperty(deviceId, "POWER", value);
                }
            }
        });
        // Shown before the switch list is fetched, then dismissed once the bind dialog opens or
        // the fetch fails.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_delete_device, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Deletion goes through showDeleteDialog rather than calling deleteDevice directly.
        if (item.getItemId() == R.id.action_delete_device) {
            showDeleteDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stopping here and starting in onResume ties the MQTT connection to visibility; startMqtt
     * also registers a fresh listener on every resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopMqtt();
    }

    @Override
    public void onResume() {
        super.onResume();
        startMqtt();
    }

    /**
     * On success the row shows the label the dialog built; on failure the row keeps its old text
     * and only the status is shown.
     */
    @SuppressLint("CheckResult")
    private void bindButtonWithLight(long buttonId, long lightId, final String label) {
        NetworkUtil.getSmartSwitchApi().bindButtonWithLight(buttonId, lightId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
                            // The label was built by the confirm handler from the selection it
                            // bound.
                            tvBindSwitch.setText(label);
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToastMsg(throwable.toString());
                    }
                });
    }

    /**
     * Removes whatever button is bound to this light; on success the row returns to the unbound
     * placeholder text.
     */
    @SuppressLint("CheckResult")
    private void cancelBindWithLight(long lightId) {
        NetworkUtil.getSmartSwitchApi().cancelBindWithLight(lightId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
                            tvBindSwitch.setText("请点击绑定");
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToastMsg(throwable.toString());
                    }
                });
    }

    /**
     * Sends one property/value pair for the light. On a failed status or an error the switch is
     * set back to the opposite of the requested value: a request for "1" that fails leaves it
     * unchecked. The press check in initView keeps that programmatic change from sending another
     * request.
     */
    @SuppressLint("CheckResult")
    private void controlProperty(long deviceId, String property, String value) {
        NetworkUtil.getSmartLightApi().controlLight(deviceId, property, value)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
                        } else {
                            switchLoop.setChecked(!"1".equals(value));
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        switchLoop.setChecked(!"1".equals(value));
                        showNetworkError();
                    }
                });
    }

    /**
     * Called for the first switch when the dialog opens and again on each switch picker change, so
     * several responses can be in flight and may arrive out of order.
     */
    @SuppressLint("CheckResult")
    private void getButtonList(long switchId) {
        NetworkUtil.getSmartSwitchApi().getSwitchNormalDetail(switchId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SwitchDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SwitchDetailDO> response) {
                        // Drops stale responses: if the user scrolls from switch A to switch B
                        // before A's buttons return, A's id no longer matches the selection, so
                        // A's buttons never reach the picker.
                        if (switchId != switchList.get(curSwitchPosition).getId()) {
                            return;
                        }
                        if (NetUtils.isHttpSuccess(response)) {
                            switchButtons = response.getData().getSwitchButtons();
                            // A switch with no buttons gets a single placeholder entry, and
                            // curButtonPosition is set to -1, so confirm refuses to bind.
                            if (switchButtons.size() == 0) {
                                setupEmptyButtonPickerView(buttonPicker, new String[]{"无可绑定回路"});
                                return;
                            }
                            // Names are added in switchButtons order, so the button picker's value
                            // indexes switchButtons directly.
                            List<String> buttonList = new ArrayList<>(switchButtons.size());
                            for (SwitchButtonsDetail data : switchButtons) {
                                buttonList.add(data.getSmartSwitchButtonDO().getName());
                            }
                            setupButtonPickerView(buttonPicker, buttonList.toArray(new String[0]));
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToastMsg(throwable.toString());
                    }
                });
    }

    /**
     * Reads which switch button, if any, already controls this light and shows it in the bind row.
     */
    @SuppressLint("CheckResult")
    private void getButtonWhichBindLight(long lightId) {
        NetworkUtil.getSmartLightApi().getButtonWhichBindLight(lightId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ButtonBindLight>>() {
                    @Override
                    public void accept(BaseResponse<ButtonBindLight> response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            // No switch in the data means the light is unbound.
                            if (response.getData().getSmartSwitchDO() == null) {
                                tvBindSwitch.setText("请点击绑定");
                                return;
                            }
                            String curSwitchName = response.getData().getSmartSwitchDO().getName();
                            String curButtonName = response.getData().getSmartSwitchButtonDO().getName();
                            // Same "switch button" format, separated by a space, that the bind
                            // dialog builds for its label.
                            tvBindSwitch.setText(curSwitchName + " " + curButtonName);
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToastMsg(throwable.toString());
                    }
                });
    }

    /**
     * A non-empty list opens the bind dialog, which dismisses the loading dialog itself. An empty
     * list or an error dismisses it here.
     */
    @SuppressLint("CheckResult")
    private void getSwitchByHouse(long houseId) {
        NetworkUtil.getSmartSwitchApi().getListByHouse(houseId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if (NetUtils.isListNotEmpty(response)) {
                            // Stored before the dialog is built because setupSwitchPickerView
                            // immediately reads switchList.get(0).
                            switchList = response.getData();
                            showSwitchButtonDialog(response.getData());
                        } else {
                            loadingDialog.dismiss();
                            showToastMsg("暂无可配置开关");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showToastMsg(throwable.toString());
                    }
                });
    }

    /**
     * The first button is selected by default, matching the picker's setValue(0).
     */
    private void initButtonPosition() {
        curButtonPosition = 0;
    }

    private void setupButtonPickerView(NumberPicker pickerView, String[] data) {
        if (pickerView == null) {
            return;
        }
        initButtonPosition();
        // Displayed values are cleared before the range changes and applied after, so the old
        // array never has to fit the new range. For example, going from 4 buttons to 2 sets the
        // range to 0..1 before the 2-name array is applied.
        pickerView.setDisplayedValues(null);
        pickerView.setMinValue(0);
        // data is non-empty here because the caller handles the empty case; 3 names give a range
        // of 0..2.
        pickerView.setMaxValue(data.length - 1);
        pickerView.setDisplayedValues(data);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from being edited or
        // taking the keyboard.
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                LogUtils.d("curButton:" + switchButtons.get(newVal).getSmartSwitchButtonDO().toString());
                // Only user scrolling changes the selection after setup; without a scroll the
                // default 0 from initButtonPosition stands.
                curButtonPosition = newVal;
            }
        });
    }

    /**
     * Same picker layout as setupButtonPickerView but installs no change listener, because the
     * single entry is not a real button.
     */
    private void setupEmptyButtonPickerView(NumberPicker pickerView, String[] data) {
        if (pickerView == null) {
            return;
        }
        curButtonPosition = -1;
        pickerView.setDisplayedValues(null);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(data.length - 1);
        pickerView.setDisplayedValues(data);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * The picker is freshly inflated with each dialog, so its displayed values can be set before
     * its range.
     */
    private void setupSwitchPickerView(NumberPicker pickerView, String[] data) {
        if (pickerView == null) {
            return;
        }
        curSwitchPosition = 0;
        pickerView.setDisplayedValues(data);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(data.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Loads buttons for the initially selected switch, index 0, matching curSwitchPosition.
        getButtonList(switchList.get(0).getId());
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                curSwitchPosition = newVal;
                // The selection is reset so confirm stays blocked until the new switch's buttons
                // arrive; getButtonList then sets it to 0 or -1.
                curButtonPosition = -1;
                getButtonList(switchList.get(newVal).getId());
            }
        });
    }

    /**
     * Fills the views from the loaded detail. A missing floor, room or power property leaves that
     * view's current content untouched.
     */
    private void showData(LightDetailDO devDetailDO) {
        tvSerial.setText(devDetailDO.getSmartLightDO().getSerial());
        tvName.setText(devDetailDO.getSmartLightDO().getName());
        if (devDetailDO.getFloorDO() != null) {
            tvFloor.setText(devDetailDO.getFloorDO().getName());
        }
        if (devDetailDO.getRoomDO() != null) {
            tvRoom.setText(devDetailDO.getRoomDO().getName());
        }
        // Product id is formatted into the picture URL template to load the header image.
        ImageLoaderUtils.loadImage(String.format(UrlConfig.PIC_URL, devDetailDO.getSmartLightDO().getProduct_id()), ivTop);
        DevProperty power = devDetailDO.getProperties().getPOWER();
        if (power != null) {
            // A programmatic change, so the listener's press check sends no control request;
            // jumpDrawablesToCurrentState skips the toggle animation.
            switchLoop.setChecked("1".equals(power.getValue()));
            switchLoop.jumpDrawablesToCurrentState();
        }
    }

    private void showSwitchButtonDialog(List<DevInfo> data) {
        // Set to -1 here so confirm stays blocked, then overwritten with 0 or -1 once getButtonList
        // returns for the selected switch.
        curButtonPosition = -1;
        // Inflated with no parent; the bottom sheet supplies the container in setContentView.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_config_light_bind_button, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvUnbind = (TextView) view.findViewById(R.id.tv_unbind);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        NumberPicker switchPickerView = (NumberPicker) view.findViewById(R.id.picker_switch);
        buttonPicker = (NumberPicker) view.findViewById(R.id.picker_button);
        // The switchList field, set in getSwitchByHouse, supplies the ids at the same indexes.
        List<String> switchNames = new ArrayList<>(data.size());
        for (DevInfo temp : data) {
            switchNames.add(temp.getName());
        }
        // Also starts the button request for the first switch, before the dialog is shown.
        setupSwitchPickerView(switchPickerView, switchNames.toArray(new String[0]));
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        dialog.setContentView(view);
        dialog.show();
        loadingDialog.dismiss();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fires the unbind request and closes the dialog without waiting; the row text
                // changes when the response arrives.
                cancelBindWithLight(deviceId);
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is -1 while buttons are loading, right after a switch change, or when
                // the selected switch has no buttons.
                if (curButtonPosition == -1) {
                    showToastMsg("请先选择要绑定的回路");
                    return;
                }
                // With a switch named "Hall" and a selected button "Left", the label is "Hall
                // Left".
                String label = switchNames.get(curSwitchPosition) + " "
                        + switchButtons.get(curButtonPosition).getSmartSwitchButtonDO().getName();
                // The request takes the button's own id from its SmartSwitchButtonDO, not its
                // picker index.
                bindButtonWithLight(switchButtons.get(curButtonPosition).getSmartSwitchButtonDO().getId(), deviceId, label);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void afterSelectedFloor(DevFloorDO floorDO) {
        tvFloor.setText(floorDO.getName());
        if (devDetailDO.getFloorDO() == null) {
            DevFloorDO temp = new DevFloorDO();
            devDetailDO.setFloorDO(temp);
        }
        devDetailDO.getFloorDO().setId(floorDO.getId());
        devDetailDO.getFloorDO().setName(floorDO.getName());
        // clear room
        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null) {
            DevRoomDO temp = new DevRoomDO();
            devDetailDO.setRoomDO(temp);
        }
        // Room id 0 marks "no room chosen" in the model until afterSelectedRoom replaces it.
        devDetailDO.getRoomDO().setId(0L);
        devDetailDO.getRoomDO().setName("请选择");
    }

    @Override
    public void afterSelectedRoom(DevRoomDO roomDO) {
        tvRoom.setText(roomDO.getName());
        if (devDetailDO.getRoomDO() == null) {
            DevRoomDO temp = new DevRoomDO();
            devDetailDO.setRoomDO(temp);
        }
        devDetailDO.getRoomDO().setId(roomDO.getId());
        devDetailDO.getRoomDO().setName(roomDO.getName());
        updateDevice();
    }

    /**
     * Routes the layout's row clicks. Finish and the bind row work before the detail loads because
     * they need only deviceId and the current house id; every other row needs devDetailDO.
     */
    public void onViewClicked(View view) {
        if (devDetailDO == null && view.getId() != R.id.btn_finish && view.getId() != R.id.cl_bind_switch) {
            showNetworkError();
            return;
        }
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.cl_bind_switch:
                loadingDialog.show();
                getSwitchByHouse(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_floor:
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_name:
                // updateDevice reads the room id, so renaming requires a room model to exist.
                if (devDetailDO.getRoomDO() == null) {
                    showToastMsg("请先配置楼层和房间");
                    return;
                }
                DialogUtils.showEditNameDialog(this,
                        tvName.getText().toString(),
                        new DialogUtils.OnPositiveClickListener() {
                            @Override
                            public void onPositiveClick(String newName) {
                                tvName.setText(newName);
                                // The model is changed before saving, so a failed update's reload
                                // replaces both the model and the shown name with the server's
                                // values.
                                devDetailDO.getSmartLightDO().setName(newName);
                                updateDevice();
                            }
                        });
                break;
            case R.id.cl_room:
                // The room list is fetched for the chosen floor's id, so a floor must be chosen
                // first.
                if (devDetailDO.getFloorDO() == null) {
                    showToastMsg("请先选择楼层");
                    return;
                }
                getRoomData(devDetailDO.getFloorDO().getId());
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void getDeviceDetail(long deviceId) {
        // An id of 0 means no id was passed, and no request is made.
        if (deviceId == 0) {
            return;
        }
        NetworkUtil.getSmartLightApi().getLightDetail(deviceId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LightDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<LightDetailDO> response) {
                        // Only a response whose data passes the check replaces the model;
                        // otherwise the previous model and views stay as they were.
                        if (NetUtils.isDataNotNull(response)) {
                            devDetailDO = response.getData();
                            showData(devDetailDO);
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
     * Sets the house id before starting, then replaces the data listener. Each message is parsed
     * once to read its function name and again as the typed light update.
     */
    @Override
    public void startMqtt() {
        MqttManager.getInstance().setHouseId(App.getInstance().getCurHouseId()).startMqtt();
        MqttManager.getInstance().setOnDataArrivedListener(new MqttManager.OnDataArrivedListener() {
            @Override
            public void onDataArrived(String msg) {
                BaseMqttMsg baseMqttMsg = new com.google.gson.Gson().fromJson(msg, BaseMqttMsg.class);
                if ("update_light_status".equalsIgnoreCase(baseMqttMsg.getFunction())) {
                    // Exceptions from parsing or from null nested objects are logged rather than
                    // thrown out of the listener.
                    try {
                        MqttLightUpdate data = new com.google.gson.Gson().fromJson(msg, MqttLightUpdateMsg.class).getData();
                        // Updates for other lights in the house are ignored.
                        if (data.getDevice().getId() != deviceId) {
                            return;
                        }
                        if (data.getDeviceProperty().getPOWER() != null) {
                            final String value = data.getDeviceProperty().getPOWER().getValue();
                            // The change is posted through runOnUiThread because it touches a
                            // view; the setChecked it runs is programmatic, so no control request
                            // is sent.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switchLoop.setChecked("1".equals(value));
                                }
                            });
                        }
                    } catch (Exception e) {
                        LogUtils.i(e.getLocalizedMessage());
                    }
                } else {
                    LogUtils.i(baseMqttMsg.toString());
                }
            }
        });
    }

    @Override
    public void stopMqtt() {
        MqttManager.getInstance().stopMqtt();
    }

    /**
     * On success the screen closes; on failure it stays open and shows the status or a network
     * error.
     */
    @SuppressLint("CheckResult")
    @Override
    public void deleteDevice() {
        NetworkUtil.getSmartLightApi().deleteLight(deviceId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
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
                        showNetworkError();
                    }
                });
    }

    /**
     * Sends the light's name and room id with enable set to true; callers must make sure
     * devDetailDO and its room model are non-null.
     */
    @SuppressLint("CheckResult")
    @Override
    public void updateDevice() {
        RequestBody dto = NetUtils.getRequestBodyByDTO(new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getSmartLightDO().getName())
                .build());
        NetworkUtil.getSmartLightApi().updateLight(deviceId, dto)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // A failed update is reported to the user and the detail reloaded.
                        if (!NetUtils.isHttpSuccess(response)) {
                            showToastMsg(response.getStatus());
                            getDeviceDetail(deviceId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Reloading the detail after an error puts the server's values back into
                        // the model and views.
                        showNetworkError();
                        getDeviceDetail(deviceId);
                    }
                });
    }
}
