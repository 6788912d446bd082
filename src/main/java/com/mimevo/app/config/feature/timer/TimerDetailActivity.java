/*
 * Shows one timer loaded from the timer API by id, and lets the user rename it, open its time
 * editor, add device actions, edit or delete each action, and delete the whole timer from the
 * menu. initData reads the id from the intent. onResume reloads the detail each time the screen
 * returns, and that load fills the name, the time row and the action list. Tapping an action opens
 * a dialog chosen by device type; each dialog fills the shared position and value-array fields
 * through the setup*PickerView helpers, and its confirm handler reads them back to send delay and
 * property updates. A successful write calls getDetail again, so the screen follows what the
 * server holds.
 */
package com.mimevo.app.config.feature.timer;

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
import com.mimevo.app.config.bean.timer.TimerActionDetail;
import com.mimevo.app.config.bean.timer.TimerActionDeviceProperty;
import com.mimevo.app.config.bean.timer.TimerActionDevicePropertys;
import com.mimevo.app.config.bean.timer.TimerBean;
import com.mimevo.app.config.bean.timer.TimerDetail;
import com.mimevo.app.config.bean.timer.UpdateTimerActionDeviceDTO;
import com.mimevo.app.config.bean.timer.UpdateTimerActionPropertyDTO;
import com.mimevo.app.config.bean.timer.UpdateTimerDTO;
import com.mimevo.app.config.feature.device.select.DeviceActionSelectActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.YwDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时
 */
public class TimerDetailActivity extends BaseActivity {

    /**
     * Intent key for the timer id. start writes it as a long and initData reads it back with
     * getLongExtra.
     */
    public static final String EXTRA_ID = "extra_id";

    public Toolbar toolbar;
    public TextView tvTitle;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.iv_chevron)
    public ImageView ivChevron;
    @BindView(R.id.tv_timer_type)
    public TextView tvTimerType;
    @BindView(R.id.cl_timer)
    public ConstraintLayout clTimer;
    @BindView(R.id.tv_timer)
    public TextView tvTimer;
    @BindView(R.id.btn_timer)
    public Button btnTimer;
    @BindView(R.id.tv_name_title)
    public TextView tvNameTitle;
    @BindView(R.id.rv_execution)
    public RecyclerView rvExecution;
    @BindView(R.id.btn_execution_add)
    public Button btnExecutionAdd;

    /**
     * Zero means no id was passed, because initData uses 0 as the default. onResume only loads a
     * detail when this is non-zero.
     */
    public long timerId;   // 定时id
    /**
     * Holds the most recently created action dialog. setCancelBtnAndShowPropertyDialog replaces it
     * on every open, the cancel and confirm handlers close it through this field, and onDestroy
     * dismisses whatever it last held.
     */
    public TimerActionDialog devPropertyDialog;
    /**
     * Last detail returned by a successful getDetail. Rename and the time editor read its
     * TimerBean, so it must be loaded before those actions do anything.
     */
    public TimerDetail timerDetail;

    /**
     * Each Position field is an index into its ValueNumbers array. A setup helper sets it from the
     * stored value, the picker listener updates it on scroll, and a confirm handler reads
     * value[position]. These fields are shared by every dialog, and initPosition sets all of them
     * to 0 before a new dialog opens.
     */
    public int namePosition;
    /**
     * Holds only the device name, in a one-element array. It is displayed but never written back.
     */
    public String[] nameShowNumbers;
    /**
     * setupSwitchPickerView, setupPowerPickerView and setupPowerNegationPickerView all write these
     * three switch fields. Whichever helper ran last decides which value list a confirm handler
     * reads with switchPosition.
     */
    public int switchPosition;
    public String[] switchShowNumbers;
    public String[] switchValueNumbers;
    public int motorProgressPosition;
    public String[] motorProgressShowNumbers;
    public String[] motorProgressValueNumbers;
    /**
     * For a light with POWER, these arrays hold the power lists rather than brightness lists, and
     * confirm writes the chosen entry into POWER.
     */
    public int brightnessPosition;
    public String[] brightnessShowNumbers;
    public String[] brightnessValueNumbers;
    /**
     * When POWER is present, setupColorPickerView replaces only colorShowNumbers and leaves
     * colorValueNumbers as it was. The POWER branch of the light confirm handler never reads the
     * color values.
     */
    public int colorPosition;
    public String[] colorShowNumbers;
    public String[] colorValueNumbers;
    public int tempPosition;
    public String[] tempShowNumbers;
    public String[] tempValueNumbers;
    public int modePosition;
    public String[] modeShowNumbers;
    public String[] modeValueNumbers;

    /**
     * The delay values are ints, unlike the other value arrays, because the selected entry is
     * stored straight into the action device's int delay.
     */
    public int delayPosition;
    public String[] delayShowNumbers;
    public int[] delayValueNumbers;
    /**
     * Used only by the audio dialog, and only when its SOURSE property exists.
     */
    public int sourcePosition;
    public String[] sourceShowNumbers;
    public String[] sourceValueNumbers;


    /**
     * Opens this screen for one timer. With an id of 0, onResume never loads, so the screen stays
     * empty.
     */
    public static void start(Context context, long timerId) {
        Intent intent = new Intent(context, TimerDetailActivity.class);
        intent.putExtra(EXTRA_ID, timerId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // A missing extra yields 0, which turns off loading in onResume.
        timerId = getIntent().getLongExtra(EXTRA_ID, 0);
    }

    @Override
    public void initView() {
        // setDeviceData later casts the recycler's adapter to TimerActionAdapter, so the recycler
        // has to be set up here, before any detail result arrives.
        setupDeviceRecycler();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_timer_detail;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_timer_detail;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the menu. Its delete item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Dismisses the last action dialog so it does not stay attached to an activity that is
        // being destroyed. A dialog that was never opened leaves the field null, which is skipped.
        super.onDestroy();
        if (devPropertyDialog != null) {
            devPropertyDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delete only opens a confirmation dialog here; the request goes out from its callback.
        // The item is still passed on to super either way.
        if (item.getItemId() == R.id.action_delete) {
            showDeleteTimerDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not just the first start. Edits made in
        // TimerTimeActivity or DeviceActionSelectActivity therefore show up once those screens
        // close.
        if (timerId != 0) {
            getDetail(timerId);
        }
    }

    /**
     * timerDetail is set only by a successful getDetail. The name and time branches read it, so
     * they do nothing until the detail is loaded.
     */
    @OnClick({R.id.tv_name, R.id.cl_timer, R.id.btn_timer, R.id.btn_execution_add})
    public void onViewClicked(View view) {
        // Adding an action needs only timerId, so it is the one button allowed through before the
        // detail has loaded.
        if (timerDetail == null && view.getId() != R.id.btn_execution_add) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_name:
                // 弹出修改对话框
                DialogUtils.showEditNameDialog(this, tvName, new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String newName) {
                        // The new name is displayed before the server answers. If the server
                        // refuses, the toast shows the status, but the label keeps the new text
                        // until a later reload replaces it.
                        tvName.setText(newName);
                        // The update carries enable and time copied from the loaded TimerBean
                        // along with the new name, so a rename sends those two fields back as they
                        // were last loaded.
                        RequestBody body = NetUtils.getRequestBodyByDTO(
                                new UpdateTimerDTO.Builder()
                                        .enable(timerDetail.getTimerDO().isEnable())
                                        .name(newName)
                                        .time(timerDetail.getTimerDO().getTime())
                                        .build()
                        );
                        updateTimer(timerId, body);
                    }
                });
                break;
            // The time row and the time button open the same editor with the loaded TimerBean.
            // After showTimeData runs with a time, the button is made invisible and only the row
            // can be tapped.
            case R.id.cl_timer:
                TimerTimeActivity.start(this, timerDetail.getTimerDO());
                break;
            case R.id.btn_timer:
                TimerTimeActivity.start(this, timerDetail.getTimerDO());
                break;
            case R.id.btn_execution_add:
                // Action creation happens on the device selection screen, tagged as coming from a
                // timer and given this timer's id. The new action appears through the reload in
                // onResume.
                DeviceActionSelectActivity.actionStart(this, DeviceActionSelectActivity.FROM_TIMER_ACTION, timerId);
                break;
        }
    }

    private void showDeleteTimerDialog() {
        DialogUtils.showDeleteDialog(TimerDetailActivity.this, new DialogUtils.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                // deleteTimer closes this screen on success. On failure the screen stays open with
                // a toast.
                deleteTimer(timerId);
            }
        });
    }

    private void setupDeviceRecycler() {
        // Starts with an empty list of zero capacity. Every getDetail result replaces the list
        // through replaceData.
        TimerActionAdapter adapter = new TimerActionAdapter(new ArrayList<TimerActionDetail>(0), onItemListener);
        rvExecution.setLayoutManager(new LinearLayoutManager(this));
        rvExecution.addItemDecoration(new YwDividerItemDecoration());
        rvExecution.setAdapter(adapter);
    }

    /**
     * Receives taps and long presses from the action list. A tap picks a dialog by the action
     * device's device_type string; a long press asks before deleting the action.
     */
    public TimerActionAdapter.ActionListener onItemListener = new TimerActionAdapter.ActionListener() {
        @Override
        public void onActionClick(TimerActionDetail detail) {
            // equals is called on this string, so each action device is expected to carry a
            // device_type. Types not matched below open no dialog at all.
            String type = detail.getTimerActionDevice().getDevice_type();
            if (type.equals("SOCKET")) {
                showSocketActionDialog(detail);
            } else {
                if (type.equals("INFRARED_REMOTE")) {
                    // For infrared remotes the numeric device type picks the layout. Type 7 gets
                    // the socket dialog, types 10 and 2 get the TV dialog, and any other number
                    // opens nothing. The two ifs cannot both match because the values are
                    // distinct.
                    int infraredType = detail.getTimerActionDevice().getDevice().getType();
                    if (infraredType == 7) {
                        showSocketActionDialog(detail);
                    }
                    if (infraredType == 10 || infraredType == 2) {
                        showTvActionDialog(detail);
                    }
                } else {
                    // The remaining types each map to exactly one dialog: SWITCH, MOTOR, LIGHT,
                    // WATER_AIR_CONDITIONER, FLOOR_HEATER and AUDIO.
                    if (type.equals("SWITCH")) {
                        showSwitchActionDialog(detail);
                    } else {
                        if (type.equals("MOTOR")) {
                            showMotorActionDialog(detail);
                        } else {
                            if (type.equals("LIGHT")) {
                                showRgbLightActionDialog(detail);
                            } else {
                                if (type.equals("WATER_AIR_CONDITIONER")) {
                                    showAirConditionerActionDialog(detail);
                                } else {
                                    if (type.equals("FLOOR_HEATER")) {
                                        showAirHeatingActionDialog(detail);
                                    } else {
                                        if (type.equals("AUDIO")) {
                                            showSourceActionDialog(detail);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onDeviceLongClick(long id) {
            // The id comes from the adapter and is the action's id, not the timer's. deleteAction
            // reloads the detail when the delete succeeds.
            DialogUtils.showDeleteDialog(TimerDetailActivity.this, new DialogUtils.OnDeleteClickListener() {
                @Override
                public void onDeleteClick() {
                    deleteAction(id);
                }
            });
        }
    };

    /**
     * Each show*ActionDialog calls this first, so an index left by an earlier dialog cannot carry
     * into the next one. The array fields are not cleared here; only the setup helpers that run
     * replace them.
     */
    private void initPosition() {
        namePosition = 0;
        switchPosition = 0;
        motorProgressPosition = 0;
        brightnessPosition = 0;
        colorPosition = 0;
        tempPosition = 0;
        modePosition = 0;
        delayPosition = 0;
        sourcePosition = 0;
    }

    private void showName(TimerBean timerBean) {
        // Shows the timer name from the detail; onResume reloads refresh it too.
        tvName.setText(timerBean.getName());
    }

    private void showTimeData(TimerBean timerBean) {
        // A null or empty time hides the whole time row, and btnTimer's visibility is left as it
        // was. A time shows the row and makes btnTimer INVISIBLE, which keeps its layout space.
        if (TextUtils.isEmpty(timerBean.getTime())) {
            clTimer.setVisibility(View.GONE);
        } else {
            clTimer.setVisibility(View.VISIBLE);
            tvTimer.setText(timerBean.getTime());
            btnTimer.setVisibility(View.INVISIBLE);
        }
    }

    private void setDeviceData(List<TimerActionDetail> timerActionDeviceDetails) {
        // The cast relies on setupDeviceRecycler having installed a TimerActionAdapter.
        TimerActionAdapter recyclerAdapter = (TimerActionAdapter) rvExecution.getAdapter();
        recyclerAdapter.replaceData(timerActionDeviceDetails);
    }

    /**
     * Uses the socket layout with the switch value lists. POWER is read without a null check, so a
     * switch action is expected to carry a POWER property. On confirm, the chosen switch and delay
     * entries are written into the detail's own objects and then sent.
     */
    private void showSwitchActionDialog(final TimerActionDetail detail) {
        initPosition();
        final View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_scene_socket_add, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        final TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerName = view.findViewById(R.id.picker_name);
        final NumberPicker pickerSwitch = view.findViewById(R.id.picker_switch);
        final NumberPicker pickerDelay = view.findViewById(R.id.picker_delay);

        // A one-element array gives the name picker a range of 0 to 0, so the device name is shown
        // but cannot be changed.
        nameShowNumbers = new String[]{detail.getTimerActionDevice().getDevice().getName()};
        setupNamePickerView(pickerName);
        setupSwitchPickerView(pickerSwitch, detail.getTimerActionDevicePropertys().getPOWER().getValue());
        setupDelayPickerView(pickerDelay, detail.getTimerActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view1) {
                // 确认按钮

                detail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);
                // Every confirm handler follows this order: write the delay into the detail, send
                // the delay, then send the property list. These are two independent requests and
                // nothing orders them. Each one reloads on success and shows its status on a
                // refusal.
                TimerActionDeviceProperty propertyPower = detail.getTimerActionDevicePropertys().getPOWER();
                // This changes the POWER object held inside detail itself. The list sent next
                // therefore carries the new value, and the row keeps it in memory until the reload
                // replaces the detail.
                propertyPower.setValue(switchValueNumbers[switchPosition]);
                analyseAndUpdateDevice(detail.getTimerActionDevice().getId(), detail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> propertyList = new ArrayList<TimerActionDeviceProperty>(1);
                propertyList.add(propertyPower);
                analyseAndUpdateDeviceAction(propertyList);
                // The dialog closes right away, without waiting for either request. Failures
                // surface later as toasts or log lines.
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Same layout as the socket dialog, but it uses the TV value lists and tolerates a missing
     * POWER. Without POWER the switch picker is left unset, and confirm still sends the delay
     * along with an empty property list.
     */
    private void showTvActionDialog(final TimerActionDetail detail) {
        initPosition();
        final View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_scene_socket_add, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        final TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerName = view.findViewById(R.id.picker_name);
        final NumberPicker pickerSwitch = view.findViewById(R.id.picker_switch);
        final NumberPicker pickerDelay = view.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{detail.getTimerActionDevice().getDevice().getName()};
        setupNamePickerView(pickerName);
        TimerActionDeviceProperty propertyPower = detail.getTimerActionDevicePropertys().getPOWER();
        // Both this setup and the confirm handler check POWER, so a remote without it never
        // indexes switchValueNumbers.
        if (propertyPower != null) {
            setupPowerNegationPickerView(pickerSwitch, detail.getTimerActionDevicePropertys().getPOWER().getValue());
        }
        setupDelayPickerView(pickerDelay, detail.getTimerActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view1) {
                // 确认按钮
                detail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);
                TimerActionDeviceProperty propertyPower = detail.getTimerActionDevicePropertys().getPOWER();
                if (propertyPower != null) {
                    propertyPower.setValue(switchValueNumbers[switchPosition]);
                }
                analyseAndUpdateDevice(detail.getTimerActionDevice().getId(), detail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> propertyList = new ArrayList<TimerActionDeviceProperty>(1);
                if (propertyPower != null) {
                    propertyList.add(propertyPower);
                }
                analyseAndUpdateDeviceAction(propertyList);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Behaves the same as the switch dialog, with the same layout, lists and required POWER. It
     * serves SOCKET actions and infrared remotes of type 7.
     */
    private void showSocketActionDialog(final TimerActionDetail detail) {
        initPosition();
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        final TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerName = view.findViewById(R.id.picker_name);
        final NumberPicker pickerSwitch = view.findViewById(R.id.picker_switch);
        final NumberPicker pickerDelay = view.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{detail.getTimerActionDevice().getDevice().getName()};
        setupNamePickerView(pickerName);
        setupSwitchPickerView(pickerSwitch, detail.getTimerActionDevicePropertys().getPOWER().getValue());
        setupDelayPickerView(pickerDelay, detail.getTimerActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view1) {
                // 确认按钮
                detail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);
                TimerActionDeviceProperty propertyPower = detail.getTimerActionDevicePropertys().getPOWER();
                propertyPower.setValue(switchValueNumbers[switchPosition]);
                analyseAndUpdateDevice(detail.getTimerActionDevice().getId(), detail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> propertyList = new ArrayList<TimerActionDeviceProperty>(1);
                propertyList.add(propertyPower);
                analyseAndUpdateDeviceAction(propertyList);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * One layout covers three light shapes, decided by which properties exist: POWER alone, CCT
     * with BRIGHTNESS, or COLOR. The brightness and color helpers choose their lists by the same
     * test, so the pickers and the confirm branch agree on the shape.
     */
    private void showRgbLightActionDialog(final TimerActionDetail detail) {
        initPosition();
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_scene_rgb_light_add, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        final TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerBrightness = view.findViewById(R.id.picker_brightness);
        final NumberPicker pickerColor = view.findViewById(R.id.picker_color);
        final NumberPicker pickerDelay = view.findViewById(R.id.picker_delay);

        // Both helpers receive the whole property set, not one value, because the lists they load
        // depend on which properties are present.
        setupBrightnessPickerView(pickerBrightness, detail.getTimerActionDevicePropertys());
        setupColorPickerView(pickerColor, detail.getTimerActionDevicePropertys());
        setupDelayPickerView(pickerDelay, detail.getTimerActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view1) {
                // 确认按钮
                detail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);
                // Unlike the other dialogs, the delay request goes out here before any property
                // value is changed. The two requests are independent, so this order changes
                // nothing that gets sent.
                analyseAndUpdateDevice(detail.getTimerActionDevice().getId(), detail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> propertyList = new ArrayList<TimerActionDeviceProperty>(1);
                // For a POWER light, the brightness picker holds the power lists, so the chosen
                // entry is a power value written into POWER. The color picker is display-only in
                // this case.
                if (detail.getTimerActionDevicePropertys().getPOWER() != null) {
                    TimerActionDeviceProperty property = detail.getTimerActionDevicePropertys().getPOWER();
                    property.setValue(brightnessValueNumbers[brightnessPosition]);
                    propertyList.add(property);
                } else {
                    // A CCT light sends two properties: CCT from the color picker and BRIGHTNESS
                    // from the brightness picker. BRIGHTNESS is dereferenced without a check, so
                    // CCT lights are expected to have it.
                    if (detail.getTimerActionDevicePropertys().getCCT() != null) {
                        TimerActionDeviceProperty property = detail.getTimerActionDevicePropertys().getCCT();
                        property.setValue(colorValueNumbers[colorPosition]);
                        TimerActionDeviceProperty property2 = detail.getTimerActionDevicePropertys().getBRIGHTNESS();
                        property2.setValue(brightnessValueNumbers[brightnessPosition]);
                        propertyList.add(property);
                        propertyList.add(property2);
                    } else {
                        // rgb
                        String colorString = colorValueNumbers[colorPosition] + "64" +
                                CommonUtils.getDoubleDigit(Integer.toHexString(Integer.parseInt(brightnessValueNumbers[brightnessPosition]) / 2));
                        // The COLOR value is built as a two-character color code, then "64", then
                        // half the brightness in hex passed through getDoubleDigit. Example:
                        // brightness "80" gives 80 / 2 = 40, hex "28", so the value ends in
                        // "6428". The halving uses integer division, so an odd brightness such as
                        // 25 is sent as 12, hex "c", and reads back as 24.
                        TimerActionDeviceProperty property = detail.getTimerActionDevicePropertys().getCOLOR();
                        property.setValue(colorString);
                        propertyList.add(property);
                    }
                }
                analyseAndUpdateDeviceAction(propertyList);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * A motor action is edited through one POSITION property, which must exist because it is read
     * unchecked. The progress lists map the picker index to the value sent.
     */
    private void showMotorActionDialog(final TimerActionDetail detail) {
        initPosition();
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_scene_motor_add, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        final TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerName = view.findViewById(R.id.picker_name);
        final NumberPicker pickerProgress = view.findViewById(R.id.picker_progress);
        final NumberPicker pickerDelay = view.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{detail.getTimerActionDevice().getDevice().getName()};
        setupNamePickerView(pickerName);
        // The stored POSITION value picks the start index in the progress value list.
        setupMotorProgressPickerView(pickerProgress, detail.getTimerActionDevicePropertys().getPOSITION().getValue());
        setupDelayPickerView(pickerDelay, detail.getTimerActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view1) {
                // 确认按钮
                detail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);
                TimerActionDeviceProperty propertyPosition = detail.getTimerActionDevicePropertys().getPOSITION();
                propertyPosition.setValue(motorProgressValueNumbers[motorProgressPosition]);
                analyseAndUpdateDevice(detail.getTimerActionDevice().getId(), detail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> propertyList = new ArrayList<TimerActionDeviceProperty>(1);
                propertyList.add(propertyPosition);
                analyseAndUpdateDeviceAction(propertyList);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * POWER and TEMP are required here, while MODE is optional. When MODE is missing, its picker
     * is never configured and the list sent holds POWER and TEMP only. Otherwise the order is
     * POWER, MODE, TEMP.
     */
    private void showAirConditionerActionDialog(final TimerActionDetail detail) {
        initPosition();
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_scene_conditioner_add, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        final TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerSwitch = view.findViewById(R.id.picker_switch);
        final NumberPicker pickerMode = view.findViewById(R.id.picker_mode);
        final NumberPicker pickerTemp = view.findViewById(R.id.picker_temp);
        final NumberPicker pickerDelay = view.findViewById(R.id.picker_delay);

        // setupSwitchPickerView fills the shared switch fields with the switch lists, which the
        // confirm handler then reads through switchPosition.
        setupSwitchPickerView(pickerSwitch, detail.getTimerActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(pickerTemp, detail.getTimerActionDevicePropertys().getTEMP().getValue());
        if (detail.getTimerActionDevicePropertys().getMODE() != null) {
            setupModePickerView(pickerMode, detail.getTimerActionDevicePropertys().getMODE().getValue());
        }
        setupDelayPickerView(pickerDelay, detail.getTimerActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view1) {
                // 确认按钮
                detail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);
                TimerActionDeviceProperty propertyPower = detail.getTimerActionDevicePropertys().getPOWER();
                propertyPower.setValue(switchValueNumbers[switchPosition]);
                TimerActionDeviceProperty propertyMode = detail.getTimerActionDevicePropertys().getMODE();
                if (propertyMode != null) {
                    propertyMode.setValue(modeValueNumbers[modePosition]);
                }
                TimerActionDeviceProperty propertyTemp = detail.getTimerActionDevicePropertys().getTEMP();
                propertyTemp.setValue(tempValueNumbers[tempPosition]);
                analyseAndUpdateDevice(detail.getTimerActionDevice().getId(), detail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> propertyList = new ArrayList<TimerActionDeviceProperty>();
                propertyList.add(propertyPower);
                if (propertyMode != null) {
                    propertyList.add(propertyMode);
                }
                propertyList.add(propertyTemp);
                analyseAndUpdateDeviceAction(propertyList);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Same pattern as the air conditioner, without a mode: POWER and TEMP are required, and both
     * go out in one property request.
     */
    private void showAirHeatingActionDialog(final TimerActionDetail detail) {
        initPosition();
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_scene_heating_add, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        final TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerSwitch = view.findViewById(R.id.picker_switch);
        final NumberPicker pickerTemp = view.findViewById(R.id.picker_temp);
        final NumberPicker pickerDelay = view.findViewById(R.id.picker_delay);

        setupSwitchPickerView(pickerSwitch, detail.getTimerActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(pickerTemp, detail.getTimerActionDevicePropertys().getTEMP().getValue());
        setupDelayPickerView(pickerDelay, detail.getTimerActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view1) {
                // 确认按钮
                detail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);
                TimerActionDeviceProperty propertyPower = detail.getTimerActionDevicePropertys().getPOWER();
                propertyPower.setValue(switchValueNumbers[switchPosition]);
                TimerActionDeviceProperty propertyTemp = detail.getTimerActionDevicePropertys().getTEMP();
                propertyTemp.setValue(tempValueNumbers[tempPosition]);
                analyseAndUpdateDevice(detail.getTimerActionDevice().getId(), detail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> propertyList = new ArrayList<TimerActionDeviceProperty>();
                propertyList.add(propertyPower);
                propertyList.add(propertyTemp);
                analyseAndUpdateDeviceAction(propertyList);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * The switch picker uses the power lists through setupPowerPickerView rather than the switch
     * lists. POWER and SOURSE are both optional. If neither exists, confirm still sends the delay
     * and an empty property list.
     */
    private void showSourceActionDialog(final TimerActionDetail detail) {
        // 功放
        initPosition();
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_action_add_audio, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        final TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerSwitch = view.findViewById(R.id.picker_switch);
        final NumberPicker pickerSource = view.findViewById(R.id.picker_source);
        final NumberPicker pickerDelay = view.findViewById(R.id.picker_delay);

        // The same property objects are fetched again in the confirm handler, so the null checks
        // there match the ones here.
        TimerActionDeviceProperty propertyPower = detail.getTimerActionDevicePropertys().getPOWER();
        if (propertyPower != null) {
            setupPowerPickerView(pickerSwitch, propertyPower.getValue());
        }
        TimerActionDeviceProperty propertySourse = detail.getTimerActionDevicePropertys().getSOURSE();
        if (propertySourse != null) {
            setupSourcePickerView(pickerSource, propertySourse.getValue());
        }
        setupDelayPickerView(pickerDelay, detail.getTimerActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view1) {
                // 确认按钮
                detail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);
                TimerActionDeviceProperty propertyPower = detail.getTimerActionDevicePropertys().getPOWER();
                if (propertyPower != null) {
                    propertyPower.setValue(switchValueNumbers[switchPosition]);
                }
                TimerActionDeviceProperty propertySourse = detail.getTimerActionDevicePropertys().getSOURSE();
                if (propertySourse != null) {
                    propertySourse.setValue(sourceValueNumbers[sourcePosition]);
                }
                analyseAndUpdateDevice(detail.getTimerActionDevice().getId(), detail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> propertyList = new ArrayList<TimerActionDeviceProperty>(2);
                if (propertyPower != null) {
                    propertyList.add(propertyPower);
                }
                if (propertySourse != null) {
                    propertyList.add(propertySourse);
                }
                analyseAndUpdateDeviceAction(propertyList);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * With a one-entry array the range is 0 to 0. The listener does nothing because there is no
     * other position to track.
     */
    private void setupNamePickerView(NumberPicker namePickerView) {
        if (namePickerView == null) {
            return;
        } else {
            // Displayed values are set before the range. The range 0 to length - 1 then makes
            // every picker value an index into the array.
            namePickerView.setDisplayedValues(nameShowNumbers);
            namePickerView.setMinValue(0);
            namePickerView.setMaxValue(nameShowNumbers.length - 1);
            namePickerView.setValue(0);
            namePickerView.setWrapSelectorWheel(false); // 是否可循环滑动
            namePickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); // 不可编辑
            namePickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                }
            });
            return;
        }
    }

    /**
     * The show and value lists are read in parallel: the index chosen from the displayed list is
     * used on the value list. So both resources must have the same length and order.
     */
    private void setupSwitchPickerView(NumberPicker switchPickerView, String defaultValue) {
        if (switchPickerView == null) {
            return;
        } else {
            switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_show);
            switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_value);
            // The start index comes from matching the stored value in the value list. If the user
            // never scrolls, confirm writes back the entry at this same index.
            switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, defaultValue);

            switchPickerView.setDisplayedValues(switchShowNumbers);
            switchPickerView.setMinValue(0);
            switchPickerView.setMaxValue(switchShowNumbers.length - 1);
            switchPickerView.setValue(switchPosition);
            switchPickerView.setWrapSelectorWheel(false); // 是否可循环滑动
            switchPickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); // 不可编辑
            switchPickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // This listener is the only thing that moves switchPosition after setup, so
                    // the confirm handler reads the last scrolled index.
                    switchPosition = newVal;
                }
            });
        }
    }

    /**
     * Writes the same switch fields as setupSwitchPickerView, but from the power lists. After it
     * runs, switchValueNumbers holds power values for the audio confirm handler.
     */
    private void setupPowerPickerView(NumberPicker powerPickerView, String defaultValue) {
        if (powerPickerView == null) {
            return;
        } else {
            switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
            switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
            switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, defaultValue);

            powerPickerView.setDisplayedValues(switchShowNumbers);
            powerPickerView.setMinValue(0);
            powerPickerView.setMaxValue(switchShowNumbers.length - 1);
            powerPickerView.setValue(switchPosition);
            powerPickerView.setWrapSelectorWheel(false); // 是否可循环滑动
            powerPickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); // 不可编辑
            powerPickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    switchPosition = newVal;
                }
            });
        }
    }

    /**
     * Loads the TV lists into the shared switch fields. This is only reached from the TV dialog,
     * and only when the action has a POWER property.
     */
    private void setupPowerNegationPickerView(NumberPicker powerNegationPickerView, String defaultValue) {
        if (powerNegationPickerView == null) {
            return;
        } else {
            switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_show);
            switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_value);
            switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, defaultValue);

            powerNegationPickerView.setDisplayedValues(switchShowNumbers);
            powerNegationPickerView.setMinValue(0);
            powerNegationPickerView.setMaxValue(switchShowNumbers.length - 1);
            powerNegationPickerView.setValue(switchPosition);
            powerNegationPickerView.setWrapSelectorWheel(false); // 是否可循环滑动
            powerNegationPickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); // 不可编辑
            powerNegationPickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    switchPosition = newVal;
                }
            });
        }
    }

    /**
     * The stored POSITION value picks the start index in the motor progress lists. The listener
     * keeps motorProgressPosition in step with the wheel.
     */
    private void setupMotorProgressPickerView(NumberPicker progressPickerView, String defaultValue) {
        if (progressPickerView == null) {
            return;
        } else {
            motorProgressShowNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_show);
            motorProgressValueNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_value);
            motorProgressPosition = CommonUtils.getIndexInArray(motorProgressValueNumbers, defaultValue);

            progressPickerView.setDisplayedValues(motorProgressShowNumbers);
            progressPickerView.setMinValue(0);
            progressPickerView.setMaxValue(motorProgressShowNumbers.length - 1);
            progressPickerView.setValue(motorProgressPosition);
            progressPickerView.setWrapSelectorWheel(false); // 是否可循环滑动
            progressPickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); // 不可编辑
            progressPickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    motorProgressPosition = newVal;
                }
            });
        }
    }

    /**
     * The value set depends on the light's shape. If none of POWER, CCT or COLOR exists, this
     * returns before touching the picker. If both CCT and COLOR exist, CCT decides, as it does on
     * confirm.
     */
    private void setupBrightnessPickerView(NumberPicker brightnessPickerView, TimerActionDevicePropertys dto) {
        if (brightnessPickerView == null) {
            return;
        } else {
            // The lists come from the same test the light confirm handler uses. With POWER they
            // are the power lists, otherwise the brightness lists.
            if (dto.getPOWER() != null) {
                brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
                brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
            } else {
                brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_show);
                brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_value);
            }
            if (dto.getPOWER() != null) {
                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, dto.getPOWER().getValue());
            } else {
                // For POWER lights, the branch above already matched the POWER value against the
                // power list.
                if (dto.getCCT() != null || dto.getCOLOR() != null) {
                    // With CCT, the position comes from the BRIGHTNESS property, which must
                    // exist. With COLOR alone, characters 4 to 6 are read as hex and doubled: a
                    // value ending in "32" gives 0x32 = 50, so the lookup is for "100" among the
                    // brightness values.
                    if (dto.getCCT() != null) {
                        // The start index matches the BRIGHTNESS value as stored, with no
                        // conversion, against the brightness values.
                        brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, dto.getBRIGHTNESS().getValue());
                    } else if (dto.getCCT() == null) {
                        // rgb 颜色值的后两位为亮度的一半
                        int brightnessValue = Integer.parseInt(dto.getCOLOR().getValue().substring(4, 6), 16) * 2;
                        // The doubled number is turned back into a decimal string so it can be
                        // matched against the string entries of the brightness value list.
                        brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, brightnessValue + "");
                    }
                } else {
                    // With none of the three properties, the picker is left unconfigured and
                    // brightnessPosition keeps the 0 set by initPosition.
                    return;
                }
            }

            brightnessPickerView.setDisplayedValues(brightnessShowNumbers);
            brightnessPickerView.setMinValue(0);
            brightnessPickerView.setMaxValue(brightnessShowNumbers.length - 1);
            brightnessPickerView.setValue(brightnessPosition);
            brightnessPickerView.setWrapSelectorWheel(false); // 是否可循环滑动
            brightnessPickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); // 不可编辑
            brightnessPickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    brightnessPosition = newVal;
                }
            });
        }
    }

    /**
     * A POWER light gets a single fixed label at index 0. A CCT light matches its CCT value in the
     * CCT lists, and a COLOR light matches the first two characters of its COLOR value in the RGB
     * lists.
     */
    private void setupColorPickerView(NumberPicker colorPickerView, TimerActionDevicePropertys dto) {
        if (colorPickerView == null) {
            return;
        }
        if (dto.getPOWER() != null) {
            // Only the displayed list is replaced. The confirm handler's POWER branch never reads
            // the color values, so a single label is enough.
            colorShowNumbers = new String[]{"默认"};
            colorPosition = 0;
        } else {
            if (dto.getCCT() != null || dto.getCOLOR() != null) {
                if (dto.getCCT() != null) {
                    colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_show);
                    colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_value);
                    colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, dto.getCCT().getValue());
                } else if (dto.getCCT() == null) {
                    colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_show);
                    colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_value);
                    // Only the leading two characters are compared. This matches the confirm side,
                    // which puts the selected two-character RGB value at the front of the COLOR
                    // string.
                    colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, dto.getCOLOR().getValue().substring(0, 2));
                }
            } else {
                // With no CCT or COLOR, the picker is left unconfigured, the same as in the
                // brightness helper.
                return;
            }
        }

        colorPickerView.setDisplayedValues(colorShowNumbers);
        colorPickerView.setMinValue(0);
        colorPickerView.setMaxValue(colorShowNumbers.length - 1);
        colorPickerView.setValue(colorPosition);
        colorPickerView.setWrapSelectorWheel(false); // 是否可循环滑动
        colorPickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); // 不可编辑
        colorPickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                colorPosition = newVal;
            }
        });
    }

    /**
     * The same TEMP lists serve the air conditioner and the floor heater. The stored TEMP value
     * picks the start index.
     */
    private void setupTempPickerView(NumberPicker tempPickerView, String defaultValue) {
        if (tempPickerView == null) {
            return;
        } else {
            tempShowNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_show);
            tempValueNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_value);
            tempPosition = CommonUtils.getIndexInArray(tempValueNumbers, defaultValue);

            tempPickerView.setDisplayedValues(tempShowNumbers);
            tempPickerView.setMinValue(0);
            tempPickerView.setMaxValue(tempShowNumbers.length - 1);
            tempPickerView.setValue(tempPosition);
            tempPickerView.setWrapSelectorWheel(false); // 是否可循环滑动
            tempPickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); // 不可编辑
            tempPickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    tempPosition = newVal;
                }
            });
        }
    }

    /**
     * Only called when MODE exists. The mode lists map the picker index to the value the air
     * conditioner confirm handler writes.
     */
    private void setupModePickerView(NumberPicker modePickerView, String defaultValue) {
        if (modePickerView == null) {
            return;
        } else {
            modeShowNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_show);
            modeValueNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_value);
            modePosition = CommonUtils.getIndexInArray(modeValueNumbers, defaultValue);

            modePickerView.setDisplayedValues(modeShowNumbers);
            modePickerView.setMinValue(0);
            modePickerView.setMaxValue(modeShowNumbers.length - 1);
            modePickerView.setValue(modePosition);
            modePickerView.setWrapSelectorWheel(false); // 是否可循环滑动
            modePickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); // 不可编辑
            modePickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    modePosition = newVal;
                }
            });
        }
    }

    /**
     * Only called when SOURSE exists. The audio confirm handler reads sourceValueNumbers at
     * sourcePosition.
     */
    private void setupSourcePickerView(NumberPicker sourcePickerView, String defaultValue) {
        if (sourcePickerView == null) {
            return;
        } else {
            sourceShowNumbers = CommonUtils.getStringArray(R.array.scene_device_source_show);
            sourceValueNumbers = CommonUtils.getStringArray(R.array.scene_device_source_value);
            sourcePosition = CommonUtils.getIndexInArray(sourceValueNumbers, defaultValue);

            sourcePickerView.setDisplayedValues(sourceShowNumbers);
            sourcePickerView.setMinValue(0);
            sourcePickerView.setMaxValue(sourceShowNumbers.length - 1);
            sourcePickerView.setValue(sourcePosition);
            sourcePickerView.setWrapSelectorWheel(false); // 是否可循环滑动
            sourcePickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); // 不可编辑
            sourcePickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    sourcePosition = newVal;
                }
            });
        }
    }

    /**
     * Delay values are read as ints with getIntArray and matched against the action's int delay.
     * Every dialog calls this, and every confirm handler writes delayValueNumbers[delayPosition]
     * into the action device.
     */
    private void setupDelayPickerView(NumberPicker delayPickerView, int defaultValue) {
        if (delayPickerView == null) {
            return;
        } else {
            delayShowNumbers = CommonUtils.getStringArray(R.array.scene_device_delay_show);
            delayValueNumbers = CommonUtils.getIntArray(R.array.scene_device_delay_value);
            delayPosition = CommonUtils.getIndexInArray(delayValueNumbers, defaultValue);

            delayPickerView.setDisplayedValues(delayShowNumbers);
            delayPickerView.setMinValue(0);
            delayPickerView.setMaxValue(delayShowNumbers.length - 1);
            delayPickerView.setValue(delayPosition);
            delayPickerView.setWrapSelectorWheel(false); // 是否可循环滑动
            delayPickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); // 不可编辑
            delayPickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    delayPosition = newVal;
                }
            });
        }
    }

    /**
     * The id is the action device's id, not timerId. The body carries only the delay.
     */
    private void analyseAndUpdateDevice(long id, int delay) {
        RequestBody body = NetUtils.getRequestBodyByDTO(
                new UpdateTimerActionDeviceDTO.Builder().delay(delay).build()
        );
        updateTimerDevice(id, body);
    }

    private void analyseAndUpdateDeviceAction(List<TimerActionDeviceProperty> propertyList) {
        // Copies only the id, property_id and value of each property into the request objects,
        // keeping the list order. An empty input still produces a request with an empty list.
        List<UpdateTimerActionPropertyDTO> propertyActionList = new ArrayList<UpdateTimerActionPropertyDTO>(propertyList.size());
        for (int i = 0, n = propertyList.size(); i < n; i++) {
            TimerActionDeviceProperty property = propertyList.get(i);
            propertyActionList.add(new UpdateTimerActionPropertyDTO.Builder()
                    .id(property.getId())
                    .property_id(property.getProperty_id())
                    .value(property.getValue())
                    .build());
        }
        // Logs the list that is about to be sent.
        LogUtils.d(propertyActionList.toArray());

        RequestBody body = NetUtils.getRequestBodyByDTO(propertyActionList);
        updateDeviceAction(body);
    }

    /**
     * Creates a new dialog on every call and stores it in devPropertyDialog. The confirm handlers
     * dismiss it through that field, so they must be attached after this call, which is the order
     * every show*ActionDialog uses.
     */
    private void setCancelBtnAndShowPropertyDialog(View view, TextView cancelBtn) {
        devPropertyDialog = new TimerActionDialog(this);
        devPropertyDialog.setContentView(view);
        devPropertyDialog.show();
        // 取消按钮
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without sending anything. Property objects change only
                // inside confirm handlers, so cancelling leaves the loaded detail as it was.
                devPropertyDialog.cancel();
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // 接口调用
    ///////////////////////////////////////////////////////////////////////////

    @SuppressLint("CheckResult")
    private void updateTimer(long timerId, RequestBody body) {
        // The request runs on the io scheduler and its result is handled on the main thread.
        // Success toasts and reloads the detail, a refusal toasts the status, and an error toasts
        // the exception text.
        NetworkUtil.getTimerApi().updateTimer(timerId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse mBaseResponse) {
                        if (NetUtils.isHttpSuccess(mBaseResponse)) {
                            showOperationSuccess();
                            getDetail(timerId);
                        } else {
                            showToastMsg(mBaseResponse.getStatus());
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
     * The annotation silences the lint check on the Disposable that subscribe returns. The same
     * applies to every request below.
     */
    @SuppressLint("CheckResult")
    private void deleteTimer(long timerId) {
        // A successful delete closes the activity, so there is no reload. A refusal shows the
        // status, and an error shows the exception text.
        NetworkUtil.getTimerApi().deleteTimer(timerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse mBaseResponse) {
                        if (NetUtils.isHttpSuccess(mBaseResponse)) {
                            showOperationSuccess();
                            finish();
                        } else {
                            showToastMsg(mBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToastMsg(throwable.toString());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getDetail(long id) {
        // Called from onResume and after each successful write. Only data that
        // NetUtils.isDataNotNull accepts replaces timerDetail and redraws the screen. An error is
        // only logged, so the last loaded detail and views stay as they were.
        NetworkUtil.getTimerApi().getDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<TimerDetail>>() {
                    @Override
                    public void accept(BaseResponse<TimerDetail> mBaseResponse) {
                        if (NetUtils.isDataNotNull(mBaseResponse)) {
                            timerDetail = mBaseResponse.getData();
                            LogUtils.d(timerDetail.toString());
                            showName(timerDetail.getTimerDO());
                            showTimeData(timerDetail.getTimerDO());
                            // getData() returns the same object just stored in timerDetail, so the
                            // list shown comes from the detail now held.
                            setDeviceData(mBaseResponse.getData().getTimerActionDevices());
                        } else {
                            showToastMsg(mBaseResponse.getStatus() + ",数据为空");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.d(throwable.toString());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void updateTimerDevice(long id, RequestBody body) {
        // Success reloads, so the delay shown is not left stale by a reload from updateDeviceAction
        // that finished first. A refusal shows its status, an error the network error.
        NetworkUtil.getTimerApi().updateActionDelay(id, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse mBaseResponse) {
                        if (NetUtils.isHttpSuccess(mBaseResponse)) {
                            getDetail(timerId);
                        } else {
                            showToastMsg(mBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Here an error shows the generic network message rather than the
                        // exception text.
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void deleteAction(final long actionId) {
        // Deleting an action reloads the detail on success. An error is only logged, with no
        // toast.
        NetworkUtil.getTimerApi().deleteAction(actionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse mBaseResponse) {
                        if (NetUtils.isHttpSuccess(mBaseResponse)) {
                            showOperationSuccess();
                            getDetail(timerId);
                        } else {
                            showToastMsg(mBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.d(throwable.getLocalizedMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void updateDeviceAction(RequestBody body) {
        // This reload, together with the one from updateTimerDevice, makes a confirmed dialog's
        // changes visible. On success it gives no toast.
        NetworkUtil.getTimerApi().updateActionProperty(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse mBaseResponse) {
                        if (NetUtils.isHttpSuccess(mBaseResponse)) {
                            getDetail(timerId);
                        } else {
                            showToastMsg(mBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.d(throwable.getLocalizedMessage());
                    }
                });
    }
}
