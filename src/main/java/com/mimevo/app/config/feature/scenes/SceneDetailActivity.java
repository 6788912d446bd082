/*
 * Shows one scene's name, icon and device actions, and lets the user rename it, change its icon,
 * delete it, add devices, remove actions and edit each action in a bottom-sheet dialog of
 * NumberPickers. Every onResume fetches the scene detail again, and getSceneDetail stores it,
 * fills the list adapter and sets the name and icon; most successful edits call it again, so the
 * screen follows the server. Tapping an action item picks a dialog by device type. Each dialog
 * resets the shared position fields, sets up pickers that write the chosen index into those
 * fields, and on confirm maps indices to value strings, writes them into the item's property
 * objects and sends one delay request and one property request. The label, value and position
 * fields are shared by all dialogs, so they hold only the state of the dialog built most recently.
 */
package com.mimevo.app.config.feature.scenes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.scene.SceneBean;
import com.mimevo.app.config.bean.scene.SceneDetail;
import com.mimevo.app.config.bean.scene.UpdateSceneDTO;
import com.mimevo.app.config.bean.scene.action.SceneActionDeviceDetail;
import com.mimevo.app.config.bean.scene.action.SceneActionDeviceProperty;
import com.mimevo.app.config.bean.scene.action.SceneActionDevicePropertys;
import com.mimevo.app.config.bean.scene.action.UpdateSceneActionDeviceDTO;
import com.mimevo.app.config.bean.scene.action.UpdateSceneActionDevicePropertyDTO;
import com.mimevo.app.config.feature.device.select.DeviceActionSelectActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.YwDividerItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景编辑页面
 */
public class SceneDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which actionStart passes the scene id and initData reads it back.
     */
    public static final String EXTRA_SCENE_ID = "extra_scene_id";
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.rv_device)
    public RecyclerView rvDevice;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_name_title)
    public TextView tvNameTitle;
    @BindView(R.id.tv_device_add)
    public TextView tvDeviceAdd;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * 当前场景id
     */
    public long sceneId;

    /**
     * 当前场景的详细信息
     */
    public SceneDetail sceneDetail;

    /**
     * Single label shown by the name picker; each dialog with a name picker sets it to the device
     * name just before calling setupNamePickerView, which reads it.
     */
    public String[] nameShowNumbers;

    public int namePosition;

    /**
     * Each group pairs a show array of picker labels with a value array holding the strings sent
     * to the server at the same index; the position is the picker index, so value[position] is the
     * chosen value on confirm.
     */
    public String[] modeShowNumbers;

    public String[] modeValueNumbers;

    public int modePosition;

    /**
     * Shared by setupSwitchPickerView, setupPowerPickerView and setupPowerNegationPickerView;
     * whichever of them ran in the current dialog decides which arrays confirm reads.
     */
    public String[] switchShowNumbers;

    public String[] switchValueNumbers;

    public int switchPosition;

    /**
     * Delay values are ints loaded with getIntArray, so confirm passes
     * delayValueNumbers[delayPosition] straight to setDelay.
     */
    public String[] delayShowNumbers;
    public int[] delayValueNumbers;
    public int delayPosition;

    public String[] motorProgressShowNumbers;
    public String[] motorProgressValueNumbers;
    public int motorProgressPosition;

    /**
     * For a light that has POWER these hold the power arrays rather than the brightness arrays;
     * see setupBrightnessPickerView.
     */
    public String[] brightnessShowNumbers;
    public String[] brightnessValueNumbers;
    public int brightnessPosition;

    /**
     * On the POWER path only colorShowNumbers is set, to one fixed label, and that path's confirm
     * never reads colorValueNumbers.
     */
    public String[] colorShowNumbers;
    public String[] colorValueNumbers;
    public int colorPosition;

    public String[] tempShowNumbers;
    public String[] tempValueNumbers;
    public int tempPosition;

    public String[] sourceShowNumbers;
    public String[] sourceValueNumbers;
    public int sourcePosition;

    /**
     * Holds the dialog built most recently; each new dialog replaces it, its cancel and confirm
     * buttons close it, and onDestroy dismisses it so it does not stay attached to a finished
     * activity.
     */
    public BottomSheetDialog devPropertyDialog;

    /**
     * Starts this screen for one scene; the id travels as a long extra under EXTRA_SCENE_ID.
     */
    public static void actionStart(Context context, long sceneId) {
        Intent intent = new Intent(context, SceneDetailActivity.class);
        intent.putExtra(EXTRA_SCENE_ID, sceneId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_scene_detail;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_scene_detail;
    }

    @Override
    public void initData() {
        // Without the extra the id is 0, and every later request in this screen uses that value.
        sceneId = getIntent().getLongExtra(EXTRA_SCENE_ID, 0);
    }

    @Override
    public void initView() {
        // The adapter has to exist before getSceneDetail's response arrives, because setDeviceData
        // casts and fills it.
        setupDeviceRecycler();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the delete-scene item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_delete_scenes, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null until the first property dialog has been shown.
        if (devPropertyDialog != null) {
            devPropertyDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete item only opens a confirmation; the scene is deleted only from that dialog's
        // delete button, and the item still reaches super afterwards.
        if (item.getItemId() == R.id.action_delete_scenes) {
            showDeleteSceneDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the name, icon and action list after returning from
        // the icon picker or the device selector, which change the scene in other screens.
        getSceneDetail(sceneId);
    }

    @OnClick({R.id.iv_icon, R.id.tv_name, R.id.tv_device_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                //场景图标
                if (sceneDetail != null) {
                    SceneIconSelectActivity.actionStart(this, sceneId, sceneDetail.getSceneDO().getIcon());
                }
                break;
            case R.id.tv_name:
                //场景名称
                DialogUtils.showEditNameDialog(this,
                               tvName.getText().toString(), "编辑场景名", new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String name) {
                        RequestBody requestBody = NetUtils
                                .getRequestBodyByDTO(new UpdateSceneDTO.Builder().name(name).build());
                        updateScene(sceneId, requestBody);
                    }
                });
                break;
            case R.id.tv_device_add:
                //添加设备
                DeviceActionSelectActivity.actionStart(this, DeviceActionSelectActivity.FROM_SCENE_ACTION, sceneId);
                break;
        }
    }

    /**
     * Sends only the delay for the scene device with this id. A success reloads the list, a
     * refusal shows its status and an error shows the network error.
     */
    private void analyseAndUpdateSceneDevice(long id, int delay) {
        RequestBody body = NetUtils.getRequestBodyByDTO(
                new UpdateSceneActionDeviceDTO.Builder().delay(delay).build());
        updateSceneDevice(id, body);
    }

    /**
     * Turns each edited property into a DTO with its id, property_id and new value, keeping list
     * order, and sends all of them as one request body; an empty list still produces a request.
     */
    private void analyseAndUpdateSceneDeviceAction(List<SceneActionDeviceProperty> propertys) {
        List<UpdateSceneActionDevicePropertyDTO> list = new ArrayList<>(propertys.size());
        int size = propertys.size();
        for (int i = 0; i < size; i++) {
            SceneActionDeviceProperty p = propertys.get(i);
            list.add(new UpdateSceneActionDevicePropertyDTO.Builder()
                    .id(p.getId())
                    .property_id(p.getProperty_id())
                    .value(p.getValue())
                    .build());
        }
        // The whole list goes out as a single body, so every property of one action is saved in a
        // single call to updateSceneDeviceAction.
        RequestBody body = NetUtils.getRequestBodyByDTO(list);
        updateSceneDeviceAction(body);
    }

    @SuppressLint("CheckResult")
    private void deleteScene(long sceneId) {
        // On success the toast is shown and the activity finishes, since the scene it displays no
        // longer exists; a refused response shows its status, and a stream error shows the
        // throwable's message.
        NetworkUtil.getSceneApi().deleteScene(sceneId)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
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
                           showToastMsg(throwable.getLocalizedMessage());
                       }
                   });
    }

    @SuppressLint("CheckResult")
    private void deleteSceneAction(long id) {
        // Deletes one action by the id the adapter passed on long click; success reloads the list,
        // a refusal shows its status, and an error is only logged.
        NetworkUtil.getSceneApi().deleteDevice(id)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Consumer<BaseResponse>() {
                       @Override
                       public void accept(BaseResponse response) {
                           if (NetUtils.isHttpSuccess(response)) {
                               showOperationSuccess();
                               getSceneDetail(sceneId);
                           } else {
                               showToastMsg(response.getStatus());
                           }
                       }
                   }, new Consumer<Throwable>() {
                       @Override
                       public void accept(Throwable throwable) {
                           LogUtils.e(throwable.getLocalizedMessage());
                       }
                   });
    }

    @SuppressLint("CheckResult")
    private void getSceneDetail(long sceneId) {
        // Runs the request on the IO scheduler and delivers on the main thread, so the callbacks
        // may touch views.
        NetworkUtil.getSceneApi().getSceneDetail(sceneId)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Consumer<BaseResponse<SceneDetail>>() {
                       @Override
                       public void accept(BaseResponse<SceneDetail> response) {
                           // Only a response with data updates the screen; otherwise the previous
                           // detail and list stay as they were and nothing is shown to the user.
                           if (NetUtils.isDataNotNull(response)) {
                               // Kept so that the icon tap can read the current icon index.
                               sceneDetail = response.getData();
                               setDeviceData(response.getData().getSceneActionDevices());
                               showSceneNameAndIcon(response.getData().getSceneDO());
                           }
                       }
                   }, new Consumer<Throwable>() {
                       @Override
                       public void accept(Throwable throwable) {
                           LogUtils.e(throwable.getLocalizedMessage());
                       }
                   });
    }

    /**
     * Puts every position back to 0 before a dialog is built, so a picker whose setup is skipped
     * leaves its position at 0 rather than an index from an earlier dialog.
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

    /**
     * Creates a new BottomSheetDialog around the given view, shows it and wires the cancel button;
     * callers attach the confirm listener after this returns, and that listener relies on
     * devPropertyDialog pointing at this dialog.
     */
    private void setCancelBtnAndShowPropertyDialog(View view, TextView tvCancel) {
        devPropertyDialog = new BottomSheetDialog(this);
        devPropertyDialog.setContentView(view);
        devPropertyDialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet; nothing written by the pickers is applied and no
                // request is sent.
                devPropertyDialog.cancel();
            }
        });
    }

    private void setDeviceData(List<SceneActionDeviceDetail> data) {
        // Relies on setupDeviceRecycler having installed a SceneActionAdapter; the list is
        // replaced, not merged.
        SceneActionAdapter adapter = (SceneActionAdapter) rvDevice.getAdapter();
        adapter.replaceData(data);
    }

    /**
     * Configures the brightness picker for a light; POWER is checked first, then CCT, then COLOR,
     * the same order used by setupColorPickerView and by the light dialog's confirm.
     */
    private void setupBrightnessPickerView(NumberPicker picker, SceneActionDevicePropertys propertys) {
        if (picker == null) {
            return;
        }
        if (propertys.getPOWER() != null) {
            // A light with POWER gets the power labels and values here, so this picker then
            // chooses the POWER value.
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        } else {
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_value);
        }
        // The position comes from POWER if present, from BRIGHTNESS when CCT exists, or from
        // the color string when only COLOR exists. A light with none of POWER, CCT and COLOR
        // returns here, leaving the picker unconfigured.
        if (propertys.getPOWER() != null) {
            brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, propertys.getPOWER().getValue());
        } else if (propertys.getCCT() != null || propertys.getCOLOR() != null) {
            if (propertys.getCCT() != null) {
                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers,
                        propertys.getBRIGHTNESS().getValue());
            } else if (propertys.getCCT() == null) {
                //颜色值的最后两位为亮度值的一半（十六进制）
                int value = Integer.parseInt(
                        propertys.getCOLOR().getValue().substring(4, 6), 16) * 2;
                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, value + "");
            }
        } else {
            return;
        }
        // Labels are set first and the range is 0 to length-1, so every index has a label; the
        // start index is the looked-up position, wrapping is off so the wheel stops at both ends,
        // and blocking descendant focus keeps the inner text field from taking focus.
        picker.setDisplayedValues(brightnessShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(brightnessShowNumbers.length - 1);
        picker.setValue(brightnessPosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Confirm reads the stored field, not the picker, so this listener is the only path by
        // which the user's choice reaches the request.
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                brightnessPosition = newVal;
            }
        });
    }

    /**
     * Configures the color picker for a light with the same POWER, CCT, COLOR order as
     * setupBrightnessPickerView, so both pickers agree on which properties the device uses.
     */
    private void setupColorPickerView(NumberPicker picker, SceneActionDevicePropertys propertys) {
        if (picker == null) {
            return;
        }
        if (propertys.getPOWER() != null) {
            // A light with POWER has no color choice, so the picker shows one fixed label at index
            // 0.
            colorShowNumbers = new String[] { "默认" };
            colorPosition = 0;
        } else if (propertys.getCCT() != null || propertys.getCOLOR() != null) {
            if (propertys.getCCT() != null) {
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_value);
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, propertys.getCCT().getValue());
            } else if (propertys.getCCT() == null) {
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_value);
                // Only the first two characters of the stored color are matched against the RGB
                // values; the rest of the string carries brightness, which
                // setupBrightnessPickerView reads.
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers,
                        propertys.getCOLOR().getValue().substring(0, 2));
            }
        } else {
            return;
        }

        picker.setDisplayedValues(colorShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(colorShowNumbers.length - 1);
        picker.setValue(colorPosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                colorPosition = newVal;
            }
        });
    }

    /**
     * Looks up the action's int delay in the int value array; the chosen index maps back to an int
     * in each dialog's confirm.
     */
    private void setupDelayPickerView(NumberPicker picker, int delay) {
        if (picker == null) {
            return;
        }
        delayShowNumbers = CommonUtils.getStringArray(R.array.scene_device_delay_show);
        delayValueNumbers = CommonUtils.getIntArray(R.array.scene_device_delay_value);
        delayPosition = CommonUtils.getIndexInArray(delayValueNumbers, delay);
        picker.setDisplayedValues(delayShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(delayShowNumbers.length - 1);
        picker.setValue(this.delayPosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                delayPosition = newVal;
            }
        });
    }

    /**
     * Starts empty; getSceneDetail replaces the data. onActionItemListener is a field initializer,
     * so it already exists when this runs from initView.
     */
    private void setupDeviceRecycler() {
        final SceneActionAdapter adapter = new SceneActionAdapter(new ArrayList<SceneActionDeviceDetail>(0),
                                                                  onActionItemListener);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.addItemDecoration(new YwDividerItemDecoration());
        rvDevice.setAdapter(adapter);
    }

    /**
     * Used only when the air conditioner action has MODE; otherwise modeValueNumbers may hold
     * arrays from an earlier dialog and confirm does not read them.
     */
    private void setupModePickerView(NumberPicker picker, String mode) {
        if (picker == null) {
            return;
        }
        modeShowNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_show);
        modeValueNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_value);
        modePosition = CommonUtils.getIndexInArray(modeValueNumbers, mode);
        picker.setDisplayedValues(modeShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(modeShowNumbers.length - 1);
        picker.setValue(modePosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                modePosition = newVal;
            }
        });
    }

    /**
     * Maps the motor's POSITION value to an index in the motor progress arrays.
     */
    private void setupMotorProgressPickerView(NumberPicker picker, String motor) {
        if (picker == null) {
            return;
        }
        motorProgressShowNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_show);
        motorProgressValueNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_value);
        motorProgressPosition = CommonUtils.getIndexInArray(motorProgressValueNumbers, motor);
        picker.setDisplayedValues(motorProgressShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(motorProgressShowNumbers.length - 1);
        picker.setValue(motorProgressPosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                motorProgressPosition = newVal;
            }
        });
    }

    /**
     * Shows the one name in nameShowNumbers at index 0; the array must be set first, and the
     * listener records nothing because there is only one entry.
     */
    private void setupNamePickerView(NumberPicker picker) {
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

            }
        });
    }

    /**
     * Uses the TV arrays but stores into the shared switch fields, so the TV dialog's confirm
     * reads switchValueNumbers like the other power pickers.
     */
    private void setupPowerNegationPickerView(NumberPicker picker, String powerNegation) {
        if (picker == null) {
            return;
        }
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, powerNegation);
        picker.setDisplayedValues(switchShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(switchShowNumbers.length - 1);
        picker.setValue(switchPosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * Same as setupSwitchPickerView but with the power arrays, used by the socket and audio
     * dialogs.
     */
    private void setupPowerPickerView(NumberPicker picker, String power) {
        if (picker == null) {
            return;
        }
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, power);
        picker.setDisplayedValues(switchShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(switchShowNumbers.length - 1);
        picker.setValue(switchPosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * Maps the audio SOURSE value to an index in the source arrays.
     */
    private void setupSourcePickerView(NumberPicker picker, String source) {
        if (picker == null) {
            return;
        }
        sourceShowNumbers = CommonUtils.getStringArray(R.array.scene_device_source_show);
        sourceValueNumbers = CommonUtils.getStringArray(R.array.scene_device_source_value);
        sourcePosition = CommonUtils.getIndexInArray(sourceValueNumbers, source);
        picker.setDisplayedValues(sourceShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(sourceShowNumbers.length - 1);
        picker.setValue(sourcePosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                sourcePosition = newVal;
            }
        });
    }

    /**
     * Loads the switch arrays into the shared switch fields, used by the air conditioner, floor
     * heater and switch dialogs.
     */
    private void setupSwitchPickerView(NumberPicker picker, String switchState) {
        if (picker == null) {
            return;
        }
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, switchState);
        picker.setDisplayedValues(switchShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(switchShowNumbers.length - 1);
        picker.setValue(switchPosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * Maps the TEMP value to an index in the temperature arrays for the air conditioner and floor
     * heater dialogs.
     */
    private void setupTempPickerView(NumberPicker picker, String temp) {
        if (picker == null) {
            return;
        }
        tempShowNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_show);
        tempValueNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_value);
        tempPosition = CommonUtils.getIndexInArray(tempValueNumbers, temp);
        picker.setDisplayedValues(tempShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(tempShowNumbers.length - 1);
        picker.setValue(tempPosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempPosition = newVal;
            }
        });
    }

    /**
     * Air conditioner dialog: POWER and TEMP are expected, MODE is optional and is set up, written
     * and sent only when present.
     */
    private void showAirConditionerActionDialog(final SceneActionDeviceDetail detail) {
        initPosition();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_conditioner_add, null);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pickerSwitch = (NumberPicker) dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerMode = (NumberPicker) dialogView.findViewById(R.id.picker_mode);
        NumberPicker pickerTemp = (NumberPicker) dialogView.findViewById(R.id.picker_temp);
        NumberPicker pickerDelay = (NumberPicker) dialogView.findViewById(R.id.picker_delay);

        setupSwitchPickerView(pickerSwitch, detail.getSceneActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(pickerTemp, detail.getSceneActionDevicePropertys().getTEMP().getValue());
        if (detail.getSceneActionDevicePropertys().getMODE() != null) {
            setupModePickerView(pickerMode, detail.getSceneActionDevicePropertys().getMODE().getValue());
        }
        setupDelayPickerView(pickerDelay, detail.getSceneActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //延时数据更新
                detail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);

                SceneActionDeviceProperty power = detail.getSceneActionDevicePropertys().getPOWER();
                power.setValue(switchValueNumbers[switchPosition]);

                SceneActionDeviceProperty mode = detail.getSceneActionDevicePropertys().getMODE();
                if (mode != null) {
                    mode.setValue(modeValueNumbers[modePosition]);
                }

                SceneActionDeviceProperty temp = detail.getSceneActionDevicePropertys().getTEMP();
                temp.setValue(tempValueNumbers[tempPosition]);

                //根据动作产生数据变化
                analyseAndUpdateSceneDevice(detail.getSceneActionDevice().getId(),
                                            detail.getSceneActionDevice().getDelay());

                // Properties go out in the order power, mode if present, then temperature.
                List<SceneActionDeviceProperty> list = new ArrayList<>();
                list.add(power);
                if (mode != null) {
                    list.add(mode);
                }
                list.add(temp);
                analyseAndUpdateSceneDeviceAction(list);

                // Both requests are already subscribed; dismissing the sheet does not stop them.
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Floor heater dialog: the air conditioner flow without mode, expecting both POWER and TEMP.
     */
    private void showAirHeatingActionDialog(final SceneActionDeviceDetail detail) {
        initPosition();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_heating_add, null);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pickerSwitch = (NumberPicker) dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerTemp = (NumberPicker) dialogView.findViewById(R.id.picker_temp);
        NumberPicker pickerDelay = (NumberPicker) dialogView.findViewById(R.id.picker_delay);

        setupSwitchPickerView(pickerSwitch, detail.getSceneActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(pickerTemp, detail.getSceneActionDevicePropertys().getTEMP().getValue());
        setupDelayPickerView(pickerDelay, detail.getSceneActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //延时数据更新
                detail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);

                SceneActionDeviceProperty power = detail.getSceneActionDevicePropertys().getPOWER();
                power.setValue(switchValueNumbers[switchPosition]);

                SceneActionDeviceProperty temp = detail.getSceneActionDevicePropertys().getTEMP();
                temp.setValue(tempValueNumbers[tempPosition]);

                //根据动作产生数据变化
                analyseAndUpdateSceneDevice(detail.getSceneActionDevice().getId(),
                                            detail.getSceneActionDevice().getDelay());

                List<SceneActionDeviceProperty> list = new ArrayList<>();
                list.add(power);
                list.add(temp);
                // Only power and temperature are sent; the delay went in its own request above.
                analyseAndUpdateSceneDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * The scene is deleted only from the confirmation's delete button.
     */
    private void showDeleteSceneDialog() {
        DialogUtils.showDeleteDialog(this, new DialogUtils.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                deleteScene(sceneId);
            }
        });
    }

    /**
     * Motor dialog: shows the device name, edits POSITION and delay, and sends POSITION alone in
     * the property request.
     */
    private void showMotorActionDialog(final SceneActionDeviceDetail detail) {
        initPosition();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_motor_add, null);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pickerName = (NumberPicker) dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerProgress = (NumberPicker) dialogView.findViewById(R.id.picker_progress);
        NumberPicker pickerDelay = (NumberPicker) dialogView.findViewById(R.id.picker_delay);

        // Set before setupNamePickerView, which reads this field.
        nameShowNumbers = new String[] { detail.getSceneActionDevice().getDevice().getName() };
        setupNamePickerView(pickerName);
        setupMotorProgressPickerView(pickerProgress, detail.getSceneActionDevicePropertys().getPOSITION().getValue());
        setupDelayPickerView(pickerDelay, detail.getSceneActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //延时数据更新
                detail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);

                SceneActionDeviceProperty position = detail.getSceneActionDevicePropertys().getPOSITION();
                position.setValue(motorProgressValueNumbers[motorProgressPosition]);
                //根据动作产生数据变化
                analyseAndUpdateSceneDevice(detail.getSceneActionDevice().getId(),
                                            detail.getSceneActionDevice().getDelay());

                List<SceneActionDeviceProperty> list = new ArrayList<>(1);
                list.add(position);
                analyseAndUpdateSceneDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Light dialog: shows brightness, color and delay; which properties are written and sent
     * depends on POWER, CCT and COLOR, checked in that order as in the setup methods.
     */
    private void showRgbLightActionDialog(final SceneActionDeviceDetail detail) {
        initPosition();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_rgb_light_add, null);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pickerBrightness = (NumberPicker) dialogView.findViewById(R.id.picker_brightness);
        NumberPicker pickerColor = (NumberPicker) dialogView.findViewById(R.id.picker_color);
        NumberPicker pickerDelay = (NumberPicker) dialogView.findViewById(R.id.picker_delay);

        setupBrightnessPickerView(pickerBrightness, detail.getSceneActionDevicePropertys());
        setupColorPickerView(pickerColor, detail.getSceneActionDevicePropertys());
        setupDelayPickerView(pickerDelay, detail.getSceneActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //延时数据更新
                detail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);
                //根据动作产生数据变化
                analyseAndUpdateSceneDevice(detail.getSceneActionDevice().getId(),
                                            detail.getSceneActionDevice().getDelay());

                List<SceneActionDeviceProperty> list = new ArrayList<>(1);
                // With POWER only the brightness picker matters, because it was loaded with the
                // power arrays; the color picker's single label is ignored.
                if (detail.getSceneActionDevicePropertys().getPOWER() != null) {
                    SceneActionDeviceProperty power = detail.getSceneActionDevicePropertys().getPOWER();
                    //只使用亮度数据
                    power.setValue(brightnessValueNumbers[brightnessPosition]);
                    list.add(power);
                } else if (detail.getSceneActionDevicePropertys().getCCT() != null) {
                    //设备仅支持色温
                    SceneActionDeviceProperty cct = detail.getSceneActionDevicePropertys().getCCT();
                    cct.setValue(colorValueNumbers[colorPosition]);
                    SceneActionDeviceProperty brightness = detail.getSceneActionDevicePropertys().getBRIGHTNESS();
                    brightness.setValue(brightnessValueNumbers[brightnessPosition]);
                    list.add(cct);
                    list.add(brightness);
                } else {
                    //设备仅支持RGB形式：颜色值 + "64" + 亮度的一半（十六进制）
                    String color = colorValueNumbers[colorPosition] +
                            "64" + CommonUtils.getDoubleDigit(
                            Integer.toHexString(Integer.parseInt(brightnessValueNumbers[brightnessPosition]) / 2));
                    SceneActionDeviceProperty newColor = detail.getSceneActionDevicePropertys().getCOLOR();
                    newColor.setValue(color);
                    list.add(newColor);
                }

                analyseAndUpdateSceneDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * The scene's icon number is used as an index into the selected-icon array; an index with no
     * resource yields id 0.
     */
    private void showSceneNameAndIcon(SceneBean sceneBean) {
        tvName.setText(sceneBean.getName());
        TypedArray iconArray = CommonUtils.getIconArray(R.array.scene_icon_drawable_selected);
        int resourceId = iconArray.getResourceId(sceneBean.getIcon(), 0);
        // A TypedArray has to be recycled once read; the resource id taken before stays usable.
        iconArray.recycle();
        ivIcon.setImageResource(resourceId);
    }

    /**
     * Socket dialog, also used for infrared devices of type 7. Without POWER the switch picker
     * stays unconfigured and an empty property list is sent.
     */
    private void showSocketActionDialog(final SceneActionDeviceDetail detail) {
        initPosition();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pickerName = (NumberPicker) dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = (NumberPicker) dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = (NumberPicker) dialogView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[] { detail.getSceneActionDevice().getDevice().getName() };
        setupNamePickerView(pickerName);
        SceneActionDeviceProperty power = detail.getSceneActionDevicePropertys().getPOWER();
        // The value passed to setupPowerPickerView comes from POWER, so the picker is only set up
        // when that property exists.
        if (power != null) {
            setupPowerPickerView(pickerSwitch, power.getValue());
        }
        setupDelayPickerView(pickerDelay, detail.getSceneActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //延时数据更新
                detail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);

                // POWER is read again from the detail inside the listener; the same null check
                // decides both the write and whether it is sent.
                SceneActionDeviceProperty power = detail.getSceneActionDevicePropertys().getPOWER();
                if (power != null) {
                    power.setValue(switchValueNumbers[switchPosition]);
                }
                //根据动作产生数据变化
                analyseAndUpdateSceneDevice(detail.getSceneActionDevice().getId(),
                                            detail.getSceneActionDevice().getDelay());

                List<SceneActionDeviceProperty> list = new ArrayList<>(1);
                if (power != null) {
                    list.add(power);
                }
                analyseAndUpdateSceneDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Audio dialog: POWER and SOURSE are both optional, each set up, written and sent only when
     * present, using the audio layout.
     */
    private void showSourceActionDialog(final SceneActionDeviceDetail detail) {
        initPosition();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_action_add_audio, null);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pickerSwitch = (NumberPicker) dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerSource = (NumberPicker) dialogView.findViewById(R.id.picker_source);
        NumberPicker pickerDelay = (NumberPicker) dialogView.findViewById(R.id.picker_delay);

        SceneActionDeviceProperty power = detail.getSceneActionDevicePropertys().getPOWER();
        if (power != null) {
            setupPowerPickerView(pickerSwitch, power.getValue());
        }
        SceneActionDeviceProperty source = detail.getSceneActionDevicePropertys().getSOURSE();
        if (source != null) {
            setupSourcePickerView(pickerSource, source.getValue());
        }
        setupDelayPickerView(pickerDelay, detail.getSceneActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //延时数据更新
                detail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);

                SceneActionDeviceProperty power = detail.getSceneActionDevicePropertys().getPOWER();
                if (power != null) {
                    power.setValue(switchValueNumbers[switchPosition]);
                }

                SceneActionDeviceProperty source = detail.getSceneActionDevicePropertys().getSOURSE();
                if (source != null) {
                    source.setValue(sourceValueNumbers[sourcePosition]);
                }

                //根据动作产生数据变化
                analyseAndUpdateSceneDevice(detail.getSceneActionDevice().getId(),
                                            detail.getSceneActionDevice().getDelay());

                // Holds at most the two optional properties, power first.
                List<SceneActionDeviceProperty> list = new ArrayList<>(2);
                if (power != null) {
                    list.add(power);
                }
                if (source != null) {
                    list.add(source);
                }
                analyseAndUpdateSceneDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Switch dialog: uses the socket layout with the switch arrays and expects POWER.
     */
    private void showSwitchActionDialog(final SceneActionDeviceDetail detail) {
        initPosition();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pickerName = (NumberPicker) dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = (NumberPicker) dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = (NumberPicker) dialogView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[] { detail.getSceneActionDevice().getDevice().getName() };
        setupNamePickerView(pickerName);
        // Stores into the same switch fields as the power pickers, so confirm reads
        // switchValueNumbers whichever setup ran.
        setupSwitchPickerView(pickerSwitch, detail.getSceneActionDevicePropertys().getPOWER().getValue());
        setupDelayPickerView(pickerDelay, detail.getSceneActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //延时数据更新
                detail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);

                SceneActionDeviceProperty power = detail.getSceneActionDevicePropertys().getPOWER();
                power.setValue(switchValueNumbers[switchPosition]);
                //根据动作产生数据变化
                analyseAndUpdateSceneDevice(detail.getSceneActionDevice().getId(),
                                            detail.getSceneActionDevice().getDelay());

                List<SceneActionDeviceProperty> list = new ArrayList<>(1);
                list.add(power);
                analyseAndUpdateSceneDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * TV dialog for infrared types 10 and 2: socket layout with the TV power arrays; without POWER
     * an empty property list is sent.
     */
    private void showTvActionDialog(final SceneActionDeviceDetail detail) {
        initPosition();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pickerName = (NumberPicker) dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = (NumberPicker) dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = (NumberPicker) dialogView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[] { detail.getSceneActionDevice().getDevice().getName() };
        setupNamePickerView(pickerName);

        SceneActionDeviceProperty power = detail.getSceneActionDevicePropertys().getPOWER();
        if (power != null) {
            setupPowerNegationPickerView(pickerSwitch, power.getValue());
        }
        setupDelayPickerView(pickerDelay, detail.getSceneActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //延时数据更新
                detail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);

                SceneActionDeviceProperty power = detail.getSceneActionDevicePropertys().getPOWER();
                if (power != null) {
                    power.setValue(switchValueNumbers[switchPosition]);
                }
                //根据动作产生数据变化
                analyseAndUpdateSceneDevice(detail.getSceneActionDevice().getId(),
                                            detail.getSceneActionDevice().getDelay());

                List<SceneActionDeviceProperty> list = new ArrayList<>(1);
                if (power != null) {
                    list.add(power);
                }
                analyseAndUpdateSceneDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void updateScene(final long sceneId, RequestBody requestBody) {
        // On success the detail is reloaded with the sceneId parameter, which equals the field at
        // the one call here; a refusal shows its status and any error shows the network error.
        NetworkUtil.getSceneApi().updateScene(sceneId, requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Consumer<BaseResponse>() {
                       @Override
                       public void accept(BaseResponse response) {
                           if (NetUtils.isHttpSuccess(response)) {
                               showOperationSuccess();
                               getSceneDetail(sceneId);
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
    private void updateSceneDevice(long id, RequestBody requestBody) {
        // The path id is the action id from the dialog, while the reload below uses the sceneId
        // field.
        NetworkUtil.getSceneApi().updateDevice(id, requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Consumer<BaseResponse>() {
                       @Override
                       public void accept(BaseResponse response) {
                           if (NetUtils.isHttpSuccess(response)) {
                               // A successful delay update reloads the whole scene detail so the
                               // list shows the new delay.
                               getSceneDetail(sceneId);
                           } else {
                               showToastMsg(response.getStatus());
                           }
                       }
                   }, new Consumer<Throwable>() {
                       @Override
                       public void accept(Throwable throwable) {
                           showNetworkError();
                           LogUtils.e(throwable.getLocalizedMessage());
                       }
                   });
    }

    @SuppressLint("CheckResult")
    private void updateSceneDeviceAction(RequestBody requestBody) {
        // Sends the property list built by analyseAndUpdateSceneDeviceAction; a refusal shows its
        // status, and an error is only logged.
        NetworkUtil.getSceneApi().updateAction(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Consumer<BaseResponse>() {
                       @Override
                       public void accept(BaseResponse response) {
                           // The delay request and this property request run independently with no
                           // ordering between them. Each one's success triggers a reload.
                           if (NetUtils.isHttpSuccess(response)) {
                               getSceneDetail(sceneId);
                           } else {
                               showToastMsg(response.getStatus());
                           }
                       }
                   }, new Consumer<Throwable>() {
                       @Override
                       public void accept(Throwable throwable) {
                           LogUtils.e(throwable.getLocalizedMessage());
                       }
                   });
    }

    /**
     * Receives taps from SceneActionAdapter: a tap opens the edit dialog that fits the device, and
     * a long tap asks to delete the action.
     */
    public SceneActionAdapter.SceneActionListener onActionItemListener =
            new SceneActionAdapter.SceneActionListener() {
                @Override
                public void onItemClick(SceneActionDeviceDetail sceneActionDeviceDetail) {
                    // Dispatches by device_type string; a type not listed here opens nothing.
                    String type = sceneActionDeviceDetail.getSceneActionDevice().getDevice_type();
                    if (type.equals("SOCKET")) {
                        showSocketActionDialog(sceneActionDeviceDetail);
                    } else if (type.equals("INFRARED_REMOTE")) {
                        //红外设备
                        int irType = sceneActionDeviceDetail.getSceneActionDevice().getDevice().getType();
                        if (irType == 7) {
                            //插座类
                            showSocketActionDialog(sceneActionDeviceDetail);
                        }
                        if (irType == 10 || irType == 2) {
                            //电视类
                            showTvActionDialog(sceneActionDeviceDetail);
                        }
                    } else if (type.equals("SWITCH")) {
                        showSwitchActionDialog(sceneActionDeviceDetail);
                    } else if (type.equals("MOTOR")) {
                        showMotorActionDialog(sceneActionDeviceDetail);
                    } else if (type.equals("LIGHT")) {
                        showRgbLightActionDialog(sceneActionDeviceDetail);
                    } else if (type.equals("WATER_AIR_CONDITIONER")) {
                        showAirConditionerActionDialog(sceneActionDeviceDetail);
                    } else if (type.equals("FLOOR_HEATER")) {
                        showAirHeatingActionDialog(sceneActionDeviceDetail);
                    } else if (type.equals("AUDIO")) {
                        showSourceActionDialog(sceneActionDeviceDetail);
                    }
                }

                @Override
                public void onItemLongClick(final long id) {
                    // The id comes from the adapter for the pressed item, and the action is
                    // deleted only after the confirmation's delete button.
                    DialogUtils.showDeleteDialog(SceneDetailActivity.this, new DialogUtils.OnDeleteClickListener() {
                        @Override
                        public void onDeleteClick() {
                            deleteSceneAction(id);
                        }
                    });
                }
            };

}
