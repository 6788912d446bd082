/*
 * Lets the user pick a device and a trigger value from the current house and adds them as a
 * condition of the linkage whose id comes in the intent. A tap in the type grid stores
 * curDeviceType, empties the device list and fetches the house's devices of that kind. A tap on a
 * device row fetches its detail, which opens a bottom sheet of NumberPickers built from
 * string-array resources. Picker listeners write the chosen index into shared position fields, and
 * the confirm handler reads them to fill the device's property and build a condition DTO.
 * Submission is two requests in order: addCondition creates the condition device, then its
 * returned id is attached to the properties through addConditionProperty, after which the sheet
 * closes. Network calls run on the io scheduler and deliver results on the main thread.
 */
package com.mimevo.app.config.feature.device.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevProperty;
import com.mimevo.app.config.bean.device.AirMonitorDetail;
import com.mimevo.app.config.bean.device.EnvironmentDevices;
import com.mimevo.app.config.bean.device.OtherDevices;
import com.mimevo.app.config.bean.device.conditioner.ConditionerDetail;
import com.mimevo.app.config.bean.device.heating.HeatingDetail;
import com.mimevo.app.config.bean.device.light.LightDetailDO;
import com.mimevo.app.config.bean.device.motor.MotorDetailDO;
import com.mimevo.app.config.bean.device.select.DeviceType;
import com.mimevo.app.config.bean.device.sensor.DoorSensorDO;
import com.mimevo.app.config.bean.device.sensor.GasSensorDO;
import com.mimevo.app.config.bean.device.sensor.HumitureProperties;
import com.mimevo.app.config.bean.device.sensor.HumitureSensorDO;
import com.mimevo.app.config.bean.device.sensor.InfraredSensorDO;
import com.mimevo.app.config.bean.device.sensor.SecurityDevices;
import com.mimevo.app.config.bean.device.sensor.SmokeSensorDO;
import com.mimevo.app.config.bean.device.socket.SocketDetailDO;
import com.mimevo.app.config.bean.device.socket.SocketSlotDetail;
import com.mimevo.app.config.bean.device.switches.SwitchButtonsDetail;
import com.mimevo.app.config.bean.device.switches.SwitchDetailDO;
import com.mimevo.app.config.bean.linkage.condition.CreateLinkageConditionDeviceDTO;
import com.mimevo.app.config.bean.linkage.condition.CreateLinkageConditionDevicePropertyDTO;
import com.mimevo.app.config.bean.linkage.condition.LinkageConditionDevice;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;
import com.mimevo.app.config.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 选择设备值
 */
public class DeviceLinkageConditionSelectActivity extends BaseActivity {
    /**
     * Intent key for the linkage id; actionStart writes it and initData reads it back, with 0 as
     * the default when the extra is absent.
     */
    public static final String EXTRA_LINKAGE_ID = "extra_linkage_id";
    /**
     * ButterKnife fills these view fields from the activity layout by id, and its binding needs
     * fields that are not private; rvType and rvDevice must be bound before the setup methods give
     * them adapters.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_type_title)
    public TextView tvTypeTitle;
    @BindView(R.id.rv_type)
    public RecyclerView rvType;
    @BindView(R.id.rv_device)
    public RecyclerView rvDevice;

    /**
     * Type chosen in the grid; getDeviceDetail routes every device tap by it. Device rows only
     * come from list requests started after this is set, so it is never read before a type tap.
     */
    public DeviceType curDeviceType;
    /**
     * Linkage the new condition belongs to, copied into every CreateLinkageConditionDeviceDTO; it
     * is 0 when the intent carried no extra.
     */
    public long linkageId;
    /**
     * Grid entries in adapter order, so a grid position indexes straight into this list.
     */
    public List<DeviceType> typeList;
    /**
     * Rows now shown in rvDevice; setDeviceListAdapter replaces it together with the adapter data
     * so that a row position indexes the matching DevInfo here.
     */
    public List<DevInfo> deviceLists;
    /**
     * Sheet currently open; each show method replaces it with a new one, and the cancel button,
     * the success path and onDestroy act on whatever this field holds at that moment.
     */
    public com.google.android.material.bottomsheet.BottomSheetDialog devPropertyDialog;
    // 配置选项
    public int humidityPosition;
    public int humiturePropertyPosition;
    public int namePosition;
    public int switchPosition;
    public int tempaturePosition;
    public int comparePosition;
    public int alarmPosition;
    public int pm25Position;

    /**
     * Device whose row was tapped, set in getDeviceDetail; joinLinkageConditionDeviceProperties
     * reads its product id only after the add-condition request returns, so it must still refer to
     * the same device then.
     */
    public DevInfo curDevInfo;

    /**
     * Arrays come in pairs loaded from resources: the Show array labels the picker and the Value
     * array entry at the same index is what gets sent, so each Value array needs at least as many
     * entries as its Show array. nameShowNumbers has no value partner; its index picks a button or
     * slot instead.
     */
    public String[] switchShowNumbers;
    public String[] switchValueNumbers;
    public String[] nameShowNumbers;
    public String[] humiturePropertyShowNumbers;
    public String[] compareShowNumbers;
    public String[] compareValueNumbers;
    public String[] humidityShowNumbers;
    public String[] humidityValueNumbers;
    public String[] tempatureShowNumbers;
    public String[] tempatureValueNumbers;
    public String[] pm25ShowNumbers;
    public String[] pm25ValueNumbers;
    public String[] alarmShowNumbers;
    public String[] alarmValueNumbers;
    /**
     * Value picker of the humiture sheet, kept as a field because the property picker's listener
     * rebuilds it with temperature or humidity options after the sheet is already built.
     */
    public NumberPicker valuePicker;

    /**
     * 设置数字选择器每一项中间线的颜色
     */
    private void setNumberPickerDividerColor(NumberPicker numberPicker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field filed : pickerFields) {
            if (filed.getName().equals("mSelectionDivider")) {
                filed.setAccessible(true);
                try {
                    filed.set(numberPicker, new ColorDrawable(getResources().getColor(R.color.bg_divider)));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * 初始化报警选择器
     */
    private void setupAlarmPickerView(NumberPicker alarmPicker, String sensorType) {
        // Returning here skips loading the arrays, so alarmShowNumbers and alarmValueNumbers keep
        // whatever an earlier sheet loaded when the layout has no alarm picker.
        if (alarmPicker == null) {
            return;
        }

        // The sensor type passed by the detail fetch picks the option set: INFRARED_SENSOR loads
        // its own pair of arrays, every other type shares the alarm pair. sensorType must not be
        // null, since equals is called on it.
        if (sensorType.equals("INFRARED_SENSOR")) { // 如果是人体红外传感器
            alarmShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_infrared_show);
            alarmValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_infrared_value);
        } else {
            alarmShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_alarm_show);
            alarmValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_alarm_value);
        }
        // The range 0 to length minus 1 makes each wheel index a direct array index; with three
        // labels the picker spans 0..2 and the last label sends alarmValueNumbers[2].
        alarmPicker.setDisplayedValues(alarmShowNumbers);
        alarmPicker.setMinValue(0);
        alarmPicker.setMaxValue(alarmShowNumbers.length - 1);
        alarmPicker.setValue(0);
        // Reset together with the wheel so a confirm without any scrolling sends the first value
        // rather than a position left over from an earlier sheet.
        alarmPosition = 0;
        // No wrapping, so scrolling stops at either end instead of jumping from the last option to
        // the first.
        alarmPicker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // value cannot be typed and only the wheel changes it.
        alarmPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        alarmPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal is a wheel index within the picker's range, used later as the index into
                // alarmValueNumbers.
                alarmPosition = newVal;
            }
        });
    }

    /**
     * 初始化对比选择器
     */
    private void setupComparePickerView(NumberPicker comparePicker) {
        if (comparePicker == null) {
            return;
        }

        // The compare pair serves both temperature and humidity; only the humiture confirm handler
        // reads comparePosition.
        compareShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_compare_show);
        compareValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_compare_value);
        comparePicker.setDisplayedValues(compareShowNumbers);
        comparePicker.setMinValue(0);
        comparePicker.setMaxValue(compareShowNumbers.length - 1);
        comparePicker.setValue(0);
        comparePosition = 0;
        comparePicker.setWrapSelectorWheel(false);
        comparePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        comparePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Tracks the compare wheel; the confirm handler reads it at tap time, not when the
                // sheet opens.
                comparePosition = newVal;
            }
        });
    }

    /**
     * 初始化温湿度属性选择器（包括温度和湿度）
     */
    private void setupHumiturePropertyPickerView(NumberPicker propertyPicker) {
        if (propertyPicker == null) {
            return;
        }
        // Only labels are loaded for the property picker; there is no value array because the
        // confirm handler branches on the index itself, 0 for temperature and 1 for humidity, so
        // this resource's order must match those branches.
        humiturePropertyShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_humiture_property_show);
        propertyPicker.setDisplayedValues(humiturePropertyShowNumbers);
        propertyPicker.setMinValue(0);
        propertyPicker.setMaxValue(humiturePropertyShowNumbers.length - 1);
        propertyPicker.setValue(0);
        humiturePropertyPosition = 0;
        propertyPicker.setWrapSelectorWheel(false);
        propertyPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        propertyPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Switching property rebuilds the shared valuePicker with the other range and
                // resets that property's position to 0; an index other than 0 or 1 would update
                // the position but leave the value picker as it was.
                humiturePropertyPosition = newVal;
                if (humiturePropertyPosition == 0) {
                    setupTemperaturePickerView();
                } else if (humiturePropertyPosition == 1) {
                    setupHumidityPickerView();
                }
            }
        });
    }

    /**
     * 初始化湿度选择器
     */
    private void setupHumidityPickerView() {
        // Works through the valuePicker field, which showHumiditySensorDialog sets before any
        // property change can call this.
        if (valuePicker == null) {
            return;
        }
        humidityShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_humidity_show);
        humidityValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_humidity_value);

        // Clearing the old labels first means the previous property's label array is not paired
        // with the new range while setMinValue and setMaxValue change it; the new labels are
        // applied once the range fits them.
        valuePicker.setDisplayedValues(null);
        valuePicker.setMinValue(0);
        valuePicker.setMaxValue(humidityShowNumbers.length - 1);
        valuePicker.setDisplayedValues(humidityShowNumbers); // 必须放在setMaxValue()的后面，否则setMaxValue没有用。
        valuePicker.setValue(0);
        humidityPosition = 0;
        // Humidity does not wrap, unlike temperature, which turns wrapping on.
        valuePicker.setWrapSelectorWheel(false);
        valuePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Replaces any temperature listener on the same picker, so from now on only
        // humidityPosition follows the wheel.
        valuePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                humidityPosition = newVal;
            }
        });
    }

    /**
     * 初始化温度选择器
     */
    private void setupTemperaturePickerView() {
        if (valuePicker == null) {
            return;
        }
        // Also runs straight from showHumiditySensorDialog, because the property picker starts on
        // index 0, temperature, and the value picker must show matching options from the start.
        tempatureShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_temperature_show);
        tempatureValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_temperature_value);
        valuePicker.setDisplayedValues(null);
        valuePicker.setMinValue(0);
        valuePicker.setMaxValue(tempatureShowNumbers.length - 1);
        valuePicker.setDisplayedValues(tempatureShowNumbers); // 必须放在setMaxValue()后面，否则setMaxValue没有用
        valuePicker.setValue(0);
        tempaturePosition = 0;
        // Wrapping lets the wheel pass from the last temperature label back to the first, unlike
        // the other pickers here.
        valuePicker.setWrapSelectorWheel(true);
        valuePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Replaces the humidity listener if one was set, so only tempaturePosition tracks the
        // wheel after this.
        valuePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempaturePosition = newVal;
            }
        });
    }

    /**
     * Resets only the name and switch positions used by the base, switch and socket sheets; every
     * other position is reset by its own picker setup.
     */
    private void initPosition() {
        namePosition = 0;
        switchPosition = 0;
    }

    /**
     * Sheet for a single device with one property, opened by the light, motor, air-conditioner and
     * floor-heater fetches: the name picker holds just the device's name and the switch picker
     * supplies the value. deviceType is sent as device_type, and property, taken from the detail
     * response, is changed in place before being sent.
     */
    private void showBaseConditionDialog(final String deviceType, final DevInfo devInfo, final DevProperty property) {
        initPosition();
        // dialog view 是包含所有联动条件选择器的公共dialog
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = (NumberPicker) view.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = (NumberPicker) view.findViewById(R.id.picker_switch);
        // A one-entry name list gives the name picker the range 0..0, so namePosition stays 0 and
        // the confirm handler does not read it.
        List<String> list = new ArrayList<>(1);
        list.add(devInfo.getName());
        nameShowNumbers = list.toArray(new String[0]);

        setupNamePickerView(pickerName);
        setupSwitchPickerView(pickerSwitch);
        // The sheet is shown before the confirm listener below is attached; both happen in the
        // same main-thread call, so no tap can arrive before the listener exists.
        setCancelBtnAndShowPropertyDialog(view, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 只传灯或者电机等device的id，插座传插口的id
                CreateLinkageConditionDeviceDTO linkageConditionDeviceDTO = new CreateLinkageConditionDeviceDTO.Builder()
                        .linkage_id(linkageId)
                        .device_id(devInfo.getId())
                        .device_type(deviceType)
                        .build();
                LogUtils.d(linkageConditionDeviceDTO.toString());
                // The DTO is serialised into a RequestBody now, but the property list is built
                // separately because it goes in the second request, only after the server returns
                // the new condition-device id.
                RequestBody requestBody = NetUtils.getRequestBodyByDTO(linkageConditionDeviceDTO);
                // 条件属性 value值是通过选择器选择的
                property.setValue(switchValueNumbers[switchPosition]);
                List<DevProperty> list = new ArrayList<>();
                list.add(property);
                addLinkageConditionDevice(requestBody, list);
            }
        });
    }

    /**
     * Sheet for a multi-button switch: one name per button, and the confirm handler uses
     * namePosition to choose the button whose own id, not the switch's, becomes device_id, with
     * device_type fixed to SWITCH. getSwitchDetail only calls this with a non-empty list, so the
     * name picker gets a valid range.
     */
    private void showSwitchConditionDialog(final List<SwitchButtonsDetail> switchButtonsDetails) {
        initPosition();
        // dialog view 是包含所有联动条件选择器的公共dialog
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = (NumberPicker) view.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = (NumberPicker) view.findViewById(R.id.picker_switch);

        // Names are added in list order, so a name picker index equals an index into
        // switchButtonsDetails.
        List<String> list = new ArrayList<>(switchButtonsDetails.size());
        for (SwitchButtonsDetail detail : switchButtonsDetails) {
            list.add(detail.getSmartSwitchButtonDO().getName());
        }
        nameShowNumbers = list.toArray(new String[0]);

        setupNamePickerView(pickerName);
        setupSwitchPickerView(pickerSwitch);
        setCancelBtnAndShowPropertyDialog(view, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 只传灯或者电机等device的id，插座传插口的id
                SwitchButtonsDetail switchButtonsDetail = switchButtonsDetails.get(namePosition);
                CreateLinkageConditionDeviceDTO linkageConditionDeviceDTO = new CreateLinkageConditionDeviceDTO.Builder()
                        .linkage_id(linkageId)
                        .device_id(switchButtonsDetail.getSmartSwitchButtonDO().getId())
                        .device_type("SWITCH")
                        .build();
                LogUtils.d(linkageConditionDeviceDTO.toString());
                RequestBody requestBody = NetUtils.getRequestBodyByDTO(linkageConditionDeviceDTO);
                // 条件属性 value值是通过选择器选择的
                switchButtonsDetail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                List<DevProperty> list = new ArrayList<>();
                list.add(switchButtonsDetail.getProperties().getPOWER());
                addLinkageConditionDevice(requestBody, list);
            }
        });
    }

    /**
     * Sheet for a socket: built like the switch sheet, but each entry is a slot, the slot's id
     * becomes device_id and device_type is SOCKET.
     */
    private void showSocketConditionDialog(final List<SocketSlotDetail> socketSlotDetails) {
        initPosition();
        // dialog view 是包含所有联动条件选择器的公共dialog
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = (NumberPicker) view.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = (NumberPicker) view.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = (NumberPicker) view.findViewById(R.id.picker_delay);

        // Slot names in slot order, so namePosition indexes socketSlotDetails directly.
        List<String> list = new ArrayList<>(socketSlotDetails.size());
        for (SocketSlotDetail detail : socketSlotDetails) {
            list.add(detail.getSmartSocketSlot().getName());
        }
        nameShowNumbers = list.toArray(new String[0]);

        setupNamePickerView(pickerName);
        setupSwitchPickerView(pickerSwitch);
        setCancelBtnAndShowPropertyDialog(view, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 只传灯或者电机等device的id，插座传插口的id
                SocketSlotDetail socketSlotDetail = socketSlotDetails.get(namePosition);
                CreateLinkageConditionDeviceDTO linkageConditionDeviceDTO = new CreateLinkageConditionDeviceDTO.Builder()
                        .linkage_id(linkageId)
                        .device_id(socketSlotDetail.getSmartSocketSlot().getId())
                        .device_type("SOCKET")
                        .build();
                LogUtils.d(linkageConditionDeviceDTO.toString());
                RequestBody requestBody = NetUtils.getRequestBodyByDTO(linkageConditionDeviceDTO);
                // 条件属性 value值是通过选择器选择的
                socketSlotDetail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                List<DevProperty> list = new ArrayList<>();
                list.add(socketSlotDetail.getProperties().getPOWER());
                addLinkageConditionDevice(requestBody, list);
            }
        });
    }

    /**
     * Sheet for a humiture sensor: the property wheel picks temperature or humidity, the compare
     * wheel a comparison and valuePicker the threshold. One property carrying both value and
     * compare is sent through the humiture path, or none if the property index is neither 0 nor 1.
     */
    private void showHumiditySensorDialog(final String sensorType, final DevInfo devInfo, final HumitureProperties properties) {
        initPosition();
        // dialog view 是包含所有联动条件选择器的公共dialog
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_airmonitor, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        NumberPicker pickerProperty = (NumberPicker) view.findViewById(R.id.picker_property);
        NumberPicker pickerCompare = (NumberPicker) view.findViewById(R.id.picker_compare);
        // Stored in the field before the setups below, because setupTemperaturePickerView and the
        // property listener both configure the picker through valuePicker.
        valuePicker = (NumberPicker) view.findViewById(R.id.picker_value);

        setupHumiturePropertyPickerView(pickerProperty);
        setupComparePickerView(pickerCompare);
        // Puts temperature options in the value picker to match the property picker's starting
        // index 0.
        setupTemperaturePickerView();
        setCancelBtnAndShowPropertyDialog(view, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 只传灯或者电机等device的id，插座传插口的id
                CreateLinkageConditionDeviceDTO linkageConditionDeviceDTO = new CreateLinkageConditionDeviceDTO.Builder()
                        .linkage_id(linkageId)
                        .device_id(devInfo.getId())
                        .device_type(sensorType)
                        .build();
                LogUtils.d(linkageConditionDeviceDTO.toString());
                RequestBody requestBody = NetUtils.getRequestBodyByDTO(linkageConditionDeviceDTO);
                // 条件属性 value值是通过选择器选择的
                DevProperty temperatureProperty = properties.getTEMPERATURE();
                DevProperty humidityProperty = properties.getHUMIDITY();
                List<DevProperty> list = new ArrayList<>();
                // Example: property wheel on 1, compare wheel on 0 and value wheel on 5 put
                // humidityValueNumbers[5] and compareValueNumbers[0] on the humidity property; the
                // temperature positions are ignored.
                if (humiturePropertyPosition == 0) {
                    temperatureProperty.setValue(tempatureValueNumbers[tempaturePosition]);
                    temperatureProperty.setCompare(compareValueNumbers[comparePosition]);
                    list.add(temperatureProperty);
                } else if (humiturePropertyPosition == 1) {
                    humidityProperty.setValue(humidityValueNumbers[humidityPosition]);
                    humidityProperty.setCompare(compareValueNumbers[comparePosition]);
                    list.add(humidityProperty);
                }
                // Goes through the humiture variant so the compare field set here is copied into
                // each property DTO.
                addLinkageConditionHumitureDevice(requestBody, list);
            }
        });
    }

    /**
     * Sheet for alarm-type sensors opened by the door, smoke, gas and infrared fetches: one name
     * entry plus an alarm wheel whose option set depends on sensorType, which is also sent as
     * device_type.
     */
    private void showBaseSensorDialog(final String sensorType, final DevInfo devInfo, final DevProperty property) {
        initPosition();
        // dialog view 是包含所有联动条件选择器的公共dialog
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base_sensor, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = (NumberPicker) view.findViewById(R.id.picker_name);
        NumberPicker pickerAlarm = (NumberPicker) view.findViewById(R.id.picker_alarm);
        List<String> list = new ArrayList<>(1);
        list.add(devInfo.getName());
        nameShowNumbers = list.toArray(new String[0]);

        setupNamePickerView(pickerName);
        setupAlarmPickerView(pickerAlarm, sensorType);
        setCancelBtnAndShowPropertyDialog(view, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 只传灯或者电机等device的id，插座传插口的id
                CreateLinkageConditionDeviceDTO linkageConditionDeviceDTO = new CreateLinkageConditionDeviceDTO.Builder()
                        .linkage_id(linkageId)
                        .device_id(devInfo.getId())
                        .device_type(sensorType)
                        .build();
                LogUtils.d(linkageConditionDeviceDTO.toString());
                RequestBody requestBody = NetUtils.getRequestBodyByDTO(linkageConditionDeviceDTO);
                // 条件属性 value值是通过选择器选择的
                property.setValue(alarmValueNumbers[alarmPosition]);
                List<DevProperty> list = new ArrayList<>();
                list.add(property);
                addLinkageConditionDevice(requestBody, list);
            }
        });
    }

    /**
     * Creates and shows a new bottom sheet around the inflated view and wires its cancel button.
     * The listener reads devPropertyDialog when tapped, so it cancels the sheet the field holds
     * then, which is the latest one created.
     */
    private void setCancelBtnAndShowPropertyDialog(View dialogView, TextView tvCancel) {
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

    /**
     * 初始化名字选择器
     */
    private void setupNamePickerView(NumberPicker picker) {
        // nameShowNumbers must be filled by the caller before this runs; its length sets the
        // range, e.g. four button names give 0..3.
        if (picker == null) {
            return;
        }
        picker.setDisplayedValues(nameShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(nameShowNumbers.length - 1);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Read by the switch and socket confirm handlers to pick a button or slot.
                namePosition = newVal;
            }
        });
    }

    /**
     * 初始化开关选择器
     */
    private void setupSwitchPickerView(NumberPicker switchPicker) {
        if (switchPicker == null) {
            return;
        }
        // Reloaded for each sheet; switchValueNumbers[switchPosition] is the value sent by the
        // base, switch and socket confirm handlers.
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        switchPicker.setDisplayedValues(switchShowNumbers);
        switchPicker.setMinValue(0);
        switchPicker.setMaxValue(switchShowNumbers.length - 1);
        // Unlike the other setups this does not reset switchPosition; initPosition, called at the
        // start of each show method that uses this picker, does that.
        switchPicker.setValue(0);
        switchPicker.setWrapSelectorWheel(false);
        switchPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        switchPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * 根据设备类型获取设备详情
     */
    private void getDeviceDetail(int pos, DeviceType deviceType) {
        // pos is a row index of the device list and must lie within deviceLists; curDevInfo is
        // kept because the property step after the first request reads its product id.
        curDevInfo = deviceLists.get(pos);
        // Dispatch by the grid entry's type string, ignoring case. Plain device types fetch their
        // detail by id; SECURITY and ENVIRONMENT pass the whole DevInfo because they then choose a
        // sensor kind by product id.
        if (deviceType.getType().equalsIgnoreCase("SWITCH")) {
            getSwitchDetail(curDevInfo.getId());
        } else if (deviceType.getType().equalsIgnoreCase("MOTOR")) {
            getMotorDetail(curDevInfo.getId());
        } else if (deviceType.getType().equalsIgnoreCase("SOCKET")) {
            getSocketDetail(curDevInfo.getId());
        } else if (deviceType.getType().equalsIgnoreCase("LIGHT")) {
            getLightDetail(curDevInfo.getId());
        } else if (deviceType.getType().equalsIgnoreCase("WATER_AIR_CONDITIONER")) {
            getWaterConditionerDetail(curDevInfo.getId());
        } else if (deviceType.getType().equalsIgnoreCase("FLOOR_HEATER")) {
            getWaterHeatingDetail(curDevInfo.getId());
        } else if ("SECURITY".equalsIgnoreCase(deviceType.getType())) {
            getSecuritySensorDetail(curDevInfo);
        } else if ("ENVIRONMENT".equalsIgnoreCase(deviceType.getType())) {
            getEnvironmentDetail(curDevInfo);
        } else {
            // Any other type ends here with a toast and no request.
            showToastMsg("此设备无法选择");
        }
    }

    /**
     * 其它设备
     */
    private void getOtherDetail(DevInfo devInfo) {
    }

    /**
     * Routes environment devices by product id: the first literal leads to the humiture fetch, the
     * second to the air monitor fetch, and any other product id does nothing, without a toast.
     */
    private void getEnvironmentDetail(DevInfo devInfo) {
        if ("vtA4pDd6PLUZzXgZ".equals(devInfo.getProduct_id())) { // 温湿度传感器
            getHumitureSensorDetail(devInfo.getId());
        } else if ("暂无".equals(devInfo.getProduct_id())) {
            getAirMonitorDetail(devInfo.getId());
        }
    }
    // 门磁传感器
    @SuppressLint("CheckResult")
    private void getDoorSensorDetail(long id) {
        // Each sensor fetch follows one pattern: show the loading dialog, request the detail, hide
        // the dialog in both consumers, and on success open the alarm sheet with a fixed sensor
        // type and the device's ALARM property.
        showLoadingDialog();
        // subscribeOn moves the request to the io scheduler and observeOn brings both consumers
        // back to the main thread, where they can touch dialogs and views.
        NetworkUtil.getDoorSensorApi().getSensorDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<DoorSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<DoorSensorDO> baseResponse) {
                        hideLoadingDialog();
                        // The sheet opens only when isDataNotNull accepts the response; otherwise
                        // the loading dialog is hidden and nothing else is shown.
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            // DOOR_SENSOR is both the device_type that is sent and the key for
                            // setupAlarmPickerView, where any type but INFRARED_SENSOR uses the
                            // common alarm arrays.
                            showBaseSensorDialog("DOOR_SENSOR", baseResponse.getData().getDevInfo(),
                                    baseResponse.getData().getProperties().getALARM());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors hide the loading dialog too, so it does not stay on screen after
                        // a failed request.
                        hideLoadingDialog();
                        showNetworkError();
                    }
                });
    }

    /**
     * The Disposable returned by subscribe is not kept; this annotation silences lint's warning
     * about that ignored return value.
     */
    @SuppressLint("CheckResult")
    private void getSmokeSensorDetail(long id) {
        showLoadingDialog();
        NetworkUtil.getSmokeSensorApi().getSensorDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SmokeSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<SmokeSensorDO> baseResponse) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            // Same flow as the door sensor, with SMOKE_SENSOR as the type.
                            showBaseSensorDialog("SMOKE_SENSOR", baseResponse.getData().getDevInfo(),
                                    baseResponse.getData().getProperties().getALARM());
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
    private void getGasSensorDetail(long id) {
        showLoadingDialog();
        NetworkUtil.getGasSensorApi().getSensorDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<GasSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<GasSensorDO> baseResponse) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            // Same flow again, with GAS_SENSOR as the type.
                            showBaseSensorDialog("GAS_SENSOR", baseResponse.getData().getDevInfo(),
                                    baseResponse.getData().getProperties().getALARM());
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
    private void getInfraredSensorDetail(long id) {
        showLoadingDialog();
        NetworkUtil.getInfraredSensorApi().getSensorDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<InfraredSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<InfraredSensorDO> baseResponse) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            // INFRARED_SENSOR is the one type that switches setupAlarmPickerView
                            // to the infrared option set.
                            showBaseSensorDialog("INFRARED_SENSOR", baseResponse.getData().getDevInfo(),
                                    baseResponse.getData().getProperties().getALARM());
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
     * 温湿度传感器
     */
    @SuppressLint("CheckResult")
    private void getHumitureSensorDetail(long id) {
        showLoadingDialog();
        NetworkUtil.getHumitureSensorApi().getSensorDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<HumitureSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<HumitureSensorDO> baseResponse) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            // HUMIDITY_SENSOR is sent as device_type; the whole properties object
                            // is passed because the sheet chooses between its temperature and
                            // humidity entries.
                            showHumiditySensorDialog("HUMIDITY_SENSOR", baseResponse.getData().getDevInfo(),
                                    baseResponse.getData().getProperties());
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
     * 空气检测仪
     */
    @SuppressLint("CheckResult")
    private void getAirMonitorDetail(long id) {
        showLoadingDialog();
        NetworkUtil.getAirMonitorApi().getAirMonitorDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AirMonitorDetail>>() {
                    @Override
                    public void accept(BaseResponse<AirMonitorDetail> baseResponse) {
                        hideLoadingDialog();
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
     * Product ids pick the sensor fetch; two ids lead to the infrared fetch, and the same two ids
     * are checked again in joinLinkageConditionDeviceProperties, so a new infrared product id must
     * be added in both places. An unmatched id does nothing.
     */
    private void getSecuritySensorDetail(DevInfo devInfo) {
        if ("5F90".equals(devInfo.getProduct_id())) { // 门磁传感器
            getDoorSensorDetail(devInfo.getId());
        } else if ("6F90".equals(devInfo.getProduct_id()) ||
                "6FA0".equals(devInfo.getProduct_id())) { // 红外传感器
            getInfraredSensorDetail(devInfo.getId());
        } else if ("3F10".equals(devInfo.getProduct_id())) { //燃气传感器
            getGasSensorDetail(devInfo.getId());
        } else if ("4F90".equals(devInfo.getProduct_id())) { //烟雾传感器
            getSmokeSensorDetail(devInfo.getId());
        }
    }


    /**
     * 地暖
     */
    @SuppressLint("CheckResult")
    private void getWaterHeatingDetail(long id) {
        // The heating, conditioner, motor and light fetches all open showBaseConditionDialog with
        // the response's device object and one property; a rejected response toasts its status
        // text instead.
        showLoadingDialog();
        NetworkUtil.getWaterHeatingApi().getDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<HeatingDetail>>() {
                    @Override
                    public void accept(BaseResponse<HeatingDetail> baseResponse) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            LogUtils.d(baseResponse.toString());
                            // The floor heating object from the response is used as the DevInfo,
                            // so its id and name fill the sheet and the DTO.
                            showBaseConditionDialog("FLOOR_HEATER", baseResponse.getData().getFloorHeatingDO(),
                                    baseResponse.getData().getProperties().getPOWER());
                        } else {
                            showToastMsg(baseResponse.getStatus());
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
     * 空调
     */
    @SuppressLint("CheckResult")
    private void getWaterConditionerDetail(long id) {
        showLoadingDialog();
        NetworkUtil.getWaterConditionerApi().getDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ConditionerDetail>>() {
                    @Override
                    public void accept(BaseResponse<ConditionerDetail> baseResponse) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            // Conditioners go through the same sheet with WATER_AIR_CONDITIONER
                            // and their POWER property.
                            showBaseConditionDialog("WATER_AIR_CONDITIONER",
                                    baseResponse.getData().getWaterAirConditionerDO(),
                                    baseResponse.getData().getProperties().getPOWER());
                        } else {
                            showToastMsg(baseResponse.getStatus());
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
     * 电机
     */
    @SuppressLint("CheckResult")
    private void getMotorDetail(long id) {
        showLoadingDialog();
        NetworkUtil.getSmartMotorApi().getMotorDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<MotorDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<MotorDetailDO> baseResponse) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            LogUtils.d(baseResponse.toString());
                            // Motors send their ACTION property, valued from the power picker's
                            // arrays like the others.
                            showBaseConditionDialog("MOTOR", baseResponse.getData().getSmartMotorDO(),
                                    baseResponse.getData().getProperties().getACTION());
                        } else {
                            showToastMsg(baseResponse.getStatus());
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
     * 灯泡
     */
    @SuppressLint("CheckResult")
    private void getLightDetail(long id) {
        showLoadingDialog();
        NetworkUtil.getSmartLightApi().getLightDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LightDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<LightDetailDO> baseResponse) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            LogUtils.d(baseResponse.toString());
                            // Lights use LIGHT and their POWER property.
                            showBaseConditionDialog("LIGHT", baseResponse.getData().getSmartLightDO(),
                                    baseResponse.getData().getProperties().getPOWER());
                        } else {
                            showToastMsg(baseResponse.getStatus());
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
     * 插座
     */
    @SuppressLint("CheckResult")
    private void getSocketDetail(long id) {
        showLoadingDialog();
        NetworkUtil.getSmartSocketApi().getSocketDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SocketDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SocketDetailDO> baseResponse) {
                        hideLoadingDialog();
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            // A socket opens the per-slot sheet with every slot in the response.
                            showSocketConditionDialog(baseResponse.getData().getSocketSlotDetails());
                        } else {
                            showToastMsg(baseResponse.getStatus());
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
    private void getSwitchDetail(long id) {
        showLoadingDialog();
        NetworkUtil.getSmartSwitchApi().getSwitchNormalDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SwitchDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SwitchDetailDO> baseResponse) {
                        hideLoadingDialog();
                        // This branch checks isHttpSuccess and then reads getSwitchButtons; an
                        // empty button list gets a toast instead of a sheet, so
                        // showSwitchConditionDialog never receives an empty list.
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            if (baseResponse.getData().getSwitchButtons().isEmpty()) {
                                showToastMsg("该开关按键已全部绑定灯具，没有可配置按键");
                            } else {
                                showSwitchConditionDialog(baseResponse.getData().getSwitchButtons());
                            }
                        } else {
                            showToastMsg(baseResponse.getStatus());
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
     * Device rows forward their position and the current type to getDeviceDetail; the adapter has
     * no data until a list request fills it.
     */
    private void setupDeviceListRecycler() {
        DeviceListAdapter adapter = new DeviceListAdapter();
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                getDeviceDetail(pos, curDeviceType);
            }
        });
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.setAdapter(adapter);
    }

    /**
     * A tap in the type grid changes the current type and reloads the device list for it.
     */
    private void setupDeviceTypeRecycler() {
        SceneDeviceTypeAdapter adapter = new SceneDeviceTypeAdapter();
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // curDeviceType is set before the list request, so a later device tap is routed by
                // this type. The device list is cleared at once, so rows of the previous type cannot
                // be tapped under it.
                curDeviceType = typeList.get(pos);
                setDeviceListAdapter(Collections.<DevInfo>emptyList());
                getDeviceListData(typeList.get(pos));
            }
        });

        // Four type cells per grid row.
        rvType.setLayoutManager(new GridLayoutManager(this, 4));
        rvType.setAdapter(adapter);
    }

    /**
     * Routes a type to its house-wide list request using App's current house id; each request ends
     * in setDeviceListAdapter, and an unmatched type toasts and clears the list at once.
     */
    private void getDeviceListData(DeviceType deviceType) {
        if (deviceType.getType().equalsIgnoreCase("LIGHT")) { // 灯泡
            getLightByHouse(App.getInstance().getCurHouseId());
        } else if (deviceType.getType().equalsIgnoreCase("SWITCH")) {
            getSwitchByHouse(App.getInstance().getCurHouseId());
        } else if (deviceType.getType().equalsIgnoreCase("SOCKET")) {
            getSocketByHouse(App.getInstance().getCurHouseId());
        } else if (deviceType.getType().equalsIgnoreCase("WATER_AIR_CONDITIONER")) {
            getWaterConditionerByHouse(App.getInstance().getCurHouseId());
        } else if (deviceType.getType().equalsIgnoreCase("FLOOR_HEATER")) {
            getWaterHeatingByHouse(App.getInstance().getCurHouseId());
        } else if ("SECURITY".equalsIgnoreCase(deviceType.getType())) {
            getSecurityDevicesByHouse(App.getInstance().getCurHouseId());
        } else if ("ENVIRONMENT".equalsIgnoreCase(deviceType.getType())) {
            getEnvironmentDevicesByHouse(App.getInstance().getCurHouseId());
        } else {
            showToastMsg("暂不支持此类型设备");
            setDeviceListAdapter(Collections.<DevInfo>emptyList());
        }
    }

    @SuppressLint("CheckResult")
    private void getSocketByHouse(long curHouseId) {
        // A non-empty list fills the rows; an empty or rejected response toasts and clears them; a
        // transport error only shows the network error, leaving the list the type tap already
        // emptied.
        NetworkUtil.getSmartSocketApi().getListByHouse(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> baseResponse) {
                        if (NetUtils.isListNotEmpty(baseResponse)) {
                            setDeviceListAdapter(baseResponse.getData());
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
        // Only the switch list request shows the loading dialog, and both of its consumers dismiss
        // it.
        loadingDialog.show();
        NetworkUtil.getSmartSwitchApi().getListByHouse(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> baseResponse) {
                        loadingDialog.dismiss();
                        if (NetUtils.isListNotEmpty(baseResponse)) {
                            setDeviceListAdapter(baseResponse.getData());
                        } else {
                            showToastMsg("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getLightByHouse(long curHouseId) {
        // Same list pattern as sockets, for lights.
        NetworkUtil.getSmartLightApi().getListByHouse(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> baseResponse) {
                        if (NetUtils.isListNotEmpty(baseResponse)) {
                            setDeviceListAdapter(baseResponse.getData());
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
    private void getMotorByHouse(long curHouseId) {
        NetworkUtil.getSmartMotorApi().getListByHouse(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> baseResponse) {
                        if (NetUtils.isListNotEmpty(baseResponse)) {
                            setDeviceListAdapter(baseResponse.getData());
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
    private void getWaterConditionerByHouse(long curHouseId) {
        // Same list pattern, for water air conditioners.
        NetworkUtil.getWaterConditionerApi().getListByHouse(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> baseResponse) {
                        if (NetUtils.isListNotEmpty(baseResponse)) {
                            setDeviceListAdapter(baseResponse.getData());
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
    private void getWaterHeatingByHouse(long curHouseId) {
        // Same list pattern, for floor heaters.
        NetworkUtil.getWaterHeatingApi().getListByHouse(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> baseResponse) {
                        if (NetUtils.isListNotEmpty(baseResponse)) {
                            setDeviceListAdapter(baseResponse.getData());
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
    private void getOtherDevicesByHouse(long curHouseId) {
        NetworkUtil.getHouseApi().getOtherDevices(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<OtherDevices>>() {
                    @Override
                    public void accept(BaseResponse<OtherDevices> baseResponse) {
                        if (!NetUtils.isHttpSuccess(baseResponse)) {
                            showToastMsg(baseResponse.getStatus());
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
    private void getEnvironmentDevicesByHouse(long curHouseId) {
        // Environment devices come in two lists merged into one, air monitors first and humidity
        // sensors after; getEnvironmentDetail later tells them apart by product id, not by their
        // place in the list.
        NetworkUtil.getHouseApi().getEnvironmentDevices(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<EnvironmentDevices>>() {
                    @Override
                    public void accept(BaseResponse<EnvironmentDevices> baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            List<DevInfo> list = new ArrayList<>();
                            List<DevInfo> airMonitorList = baseResponse.getData().getAirMonitorList();
                            List<DevInfo> humiditySensorList = baseResponse.getData().getHumiditySensorList();
                            // The isEmpty checks only skip empty lists; an addAll of an empty list
                            // would add nothing anyway.
                            if (!airMonitorList.isEmpty()) {
                                list.addAll(airMonitorList);
                            }
                            if (!humiditySensorList.isEmpty()) {
                                list.addAll(humiditySensorList);
                            }
                            setDeviceListAdapter(list);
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
    private void getSecurityDevicesByHouse(long curHouseId) {
        // Security devices merge four lists in the order door, gas, infrared, smoke;
        // getSecuritySensorDetail dispatches each row by product id.
        NetworkUtil.getHouseApi().getSecurityDevicesByHouse(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SecurityDevices>>() {
                    @Override
                    public void accept(BaseResponse<SecurityDevices> baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            List<DevInfo> list = new ArrayList<>();
                            List<DevInfo> doorSensorList = baseResponse.getData().getDoorSensorList();
                            List<DevInfo> gasSensorList = baseResponse.getData().getGasSensorList();
                            List<DevInfo> infraredSensorList = baseResponse.getData().getInfraredSensorList();
                            List<DevInfo> smokeSensorList = baseResponse.getData().getSmokeSensorList();
                            if (!doorSensorList.isEmpty()) {
                                list.addAll(doorSensorList);
                            }
                            if (!gasSensorList.isEmpty()) {
                                list.addAll(gasSensorList);
                            }
                            if (!infraredSensorList.isEmpty()) {
                                list.addAll(infraredSensorList);
                            }
                            if (!smokeSensorList.isEmpty()) {
                                list.addAll(smokeSensorList);
                            }
                            setDeviceListAdapter(list);
                        } else {
                            // A rejected response toasts its status and keeps the list the type
                            // tap already emptied.
                            showToastMsg(baseResponse.getStatus());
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
     * Builds the grid from two parallel string arrays, name i and type i forming one DeviceType.
     * The loop runs over the name array, so the type array needs at least as many entries. It
     * casts rvType's adapter, so setupDeviceTypeRecycler must already have run.
     */
    private void setDeviceTypeData() {
        typeList = new ArrayList<>();
        List<String> nameList = Arrays.asList(getResources().getStringArray(R.array.device_icon_name));
        // This local list shadows the typeList field, hence this.typeList below when the field is
        // meant.
        List<String> typeList = Arrays.asList(getResources().getStringArray(R.array.device_icon_type));
        for (int i = 0, size = nameList.size(); i < size; i++) {
            DeviceType deviceType = new DeviceType(nameList.get(i), typeList.get(i));
            this.typeList.add(deviceType);
        }
        ((SceneDeviceTypeAdapter) rvType.getAdapter()).setData(this.typeList);
    }

    /**
     * Gives the adapter the list just stored in the field, so row positions and deviceLists
     * indexes agree for getDeviceDetail.
     */
    private void setDeviceListAdapter(List<DevInfo> deviceLists) {
        this.deviceLists = deviceLists;
        ((DeviceListAdapter) rvDevice.getAdapter()).setData(this.deviceLists);
    }

    /**
     * First of two requests: creates the condition device for the linkage, and on success its new
     * id is joined with the picked properties and sent by the second request.
     * CommonUtils.isNormalClick gates the call, so a refused tap sends nothing and leaves the
     * sheet open.
     */
    @SuppressLint("CheckResult")
    private void addLinkageConditionDevice(RequestBody linkageConditionDeviceDTO, final List<DevProperty> list) {
        if (!CommonUtils.isNormalClick()) {
            return;
        }
        NetworkUtil.getLinkageApi().addCondition(linkageConditionDeviceDTO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LinkageConditionDevice>>() {
                    @Override
                    public void accept(BaseResponse<LinkageConditionDevice> baseResponse) {
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            // getData().getId() is the server id of the condition device just
                            // created; every property DTO is linked to it.
                            joinLinkageConditionDeviceProperties(baseResponse.getData().getId(), list);
                        } else {
                            showToastMsg(baseResponse.getStatus());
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
    private void addLinkageConditionDeviceConditionProperties(RequestBody requestBody) {
        // Second request, attaching the property DTOs. Only on success is the sheet dismissed and
        // success shown; a failure keeps the sheet open with a toast of the status.
        NetworkUtil.getLinkageApi().addConditionProperty(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            // Dismisses the sheet held by devPropertyDialog at the time the
                            // response arrives.
                            devPropertyDialog.dismiss();
                            showOperationSuccess();
                        } else {
                            showToastMsg(baseResponse.getStatus());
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
    private void addLinkageConditionHumitureDevice(RequestBody linkageConditionDeviceDTO, final List<DevProperty> list) {
        if (!CommonUtils.isNormalClick()) {
            return;
        }
        NetworkUtil.getLinkageApi().addCondition(linkageConditionDeviceDTO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LinkageConditionDevice>>() {
                    @Override
                    public void accept(BaseResponse<LinkageConditionDevice> baseResponse) {
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            joinLinkageConditionHumitureDeviceProperties(baseResponse.getData().getId(), list);
                        } else {
                            showToastMsg(baseResponse.getStatus());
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
     * Turns the picked properties into property DTOs tied to the new condition device. When
     * curDevInfo has one of the two infrared product ids, only the first property is sent and a
     * compare is derived from its value; every other device sends each property's id and value
     * with no compare.
     */
    private void joinLinkageConditionDeviceProperties(long linkageConditionDeviceId, List<DevProperty> list) {
        List<CreateLinkageConditionDevicePropertyDTO> properties = new ArrayList<>(list.size());
        if ("6F90".equals(curDevInfo.getProduct_id()) ||
                "6FA0".equals(curDevInfo.getProduct_id())) { // 红外传感器
            // Example: value 2 gives 2 > 1, so compare is 1; value 1 or 0 gives compare 0. The
            // value must parse as an int, or parseInt throws NumberFormatException inside the
            // response consumer.
            String compare = Integer.parseInt(list.get(0).getValue()) > 1 ? "1" : "0";
            properties.add(new CreateLinkageConditionDevicePropertyDTO.Builder()
                    .linkage_condition_device_id(linkageConditionDeviceId)
                    .property_id(list.get(0).getId())
                    .value(list.get(0).getValue())
                    .compare(compare)
                    .build());
        } else {
            // Every caller of addLinkageConditionDevice passes a one-element list, so this loop
            // builds one DTO here, though it handles any length.
            for (int i = 0, size = list.size(); i < size; i++) {
                properties.add(new CreateLinkageConditionDevicePropertyDTO.Builder()
                        .linkage_condition_device_id(linkageConditionDeviceId)
                        .property_id(list.get(i).getId())
                        .value(list.get(i).getValue())
                        .build());
            }
        }

        LogUtils.d("添加属性propertyDTOList：" + properties.toString());
        // The whole list is serialised as one body, so the second request carries all properties
        // at once.
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(properties);
        addLinkageConditionDeviceConditionProperties(requestBody);
    }

    /**
     * Humiture variant: every property in the list becomes a DTO with its value and its compare,
     * both set by the humiture confirm handler.
     */
    private void joinLinkageConditionHumitureDeviceProperties(long linkageConditionDeviceId, List<DevProperty> list) {
        List<CreateLinkageConditionDevicePropertyDTO> properties = new ArrayList<>(list.size());
        for (int i = 0, size = list.size(); i < size; i++) {
            properties.add(new CreateLinkageConditionDevicePropertyDTO.Builder()
                    .linkage_condition_device_id(linkageConditionDeviceId)
                    .property_id(list.get(i).getId())
                    .value(list.get(i).getValue())
                    .compare(list.get(i).getCompare())
                    .build());
        }
        LogUtils.d(properties.toString());
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(properties);
        addLinkageConditionDeviceConditionProperties(requestBody);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_device_linkage_condition_select;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_scene_device;
    }

    /**
     * Starts this screen for one linkage; the id travels as a long extra under EXTRA_LINKAGE_ID.
     */
    public static void actionStart(Context context, long linkageId) {
        Intent intent = new Intent(context, DeviceLinkageConditionSelectActivity.class);
        intent.putExtra(EXTRA_LINKAGE_ID, linkageId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which is then sent as linkage_id in every condition.
        linkageId = getIntent().getLongExtra(EXTRA_LINKAGE_ID, 0);
        // Casts rvType's adapter, so it needs setupDeviceTypeRecycler from initView to have run
        // first.
        setDeviceTypeData();
        // Starts with an empty row list until a type is tapped.
        deviceLists = new ArrayList<>();
    }

    @Override
    public void initView() {
        // Created before the recyclers; getSwitchByHouse and onDestroy use this dialog.
        loadingDialog = new LoadingDialog(this);
        setupDeviceTypeRecycler();
        setupDeviceListRecycler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses both dialogs so neither outlives the activity; devPropertyDialog stays null
        // until the first sheet is shown, hence the check.
        loadingDialog.dismiss();
        if (devPropertyDialog != null) {
            devPropertyDialog.dismiss();
        }
    }
}
