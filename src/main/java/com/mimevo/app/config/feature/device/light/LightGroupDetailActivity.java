/*
 * Shows and edits one light group: its name, floor, room and power state, its member lights, and
 * the wall-switch button bound to it. Each server call runs on the RxJava io scheduler and reports
 * back on the main thread, where results are written into the views and into shared fields. The
 * group id from the launching intent is used as the light id for the detail, power, binding and
 * update calls. devDetailDO holds the loaded detail that floor, room and name edits change before
 * updateDevice sends them. switchList, switchButtons and the two position fields track the pickers
 * of the bind dialog, so their indices must stay aligned. onResume reloads the light list and
 * starts an MQTT listener that mirrors power changes from elsewhere, and onPause stops that
 * listener.
 */
package com.mimevo.app.config.feature.device.light;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevProperty;
import com.mimevo.app.config.bean.base.DevRoomDO;
import com.mimevo.app.config.bean.base.DevUpdateDTO;
import com.mimevo.app.config.bean.device.light.GroupLightInfo;
import com.mimevo.app.config.bean.device.light.LightDetailDO;
import com.mimevo.app.config.bean.device.switches.ButtonBindLight;
import com.mimevo.app.config.bean.device.switches.SwitchButtonsDetail;
import com.mimevo.app.config.bean.device.switches.SwitchDetailDO;
import com.mimevo.app.config.bean.mqtt.BaseMqttMsg;
import com.mimevo.app.config.bean.mqtt.MqttLightUpdate;
import com.mimevo.app.config.bean.mqtt.MqttLightUpdateMsg;
import com.mimevo.app.config.feature.device.config.AbstractConfigActivity;
import com.mimevo.app.config.feature.device.config.MqttLifeControl;
import com.mimevo.app.config.mqtt.MqttManager;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.view.LoadingDialog;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

public class LightGroupDetailActivity extends AbstractConfigActivity implements MqttLifeControl {

    /**
     * The three extra keys are written by start and read back in initData; they must match exactly
     * or the screen opens with a null serial or name and group id 0.
     */
    public static final String EXTRA_GROUP_SERIAL = "EXTRA_GROUP_SERIAL";
    public static final String EXTRA_GROUP_ID = "EXTRA_GROUP_ID";
    public static final String EXTRA_GROUP_NAME = "EXTRA_GROUP_NAME";
    public Toolbar toolbar;
    public TextView tvTitle;
    public TextView tvName;
    public TextView tvFloor;
    public TextView tvRoom;
    public LinearLayout llRoom;
    public ConstraintLayout clName;
    public ConstraintLayout clFloor;
    public ConstraintLayout clRoom;
    public Switch switchLoop;
    public ConstraintLayout clLoop;
    public Button btnAddLight;
    public RecyclerView rvLight;
    public TextView tvLoop;
    public TextView tvBindSwitch;
    public ConstraintLayout clBindSwitch;

    /**
     * Stays null until getDeviceDetail succeeds; onViewClicked checks it before any floor, room or
     * name edit, because those paths dereference it.
     */
    public LightDetailDO devDetailDO;
    public List<GroupLightInfo> groupLightInfoList;
    public LightGroupDetailItemAdapter adapter;
    /**
     * Becomes 0 when the intent has no id extra. getDeviceDetail returns early on 0, and every
     * other call that takes this id sends it as given.
     */
    public Long groupId;
    /**
     * Only passed on to LightGroupAddLightActivity; no call in this class sends it to the server.
     */
    public String groupSerial;
    public String groupName;
    /**
     * Filled by getSwitchByHouse and indexed by the switch picker's value, so entry i is the
     * switch shown at picker position i.
     */
    public List<DevInfo> switchList;
    /**
     * Buttons of the switch currently chosen in the dialog, replaced by each successful
     * getButtonList response; the button picker value indexes this list.
     */
    public List<SwitchButtonsDetail> switchButtons;
    public int curSwitchPosition = -1;
    /**
     * -1 means no button can be bound yet. The confirm handler in showSwitchButtonDialog refuses
     * to send a bind while it holds -1.
     */
    public int curButtonPosition = -1;
    /**
     * Kept as a field so the asynchronous getButtonList callback can fill the picker of the dialog
     * that is open when the response arrives.
     */
    public NumberPicker buttonPicker;

    /**
     * Builds the intent that initData reads. groupId is read back with getLongExtra and a default
     * of 0.
     */
    public static void start(Context context, String groupSerial, Long groupId, String groupName) {
        Intent starter = new Intent(context, LightGroupDetailActivity.class);
        starter.putExtra(EXTRA_GROUP_SERIAL, groupSerial);
        starter.putExtra(EXTRA_GROUP_ID, groupId);
        starter.putExtra(EXTRA_GROUP_NAME, groupName);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * On success the label is built from the current switch and button positions rather than from
     * the response. For example, with switch "Hall" at curSwitchPosition and button "Left" at
     * curButtonPosition, the label becomes "Hall Left". Those positions must still describe what
     * was sent, which holds because the dialog is dismissed right after the call starts.
     */
    @SuppressLint("CheckResult")
    private void bindButtonWithLight(long buttonId, long lightId) {
        NetworkUtil.getSmartSwitchApi().bindButtonWithLight(buttonId, lightId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse resultResponse) {
                        if (NetUtils.isHttpSuccess(resultResponse)) {
                            showOperationSuccess();
                            String deviceName = switchList.get(curSwitchPosition).getName();
                            String buttonName = switchButtons.get(curButtonPosition).getSmartSwitchButtonDO().getName();
                            tvBindSwitch.setText(deviceName + " " + buttonName);
                        } else {
                            showToastMsg(resultResponse.getStatus());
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
     * On success the label goes back to the same unbound prompt that getButtonWhichBindLight shows
     * when no switch is bound.
     */
    @SuppressLint("CheckResult")
    private void cancelBindWithLight(long lightId) {
        NetworkUtil.getSmartSwitchApi().cancelBindWithLight(lightId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse resultResponse) {
                        if (NetUtils.isHttpSuccess(resultResponse)) {
                            showOperationSuccess();
                            tvBindSwitch.setText("请点击绑定");
                        } else {
                            showToastMsg(resultResponse.getStatus());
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
     * Sends one property change for the light with this id. Only the POWER case has UI rollback;
     * other property names only show the server status on failure.
     */
    @SuppressLint("CheckResult")
    private void controlProperty(long lightId, String propertyName, String propertyValue) {
        NetworkUtil.getSmartLightApi().controlLight(lightId, propertyName, propertyValue)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse resultResponse) {
                        if (NetUtils.isHttpSuccess(resultResponse)) {
                            showOperationSuccess();
                        } else {
                            // Reverts the toggle. For example, the user turns the switch on, value
                            // "1" is sent, the server rejects it, and setChecked(false) restores
                            // the old state. Because this change is not a press, the isPressed
                            // guard in initView ignores it and no second request is sent.
                            if ("POWER".equals(propertyName)) {
                                switchLoop.setChecked(!"1".equals(propertyValue));
                            }
                            showToastMsg(resultResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On a network failure switchLoop is set back to the value before the user's
                    // change.
                    @Override
                    public void accept(Throwable throwable) {
                        if ("POWER".equals(propertyName)) {
                            switchLoop.setChecked(!"1".equals(propertyValue));
                        }
                        showToastMsg(throwable.toString());
                    }
                });
    }

    /**
     * The loading dialog covers the request and is dismissed on both paths. On success the
     * activity finishes, so the caller's screen is shown again.
     */
    @SuppressLint("CheckResult")
    private void deleteGroup(Long groupId) {
        loadingDialog.show();
        NetworkUtil.getLightGroupApi().deleteLightGroup(groupId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse resultResponse) {
                        loadingDialog.dismiss();
                        if (NetUtils.isHttpSuccess(resultResponse)) {
                            showOperationSuccess();
                            finish();
                        } else {
                            showToastMsg(resultResponse.getStatus());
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
     * On success the light list is reloaded, and that reload dismisses the dialog again. A thrown
     * error only closes the loading dialog and shows no message.
     */
    @SuppressLint("CheckResult")
    private void forceRemoveLight(String lightSerial) {
        loadingDialog.show();
        NetworkUtil.getLightGroupApi().forceRemoveGroupModel(lightSerial)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse resultResponse) {
                        loadingDialog.dismiss();
                        if (NetUtils.isHttpSuccess(resultResponse)) {
                            getLightsByGroup(groupId);
                        } else {
                            showToastMsg(resultResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Fetches the buttons of one switch for the button picker. The response can arrive after the
     * user has scrolled to another switch.
     */
    @SuppressLint("CheckResult")
    private void getButtonList(long switchId) {
        NetworkUtil.getSmartSwitchApi().getSwitchNormalDetail(switchId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SwitchDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SwitchDetailDO> switchDetailDOBaseResponse) {
                        // Drops stale responses. If buttons for switch id 5 were requested and the
                        // user has since moved to switch id 7, this check returns before
                        // switchButtons or the picker are touched, so the picker keeps matching
                        // the chosen switch.
                        if (switchList.get(curSwitchPosition).getId() != switchId) {
                            return;
                        }
                        if (NetUtils.isHttpSuccess(switchDetailDOBaseResponse)) {
                            switchButtons = switchDetailDOBaseResponse.getData().getSwitchButtons();
                            // A switch with no buttons shows one placeholder entry through
                            // setupEmptyButtonPickerView. That method sets curButtonPosition to
                            // -1, so confirm refuses to bind.
                            if (switchButtons.size() == 0) {
                                setupEmptyButtonPickerView(buttonPicker, new String[]{"无可绑定回路"});
                                return;
                            }
                            // Names are added in switchButtons order, so picker value n maps back
                            // to switchButtons.get(n) in the value listener and in the confirm
                            // handler.
                            List<String> stringList = new ArrayList<>(switchButtons.size());
                            for (SwitchButtonsDetail switchButtonsDetail : switchButtons) {
                                stringList.add(switchButtonsDetail.getSmartSwitchButtonDO().getName());
                            }
                            setupButtonPickerView(buttonPicker, stringList.toArray(new String[0]));
                        } else {
                            showToastMsg(switchDetailDOBaseResponse.getStatus());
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
     * Loads the current binding label. A null switch in the response means the light is unbound,
     * and the unbound prompt is shown instead of a name.
     */
    @SuppressLint("CheckResult")
    private void getButtonWhichBindLight(long lightId) {
        NetworkUtil.getSmartLightApi().getButtonWhichBindLight(lightId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ButtonBindLight>>() {
                    @Override
                    public void accept(BaseResponse<ButtonBindLight> buttonBindLightBaseResponse) {
                        if (NetUtils.isHttpSuccess(buttonBindLightBaseResponse)) {
                            if (buttonBindLightBaseResponse.getData().getSmartSwitchDO() == null) {
                                tvBindSwitch.setText("请点击绑定");
                                return;
                            }
                            String deviceName = buttonBindLightBaseResponse.getData().getSmartSwitchDO().getName();
                            String buttonName = buttonBindLightBaseResponse.getData().getSmartSwitchButtonDO().getName();
                            tvBindSwitch.setText(deviceName + " " + buttonName);
                        } else {
                            showToastMsg(buttonBindLightBaseResponse.getStatus());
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
     * Dismisses the loading dialog first; removeLight and forceRemoveLight show it and then end up
     * here. Failed or thrown requests leave the current list as it is.
     */
    @SuppressLint("CheckResult")
    private void getLightsByGroup(long groupId) {
        loadingDialog.dismiss();
        NetworkUtil.getLightGroupApi().getLightByGroup(groupId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<GroupLightInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<GroupLightInfo>> resultResponse) {
                        if (NetUtils.isHttpSuccess(resultResponse)) {
                            groupLightInfoList = resultResponse.getData();
                            // Each returned light is flagged as grouped before the list goes to
                            // the adapter. An empty list skips the loop and clears the adapter.
                            int size = groupLightInfoList.size();
                            for (int i = 0; i < size; i++) {
                                GroupLightInfo groupLightInfo = groupLightInfoList.get(i);
                                groupLightInfo.setGroupSuccess(true);
                            }
                            loadLightAdapter(groupLightInfoList);
                        } else {
                            showToastMsg(resultResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * onViewClicked shows the loading dialog before this call. The empty or error paths dismiss it
     * here, and the success path leaves that to showSwitchButtonDialog once the sheet is visible.
     */
    @SuppressLint("CheckResult")
    private void getSwitchByHouse(long houseId) {
        NetworkUtil.getSmartSwitchApi().getListByHouse(houseId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> listBaseResponse) {
                        // switchList is assigned before the dialog is built, because
                        // setupSwitchPickerView indexes it right away.
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            switchList = listBaseResponse.getData();
                            showSwitchButtonDialog(listBaseResponse.getData());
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

    private void initButtonPosition() {
        curButtonPosition = 0;
    }

    /**
     * The adapter receives the same list object stored in groupLightInfoList.
     */
    private void loadLightAdapter(List<GroupLightInfo> groupLightInfoList) {
        adapter.setData(groupLightInfoList);
    }

    /**
     * Sends the light's serial with a fixed first argument. On success the list reload is delayed
     * by 1000 ms, and the loading dialog stays up until that reload dismisses it.
     */
    @SuppressLint("CheckResult")
    private void removeLight(String lightSerial) {
        loadingDialog.show();
        NetworkUtil.getLightGroupApi().removeGroupModel("FFFFFFFFFFFF", lightSerial)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse resultResponse) {
                        if (NetUtils.isHttpSuccess(resultResponse)) {
                            // The Handler is created inside a main-thread callback, so it posts to
                            // the main looper, and the delayed reload runs where views can be
                            // touched.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getLightsByGroup(groupId);
                                }
                            }, 1000);
                        } else {
                            loadingDialog.dismiss();
                            showToastMsg(resultResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Fills the button picker for a switch that has buttons and starts the selection at index 0,
     * which matches setValue(0) below.
     */
    private void setupButtonPickerView(NumberPicker pickerView, String[] list) {
        if (pickerView == null) {
            return;
        }
        initButtonPosition();
        //设置要显示的内容
        pickerView.setDisplayedValues(null);//先置空
        //设置最小值
        pickerView.setMinValue(0);
        //再设置最大值
        pickerView.setMaxValue(list.length - 1);
        //最后把要显示的内容数组传进去
        pickerView.setDisplayedValues(list);
        //设置默认选中项
        pickerView.setValue(0);
        //不循环滚动
        pickerView.setWrapSelectorWheel(false);
        // 设置 不可编辑
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // newVal is a direct index into switchButtons because the names were built in that order.
        pickerView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            LogUtils.d("curButton:" + switchButtons.get(newVal).getSmartSwitchButtonDO().toString());
            curButtonPosition = newVal;
        });
    }

    /**
     * Shows a single placeholder entry. With min and max both 0 the value cannot change, so
     * curButtonPosition stays -1 and confirm stays blocked.
     */
    private void setupEmptyButtonPickerView(NumberPicker pickerView, String[] list) {
        if (pickerView == null) {
            return;
        }
        curButtonPosition = -1;
        //设置要显示的内容
        pickerView.setDisplayedValues(null);//先置空
        //设置最小值
        pickerView.setMinValue(0);
        //再设置最大值
        pickerView.setMaxValue(list.length - 1);
        //最后把要显示的内容数组传进去
        pickerView.setDisplayedValues(list);
        //设置默认选中项
        pickerView.setValue(0);
        //不循环滚动
        pickerView.setWrapSelectorWheel(false);
        // 设置 不可编辑
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Connects the member list to the group calls: a normal quit goes to removeLight and a forced
     * quit to forceRemoveLight. Select and deselect do nothing on this screen.
     */
    private void setupLightRecycler() {
        adapter = new LightGroupDetailItemAdapter();
        rvLight.setLayoutManager(new LinearLayoutManager(this));
        rvLight.setAdapter(adapter);
        adapter.setListener(new LightGroupDetailItemAdapter.OnLightActionListener() {
            @Override
            public void onSelect(String lightSerial) {
            }

            @Override
            public void onQuit(String lightSerial) {
                removeLight(lightSerial);
            }

            @Override
            public void onDeselect(String lightSerial) {
            }

            @Override
            public void onForceQuit(String lightSerial) {
                forceRemoveLight(lightSerial);
            }
        });
    }

    /**
     * The switch picker is freshly inflated for each dialog, so its displayed values can be set
     * before the range. Selecting switch 0 here also starts loading that switch's buttons.
     */
    private void setupSwitchPickerView(NumberPicker pickerView, String[] list) {
        if (pickerView == null) {
            return;
        }
        curSwitchPosition = 0;
        // Stays -1 until getButtonList delivers buttons for switch 0, so a fast confirm cannot
        // bind a button from an earlier switch.
        curButtonPosition = -1;
        //设置要显示的内容
        pickerView.setDisplayedValues(list);
        //设置最小值
        pickerView.setMinValue(0);
        //再设置最大值
        pickerView.setMaxValue(list.length - 1);
        //设置默认选中项
        pickerView.setValue(0);
        //不循环滚动
        pickerView.setWrapSelectorWheel(false);
        // 设置 不可编辑
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Needs switchList to be non-empty. The only caller reaches here after
        // NetUtils.isListNotEmpty accepted the response.
        getButtonList(switchList.get(curSwitchPosition).getId());
        pickerView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Each scroll resets the button choice and requests the new switch's buttons. Older
            // responses are then dropped by the id check in getButtonList.
            curSwitchPosition = newVal;
            curButtonPosition = -1;
            getButtonList(switchList.get(newVal).getId());
        });
    }

    /**
     * Copies the detail into the views. A missing floor or room shows as blank text, and a missing
     * POWER property leaves the switch as it was.
     */
    private void showData(LightDetailDO deviceDetail) {
        tvName.setText(deviceDetail.getSmartLightDO().getName());

        if (deviceDetail.getFloorDO() != null) {
            tvFloor.setText(deviceDetail.getFloorDO().getName());
        } else {
            tvFloor.setText("");
        }

        if (deviceDetail.getRoomDO() != null) {
            tvRoom.setText(deviceDetail.getRoomDO().getName());
        } else {
            tvRoom.setText("");
        }

        DevProperty powerDevProperty = deviceDetail.getProperties().getPOWER();
        if (powerDevProperty != null) {
            // Only "1" counts as on; any other value, including null, sets the switch off. The
            // isPressed guard in initView ignores this programmatic change.
            switchLoop.setChecked("1".equals(powerDevProperty.getValue()));
            // Skips the toggle animation, so the loaded state appears at once instead of animating
            // from the default.
            switchLoop.jumpDrawablesToCurrentState();
        }
    }

    /**
     * Builds and shows the bind bottom sheet. The switch picker setup sets the positions and
     * starts the button fetch for the first switch, which fills buttonPicker.
     */
    private void showSwitchButtonDialog(List<DevInfo> dataList) {
        initButtonPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_config_light_bind_button, null);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvUnbind = view.findViewById(R.id.tv_unbind);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch = view.findViewById(R.id.picker_switch);
        // Stored in the field before setupSwitchPickerView runs, because the getButtonList it
        // triggers writes into this picker.
        buttonPicker = view.findViewById(R.id.picker_button);

        List<String> nameList = new ArrayList<>(dataList.size());
        for (DevInfo switchDO : dataList) {
            nameList.add(switchDO.getName());
        }
        setupSwitchPickerView(pickerSwitch, nameList.toArray(new String[0]));

        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        dialog.setContentView(view);
        dialog.show();
        // Closes the loading dialog opened when the bind row was tapped, now that the sheet is
        // shown.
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
                // Unbinding sends the group id as the light id and does not need a button to be
                // chosen.
                cancelBindWithLight(groupId);
                dialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is set while the chosen switch's buttons are loading or when it has none.
                if (curButtonPosition == -1) {
                    showToastMsg("请先选择要绑定的回路");
                    return;
                }
                // Sends the chosen button's id together with the group id; the label is updated in
                // bindButtonWithLight once the server accepts it.
                bindButtonWithLight(switchButtons.get(curButtonPosition).getSmartSwitchButtonDO().getId(), groupId);
                dialog.dismiss();
            }
        });
    }

    /**
     * Changing the floor clears the room to id 0 and shows the choose prompt, since the old room
     * may belong to the old floor. Nothing is sent here; the server is only updated once a room is
     * chosen in afterSelectedRoom.
     */
    @Override
    public void afterSelectedFloor(DevFloorDO floor) {
        tvFloor.setText(floor.getName());
        // A detail loaded without a floor gets an empty floor object, so the setters below have
        // something to write into.
        if (devDetailDO.getFloorDO() == null) {
            DevFloorDO floorDO = new DevFloorDO();
            devDetailDO.setFloorDO(floorDO);
        }
        devDetailDO.getFloorDO().setId(floor.getId());
        devDetailDO.getFloorDO().setName(floor.getName());

        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null) {
            DevRoomDO roomDO = new DevRoomDO();
            devDetailDO.setRoomDO(roomDO);
        }
        devDetailDO.getRoomDO().setId(0L);
        devDetailDO.getRoomDO().setName("请选择");
    }

    /**
     * Completes a floor and room change and saves it. The name sent by updateDevice is the one
     * already held in devDetailDO.
     */
    @Override
    public void afterSelectedRoom(DevRoomDO room) {
        tvRoom.setText(room.getName());
        if (devDetailDO.getRoomDO() == null) {
            DevRoomDO roomDO = new DevRoomDO();
            devDetailDO.setRoomDO(roomDO);
        }
        devDetailDO.getRoomDO().setId(room.getId());
        devDetailDO.getRoomDO().setName(room.getName());
        updateDevice();
    }

    /**
     * Returns at once for id 0, which happens when the intent had no group id. Failures are
     * ignored, so devDetailDO stays null and the edit rows keep refusing.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getDeviceDetail(long lightId) {
        if (lightId == 0) {
            return;
        }
        NetworkUtil.getSmartLightApi().getLightDetail(lightId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LightDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<LightDetailDO> devDetailDOBaseResponse) {
                        if (NetUtils.isDataNotNull(devDetailDOBaseResponse)) {
                            devDetailDO = devDetailDOBaseResponse.getData();

                            showData(devDetailDO);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Reads the launch extras, then fetches the group detail and its current binding. The member
     * list is not loaded here but in onResume, which also refreshes it on every return to the
     * screen.
     */
    @Override
    public void initData() {
        groupSerial = getIntent().getStringExtra(EXTRA_GROUP_SERIAL);
        groupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0);
        groupName = getIntent().getStringExtra(EXTRA_GROUP_NAME);
        tvTitle.setText(groupName);
        groupLightInfoList = new ArrayList<>();
        getDeviceDetail(groupId);
        getButtonWhichBindLight(groupId);
    }

    /**
     * Creates the adapter and the loading dialog, which later calls to show and dismiss depend on.
     */
    @Override
    public void initView() {
        setupLightRecycler();
        loadingDialog = new LoadingDialog(this);

        switchLoop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // only react to changes made by the user
                if (!switchLoop.isPressed()) {
                    return;
                }
                // Maps the toggle to the same "1"/"0" values that showData and the MQTT listener
                // read back.
                String value = isChecked ? "1" : "0";
                controlProperty(groupId, "POWER", value);
            }
        });
    }

    /**
     * Edits are chained: the floor needs a loaded detail, the room needs a floor, and the name
     * needs a room, because updateDevice reads the room id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_floor:
                if (devDetailDO == null) {
                    return;
                }
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                if (devDetailDO == null || devDetailDO.getFloorDO() == null) {
                    showToastMsg("请先选择楼层");
                    return;
                }
                getRoomData(devDetailDO.getFloorDO().getId());
                break;
            case R.id.cl_bind_switch:
                // The loading dialog is dismissed by getSwitchByHouse on empty or failed results,
                // or by showSwitchButtonDialog once the sheet is up.
                loadingDialog.show();
                getSwitchByHouse(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_name:
                if (devDetailDO == null || devDetailDO.getRoomDO() == null) {
                    showToastMsg("请先配置楼层和房间");
                    return;
                }
                // The rename is written into devDetailDO before updateDevice sends it. On failure,
                // updateDevice reloads the detail and showData restores the saved name.
                DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String nameValue) {
                        tvName.setText(nameValue);
                        devDetailDO.getSmartLightDO().setName(nameValue);
                        updateDevice();
                    }
                });
                break;
            case R.id.btn_add_light:
                // Only the serial and name are passed. The new member then appears through the
                // onResume reload when this screen comes back.
                LightGroupAddLightActivity.start(this, groupSerial, groupName);
                break;
        }
    }

    /**
     * Starts the house-level MQTT connection and replaces the data listener each time, so only the
     * listener from the latest start receives messages.
     */
    @Override
    public void startMqtt() {
        MqttManager.getInstance()
                .setHouseId(App.getInstance().getCurHouseId())
                .startMqtt();
        MqttManager.getInstance().setOnDataArrivedListener(new MqttManager.OnDataArrivedListener() {
            @Override
            public void onDataArrived(String data) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // The message is parsed once generically to read its function name, and parsed
                // again as MqttLightUpdateMsg only when it is a light status update.
                BaseMqttMsg baseMqttMsg = gson.fromJson(data, BaseMqttMsg.class);

                if ("update_light_status".equalsIgnoreCase(baseMqttMsg.getFunction())) {
                    try {
                        MqttLightUpdate mqttLightUpdate = gson.fromJson(data, MqttLightUpdateMsg.class).getData();
                        // Updates for other devices in the same house are ignored; only messages
                        // for this group's id change the UI.
                        if (mqttLightUpdate.getDevice().getId() != groupId) {
                            return;
                        }

                        if (mqttLightUpdate.getDeviceProperty().getPOWER() != null) {
                            String powerValue = mqttLightUpdate.getDeviceProperty().getPOWER().getValue();
                            // runOnUiThread makes the switch update run on the main thread
                            // whatever thread delivers the message. The change is not a press, so
                            // it sends no control request.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switchLoop.setChecked("1".equals(powerValue));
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
     * Sends the room id and name from devDetailDO with enable set to true, so devDetailDO and its
     * room must be non-null. The floor is not sent; only the room id is.
     */
    @SuppressLint("CheckResult")
    @Override
    public void updateDevice() {
        DevUpdateDTO updateDTO = new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getSmartLightDO().getName())
                .build();
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(updateDTO);
        NetworkUtil.getSmartLightApi().updateLight(groupId, requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse resultResponse) {
                        // On failure the saved values are reloaded so the UI matches the server.
                        if (!NetUtils.isHttpSuccess(resultResponse)) {
                            showToastMsg(resultResponse.getStatus());
                            getDeviceDetail(groupId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToastMsg(throwable.toString());
                        getDeviceDetail(groupId);
                    }
                });
    }

    @Override
    public void deleteDevice() {
    }

    /**
     * Stops the MQTT connection while the screen is not in front, which pairs with startMqtt in
     * onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopMqtt();
    }

    @Override
    public void onResume() {
        super.onResume();
        getLightsByGroup(groupId);
        startMqtt();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_light_group_detail;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_light_group_detail;
    }

    /**
     * Inflates the delete menu; returning true makes the menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    /**
     * Delete only opens a confirmation. The item is still passed to the superclass, whose result
     * is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                showDeleteDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation before deleteGroup. The negative button only lets the dialog close,
     * and the group is deleted only on the positive button.
     */
    @Override
    public void showDeleteDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("是否确定删除此灯组?")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteGroup(groupId);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }
}
