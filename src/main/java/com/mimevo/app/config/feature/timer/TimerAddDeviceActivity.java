/*
 * Lets the user edit the timed actions of one timer. It loads the timer from the id in the launch
 * intent, shows its time and its list of device actions, and changes each action's delay and
 * device properties through bottom-sheet NumberPickers. Every resume calls getDetail, whose
 * response replaces timerDetail, the time row and the adapter's list together. Tapping a row picks
 * a dialog by device type. Each dialog resets the shared position fields, fills its pickers from
 * string-array resources, and lets each picker write its chosen index back into those fields.
 * Confirm reads the value arrays at those indexes, changes the loaded action objects in place, and
 * sends a delay request and a property request, each of which reloads the detail on success.
 */
package com.mimevo.app.config.feature.timer;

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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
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
import com.mimevo.app.config.feature.device.select.DeviceActionSelectActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.YwDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * 新建定时器，添加设备
 */
public class TimerAddDeviceActivity extends BaseActivity {

    /**
     * 定时器ID
     */
    public long timerId;
    /**
     * Holds the last detail that getDetail accepted and is null until the first successful load.
     * While it is null, the time row and time button do nothing, and leaving the screen always
     * goes through the confirmation dialog.
     */
    public TimerDetail timerDetail;

    /**
     * Intent key shared by actionStart, which writes the timer id, and initData, which reads it
     * back with 0 as the default when the extra is absent.
     */
    public static final String EXTRA_ID = "extra_id";

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.cl_timer)
    public ConstraintLayout clTimer;

    @BindView(R.id.tv_timer)
    public TextView tvTimer;
    public TextView tvTimerType;

    @BindView(R.id.iv_chevron)
    public ImageView ivChevron;

    @BindView(R.id.btn_timer)
    public Button btnTimer;

    @BindView(R.id.rv_execution)
    public RecyclerView rvExecution;

    @BindView(R.id.btn_execution_add)
    public Button btnExecutionAdd;

    /** 下拉选择框的显示和取值数组 */
    public String[] nameShowNumbers;
    /**
     * Each feature keeps a pair of arrays filled from resources by its setup method: the Show
     * array holds the picker labels and the Value array holds what is written into the property.
     * Confirm handlers index the Value array with the position chosen in the Show array, so each
     * pair must match in length and order. The switch, power and TV pickers all load into the
     * switch pair, which then holds whichever of them was set up last.
     */
    public String[] brightnessShowNumbers;
    public String[] brightnessValueNumbers;
    public String[] motorProgressShowNumbers;
    public String[] motorProgressValueNumbers;
    public String[] colorShowNumbers;
    public String[] colorValueNumbers;
    public String[] switchShowNumbers;
    public String[] switchValueNumbers;
    public String[] modeShowNumbers;
    public String[] modeValueNumbers;
    public String[] tempShowNumbers;
    public String[] tempValueNumbers;
    public String[] sourceShowNumbers;
    public String[] sourceValueNumbers;
    public String[] delayShowNumbers;
    /**
     * The only int pair: the chosen delay goes straight into setDelay and the delay request as an
     * int, while every other value array holds strings.
     */
    public int[] delayValueNumbers;

    /** 下拉选择框的位置 */
    public int namePosition, colorPosition, brightnessPosition, motorProgressPosition, switchPosition, tempPosition, modePosition, delayPosition, sourcePosition;

    /**
     * The bottom sheet shown by the latest dialog method. Each call to
     * setCancelBtnAndShowPropertyDialog replaces it, and the confirm handlers, the cancel button
     * and onDestroy all act on whatever instance this field holds at that moment.
     */
    public BottomSheetDialog devPropertyDialog;

    /**
     * Starts this screen for the given timer id. An id of 0 makes onResume skip loading, so the
     * time row and the action list stay at their initial state.
     */
    public static void actionStart(Context context, long id) {
        Intent intent = new Intent(context, TimerAddDeviceActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_timer_add_device;
    }

    @Override
    public void initData() {
        // A missing extra yields 0, which onResume treats as no timer to load.
        timerId = getIntent().getLongExtra(EXTRA_ID,0);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_add_device;
    }

    @Override
    public void initView() {
        // The adapter has to be installed here, because setDeviceData casts whatever adapter
        // rvExecution holds to TimerActionAdapter and fills it.
        setupDeviceRecycler();

    }

    // region 生命周期
    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the action-select screen or the time
        // screen shows their changes without any result callback. With timerId 0 nothing is
        // requested and timerDetail stays null.
        if (timerId!=0){
            getDetail(timerId);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same check as the toolbar home button, so both ways of leaving
        // follow one rule.
        showEmptyActionDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a bottom sheet that is still open when the activity is destroyed, so its
        // window is not left attached to a destroyed activity.
        if (devPropertyDialog != null) {
            devPropertyDialog.dismiss();
        }
    }
    // endregion 生命周期

    @OnClick({R.id.btn_timer, R.id.btn_execution_add, R.id.cl_timer})
    public void onViewClicked(View view) {
        // btn_execution_add opens the action picker. btn_timer and cl_timer do the same thing:
        // they open the time editor for the loaded TimerBean, and they do nothing until a detail
        // has loaded.
        switch (view.getId()) {
            case R.id.btn_execution_add:
                // Passes this timer's id and the FROM_TIMER_ACTION source, so the select screen
                // knows where to add the action. The new row appears through the getDetail in
                // onResume when this screen comes back.
                DeviceActionSelectActivity.actionStart(this, DeviceActionSelectActivity.FROM_TIMER_ACTION, timerId);
                break;
            case R.id.btn_timer:
                if (timerDetail != null) {
                    TimerTimeActivity.start(this,timerDetail.getTimerDO());
                }
                break;
            case R.id.cl_timer:
                if (timerDetail != null) {
                    TimerTimeActivity.start(this,timerDetail.getTimerDO());
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so all menu items count as handled here, but only home has
        // an action.
        if (item.getItemId() == android.R.id.home) {
            showEmptyActionDialog();
        }
        return true;
    }

    /**
     * 未设置定时动作时提示确认返回，否则直接关闭
     */
    public void showEmptyActionDialog() {
        // No loaded detail or an empty action list leads to the confirmation dialog. Once at least
        // one action exists, the screen closes at once.
        if (timerDetail == null || timerDetail.getTimerActionDevices().isEmpty()) {
            showEmptyListDialog("未设置定时动作");
        } else {
            finish();
        }
    }

    /**
     * 确认返回弹窗
     */
    public void showEmptyListDialog(String title) {
        // Builds a two-button alert. The positive button dismisses it and finishes the activity;
        // the negative button only dismisses it, which keeps the screen open.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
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

    /**
     * 更新设备的延时
     */
    private void analyseAndUpdateDevice(long id, int delay) {
        // 3.修改设备数据
        UpdateTimerActionDeviceDTO updateTimerActionDeviceDTO = new UpdateTimerActionDeviceDTO.Builder().delay(delay).build();
        // Only the delay is set on the builder. The body built from it goes to updateTimerDevice
        // together with the action-device id passed in.
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(updateTimerActionDeviceDTO);
        updateTimerDevice(id,requestBody);
    }

    /**
     * 更新设备的动作属性
     */
    private void analyseAndUpdateDeviceAction(List<TimerActionDeviceProperty> devicePropertyList) {
        // 3.修改设备动作数据
        List<UpdateTimerActionPropertyDTO> updateTimerActionPropertyDTOS = new ArrayList<>(devicePropertyList.size());
        // Copies each property's id, property_id and value into a DTO, keeping the list order. The
        // list is not checked for being empty: whatever arrives here is passed on to
        // updateDeviceAction.
        for (int i = 0, size = devicePropertyList.size(); i < size; i++) {
            TimerActionDeviceProperty entity = devicePropertyList.get(i);
            UpdateTimerActionPropertyDTO timerDTO = new UpdateTimerActionPropertyDTO.Builder()
                    .id(entity.getId())
                    .property_id(entity.getProperty_id())
                    .value(entity.getValue())
                    .build();
            updateTimerActionPropertyDTOS.add(timerDTO);
        }
        LogUtils.d(updateTimerActionPropertyDTOS.toArray());
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(updateTimerActionPropertyDTOS);
        updateDeviceAction(requestBody);
    }

    /**
     * Makes a new BottomSheetDialog on each call and stores it in devPropertyDialog before showing
     * it. The cancel listener reads the field when it is clicked, so it cancels whichever sheet
     * the field holds at that time.
     */
    private void setCancelBtnAndShowPropertyDialog(View contentView, TextView tvCancel) {
        devPropertyDialog = new BottomSheetDialog(this);
        devPropertyDialog.setContentView(contentView);
        devPropertyDialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                devPropertyDialog.cancel();
            }
        });
    }

    /**
     * 恢复默认位置
     */
    private void initPosition() {
        // Each dialog calls this first so that positions left from an earlier dialog do not carry
        // over. The setup methods then overwrite the positions they own; positions for pickers
        // that are not set up stay 0.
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

    /**
     * 发送更新动作属性请求，成功后刷新详情
     */
    @SuppressLint("CheckResult")
    private void updateDeviceAction(RequestBody requestBody) {
        // The subscription is added to the compositeDisposable from BaseActivity. Success reloads
        // the detail. A non-success response only shows its status and does not reload. A network
        // error shows an error and reloads, which brings the server values back over the in-place
        // edits.
        compositeDisposable.add(NetworkUtil.getTimerApi().updateActionProperty(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse tBaseResponse) throws Exception {
                        if (NetUtils.isHttpSuccess(tBaseResponse)) {
                            getDetail(timerId);
                        } else {
                            showToastMsg(tBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d(throwable.getLocalizedMessage());
                        showNetworkError();
                        getDetail(timerId);
                    }
                }));
    }

    /**
     * 发送删除定时器请求，成功后关闭页面
     */
    @SuppressLint("CheckResult")
    private void deleteTimer(long id) {
        NetworkUtil.getTimerApi().deleteTimer(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse tBaseResponse) throws Exception {
                        if (NetUtils.isHttpSuccess(tBaseResponse)) {
                            showOperationSuccess();
                            finish();
                        } else {
                            showToastMsg(tBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToastMsg(throwable.toString());
                    }
                });
    }

    /**
     * 发送更新定时器请求，成功后刷新详情
     */
    @SuppressLint("CheckResult")
    private void updateTimer(long id, RequestBody requestBody) {
        NetworkUtil.getTimerApi().updateTimer(id, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse tBaseResponse) throws Exception {
                        if (NetUtils.isHttpSuccess(tBaseResponse)) {
                            showOperationSuccess();
                            getDetail(id);
                        } else {
                            showToastMsg(tBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToastMsg(throwable.toString());
                    }
                });
    }

    /**
     * 发送更新动作延时请求，成功后刷新详情
     */
    @SuppressLint("CheckResult")
    private void updateTimerDevice(long id, RequestBody requestBody) {
        // Sends the delay for the action device given by id, but the reload on success uses
        // timerId, the timer being shown. A non-success response only shows its status. A network
        // error only shows the error message and does not reload.
        compositeDisposable.add(NetworkUtil.getTimerApi().updateActionDelay(id,requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse tBaseResponse) throws Exception {
                        if (NetUtils.isHttpSuccess(tBaseResponse)) {
                            getDetail(timerId);
                        } else {
                            showToastMsg(tBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                }));
    }

    /**
     * 发送删除动作请求，成功后刷新详情
     */
    @SuppressLint("CheckResult")
    private void deleteAction(long id) {
        // Reached from the long-press delete confirmation. On success it shows a message and
        // reloads the timer so the removed row leaves the list; a non-success response shows its
        // status, and a thrown error is only logged.
        NetworkUtil.getTimerApi().deleteAction(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse tBaseResponse) throws Exception {
                        if (NetUtils.isHttpSuccess(tBaseResponse)) {
                            showOperationSuccess();
                            getDetail(timerId);
                        } else {
                            showToastMsg(tBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * 发送获取Timer请求，填充定时时间和动作列表
     */
    @SuppressLint("CheckResult")
    private void getDetail(long id) {
        // Only a response that NetUtils.isDataNotNull accepts replaces timerDetail and redraws.
        // Otherwise the previous detail and list stay as they were and a toast shows the status. A
        // network error is logged and shown, and nothing is changed.
        compositeDisposable.add(NetworkUtil.getTimerApi().getDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<TimerDetail>>() {
                    @Override
                    public void accept(BaseResponse<TimerDetail> tBaseResponse) throws Exception {
                        if (NetUtils.isDataNotNull(tBaseResponse)) {
                            // Stored before the UI is updated, so later clicks, back handling and
                            // the time editor all work from this response. The time row and the
                            // list are both drawn from the same response.
                            timerDetail = tBaseResponse.getData();
                            LogUtils.d(timerDetail.toString());
                            showTimeData(timerDetail.getTimerDO());
                            setDeviceData(tBaseResponse.getData().getTimerActionDevices());
                        } else {
                            showToastMsg(tBaseResponse.getStatus() + ",数据为空");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d(throwable.toString());
                        showNetworkError();
                    }
                }));

    }


    /**
     * 设置定时数据
     */
    private void showTimeData(TimerBean entity) {
        // TextUtils.isEmpty is true for null as well as "", so a timer without a time hides the
        // whole time row. A set time shows the row with its text and makes btnTimer INVISIBLE,
        // which keeps its space in the layout while the row itself stays clickable.
        if (TextUtils.isEmpty(entity.getTime())){
            clTimer.setVisibility(View.GONE);
        } else {
            clTimer.setVisibility(View.VISIBLE);
            tvTimer.setText(entity.getTime());
            btnTimer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置设备列表的数据
     */
    private void setDeviceData(List<TimerActionDetail> datas) {
        // The cast relies on setupDeviceRecycler having installed a TimerActionAdapter.
        // replaceData swaps in the action list from the response.
        TimerActionAdapter adapter =  (TimerActionAdapter) rvExecution.getAdapter();
        adapter.replaceData(datas);
    }

    /**
     * 设置设备ReycleView,处理点击效果
     */
    private void setupDeviceRecycler() {
        // Starts with an empty list, so rows appear only after getDetail calls setDeviceData. Row
        // clicks and long-clicks go to onItemListener.
        TimerActionAdapter timerAdapter = new TimerActionAdapter(new ArrayList<>(0), onItemListener);
        rvExecution.setLayoutManager(new LinearLayoutManager(this));
        rvExecution.addItemDecoration(new YwDividerItemDecoration());
        rvExecution.setAdapter(timerAdapter);

    }


    /**
     * 执行动作点击事件
     */
    public TimerActionAdapter.ActionListener onItemListener = new TimerActionAdapter.ActionListener() {
        @Override
        public void onActionClick(TimerActionDetail timerActionDetail) {
            String deviceType = timerActionDetail.getTimerActionDevice().getDevice_type();
            // Dispatch compares the device_type string with fixed names, and a type that matches
            // none of them opens no dialog. SOCKET and SWITCH lead to dialogs with the same layout
            // and the same logic.
            if (deviceType.equals("SOCKET")) {
                showSocketActionDialog(timerActionDetail);
            } else if (deviceType.equals("INFRARED_REMOTE")) {
                // For INFRARED_REMOTE the device's numeric type picks the dialog: 7 opens the
                // socket dialog, 10 or 2 open the TV dialog, and any other value opens nothing.
                int type = timerActionDetail.getTimerActionDevice().getDevice().getType();
                if (type == 7) {
                    showSocketActionDialog(timerActionDetail);
                }
                if (type == 10 || type == 2) {
                    showTvActionDialog(timerActionDetail);
                }
            } else if (deviceType.equals("SWITCH")) {
                showSwitchActionDialog(timerActionDetail);
            } else if (deviceType.equals("MOTOR")) {
                showMotorActionDialog(timerActionDetail);
            } else if (deviceType.equals("LIGHT")) {
                showRgbLightActionDialog(timerActionDetail);
            } else if (deviceType.equals("WATER_AIR_CONDITIONER")) {
                showAirConditionerActionDialog(timerActionDetail);
            } else if (deviceType.equals("FLOOR_HEATER")) {
                showAirHeatingActionDialog(timerActionDetail);
            } else if (deviceType.equals("AUDIO")) {
                showSourceActionDialog(timerActionDetail);
            }

        }

        @Override
        public void onDeviceLongClick(final long id) {
            // A long press first asks for confirmation through DialogUtils. Only a confirmed
            // delete calls deleteAction, with the id the adapter passes for that row.
            DialogUtils.showDeleteDialog(TimerAddDeviceActivity.this, new DialogUtils.OnDeleteClickListener() {
                @Override
                public void onDeleteClick() {
                    deleteAction(id);
                }
            });
        }
    };

    /**
     * 配置开关选择器
     */
    private void setupSwitchPickerView(NumberPicker numberPicker, String value) {
        // Every picker setup follows the same pattern. A null picker, as findViewById returns when
        // the layout lacks that id, skips everything, including loading the arrays, so the
        // matching fields keep their earlier contents. Otherwise the start index comes from
        // looking up the current value in the value array. The picker shows labels 0 to length-1
        // without wrapping, blocks focus on its inner text field so the value cannot be typed, and
        // writes each scrolled index into the field the confirm handler reads.
        if (numberPicker == null) {
            return;
        }

        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_value);

        // Finds the index of the action's current value in the switch value array and uses it as
        // the picker's starting selection.
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, value);

        numberPicker.setDisplayedValues(switchShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(switchShowNumbers.length - 1);
        numberPicker.setValue(switchPosition);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //滑动改变值的监听
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // 直接替换字段
                switchPosition = newVal;
            }
        });
    }

    /**
     * 配置电源选择器
     */
    private void setupPowerPickerView(NumberPicker numberPicker, String value) {
        if (numberPicker == null) {
            return;
        }

        // Loads the power arrays into the switch pair, so the audio dialog's power choice is
        // confirmed through switchValueNumbers and switchPosition. This works because the audio
        // dialog sets up no other picker that uses that pair.
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);

        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, value);

        numberPicker.setDisplayedValues(switchShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(switchShowNumbers.length - 1);
        numberPicker.setValue(switchPosition);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //滑动改变值的监听
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // 直接替换字段
                switchPosition = newVal;
            }
        });
    }

    /**
     * 配置音源选择器
     */
    private void setupSourcePickerView(NumberPicker numberPicker, String value) {
        if (numberPicker == null) {
            return;
        }

        // The audio source uses its own pair and sourcePosition, so it does not collide with the
        // power picker that is in the same dialog.
        sourceShowNumbers = CommonUtils.getStringArray(R.array.scene_device_source_show);
        sourceValueNumbers = CommonUtils.getStringArray(R.array.scene_device_source_value);

        sourcePosition = CommonUtils.getIndexInArray(sourceValueNumbers, value);

        numberPicker.setDisplayedValues(sourceShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(sourceShowNumbers.length - 1);
        numberPicker.setValue(sourcePosition);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //滑动改变值的监听
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // 直接替换字段
                sourcePosition = newVal;
            }
        });
    }

    /**
     * 配置电视选择器
     */
    private void setupPowerNegationPickerView(NumberPicker numberPicker, String value) {
        if (numberPicker == null) {
            return;
        }

        // Loads the TV arrays into the same switch pair, so the TV dialog's confirm handler reads
        // TV values through switchValueNumbers.
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_value);

        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, value);

        numberPicker.setDisplayedValues(switchShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(switchShowNumbers.length - 1);
        numberPicker.setValue(switchPosition);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //滑动改变值的监听
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // 直接替换字段
                switchPosition = newVal;
            }
        });
    }

    /**
     * 配置电机选择器
     */
    private void setupMotorProgressPickerView(NumberPicker numberPicker, String value) {
        if (numberPicker == null) {
            return;
        }

        // The motor position is chosen from a fixed list and stored as a string, matching the
        // string value of the POSITION property that confirm writes.
        motorProgressShowNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_show);
        motorProgressValueNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_value);

        motorProgressPosition = CommonUtils.getIndexInArray(motorProgressValueNumbers, value);

        numberPicker.setDisplayedValues(motorProgressShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(motorProgressShowNumbers.length - 1);
        numberPicker.setValue(motorProgressPosition);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //滑动改变值的监听
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // 直接替换字段
                motorProgressPosition = newVal;
            }
        });
    }

    /**
     * 配置模式选择器
     */
    private void setupModePickerView(NumberPicker numberPicker, String value) {
        if (numberPicker == null) {
            return;
        }

        // Only the air-conditioner dialog uses this, and only when the action has a MODE property.
        modeShowNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_show);
        modeValueNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_value);

        modePosition = CommonUtils.getIndexInArray(modeValueNumbers, value);

        numberPicker.setDisplayedValues(modeShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(modeShowNumbers.length - 1);
        numberPicker.setValue(modePosition);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //滑动改变值的监听
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // 直接替换字段
                modePosition = newVal;
            }
        });
    }

    /**
     * 配置温度选择器
     */
    private void setupTempPickerView(NumberPicker numberPicker, String value) {
        if (numberPicker == null) {
            return;
        }

        // Shared by the air-conditioner and floor-heating dialogs, and both of them need a TEMP
        // property.
        tempShowNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_show);
        tempValueNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_value);

        tempPosition = CommonUtils.getIndexInArray(tempValueNumbers, value);

        numberPicker.setDisplayedValues(tempShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(tempShowNumbers.length - 1);
        numberPicker.setValue(tempPosition);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //滑动改变值的监听
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // 直接替换字段
                tempPosition = newVal;
            }
        });
    }

    /**
     * 配置名称选择器
     */
    private void setupNamePickerView(NumberPicker numberPicker) {
        if (numberPicker == null) {
            return;
        }

        // Unlike the other setups this takes no value. It shows nameShowNumbers, which the caller
        // must fill first; each dialog sets it to a one-element array holding the device name. It
        // stays at index 0 and ignores scrolling, since there is nothing else to choose.
        numberPicker.setDisplayedValues(nameShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(nameShowNumbers.length - 1);
        numberPicker.setValue(0);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //滑动改变值的监听
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            }
        });
    }

    /**
     * 配置亮度选择器
     */
    private void setupBrightnessPickerView(NumberPicker numberPicker, TimerActionDevicePropertys tPropertys) {
        if (numberPicker == null) {
            return;
        }
        // When the light has a POWER property, the brightness picker offers the power choices
        // instead of brightness levels, and the confirm handler writes the choice back into POWER.
        if (tPropertys.getPOWER() != null) {
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        } else {
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_value);
        }

        // 按照数据设置当前的亮度和颜色的初始位置
        if (tPropertys.getPOWER() != null) {
            brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, tPropertys.getPOWER().getValue());
        } else if (tPropertys.getCCT() == null && tPropertys.getCOLOR() == null) {
            // With no POWER, CCT or COLOR, the method returns before the picker is configured.
            // brightnessPosition then stays at 0 from initPosition.
            return;
        } else if (tPropertys.getCCT() != null) {
            // With CCT present, the starting brightness comes from the separate BRIGHTNESS
            // property.
            brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, tPropertys.getBRIGHTNESS().getValue());
        } else if (tPropertys.getCCT() == null) {
            // 颜色值第5、6位为十六进制亮度
            String substring = tPropertys.getCOLOR().getValue().substring(4, 6);
            // The brightness is stored halved, as two hex digits, so it is doubled here. For
            // example, if characters 4 and 5 of COLOR are "32", parseInt gives 50 and the lookup
            // uses "100". The RGB confirm handler writes the value the other way: 100 / 2 = 50,
            // which is "32".
            int i = ((Integer.parseInt(substring, 16)) * 2);
            brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, i+"");
        }


        numberPicker.setDisplayedValues(brightnessShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(brightnessShowNumbers.length - 1);
        numberPicker.setValue(brightnessPosition);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //滑动改变值的监听
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // 直接替换字段
                brightnessPosition = newVal;
            }
        });
    }

    /**
     * 配置颜色选择器
     */
    private void setupColorPickerView(NumberPicker numberPicker, TimerActionDevicePropertys tPropertys) {
        if (numberPicker == null) {
            return;
        }

        if (tPropertys.getPOWER() != null) {
            // With POWER there is no colour to choose, so the picker shows one default label at
            // index 0. colorValueNumbers is not loaded here because confirm writes only POWER in
            // that branch.
            colorShowNumbers = new String[]{"默认"};
            colorPosition = 0;
        } else if (tPropertys.getCCT() == null && tPropertys.getCOLOR() == null) {
            // With neither CCT nor COLOR the colour picker is left unconfigured, which matches the
            // early return in setupBrightnessPickerView.
            return;
        } else if (tPropertys.getCCT() != null) {
            colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_show);
            colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_value);
            // A CCT light looks up its whole CCT value in its own value arrays.
            colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, tPropertys.getCCT().getValue());
        } else if (tPropertys.getCCT() == null) {
            colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_show);
            colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_value);
            // For RGB only the first two characters of COLOR identify the colour. This matches the
            // first segment that the RGB confirm handler writes.
            colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, tPropertys.getCOLOR().getValue().substring(0,2));
        }



        numberPicker.setDisplayedValues(colorShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(colorShowNumbers.length - 1);
        numberPicker.setValue(colorPosition);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //滑动改变值的监听
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // 直接替换字段
                colorPosition = newVal;
            }
        });
    }

    /**
     * 配置延时选择器
     */
    private void setupDelayPickerView(NumberPicker numberPicker, int value) {
        if (numberPicker == null) {
            return;
        }
        delayShowNumbers = CommonUtils.getStringArray(R.array.scene_device_delay_show);
        // Delay values are loaded as ints, so the lookup is by int and confirm passes
        // delayValueNumbers[delayPosition] straight to setDelay.
        delayValueNumbers = CommonUtils.getIntArray(R.array.scene_device_delay_value);

        delayPosition = CommonUtils.getIndexInArray(delayValueNumbers, value);

        numberPicker.setDisplayedValues(delayShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(delayShowNumbers.length - 1);
        numberPicker.setValue(delayPosition);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //滑动改变值的监听
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // 直接替换字段
                delayPosition = newVal;
            }
        });
    }

    /**
     * 插座动作设置弹窗
     */
    private void showSocketActionDialog(final TimerActionDetail tActionDetail) {
        // Positions are reset before the setups below set switchPosition and delayPosition from
        // the action's current values.
        initPosition();

        View contentView = LayoutInflater.from(TimerAddDeviceActivity.this).inflate(R.layout.dialog_scene_socket_add, null);

        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = contentView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = contentView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = contentView.findViewById(R.id.picker_delay);

        // 设置中文数据
        String name = tActionDetail.getTimerActionDevice().getDevice().getName();
        // The name picker shows only this one-element array, so it displays the device and cannot
        // change it.
        nameShowNumbers = new String[]{name};

        setupNamePickerView(pickerName);
        // This dialog needs a POWER property, because getPOWER() is used here without a null
        // check.
        setupSwitchPickerView(pickerSwitch, tActionDetail.getTimerActionDevicePropertys().getPOWER().getValue());
        setupDelayPickerView(pickerDelay, tActionDetail.getTimerActionDevice().getDelay());

        // The sheet is shown before the confirm listener is attached. Both happen in the same
        // main-thread call, so no click can be handled between them.
        setCancelBtnAndShowPropertyDialog(contentView, tvCancel);

        // Confirm changes the loaded TimerActionDetail objects in place before sending. The list
        // only gets server values again through the getDetail that follows a successful delay or
        // property update, or a property request that fails on the network.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1.根据选择的数据设置属性
                tActionDetail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                // 设置power
                TimerActionDeviceProperty pPower = tActionDetail.getTimerActionDevicePropertys().getPOWER();
                // The chosen index is mapped through the switch value array into the loaded
                // property object, and that same object is then put into the request list.
                pPower.setValue(switchValueNumbers[switchPosition]);

                // 2.发送更新请求
                analyseAndUpdateDevice(tActionDetail.getTimerActionDevice().getId(), tActionDetail.getTimerActionDevice().getDelay());

                // Delay and properties go out as two separate requests, and the success of each
                // triggers a refresh.
                List<TimerActionDeviceProperty> tADPs = new ArrayList<>(1);
                tADPs.add(pPower);
                analyseAndUpdateDeviceAction(tADPs);

                // Dismissed right after both requests have been started. Their responses arrive
                // later on the main thread.
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * 开关动作设置弹窗
     */
    private void showSwitchActionDialog(final TimerActionDetail tActionDetail) {
        // Same flow and layout as the socket dialog, including the required POWER property. Only
        // the device-type branch that leads here differs.
        initPosition();

        View contentView = LayoutInflater.from(TimerAddDeviceActivity.this).inflate(R.layout.dialog_scene_socket_add, null);

        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = contentView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = contentView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = contentView.findViewById(R.id.picker_delay);

        // 设置中文数据
        String name = tActionDetail.getTimerActionDevice().getDevice().getName();
        nameShowNumbers = new String[]{name};

        setupNamePickerView(pickerName);
        setupSwitchPickerView(pickerSwitch, tActionDetail.getTimerActionDevicePropertys().getPOWER().getValue());
        setupDelayPickerView(pickerDelay, tActionDetail.getTimerActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(contentView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1.根据选择的数据设置属性
                tActionDetail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                // 设置power
                TimerActionDeviceProperty power = tActionDetail.getTimerActionDevicePropertys().getPOWER();
                power.setValue(switchValueNumbers[switchPosition]);

                // 2.发送更新请求
                analyseAndUpdateDevice(tActionDetail.getTimerActionDevice().getId(), tActionDetail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> tADPs = new ArrayList<>(1);
                tADPs.add(power);
                analyseAndUpdateDeviceAction(tADPs);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * 电机设置弹窗
     */
    private void showMotorActionDialog(final TimerActionDetail tActionDetail) {
        // Same flow as the socket dialog with the motor layout. POSITION is used without a null
        // check and is the only property sent.
        initPosition();

        View contentView = LayoutInflater.from(TimerAddDeviceActivity.this).inflate(R.layout.dialog_scene_motor_add, null);

        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        NumberPicker namePicker = contentView.findViewById(R.id.picker_name);
        NumberPicker progressPicker = contentView.findViewById(R.id.picker_progress);
        NumberPicker delayPicker = contentView.findViewById(R.id.picker_delay);

        // 设置中文数据
        String name = tActionDetail.getTimerActionDevice().getDevice().getName();
        nameShowNumbers = new String[]{name};

        setupNamePickerView(namePicker);
        setupMotorProgressPickerView(progressPicker, tActionDetail.getTimerActionDevicePropertys().getPOSITION().getValue());
        setupDelayPickerView(delayPicker, tActionDetail.getTimerActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(contentView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 设置delay
                tActionDetail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                // 设置位置
                TimerActionDeviceProperty position = tActionDetail.getTimerActionDevicePropertys().getPOSITION();
                // The motor position string comes from the motor value array at the chosen picker
                // index.
                position.setValue(motorProgressValueNumbers[motorProgressPosition]);

                // 2.发送更新请求
                analyseAndUpdateDevice(tActionDetail.getTimerActionDevice().getId(), tActionDetail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> tADPs = new ArrayList<>(1);
                tADPs.add(position);
                analyseAndUpdateDeviceAction(tADPs);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * 电视动作设置弹窗
     */
    private void showTvActionDialog(final TimerActionDetail tActionDetail) {
        // Uses the socket layout, but fills the switch picker from the TV arrays, and POWER is
        // optional here.
        initPosition();

        View contentView = LayoutInflater.from(TimerAddDeviceActivity.this).inflate(R.layout.dialog_scene_socket_add, null);

        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = contentView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = contentView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = contentView.findViewById(R.id.picker_delay);

        // 设置中文数据
        String name = tActionDetail.getTimerActionDevice().getDevice().getName();
        nameShowNumbers = new String[]{name};

        setupNamePickerView(pickerName);
        TimerActionDeviceProperty powerProperty = tActionDetail.getTimerActionDevicePropertys().getPOWER();
        // Without POWER the switch picker stays unconfigured, and confirm adds nothing to the
        // property list.
        if (powerProperty != null) {
            setupPowerNegationPickerView(pickerSwitch, powerProperty.getValue());
        }
        setupDelayPickerView(pickerDelay, tActionDetail.getTimerActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(contentView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1.根据选择的数据设置属性
                tActionDetail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                // 2.发送更新请求
                analyseAndUpdateDevice(tActionDetail.getTimerActionDevice().getId(), tActionDetail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> tADPs = new ArrayList<>(1);
                // 设置power
                TimerActionDeviceProperty power = tActionDetail.getTimerActionDevicePropertys().getPOWER();
                if (power != null) {
                    // switchValueNumbers here holds the TV value array loaded by
                    // setupPowerNegationPickerView, with switchPosition indexing into it.
                    power.setValue(switchValueNumbers[switchPosition]);
                    tADPs.add(power);
                }
                analyseAndUpdateDeviceAction(tADPs);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Rgb灯设置弹窗
     */
    private void showRgbLightActionDialog(final TimerActionDetail tActionDetail) {
        // No name picker here. Brightness, colour and delay are set up from the action's
        // properties, and which properties exist decides both what the pickers show and what
        // confirm sends.
        initPosition();

        View contentView = LayoutInflater.from(TimerAddDeviceActivity.this).inflate(R.layout.dialog_scene_rgb_light_add, null);

        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        NumberPicker pickerBrightness = contentView.findViewById(R.id.picker_brightness);
        NumberPicker pickerColor = contentView.findViewById(R.id.picker_color);
        NumberPicker pickerDelay = contentView.findViewById(R.id.picker_delay);

        setupBrightnessPickerView(pickerBrightness, tActionDetail.getTimerActionDevicePropertys());
        setupColorPickerView(pickerColor, tActionDetail.getTimerActionDevicePropertys());
        setupDelayPickerView(pickerDelay, tActionDetail.getTimerActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(contentView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1.根据选择的数据设置属性
                tActionDetail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);
                // The delay request goes out before the property branch, as in the other dialogs.
                analyseAndUpdateDevice(tActionDetail.getTimerActionDevice().getId(), tActionDetail.getTimerActionDevice().getDelay());
                List<TimerActionDeviceProperty> tADPs = new ArrayList<>(1);

                // 设置power
                TimerActionDeviceProperty property;
                // The branches match those in the setup methods. POWER alone sends only POWER. CCT
                // sends CCT and BRIGHTNESS. Otherwise one combined COLOR string is sent.
                if (tActionDetail.getTimerActionDevicePropertys().getPOWER() != null) {
                    property = tActionDetail.getTimerActionDevicePropertys().getPOWER();
                    property.setValue(brightnessValueNumbers[brightnessPosition]);

                    tADPs.add(property);
                } else if (tActionDetail.getTimerActionDevicePropertys().getCCT() != null) {
                    TimerActionDeviceProperty cct = tActionDetail.getTimerActionDevicePropertys().getCCT();
                    cct.setValue(colorValueNumbers[colorPosition]);

                    // In the CCT branch, BRIGHTNESS is used without a null check, so a CCT light
                    // needs both properties.
                    property = tActionDetail.getTimerActionDevicePropertys().getBRIGHTNESS();
                    property.setValue(brightnessValueNumbers[brightnessPosition]);

                    tADPs.add(cct);
                    tADPs.add(property);
                } else {
                    // COLOR is rebuilt as the colour code, then "64", then brightness / 2 in hex.
                    // For example, code "a1" with brightness "100" gives "a1" + "64" + "32" =
                    // "a16432". The brightness value must be a decimal integer string for
                    // parseInt. The read-back takes fixed characters 4 and 5, so it depends on the
                    // getDoubleDigit segment being two characters.
                    String value = colorValueNumbers[colorPosition] + "64" + CommonUtils.getDoubleDigit(Integer.toHexString(Integer.parseInt(brightnessValueNumbers[brightnessPosition])/2));
                    // 颜色值末两位为亮度
                    property = tActionDetail.getTimerActionDevicePropertys().getCOLOR();
                    property.setValue(value);

                    tADPs.add(property);
                }

                // 2.发送更新请求
                analyseAndUpdateDeviceAction(tADPs);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * 空调动作设置弹窗
     */
    private void showAirConditionerActionDialog(final TimerActionDetail tActionDetail) {
        // Positions are reset before the power, temperature, mode and delay pickers are filled
        // from this action.
        initPosition();

        View contentView = LayoutInflater.from(TimerAddDeviceActivity.this).inflate(R.layout.dialog_scene_conditioner_add, null);

        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch = contentView.findViewById(R.id.picker_switch);
        NumberPicker pickerMode = contentView.findViewById(R.id.picker_mode);
        NumberPicker pickerTemp = contentView.findViewById(R.id.picker_temp);
        NumberPicker pickerDelay = contentView.findViewById(R.id.picker_delay);

        // POWER and TEMP are used without null checks, so an air-conditioner action must carry
        // both.
        setupSwitchPickerView(pickerSwitch, tActionDetail.getTimerActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(pickerTemp, tActionDetail.getTimerActionDevicePropertys().getTEMP().getValue());
        // MODE is optional. When it is absent, its picker stays unconfigured, and confirm neither
        // writes nor sends it.
        if (tActionDetail.getTimerActionDevicePropertys().getMODE() != null) {
            setupModePickerView(pickerMode, tActionDetail.getTimerActionDevicePropertys().getMODE().getValue());
        }
        setupDelayPickerView(pickerDelay, tActionDetail.getTimerActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(contentView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1.根据选择的数据设置属性
                tActionDetail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                // 设置power
                TimerActionDeviceProperty power = tActionDetail.getTimerActionDevicePropertys().getPOWER();
                power.setValue(switchValueNumbers[switchPosition]);

                TimerActionDeviceProperty mode = tActionDetail.getTimerActionDevicePropertys().getMODE();
                if (mode != null) {
                    mode.setValue(modeValueNumbers[modePosition]);
                }

                TimerActionDeviceProperty temp = tActionDetail.getTimerActionDevicePropertys().getTEMP();
                temp.setValue(tempValueNumbers[tempPosition]);

                // 2.发送更新请求
                analyseAndUpdateDevice(tActionDetail.getTimerActionDevice().getId(), tActionDetail.getTimerActionDevice().getDelay());

                // Properties are sent in the order power, mode when present, then temp.
                List<TimerActionDeviceProperty> tADPs = new ArrayList<>(3);
                tADPs.add(power);
                if (mode != null) {
                    tADPs.add(mode);
                }
                tADPs.add(temp);
                analyseAndUpdateDeviceAction(tADPs);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * 地暖弹窗
     */
    private void showAirHeatingActionDialog(final TimerActionDetail tActionDetail) {
        // Same flow as the air-conditioner dialog without a mode picker. POWER and TEMP are
        // required, and both are sent.
        initPosition();

        View contentView = LayoutInflater.from(TimerAddDeviceActivity.this).inflate(R.layout.dialog_scene_heating_add, null);

        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch = contentView.findViewById(R.id.picker_switch);
        NumberPicker pickerTemp = contentView.findViewById(R.id.picker_temp);
        NumberPicker pickerDelay = contentView.findViewById(R.id.picker_delay);

        setupSwitchPickerView(pickerSwitch, tActionDetail.getTimerActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(pickerTemp, tActionDetail.getTimerActionDevicePropertys().getTEMP().getValue());
        setupDelayPickerView(pickerDelay, tActionDetail.getTimerActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(contentView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1.根据选择的数据设置属性
                tActionDetail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                // 设置power
                TimerActionDeviceProperty power = tActionDetail.getTimerActionDevicePropertys().getPOWER();
                power.setValue(switchValueNumbers[switchPosition]);

                TimerActionDeviceProperty temp = tActionDetail.getTimerActionDevicePropertys().getTEMP();
                temp.setValue(tempValueNumbers[tempPosition]);

                // 2.发送更新请求
                analyseAndUpdateDevice(tActionDetail.getTimerActionDevice().getId(), tActionDetail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> tADPs = new ArrayList<>(3);
                // Sent in the order power, then temp, in one property request.
                tADPs.add(power);
                tADPs.add(temp);
                analyseAndUpdateDeviceAction(tADPs);

                devPropertyDialog.dismiss();
            }
        });
    }
    /**
     * 音源弹窗
     */
    private void showSourceActionDialog(final TimerActionDetail tActionDetail) {
        // POWER and SOURSE are both optional. Each missing one leaves its picker unconfigured and
        // is left out of the request.
        initPosition();

        View contentView = LayoutInflater.from(TimerAddDeviceActivity.this).inflate(R.layout.dialog_linkage_action_add_audio, null);

        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch = contentView.findViewById(R.id.picker_switch);
        NumberPicker pickerSource = contentView.findViewById(R.id.picker_source);
        NumberPicker pickerDelay = contentView.findViewById(R.id.picker_delay);

        TimerActionDeviceProperty pPower = tActionDetail.getTimerActionDevicePropertys().getPOWER();
        if (pPower !=null){
            // The power picker loads the power arrays into the switch pair, which confirm reads
            // through switchValueNumbers.
            setupPowerPickerView(pickerSwitch, pPower.getValue());
        }
        TimerActionDeviceProperty pSource = tActionDetail.getTimerActionDevicePropertys().getSOURSE();
        if (pSource != null) {
            setupSourcePickerView(pickerSource, pSource.getValue());
        }

        // The delay picker is always set up, because every action has a delay that goes out in its
        // own request.
        setupDelayPickerView(pickerDelay, tActionDetail.getTimerActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(contentView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1.根据选择的数据设置属性
                tActionDetail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                // 设置power
                TimerActionDeviceProperty pPower = tActionDetail.getTimerActionDevicePropertys().getPOWER();
                if (pPower != null) {
                    pPower.setValue(switchValueNumbers[switchPosition]);
                }

                // 设置source
                TimerActionDeviceProperty pSource = tActionDetail.getTimerActionDevicePropertys().getSOURSE();
                if (pSource != null) {
                    pSource.setValue(sourceValueNumbers[sourcePosition]);
                }

                // 2.发送更新请求
                analyseAndUpdateDevice(tActionDetail.getTimerActionDevice().getId(), tActionDetail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> tADPs = new ArrayList<>(2);
                // If neither property exists the list is empty, and it still goes to
                // analyseAndUpdateDeviceAction after the delay request.
                if (pPower != null) {
                    tADPs.add(pPower);
                }
                if (pSource != null) {
                    tADPs.add(pSource);
                }
                analyseAndUpdateDeviceAction(tADPs);

                devPropertyDialog.dismiss();
            }
        });
    }


}
