/*
 * Shows the actions of one scene, loaded by the ID in the launching intent, and lets the user edit
 * each action's delay and device properties in a bottom sheet picked by device type. onResume
 * fetches the scene detail and fills the RecyclerView. A tap goes through onActionItemListener to
 * one of the show...Dialog methods, and a long press asks before deleting. Each dialog calls
 * initPosition first, then the setup...PickerView methods fill the shared label and value arrays,
 * seed the shared position fields from the stored values, and keep them in step with the pickers.
 * On confirm the chosen values are written into the item's model objects and sent as two requests,
 * one for the delay and one for the properties, and each success triggers a reload.
 */
package com.mimevo.app.config.feature.scenes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.scene.SceneDetail;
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

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 添加场景动作列表页
 */
public class SceneAddDeviceActivity extends BaseActivity {
    /** 跳转到此页的 Intent 的额外信息键- 场景ID */
    public static final String EXTRA_SCENE_ID = "extra_scene_id";

    /**
     * Only rvDevice is read in this class. setupDeviceRecycler and setDeviceData both use it, so
     * it must be bound before initView runs.
     */
    public Toolbar toolbar;
    public RecyclerView rvDevice;
    public TextView tvTitle;
    public TextView tvDeviceAdd;

    /**
     * Holds the bottom sheet that is currently showing. setCancelBtnAndShowPropertyDialog replaces
     * it each time a dialog opens. The confirm and cancel listeners read this field when they are
     * clicked, and onDestroy dismisses whatever it still holds.
     */
    public com.google.android.material.bottomsheet.BottomSheetDialog devPropertyDialog;

    /**
     * Read from the intent in initData. It is 0 when the extra is absent. Every reload and the
     * device selection screen use it.
     */
    public long sceneId;
    /**
     * The last scene detail that a fetch returned with data. It stays null until the first such
     * response, and showEmptyActionDialog treats null the same as an empty action list.
     */
    public SceneDetail sceneDetail;
    /**
     * Each position field is an index into the value array of the same group. The lifecycle is:
     * initPosition sets it to 0, a setup method seeds it from the stored value, the picker
     * listener updates it, and a confirm listener reads it. namePosition is only ever reset,
     * because the name picker's listener is empty.
     */
    public int namePosition;
    public int switchPosition;
    public int motorProgressPosition;
    public int brightnessPosition;
    public int colorPosition;
    public int tempPosition;
    public int modePosition;
    public int delayPosition;
    public int sourcePosition;
    /**
     * A one-element array holding the clicked device's name. Each dialog that shows a name picker
     * sets it before it calls setupNamePickerView.
     */
    public String[] nameShowNumbers;
    /**
     * Three setup methods share this pair: the power one, the switch one and the TV one. Whichever
     * ran last for the open dialog decides which values switchPosition indexes when confirm builds
     * the request.
     */
    public String[] switchShowNumbers;
    public String[] switchValueNumbers;
    /**
     * In each show/value pair, the show array holds the labels in the picker and the value array
     * holds the strings written to the property. Entries at the same index belong together, so
     * both arrays must have the same order and length.
     */
    public String[] modeShowNumbers;
    public String[] modeValueNumbers;
    public String[] motorProgressShowNumbers;
    public String[] motorProgressValueNumbers;
    public String[] brightnessShowNumbers;
    public String[] brightnessValueNumbers;
    /**
     * For RGB lights these hold either CCT values or color codes, depending on the light's
     * properties. For a light with POWER only, colorValueNumbers is not reassigned, and the
     * confirm branch for that case never reads it.
     */
    public String[] colorShowNumbers;
    public String[] colorValueNumbers;
    public String[] tempShowNumbers;
    public String[] tempValueNumbers;
    public String[] sourceShowNumbers;
    public String[] sourceValueNumbers;
    /**
     * Delay values are ints, unlike the other value arrays. The confirm listeners copy the picked
     * entry straight into setDelay.
     */
    public String[] delayShowNumbers;
    public int[] delayValueNumbers;

    /**
     * 动作列表项点击事件监听器
     */
    public SceneActionAdapter.SceneActionListener onActionItemListener = new SceneActionAdapter.SceneActionListener() {
        // Chooses a dialog from the device_type string of the tapped action. A type that matches
        // none of the branches opens nothing.
        @Override
        public void onItemClick(SceneActionDeviceDetail sceneActionDeviceDetail) {
            String deviceType = sceneActionDeviceDetail.getSceneActionDevice().getDevice_type();
            if (deviceType.equals("SOCKET")) {
                showSocketActionDialog(sceneActionDeviceDetail);
            } else if (deviceType.equals("INFRARED_REMOTE")) {
                // For INFRARED_REMOTE, the numeric device type picks the dialog: 7 opens the
                // socket dialog, and 10 or 2 opens the TV dialog. The two checks test different
                // values, so at most one dialog opens, and any other number opens nothing.
                int type = sceneActionDeviceDetail.getSceneActionDevice().getDevice().getType();
                if (type == 7) {
                    showSocketActionDialog(sceneActionDeviceDetail);
                }
                if (type == 10 || type == 2) {
                    showTvActionDialog(sceneActionDeviceDetail);
                }
            } else if (deviceType.equals("SWITCH")) {
                showSwitchActionDialog(sceneActionDeviceDetail);
            } else if (deviceType.equals("MOTOR")) {
                showMotorActionDialog(sceneActionDeviceDetail);
            } else if (deviceType.equals("LIGHT")) {
                showRgbLightActionDialog(sceneActionDeviceDetail);
            } else if (deviceType.equals("WATER_AIR_CONDITIONER")) {
                showAirConditionerActionDialog(sceneActionDeviceDetail);
            } else if (deviceType.equals("FLOOR_HEATER")) {
                showAirHeatingActionDialog(sceneActionDeviceDetail);
            } else if (deviceType.equals("AUDIO")) {
                showSourceActionDialog(sceneActionDeviceDetail);
            }
        }

        // The delete request runs only from the confirm callback of DialogUtils.showDeleteDialog.
        // A long press alone never removes an action.
        @Override
        public void onItemLongClick(final long actionId) {
            DialogUtils.showDeleteDialog(SceneAddDeviceActivity.this, new DialogUtils.OnDeleteClickListener() {
                @Override
                public void onDeleteClick() {
                    deleteSceneAction(actionId);
                }
            });
        }
    };

    /**
     * 开启当前页面的方法
     * @param context 上下文
     */
    public static void actionStart(Context context, long sceneId) {
        // The scene ID goes in as a long extra under EXTRA_SCENE_ID, and initData reads it back
        // with getLongExtra.
        Intent intent = new Intent(context, SceneAddDeviceActivity.class);
        intent.putExtra(EXTRA_SCENE_ID, sceneId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_scene_add_device;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_scene_add_action;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // If the extra is missing, sceneId becomes 0 and every request in this class uses that 0.
        sceneId = intent.getLongExtra(EXTRA_SCENE_ID, 0);
    }

    @Override
    public void initView() {
        setupDeviceRecycler();
    }

    /**
     * The scene reloads on every resume, including the first showing and every return from another
     * screen. Each time, setDeviceData replaces the whole list.
     */
    @Override
    public void onResume() {
        super.onResume();
        getSceneDetail(sceneId);
    }

    /**
     * super.onBackPressed is not called. Leaving always goes through showEmptyActionDialog, which
     * either finishes at once or asks first.
     */
    @Override
    public void onBackPressed() {
        showEmptyActionDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button leads to the exit check. The method returns true for every item, so
        // any menu selection counts as handled here.
        if (item.getItemId() == android.R.id.home) {
            showEmptyActionDialog();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Closes a property sheet that is still open so that it does not outlive the activity.
        super.onDestroy();
        if (devPropertyDialog != null) {
            devPropertyDialog.dismiss();
        }
    }

    /**
     * 添加设备按钮点击事件
     */
    public void onViewClicked() {
        // Passes FROM_SCENE_ACTION and the current scene ID. The added action shows up through the
        // reload in onResume.
        DeviceActionSelectActivity.actionStart(this, DeviceActionSelectActivity.FROM_SCENE_ACTION, sceneId);
    }

    /** 判断是否添加了场景动作，若无则提示确认返回 */
    public void showEmptyActionDialog() {
        // Example: if the first fetch failed, sceneDetail is null, so the confirmation appears; if
        // the scene has two actions, finish runs directly.
        if (sceneDetail == null || sceneDetail.getSceneActionDevices().isEmpty()) {
            showEmptyListDialog("未设置场景动作");
        } else {
            finish();
        }
    }

    /**
     * 显示场景列表为空时的退出提示对话框
     * @param message 提示文本
     */
    public void showEmptyListDialog(String message) {
        // A plain two-button dialog. The message passed in becomes the title, and the fixed text
        // asks the user to confirm going back.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(message);
        builder.setMessage("确认返回？");
        builder.setPositiveButton("返回", new DialogInterface.OnClickListener() { // 关闭对话框并退出页面
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SceneAddDeviceActivity.this.finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() { // 关闭对话框
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 显示通信插座的添加动作的对话框
     * @param sceneActionDeviceDetail 被点击的动作项
     */
    private void showSocketActionDialog(final SceneActionDeviceDetail sceneActionDeviceDetail) {
        // Resets every position to 0, so that a picker skipped for a missing property does not
        // carry an index left by an earlier dialog.
        initPosition();
        // The switch and TV dialogs use the same socket layout, so all three look alike and differ
        // only in the value arrays behind the switch picker.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pkNamePicker = dialogView.findViewById(R.id.picker_name);
        NumberPicker pkSwitchPicker = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pkDelayPicker = dialogView.findViewById(R.id.picker_delay);

        // The name picker shows the device name as its only, fixed entry.
        nameShowNumbers = new String[]{sceneActionDeviceDetail.getSceneActionDevice().getDevice().getName()};
        setupNamePickerView(pkNamePicker);
        SceneActionDeviceProperty pwrProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys().getPOWER();
        // Without a POWER property the switch picker stays unconfigured. The matching check in the
        // confirm listener then leaves POWER out of the request.
        if (pwrProperty != null) {
            setupPowerPickerView(pkSwitchPicker, pwrProperty.getValue());
        }
        setupDelayPickerView(pkDelayPicker, sceneActionDeviceDetail.getSceneActionDevice().getDelay());
        // Builds and shows the sheet and wires the cancel button. Nothing is written to the model
        // until confirm is pressed.
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns the picked delay index into its value, and stores it on the action device
                // before the delay request is built from it.
                sceneActionDeviceDetail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);
                SceneActionDeviceProperty pwrProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys().getPOWER();
                if (pwrProperty != null) {
                    pwrProperty.setValue(switchValueNumbers[switchPosition]);
                }

                // The delay and the properties go out as two separate requests. Each request
                // reloads the list on success.
                analyseAndUpdateSceneDevice(sceneActionDeviceDetail.getSceneActionDevice().getId(),
                        sceneActionDeviceDetail.getSceneActionDevice().getDelay()); // 保存动作延迟
                List<SceneActionDeviceProperty> actionProps = new ArrayList<>(1);// 创建 PUT 请求体对象
                if (pwrProperty != null) {
                    actionProps.add(pwrProperty);
                }
                // When POWER is absent the list is empty, and the property request is still sent,
                // with an empty array.
                analyseAndUpdateSceneDeviceAction(actionProps);
                // The sheet closes as soon as both requests are started. Their results arrive
                // later on the main thread.
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * 显示开关的添加动作的对话框
     * @param sceneActionDeviceDetail 被点击的动作项
     */
    private void showSwitchActionDialog(final SceneActionDeviceDetail sceneActionDeviceDetail) {
        // Works like the socket dialog, except that the switch picker uses the switch arrays and
        // POWER is required.
        initPosition();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pkNamePicker = dialogView.findViewById(R.id.picker_name);
        NumberPicker pkSwitchPicker = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pkDelayPicker = dialogView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{sceneActionDeviceDetail.getSceneActionDevice().getDevice().getName()};
        setupNamePickerView(pkNamePicker);
        // getPOWER() is used without a null check here and in confirm, so a SWITCH action is
        // expected to always carry a POWER property.
        setupSwitchPickerView(pkSwitchPicker, sceneActionDeviceDetail.getSceneActionDevicePropertys().getPOWER().getValue());
        setupDelayPickerView(pkDelayPicker, sceneActionDeviceDetail.getSceneActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sceneActionDeviceDetail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);
                SceneActionDeviceProperty pwrProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys().getPOWER();
                pwrProperty.setValue(switchValueNumbers[switchPosition]);

                analyseAndUpdateSceneDevice(sceneActionDeviceDetail.getSceneActionDevice().getId(),
                        sceneActionDeviceDetail.getSceneActionDevice().getDelay()); // 保存动作延迟
                List<SceneActionDeviceProperty> actionProps = new ArrayList<>(1);// 创建 PUT 请求体对象
                actionProps.add(pwrProperty);
                analyseAndUpdateSceneDeviceAction(actionProps);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * 显示电视的添加动作的对话框
     * @param sceneActionDeviceDetail 被点击的动作项
     */
    private void showTvActionDialog(final SceneActionDeviceDetail sceneActionDeviceDetail) {
        // Works like the socket dialog, except that the switch picker is filled from the TV arrays
        // by setupPowerNegationPickerView.
        initPosition();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pkNamePicker = dialogView.findViewById(R.id.picker_name);
        NumberPicker pkSwitchPicker = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pkDelayPicker = dialogView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{sceneActionDeviceDetail.getSceneActionDevice().getDevice().getName()};
        setupNamePickerView(pkNamePicker);
        SceneActionDeviceProperty pwrProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys().getPOWER();
        if (pwrProperty != null) {
            setupPowerNegationPickerView(pkSwitchPicker, pwrProperty.getValue());
        }
        setupDelayPickerView(pkDelayPicker, sceneActionDeviceDetail.getSceneActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sceneActionDeviceDetail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);
                SceneActionDeviceProperty pwrProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys().getPOWER();
                if (pwrProperty != null) {
                    pwrProperty.setValue(switchValueNumbers[switchPosition]);
                }

                analyseAndUpdateSceneDevice(sceneActionDeviceDetail.getSceneActionDevice().getId(),
                        sceneActionDeviceDetail.getSceneActionDevice().getDelay()); // 保存动作延迟
                List<SceneActionDeviceProperty> actionProps = new ArrayList<>(1);// 创建 PUT 请求体对象
                if (pwrProperty != null) {
                    actionProps.add(pwrProperty);
                }
                analyseAndUpdateSceneDeviceAction(actionProps);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * 显示智能电机的添加动作的对话框
     * @param sceneActionDeviceDetail 被点击的动作项
     */
    private void showMotorActionDialog(final SceneActionDeviceDetail sceneActionDeviceDetail) {
        // The motor dialog edits the POSITION property through the progress picker. getPOSITION()
        // is used without a check, so the property must be present.
        initPosition();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_motor_add, null);

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pkNamePicker = dialogView.findViewById(R.id.picker_name);
        NumberPicker pkProgressPicker = dialogView.findViewById(R.id.picker_progress);
        NumberPicker pkDelayPicker = dialogView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{sceneActionDeviceDetail.getSceneActionDevice().getDevice().getName()};
        setupNamePickerView(pkNamePicker);
        // The stored position string is looked up in motorProgressValueNumbers to choose the
        // picker's starting entry.
        String nowProgress = sceneActionDeviceDetail.getSceneActionDevicePropertys().getPOSITION().getValue();
        setupMotorProgressPickerView(pkProgressPicker, nowProgress);
        setupDelayPickerView(pkDelayPicker, sceneActionDeviceDetail.getSceneActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sceneActionDeviceDetail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);
                SceneActionDeviceProperty progressProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys().getPOSITION();
                // The index is turned back into the value string from the same array that seeded
                // the picker.
                progressProperty.setValue(motorProgressValueNumbers[motorProgressPosition]);

                analyseAndUpdateSceneDevice(sceneActionDeviceDetail.getSceneActionDevice().getId(),
                        sceneActionDeviceDetail.getSceneActionDevice().getDelay()); // 保存动作延迟
                List<SceneActionDeviceProperty> actionProps = new ArrayList<>(1);// 创建 PUT 请求体对象
                actionProps.add(progressProperty);
                analyseAndUpdateSceneDeviceAction(actionProps);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * 显示RGB灯的添加动作的对话框
     * @param sceneActionDeviceDetail 被点击的动作项
     */
    private void showRgbLightActionDialog(final SceneActionDeviceDetail sceneActionDeviceDetail) {
        // Has no name picker. The brightness and color pickers adapt to whichever of POWER, CCT or
        // COLOR the light carries.
        initPosition();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_rgb_light_add, null);

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pkBrightnessPicker = dialogView.findViewById(R.id.picker_brightness);
        NumberPicker pkColorPicker = dialogView.findViewById(R.id.picker_color);
        NumberPicker pkDelayPicker = dialogView.findViewById(R.id.picker_delay);

        // Both setups read the same property set, and confirm follows the same priority: POWER
        // first, then CCT, then COLOR.
        setupBrightnessPickerView(pkBrightnessPicker, sceneActionDeviceDetail.getSceneActionDevicePropertys());
        setupColorPickerView(pkColorPicker, sceneActionDeviceDetail.getSceneActionDevicePropertys());
        setupDelayPickerView(pkDelayPicker, sceneActionDeviceDetail.getSceneActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other dialogs, the delay request goes out before any property value
                // has been changed.
                sceneActionDeviceDetail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]); // 保存动作延迟
                analyseAndUpdateSceneDevice(sceneActionDeviceDetail.getSceneActionDevice().getId(),
                        sceneActionDeviceDetail.getSceneActionDevice().getDelay());

                List<SceneActionDeviceProperty> actionProps = new ArrayList<>(1);// 创建 PUT 请求体对象
                // Only one branch runs. A light with POWER sends just POWER; a light with CCT
                // sends CCT and BRIGHTNESS; any other light sends COLOR.
                if (sceneActionDeviceDetail.getSceneActionDevicePropertys().getPOWER() != null) {
                    SceneActionDeviceProperty pwrProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys().getPOWER();
                    // For a POWER light the brightness picker was filled with the power arrays, so
                    // this index picks a power value rather than a brightness.
                    pwrProperty.setValue(brightnessValueNumbers[brightnessPosition]);
                    actionProps.add(pwrProperty);
                } else if (sceneActionDeviceDetail.getSceneActionDevicePropertys().getCCT() != null) {
                    // For a CCT light the color picker holds CCT values. BRIGHTNESS is used
                    // without a check and must be present next to CCT.
                    SceneActionDeviceProperty cctProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys().getCCT();
                    cctProperty.setValue(colorValueNumbers[colorPosition]);
                    SceneActionDeviceProperty brightnessProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys().getBRIGHTNESS();
                    brightnessProperty.setValue(brightnessValueNumbers[brightnessPosition]);
                    actionProps.add(cctProperty);
                    actionProps.add(brightnessProperty);
                } else {
                    // This branch needs COLOR to be present. The value is put together from the
                    // picked color code, the fixed "64", and half the picked brightness in hex.
                    String colorHexStr = colorValueNumbers[colorPosition];
                    // Example: a picked brightness of 100 halves to 50, and Integer.toHexString
                    // gives "32". Odd values round down, so 75 becomes 37, hex "25".
                    int halfBrightness = Integer.parseInt(brightnessValueNumbers[brightnessPosition]) / 2;
                    String brightnessHex = Integer.toHexString(halfBrightness); // 16 进制亮度值
                    brightnessHex = CommonUtils.getDoubleDigit(brightnessHex);
                    // Example: a two-character color code "AB" with brightness "32" gives
                    // "AB6432". setupColorPickerView reads characters 0–1 ("AB") back, and
                    // setupBrightnessPickerView reads characters 4–5 ("32" = 50) and doubles them
                    // to 100.
                    String colorValue = colorHexStr + "64" + brightnessHex; // 拼成完整的RGBW字符串
                    SceneActionDeviceProperty colorProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys().getCOLOR();
                    colorProperty.setValue(colorValue);
                    actionProps.add(colorProperty);
                }
                analyseAndUpdateSceneDeviceAction(actionProps);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * 显示空调的添加动作的对话框
     * @param sceneActionDeviceDetail 被点击的动作项
     */
    private void showAirConditionerActionDialog(final SceneActionDeviceDetail sceneActionDeviceDetail) {
        // POWER and TEMP are used without checks and must exist, while MODE is optional. The
        // switch picker uses the switch arrays.
        initPosition();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_conditioner_add, null);

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pkSwitchPicker = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pkModePicker = dialogView.findViewById(R.id.picker_mode);
        NumberPicker pkTempPicker = dialogView.findViewById(R.id.picker_temp);
        NumberPicker pkDelayPicker = dialogView.findViewById(R.id.picker_delay);

        setupSwitchPickerView(pkSwitchPicker, sceneActionDeviceDetail.getSceneActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(pkTempPicker, sceneActionDeviceDetail.getSceneActionDevicePropertys().getTEMP().getValue());
        // Without MODE the mode picker is never set up, and confirm skips MODE as well.
        if (sceneActionDeviceDetail.getSceneActionDevicePropertys().getMODE() != null) {
            setupModePickerView(pkModePicker, sceneActionDeviceDetail.getSceneActionDevicePropertys().getMODE().getValue());
        }
        setupDelayPickerView(pkDelayPicker, sceneActionDeviceDetail.getSceneActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sceneActionDeviceDetail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);
                SceneActionDeviceProperty pwrProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys().getPOWER();
                pwrProperty.setValue(switchValueNumbers[switchPosition]);
                SceneActionDeviceProperty modeProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys().getMODE();
                if (modeProperty != null) {
                    modeProperty.setValue(modeValueNumbers[modePosition]);
                }
                SceneActionDeviceProperty tempProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys().getTEMP();
                tempProperty.setValue(tempValueNumbers[tempPosition]);

                analyseAndUpdateSceneDevice(sceneActionDeviceDetail.getSceneActionDevice().getId(),
                        sceneActionDeviceDetail.getSceneActionDevice().getDelay()); // 保存动作延迟
                // Properties are sent in the order POWER, MODE (when present), TEMP.
                List<SceneActionDeviceProperty> actionProps = new ArrayList<>();// 创建 PUT 请求体对象
                actionProps.add(pwrProperty);
                if (modeProperty != null) {
                    actionProps.add(modeProperty);
                }
                actionProps.add(tempProperty);
                analyseAndUpdateSceneDeviceAction(actionProps);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * 显示地暖的添加动作的对话框
     * @param sceneActionDeviceDetail 被点击的动作项
     */
    private void showAirHeatingActionDialog(final SceneActionDeviceDetail sceneActionDeviceDetail) {
        // The same as the air-conditioner dialog without a mode. POWER and TEMP must both be
        // present.
        initPosition();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_heating_add, null);

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pkSwitchPicker = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pkTempPicker = dialogView.findViewById(R.id.picker_temp);
        NumberPicker pkDelayPicker = dialogView.findViewById(R.id.picker_delay);

        setupSwitchPickerView(pkSwitchPicker, sceneActionDeviceDetail.getSceneActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(pkTempPicker, sceneActionDeviceDetail.getSceneActionDevicePropertys().getTEMP().getValue());
        setupDelayPickerView(pkDelayPicker, sceneActionDeviceDetail.getSceneActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sceneActionDeviceDetail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);
                SceneActionDeviceProperty pwrProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys().getPOWER();
                pwrProperty.setValue(switchValueNumbers[switchPosition]);
                SceneActionDeviceProperty tempProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys().getTEMP();
                tempProperty.setValue(tempValueNumbers[tempPosition]);

                analyseAndUpdateSceneDevice(sceneActionDeviceDetail.getSceneActionDevice().getId(),
                        sceneActionDeviceDetail.getSceneActionDevice().getDelay()); // 保存动作延迟
                List<SceneActionDeviceProperty> actionProps = new ArrayList<>();// 创建 PUT 请求体对象
                actionProps.add(pwrProperty);
                actionProps.add(tempProperty);
                analyseAndUpdateSceneDeviceAction(actionProps);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * 显示音频设备的添加动作的对话框
     * @param sceneActionDeviceDetail 被点击的动作项
     */
    private void showSourceActionDialog(final SceneActionDeviceDetail sceneActionDeviceDetail) {
        // POWER and the source property are both optional. Each picker is set up only when its
        // property exists, and confirm writes and sends only the ones that exist.
        initPosition();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_action_add_audio, null);

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pkSwitchPicker = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pkSourcePicker = dialogView.findViewById(R.id.picker_source);
        NumberPicker pkDelayPicker = dialogView.findViewById(R.id.picker_delay);

        SceneActionDeviceProperty pwrProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys().getPOWER();
        if (pwrProperty != null) {
            // The audio power picker uses the power arrays, not the switch arrays.
            setupPowerPickerView(pkSwitchPicker, pwrProperty.getValue());
        }
        SceneActionDeviceProperty sourceProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys().getSOURSE();
        if (sourceProperty != null) {
            setupSourcePickerView(pkSourcePicker, sourceProperty.getValue());
        }
        setupDelayPickerView(pkDelayPicker, sceneActionDeviceDetail.getSceneActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sceneActionDeviceDetail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);
                SceneActionDeviceProperty pwrProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys().getPOWER();
                if (pwrProperty != null) {
                    pwrProperty.setValue(switchValueNumbers[switchPosition]);
                }
                SceneActionDeviceProperty sourceProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys().getSOURSE();
                if (sourceProperty != null) {
                    sourceProperty.setValue(sourceValueNumbers[sourcePosition]);
                }

                analyseAndUpdateSceneDevice(sceneActionDeviceDetail.getSceneActionDevice().getId(),
                        sceneActionDeviceDetail.getSceneActionDevice().getDelay()); // 保存动作延迟
                // With neither property present, the request carries an empty list.
                List<SceneActionDeviceProperty> actionProps = new ArrayList<>(2);// 创建 PUT 请求体对象
                if (pwrProperty != null) {
                    actionProps.add(pwrProperty);
                }
                if (sourceProperty != null) {
                    actionProps.add(sourceProperty);
                }
                analyseAndUpdateSceneDeviceAction(actionProps);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Creates a new bottom sheet on every call, stores it in devPropertyDialog, and shows it with
     * the inflated view.
     */
    private void setCancelBtnAndShowPropertyDialog(View dialogView, TextView tvCancel) {
        devPropertyDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        devPropertyDialog.setContentView(dialogView);
        devPropertyDialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling discards the picker changes. The model objects are only written in
                // the confirm listeners, so nothing is sent.
                devPropertyDialog.cancel();
            }
        });
    }

    /**
     * 初始化所有索引为0
     */
    private void initPosition() {
        // Called at the start of every show...Dialog method, because the positions are fields
        // shared across dialogs.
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
     * 设置名称选择器，只显示一条数据并不允许滚动更改
     * @param pkNamePicker 名称选择器对象
     */
    private void setupNamePickerView(NumberPicker pkNamePicker) {
        // A null picker means the layout has no such view. The method then leaves it alone.
        if (pkNamePicker == null) {
            return;
        }
        pkNamePicker.setDisplayedValues(nameShowNumbers);
        pkNamePicker.setMinValue(0);
        // With a single name the range is 0..0, so the wheel cannot move.
        // setWrapSelectorWheel(false) also stops it from wrapping.
        pkNamePicker.setMaxValue(nameShowNumbers.length - 1);
        pkNamePicker.setValue(0);
        pkNamePicker.setWrapSelectorWheel(false);// 不允许循环滚动
        pkNamePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); // 禁止弹出输入键盘
        // The listener is empty, so namePosition stays 0 and the name is never sent.
        pkNamePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            }
        });
    }

    /**
     * 设置电源开关选择器
     * @param pkSwitchPicker 电源开关选择器对象
     * @param value 初始值
     */
    private void setupPowerPickerView(NumberPicker pkSwitchPicker, String value) {
        // Loads the power label and value arrays into the shared switch fields, replacing whatever
        // a previous dialog left in them.
        if (pkSwitchPicker == null) {
            return;
        }
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);

        // Example: if value equals the second entry of switchValueNumbers, switchPosition becomes
        // 1 and the picker opens on the second label. What a value that is not in the array gives
        // depends on CommonUtils.getIndexInArray.
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, value);
        pkSwitchPicker.setDisplayedValues(switchShowNumbers);
        pkSwitchPicker.setMinValue(0);
        pkSwitchPicker.setMaxValue(switchShowNumbers.length - 1);
        // The minimum is 0, so the picker value and the array index are the same number, and the
        // listener can store newVal as the index.
        pkSwitchPicker.setValue(switchPosition);
        pkSwitchPicker.setWrapSelectorWheel(false);
        pkSwitchPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Keeps switchPosition matched to the wheel, so confirm sends the value under the label
        // the user last scrolled to.
        pkSwitchPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * 设置开关选择器
     * @param pkSwitchPicker 开关选择器对象
     * @param value 初始值
     */
    private void setupSwitchPickerView(NumberPicker pkSwitchPicker, String value) {
        // Same steps as setupPowerPickerView but with the switch arrays. Which of the two runs
        // decides the values confirm sends for switchPosition.
        if (pkSwitchPicker == null) {
            return;
        }
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_value);

        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, value);
        pkSwitchPicker.setDisplayedValues(switchShowNumbers);
        pkSwitchPicker.setMinValue(0);
        pkSwitchPicker.setMaxValue(switchShowNumbers.length - 1);
        pkSwitchPicker.setValue(switchPosition);
        pkSwitchPicker.setWrapSelectorWheel(false);
        pkSwitchPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pkSwitchPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * 设置温度选择器
     * @param pkTempPicker 温度选择器对象
     * @param value 初始值
     */
    private void setupTempPickerView(NumberPicker pkTempPicker, String value) {
        // Shared by the air-conditioner and floor-heater dialogs. tempPosition indexes
        // tempValueNumbers when TEMP is written on confirm.
        if (pkTempPicker == null) {
            return;
        }
        tempShowNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_show);
        tempValueNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_value);

        tempPosition = CommonUtils.getIndexInArray(tempValueNumbers, value);
        pkTempPicker.setDisplayedValues(tempShowNumbers);
        pkTempPicker.setMinValue(0);
        pkTempPicker.setMaxValue(tempShowNumbers.length - 1);
        pkTempPicker.setValue(tempPosition);
        pkTempPicker.setWrapSelectorWheel(false);
        pkTempPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pkTempPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempPosition = newVal;
            }
        });
    }

    /**
     * 设置模式选择器
     * @param pkModePicker 模式选择器对象
     * @param value 初始值
     */
    private void setupModePickerView(NumberPicker pkModePicker, String value) {
        // Runs only when MODE exists. Otherwise modeValueNumbers is not reloaded for this dialog.
        if (pkModePicker == null) {
            return;
        }
        modeShowNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_show);
        modeValueNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_value);

        modePosition = CommonUtils.getIndexInArray(modeValueNumbers, value);
        pkModePicker.setDisplayedValues(modeShowNumbers);
        pkModePicker.setMinValue(0);
        pkModePicker.setMaxValue(modeShowNumbers.length - 1);
        pkModePicker.setValue(modePosition);
        pkModePicker.setWrapSelectorWheel(false);
        pkModePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pkModePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                modePosition = newVal;
            }
        });
    }

    /**
     * 设置电机进度选择器
     * @param pkProgressPicker 电机进度选择器对象
     * @param value 初始值
     */
    private void setupMotorProgressPickerView(NumberPicker pkProgressPicker, String value) {
        // The motor position is chosen from a fixed list, so only values in
        // motorProgressValueNumbers can be picked and sent.
        if (pkProgressPicker == null) {
            return;
        }
        motorProgressShowNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_show);
        motorProgressValueNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_value);

        motorProgressPosition = CommonUtils.getIndexInArray(motorProgressValueNumbers, value);
        pkProgressPicker.setDisplayedValues(motorProgressShowNumbers);
        pkProgressPicker.setMinValue(0);
        pkProgressPicker.setMaxValue(motorProgressShowNumbers.length - 1);
        pkProgressPicker.setValue(motorProgressPosition);
        pkProgressPicker.setWrapSelectorWheel(false);
        pkProgressPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pkProgressPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                motorProgressPosition = newVal;
            }
        });
    }

    /**
     * 设置灯光亮度选择器
     * @param pkBrightnessPicker 灯光亮度选择器对象
     */
    private void setupBrightnessPickerView(NumberPicker pkBrightnessPicker, SceneActionDevicePropertys propertys) {
        // The arrays depend on the light type. POWER lights reuse the power arrays; all others use
        // the brightness arrays.
        if (pkBrightnessPicker == null) {
            return;
        }
        if (propertys.getPOWER() != null) { // 单路开关灯
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        } else { // RGBW灯
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_value);
        }

        if (propertys.getPOWER() != null) { // 单路开关灯
            // For a POWER light the brightness picker really picks the power state, seeded from
            // the POWER value.
            brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, propertys.getPOWER().getValue());
        } else if (propertys.getCCT() != null || propertys.getCOLOR() != null){ // RGBW灯
            if (propertys.getCCT() != null) { // 冷暖灯，显示CCT亮度
                // A CCT light takes its starting brightness from the BRIGHTNESS property, which
                // must exist beside CCT.
                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, propertys.getBRIGHTNESS().getValue());
            } else if (propertys.getCCT() == null) { // 彩色灯，显示RGBW亮度
                // Example: a COLOR value "AB6432" gives "32" at characters 4–5, which is 50 in
                // hex. Doubling gives 100, and "100" is looked up in brightnessValueNumbers. This
                // undoes the halving done on confirm.
                String rgbPercentHexStr = propertys.getCOLOR().getValue().substring(4, 6); // 16 进制RGB亮度百分比字符串
                int percentInt = Integer.parseInt(rgbPercentHexStr, 16);
                percentInt = percentInt * 2;
                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, percentInt + "");
            }
        } else { // 既无冷暖属性也无颜色属性，亮度不显示
            // With no POWER, CCT or COLOR property, the picker keeps its layout defaults.
            // brightnessPosition stays 0, and the brightness arrays have already been loaded.
            return;
        }
        pkBrightnessPicker.setDisplayedValues(brightnessShowNumbers);
        pkBrightnessPicker.setMinValue(0);
        pkBrightnessPicker.setMaxValue(brightnessShowNumbers.length - 1);
        pkBrightnessPicker.setValue(brightnessPosition);
        pkBrightnessPicker.setWrapSelectorWheel(false);
        pkBrightnessPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pkBrightnessPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                brightnessPosition = newVal;
            }
        });
    }

    /**
     * 设置灯光颜色选择器
     * @param pkColorPicker 灯光颜色选择器对象
     * @param propertys 灯光属性
     */
    private void setupColorPickerView(NumberPicker pkColorPicker, SceneActionDevicePropertys propertys) {
        if (pkColorPicker == null) {
            return;
        }
        if (propertys.getPOWER() != null) { // 单路开关灯
            // A POWER light gets a single fixed "默认" label. colorValueNumbers is not set, since
            // the POWER branch of confirm never reads it.
            colorShowNumbers = new String[]{"默认"};
            colorPosition = 0;
        } else if (propertys.getCCT() != null || propertys.getCOLOR() != null){ // RGBW灯
            if (propertys.getCCT() != null) { // 冷暖灯，显示CCT值
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_value);
                // The CCT picker opens on the entry that matches the stored CCT value.
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, propertys.getCCT().getValue());
            } else if (propertys.getCCT() == null) { // 彩色灯，显示RGB颜色值
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_value);
                // Characters 0–1 of the COLOR value are taken as the color code and looked up in
                // colorValueNumbers. These are the same two characters confirm writes first.
                String rgbColorHexStr = propertys.getCOLOR().getValue().substring(0, 2); // 16 进制RGB颜色值字符串
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, rgbColorHexStr);
            }
        } else { // 既无冷暖属性也无颜色属性，颜色不显示
            // When no light property matches, the color picker stays unconfigured, in the same way
            // as the brightness picker.
            return;
        }
        pkColorPicker.setDisplayedValues(colorShowNumbers);
        pkColorPicker.setMinValue(0);
        pkColorPicker.setMaxValue(colorShowNumbers.length - 1);
        pkColorPicker.setValue(colorPosition);
        pkColorPicker.setWrapSelectorWheel(false);
        pkColorPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pkColorPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                colorPosition = newVal;
            }
        });
    }

    /**
     * 设置电源取反开关选择器
     * @param pkSwitchPicker 电源开关选择器对象
     * @param value 初始值
     */
    private void setupPowerNegationPickerView(NumberPicker pkSwitchPicker, String value) {
        // Used only by the TV dialog. It loads the TV arrays into the shared switch fields, so
        // confirm sends a TV value for switchPosition.
        if (pkSwitchPicker == null) {
            return;
        }
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_value);

        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, value);
        pkSwitchPicker.setDisplayedValues(switchShowNumbers);
        pkSwitchPicker.setMinValue(0);
        pkSwitchPicker.setMaxValue(switchShowNumbers.length - 1);
        pkSwitchPicker.setValue(switchPosition);
        pkSwitchPicker.setWrapSelectorWheel(false);
        pkSwitchPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pkSwitchPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * 设置音源选择器
     * @param pkSourcePicker 音源选择器对象
     * @param value 初始值
     */
    private void setupSourcePickerView(NumberPicker pkSourcePicker, String value) {
        // Runs only when the audio device has a source property. The picked index is resolved
        // through sourceValueNumbers on confirm.
        if (pkSourcePicker == null) {
            return;
        }
        sourceShowNumbers = CommonUtils.getStringArray(R.array.scene_device_source_show);
        sourceValueNumbers = CommonUtils.getStringArray(R.array.scene_device_source_value);

        sourcePosition = CommonUtils.getIndexInArray(sourceValueNumbers, value);
        pkSourcePicker.setDisplayedValues(sourceShowNumbers);
        pkSourcePicker.setMinValue(0);
        pkSourcePicker.setMaxValue(sourceShowNumbers.length - 1);
        pkSourcePicker.setValue(sourcePosition);
        pkSourcePicker.setWrapSelectorWheel(false);
        pkSourcePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pkSourcePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                sourcePosition = newVal;
            }
        });
    }

    /**
     * 设置延迟选择器
     * @param pkDelayPicker 延迟选择器对象
     * @param value 初始值
     */
    private void setupDelayPickerView(NumberPicker pkDelayPicker, int value) {
        // Every dialog configures this picker, so delayValueNumbers and delayPosition always
        // belong to the open dialog.
        if (pkDelayPicker == null) {
            return;
        }
        delayShowNumbers = CommonUtils.getStringArray(R.array.scene_device_delay_show);
        delayValueNumbers = CommonUtils.getIntArray(R.array.scene_device_delay_value);

        // Uses the int version of getIndexInArray. Example: if the stored delay equals the third
        // entry of delayValueNumbers, the picker opens at index 2.
        delayPosition = CommonUtils.getIndexInArray(delayValueNumbers, value);
        pkDelayPicker.setDisplayedValues(delayShowNumbers);
        pkDelayPicker.setMinValue(0);
        pkDelayPicker.setMaxValue(delayShowNumbers.length - 1);
        pkDelayPicker.setValue(delayPosition);
        pkDelayPicker.setWrapSelectorWheel(false);
        pkDelayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pkDelayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                delayPosition = newVal;
            }
        });
    }

    /**
     * 配置设备列表
     */
    private void setupDeviceRecycler() {
        // The adapter starts with an empty list. getSceneDetail fills it through setDeviceData,
        // and onActionItemListener receives its clicks.
        SceneActionAdapter adapter = new SceneActionAdapter(new ArrayList<SceneActionDeviceDetail>(0), onActionItemListener);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.addItemDecoration(new YwDividerItemDecoration());
        rvDevice.setAdapter(adapter);
    }

    /**
     * 显示设备列表
     * @param actionList    设备列表
     */
    private void setDeviceData(List<SceneActionDeviceDetail> actionList) {
        ((SceneActionAdapter) rvDevice.getAdapter()).replaceData(actionList);
    }

    // region 网络请求相关方法

    /**
     * 获取场景详情
     * @param sceneId 场景ID
     */
    @SuppressLint("CheckResult")
    private void getSceneDetail(long sceneId) {
        // Fetches on the io scheduler and delivers on the main thread, so the list and sceneDetail
        // are only changed on the UI thread.
        NetworkUtil.getSceneApi().getSceneDetail(sceneId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SceneDetail>>() {
                    @Override
                    public void accept(BaseResponse<SceneDetail> baseResponse) {
                        // Only a response with data replaces sceneDetail and the list. A response
                        // without data leaves both as they were.
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            sceneDetail = baseResponse.getData();
                            setDeviceData(sceneDetail.getSceneActionDevices());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failure only passes the message to LogUtils.d, and the list is left as it
                        // was.
                        LogUtils.d(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * 保存场景设备延迟
     *
     * @param delay 延迟时间
     */
    private void analyseAndUpdateSceneDevice(long actionDeviceId, int delay) {
        // The DTO carries only the delay. NetUtils.getRequestBodyByDTO turns it into the request
        // body sent for this action device ID.
        UpdateSceneActionDeviceDTO deviceDTO = new UpdateSceneActionDeviceDTO.Builder()
                .delay(delay)
                .build();
        updateSceneDevice(actionDeviceId, NetUtils.getRequestBodyByDTO(deviceDTO));
    }

    /**
     * 保存场景动作
     */
    private void analyseAndUpdateSceneDeviceAction(List<SceneActionDeviceProperty> actionProps) {
        // Each property becomes a DTO with id, property_id and value, in list order. The whole
        // list is then sent as one request.
        List<UpdateSceneActionDevicePropertyDTO> propertyDTOList = new ArrayList<>(actionProps.size());
        for (int i = 0, length = actionProps.size(); i < length; i++) {
            SceneActionDeviceProperty sceneActionDeviceProperty = actionProps.get(i);
            UpdateSceneActionDevicePropertyDTO propertyDTO = new UpdateSceneActionDevicePropertyDTO.Builder()
                    .id(sceneActionDeviceProperty.getId())
                    .property_id(sceneActionDeviceProperty.getProperty_id())
                    .value(sceneActionDeviceProperty.getValue())
                    .build();
            propertyDTOList.add(propertyDTO);
        }
        updateSceneDeviceAction(NetUtils.getRequestBodyByDTO(propertyDTOList));
    }

    /**
     * 删除场景设备
     * @param actionId 动作ID
     */
    @SuppressLint("CheckResult")
    private void deleteSceneAction(final long actionId) {
        // On success it shows the success message and reloads the scene so the deleted row
        // disappears. Otherwise it toasts the status. A thrown error is only logged.
        NetworkUtil.getSceneApi().deleteDevice(actionId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showOperationSuccess();
                            getSceneDetail(sceneId);
                        } else {
                            showToastMsg(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.d(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * 更新场景设备延迟
     */
    @SuppressLint("CheckResult")
    private void updateSceneDevice(long actionId, RequestBody requestBody) {
        NetworkUtil.getSceneApi().updateDevice(actionId, requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    // A successful delay update reloads the scene, so the list shows the saved
                    // delay.
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // If the response does not count as success, the status is toasted and the
                        // list stays as it was.
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            getSceneDetail(sceneId);
                        } else {
                            showToastMsg(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Unlike the property and delete requests, a failed delay request also
                        // calls showNetworkError before logging.
                        showNetworkError();
                        LogUtils.d(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * 更新场景设备动作
     */
    @SuppressLint("CheckResult")
    private void updateSceneDeviceAction(RequestBody requestBody) {
        // Sends the whole property list in one request. This response and the delay response may
        // arrive in either order, and each success reloads the scene.
        NetworkUtil.getSceneApi().updateAction(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            getSceneDetail(sceneId);
                        } else {
                            showToastMsg(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed property request is only logged. Nothing is shown to the user,
                        // and the list stays as it was.
                        LogUtils.d(throwable.getLocalizedMessage());
                    }
                });
    }
    // endregion 网络请求相关方法
}
