/*
 * Shows one room's detail screen and acts as the view half of a presenter pair.
 * RoomDetailPresenterImpl fetches data and pushes it back through the RoomDetailView callbacks.
 * Click listeners on scenes, lights, switch buttons, motors and sensors forward user actions to
 * the same presenter. Setup runs first: initData reads the room id and attaches the presenter, and
 * initView builds every RecyclerView with an empty adapter. The presenter later fills those
 * adapters through the set*Data methods or rebinds single rows through the refresh* methods, while
 * a live connection is opened in onResume and closed in onPause.
 */
package com.mimevo.app.config.feature.room;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.bean.base.DevProperty;
import com.mimevo.app.config.bean.base.DevRoomDO;
import com.mimevo.app.config.bean.device.switches.SmartSwitchButton;
import com.mimevo.app.config.bean.room.AirMonitorEvaluate;
import com.mimevo.app.config.bean.room.RoomDetail;
import com.mimevo.app.config.bean.room.SensorMsg;
import com.mimevo.app.config.bean.scene.SceneBean;
import com.mimevo.app.config.feature.home.HomePullSceneAdapter;
import com.mimevo.app.config.feature.remotecontroller.RemoteControllerActivity;
import com.mimevo.app.config.feature.room.bottom.AirConditionerListActivity;
import com.mimevo.app.config.feature.room.bottom.NewWindActivity;
import com.mimevo.app.config.feature.room.bottom.SmartAudioListActivity;
import com.mimevo.app.config.feature.room.bottom.UndergroundHeatListActivity;
import com.mimevo.app.config.feature.room.bottom.aircleaner.AirCleanerActivity;
import com.mimevo.app.config.feature.room.bottom.robot.CleanRobotActivity;
import com.mimevo.app.config.feature.room.bottom.socket.SocketActivity;
import com.mimevo.app.config.feature.room.sensor.MessageCenterActivity;
import com.mimevo.app.config.feature.scenes.SceneActivity;
import com.mimevo.app.config.utils.AirMonitorUtils;
import com.mimevo.app.config.utils.CommonUtils;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.YwDividerItemDecoration;
import com.mimevo.app.config.view.LoadingDialog;
import com.mimevo.app.config.view.pullextend.ExtendListHeader;
import com.mimevo.app.config.view.pullextend.ScrollExtendLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class RoomDetailActivity extends BaseActivity implements RoomDetailView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.extend_header)
    public ExtendListHeader extendHeader;
    @BindView(R.id.rv_button)
    public RecyclerView rvButton;
    @BindView(R.id.rv_curtain)
    public RecyclerView rvCurtain;
    @BindView(R.id.rv_light)
    public RecyclerView rvLight;
    @BindView(R.id.rv_sensor)
    public RecyclerView rvSensor;
    @BindView(R.id.room_pull_extend)
    public ScrollExtendLayout roomPullExtend;
    @BindView(R.id.tv_lightness)
    public TextView tvLightness;
    @BindView(R.id.tv_humidity)
    public TextView tvHumidity;
    @BindView(R.id.tv_methanal)
    public TextView tvMethanal;
    @BindView(R.id.tv_co2)
    public TextView tvCo2;
    @BindView(R.id.tv_pm)
    public TextView tvPm;
    @BindView(R.id.tv_lightness_value)
    public TextView tvLightnessValue;
    @BindView(R.id.tv_humidity_value)
    public TextView tvHumidityValue;
    @BindView(R.id.tv_methanal_value)
    public TextView tvMethanalValue;
    @BindView(R.id.tv_co2_value)
    public TextView tvCo2Value;
    @BindView(R.id.tv_pm_value)
    public TextView tvPmValue;
    @BindView(R.id.tv_air_condition)
    public TextView tvAirCondition;
    @BindView(R.id.tv_new_wind)
    public TextView tvNewWind;
    @BindView(R.id.tv_clean_robot)
    public TextView tvCleanRobot;
    @BindView(R.id.tv_air_cleaner)
    public TextView tvAirCleaner;
    @BindView(R.id.tv_heating)
    public TextView tvHeating;
    @BindView(R.id.tv_remote_controller)
    public TextView tvRemoteController;
    @BindView(R.id.tv_air_switch)
    public TextView tvAirSwitch;
    @BindView(R.id.tv_socket)
    public TextView tvSocket;
    @BindView(R.id.tv_voice)
    public TextView tvVoice;
    @BindView(R.id.cl_room_top)
    public ConstraintLayout clRoomTop;
    @BindView(R.id.ll_bottom_devices)
    public HorizontalScrollView llBottomDevices;
    @BindView(R.id.tv_temperature_value)
    public TextView tvTemperatureValue;
    @BindView(R.id.tv_air_temperature_unit)
    public TextView tvAirTemperatureUnit;

    /**
     * Not bound by ButterKnife; it is taken from the ExtendListHeader in setupRoomSceneRecycler,
     * so it stays null until that runs and setRoomSceneData must not be called before.
     */
    public RecyclerView rvScene;
    public RoomDetailPresenter presenter;

    /**
     * Read once in initData; it is 0 when the launching Intent lacks EXTRA_ROOM_ID, and that 0 is
     * then sent to the presenter and to every screen launched from here.
     */
    public long roomId;
    /**
     * Holds the last non-empty sensor list; a null or empty update leaves the previous list in
     * this field.
     */
    public List<SensorMsg> sensorMsgs;

    public static final String EXTRA_ROOM_ID = "extra_room_id";
    /**
     * Set by initRoomTitle and passed to MessageCenterActivity on a sensor click; it is null until
     * the presenter has delivered the room, so an earlier click passes null.
     */
    public DevRoomDO devRoomDO;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_room_detail;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_room;
    }

    /**
     * Builds an explicit Intent carrying the room id as a long extra under EXTRA_ROOM_ID, which
     * initData reads back with a default of 0.
     */
    public static void actionStart(Context context, long roomId) {
        Intent start = new Intent();
        start.setClass(context, RoomDetailActivity.class);
        start.putExtra(EXTRA_ROOM_ID, roomId);
        context.startActivity(start);
    }

    @Override
    public void initData() {
        // The presenter is created and attached before the lifecycle callbacks that use it, since
        // onResume, onPause and every listener call it without a null check.
        presenter = new RoomDetailPresenterImpl();
        presenter.attachView(this);
        roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, 0L);
    }

    @Override
    public void initView() {
        // Installs the adapters that the set*Data and refresh* methods cast and use, so it has to
        // run before any data reaches the view.
        setupRecyclerView();
        // The loading dialog is created here, so showLoadingView and hideLoadingView do nothing if
        // called earlier.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The live connection is opened before the details are requested, and both steps repeat on
        // every resume, so coming back from a device screen reloads the room.
        presenter.startMqtt();
        presenter.getRoomDetailByRoomId(roomId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with startMqtt in onResume so the connection is held only while the screen is in
        // front.
        presenter.stopMqtt();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter drop its reference to this activity once it is destroyed.
        presenter.detachView();
    }

    /**
     * A null or empty list hides the sensor grid and returns before touching sensorMsgs or the
     * adapter, so the previous data stays in memory but out of sight; a non-empty list is stored,
     * shown and handed to RoomSensorAdapter.replaceData.
     */
    @Override
    public void setSensorData(List<SensorMsg> sensorMsgs) {
        if (sensorMsgs == null || sensorMsgs.size() == 0) {
            rvSensor.setVisibility(View.GONE);
            return;
        }
        this.sensorMsgs = sensorMsgs;
        rvSensor.setVisibility(View.VISIBLE);
        ((RoomSensorAdapter) rvSensor.getAdapter()).replaceData(this.sensorMsgs);
    }

    /**
     * The scene list lives inside the pull-down ExtendListHeader rather than directly in the
     * layout, so its RecyclerView is fetched from that header and given a horizontal layout with
     * an empty HomePullSceneAdapter.
     */
    @Override
    public void setupRoomSceneRecycler() {
        rvScene = ((ExtendListHeader) findViewById(R.id.extend_header)).getRecyclerView();

        rvScene.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false));
        HomePullSceneAdapter adapter = new HomePullSceneAdapter(new ArrayList<SceneBean>(0),
                onSceneItemListener);
        rvScene.setAdapter(adapter);
    }

    /**
     * Nested scrolling is off so the list scrolls with the outer page. Change animations are off
     * so that notifyItemChanged from refreshSwitchData redraws a row in place instead of
     * cross-fading it. The cast relies on the default item animator, which is a
     * SimpleItemAnimator.
     */
    @Override
    public void setupButtonRecycler() {
        ButtonDetailAdapter adapter = new ButtonDetailAdapter(new ArrayList<>(0),
                onButtonItemListener);
        rvButton.setNestedScrollingEnabled(false);
        rvButton.setLayoutManager(new LinearLayoutManager(this));
        rvButton.addItemDecoration(new YwDividerItemDecoration(LinearLayout.VERTICAL,
                R.drawable.shape_divider_main_3));
        ((SimpleItemAnimator) rvButton.getItemAnimator())
                .setSupportsChangeAnimations(false);
        rvButton.setAdapter(adapter);
    }

    /**
     * Same setup as the button list, applied to the curtain motors; refreshMotorData relies on the
     * same disabled change animation.
     */
    @Override
    public void setupMotorRecycler() {
        MotorDetailAdapter adapter = new MotorDetailAdapter(new ArrayList<>(0),
                onMotorItemListener);
        rvCurtain.setLayoutManager(new LinearLayoutManager(this));
        rvCurtain.addItemDecoration(new YwDividerItemDecoration(LinearLayout.VERTICAL,
                R.drawable.shape_divider_main_3));
        rvCurtain.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) rvCurtain.getItemAnimator()).setSupportsChangeAnimations(false);
        rvCurtain.setAdapter(adapter);
    }

    public HomePullSceneAdapter.OnSceneItemListener onSceneItemListener = new
            HomePullSceneAdapter.OnSceneItemListener() {
                @Override
                public void onFooterClick() {
                    // Passes the constant 1 together with the room id to SceneActivity.
                    SceneActivity.actionStart(RoomDetailActivity.this, 1, roomId);
                }

                @Override
                public void onScenesActive(SceneBean sceneBean) {
                    presenter.activeScene(sceneBean);
                }
            };

    /**
     * Declared above the adapter field because instance initializers run in source order; if
     * adapter were moved above this field, it would be built with a null listener.
     */
    private LightDetailAdapter.OnLightItemListener onLightItemListener = new
            LightDetailAdapter.OnLightItemListener() {
                @Override
                public void onBrightnessChange(long devLightId, String brightness) {
                    presenter.operateLightBrightness(devLightId, brightness);
                }

                @Override
                public void onOperatePowerOn(long devLightId) {
                    // Power state goes to the presenter as the string "1" for on and "0" for off.
                    presenter.operateLightPower(devLightId, "1");
                }

                @Override
                public void onOperatePowerOff(long devLightId) {
                    presenter.operateLightPower(devLightId, "0");
                }

                @Override
                public void onColorPickerClick(long devLightId) {
                    // Color picking opens a separate screen keyed by the light id instead of going
                    // through the presenter.
                    ColorPickActivity.start(RoomDetailActivity.this, devLightId);
                }
            };

    public RoomSensorAdapter.OnItemClickListener onSensorClickListener = new
            RoomSensorAdapter.OnItemClickListener() {
                @Override
                public void onItemClick() {
                    // Passes devRoomDO, which is still null if initRoomTitle has not run yet.
                    MessageCenterActivity.actionStart(RoomDetailActivity.this, devRoomDO);
                }
            };

    public ButtonDetailAdapter.OnButtonItemListener onButtonItemListener = new
            ButtonDetailAdapter.OnButtonItemListener() {
                // Power-on and power-off pass the same two arguments to operateButtonPower, so the
                // call itself carries no on/off direction; the presenter receives only the button
                // object and its id.
                @Override
                public void onOperateSwitchPowerOn(SmartSwitchButton smartSwitchButton, String
                        buttonId) {
                    presenter.operateButtonPower(smartSwitchButton, buttonId);
                }

                @Override
                public void onOperateSwitchPowerOff(SmartSwitchButton smartSwitchButton, String
                        buttonId) {
                    presenter.operateButtonPower(smartSwitchButton, buttonId);
                }
            };

    public MotorDetailAdapter.OnMotorItemListener onMotorItemListener = new
            MotorDetailAdapter.OnMotorItemListener() {
                @Override
                public void onOperateMotorAction(long smartMotorId, String action) {
                    presenter.operateMotorAction(smartMotorId, action);
                }

                @Override
                public void onOperateMotorPosition(long smartMotorId, String percent) {
                    // Position changes go to operateMotorProgress with the percent as a string,
                    // while discrete actions go to operateMotorAction.
                    presenter.operateMotorProgress(smartMotorId, percent);
                }
            };

    /**
     * Unlike the other adapters, the light adapter is a field built when the activity is
     * constructed, which is why onLightItemListener must already be initialized above it.
     */
    public LightDetailAdapter adapter = new LightDetailAdapter(new ArrayList<>(0),
            onLightItemListener);

    @Override
    public void setupLightRecycler() {
        rvLight.setLayoutManager(new LinearLayoutManager(this));
        rvLight.addItemDecoration(new YwDividerItemDecoration(LinearLayout.VERTICAL,
                R.drawable.shape_divider_main_3));
        rvLight.setNestedScrollingEnabled(false);
        // The light list calls CommonUtils.cancelListRefreshAnimation instead of using the
        // SimpleItemAnimator cast that the other lists use.
        CommonUtils.cancelListRefreshAnimation(rvLight);
        rvLight.setAdapter(adapter);
    }

    /**
     * The null check covers calls that arrive before initView has created the dialog.
     */
    @Override
    public void showLoadingView() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(final String msg) {
        showToastMsg(msg);
    }

    /**
     * The set*Data methods replace whole adapter contents and cast getAdapter(), so each one
     * relies on its matching setup method having installed the adapter. Unlike the refresh
     * methods, they do not post to the UI thread themselves.
     */
    @Override
    public void setRoomSceneData(List<SceneBean> scenes) {
        ((HomePullSceneAdapter) rvScene.getAdapter()).replaceData(scenes);
    }

    @Override
    public void setButtonData(List<RoomDetail.SmartSwitchButtonDetailsBean> buttons) {
        ((ButtonDetailAdapter) rvButton.getAdapter()).replaceData(buttons);
    }

    @Override
    public void setLightData(List<RoomDetail.LightDetailsBean> lightDetails) {
        ((LightDetailAdapter) rvLight.getAdapter()).replaceData(lightDetails);
    }

    @Override
    public void setMotorData(List<RoomDetail.SmartMotorDetailsBean> smartMotorDetails) {
        ((MotorDetailAdapter) rvCurtain.getAdapter()).replaceData(smartMotorDetails);
    }

    /**
     * Returns the activity itself, so the presenter can use it wherever a Context is needed.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Posts to the UI thread so the presenter can report a changed light row from any thread; only
     * the row at position is rebound.
     */
    @Override
    public void refreshLightData(final int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((LightDetailAdapter) rvLight.getAdapter()).notifyItemChanged(position);
            }
        });
    }

    @Override
    public void refreshSwitchData(final int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ButtonDetailAdapter) rvButton.getAdapter()).notifyItemChanged(position);
            }
        });
    }

    @Override
    public void refreshMotorData(final int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((MotorDetailAdapter) rvCurtain.getAdapter()).notifyItemChanged(position);
            }
        });
    }

    /**
     * Rebinds the whole sensor grid rather than a single item, since this callback carries no
     * position.
     */
    @Override
    public void refreshAlarmMsg() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((RoomSensorAdapter) rvSensor.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showNetError() {
        showNetworkError();
    }

    /**
     * A single handler serves every bottom shortcut and air-quality value label. Most branches
     * open their screen or dialog only when CommonUtils.isNormalClick() returns true, while the
     * air conditioner, heating and voice entries open directly.
     */
    @OnClick({R.id.tv_air_condition, R.id.tv_new_wind, R.id.tv_clean_robot, R.id.tv_air_cleaner, R
            .id.tv_heating, R.id.tv_remote_controller, R.id.tv_air_switch, R.id.tv_socket, R.id
            .tv_voice,
            R.id.tv_lightness_value, R.id.tv_humidity_value, R.id.tv_methanal_value,
            R.id.tv_co2_value, R.id.tv_pm_value})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_air_condition:
                AirConditionerListActivity.actionStart(RoomDetailActivity.this, roomId);
                break;
            case R.id.tv_new_wind:
                // The fresh-air entry first asks the presenter whether the room has such a device;
                // when it has none, a fixed toast is shown and no screen opens.
                if (presenter.hasNewWind()) {
                    if (CommonUtils.isNormalClick()) {
                        NewWindActivity.actionStart(RoomDetailActivity.this, roomId);
                    }
                } else {
                    showToast("\u6682\u65e0\u65b0\u98ce\uff0c\u8bf7\u5148\u6dfb\u52a0");
                }
                break;
            case R.id.tv_clean_robot:
                if (CommonUtils.isNormalClick()) {
                    CleanRobotActivity.actionStart(RoomDetailActivity.this, roomId);
                }
                break;
            case R.id.tv_air_cleaner:
                if (CommonUtils.isNormalClick()) {
                    AirCleanerActivity.actionStart(RoomDetailActivity.this, roomId);
                }
                break;
            case R.id.tv_heating:
                UndergroundHeatListActivity.actionStart(RoomDetailActivity.this, roomId);
                break;
            case R.id.tv_remote_controller:
                if (CommonUtils.isNormalClick()) {
                    RemoteControllerActivity.actionStart(RoomDetailActivity.this, roomId);
                }
                break;
            case R.id.tv_air_switch:
                // This label never navigates; it always shows a fixed toast.
                showToast("\u6682\u65e0\u7a7a\u5f00\uff0c\u8bf7\u5148\u6dfb\u52a0");
                break;
            case R.id.tv_socket:
                if (CommonUtils.isNormalClick()) {
                    SocketActivity.actionStart(RoomDetailActivity.this, roomId);
                }
                break;
            case R.id.tv_voice:
                SmartAudioListActivity.actionStart(RoomDetailActivity.this, roomId);
                break;
            // Each value label opens DialogUtils.showImageDialog with its own reference image.
            case R.id.tv_lightness_value:
                if (CommonUtils.isNormalClick()) {
                    DialogUtils.showImageDialog(this, R.drawable.bg_room_brightness_standard);
                }
                break;
            case R.id.tv_humidity_value:
                if (CommonUtils.isNormalClick()) {
                    DialogUtils.showImageDialog(this, R.drawable.bg_room_humility_standard);
                }
                break;
            case R.id.tv_methanal_value:
                if (CommonUtils.isNormalClick()) {
                    DialogUtils.showImageDialog(this, R.drawable.bg_room_hcho_standard);
                }
                break;
            case R.id.tv_co2_value:
                if (CommonUtils.isNormalClick()) {
                    DialogUtils.showImageDialog(this, R.drawable.bg_room_co2_standard);
                }
                break;
            case R.id.tv_pm_value:
                if (CommonUtils.isNormalClick()) {
                    DialogUtils.showImageDialog(this, R.drawable.bg_room_pm_standard);
                }
                break;
        }
    }

    /**
     * Returns early when the detail or its property set is missing. Only PM2.5, temperature and
     * humidity are filled in, and each is skipped when its property is null, so the lightness,
     * methanal and CO2 values keep whatever the layout already shows.
     */
    @Override
    public void initAirMonitorData(RoomDetail.AirMonitorDetailBean airMonitorDetailBean) {
        if (airMonitorDetailBean == null || airMonitorDetailBean.getAirMonitorProperties() == null) {
            return;
        }

        DevProperty pm25Property = airMonitorDetailBean.getAirMonitorProperties().getPM25();
        if (pm25Property != null) {
            // PM2.5, and humidity below, are shown as an evaluation text and color taken from
            // AirMonitorUtils rather than as the raw reading.
            AirMonitorEvaluate pmEvaluate = AirMonitorUtils.getPmEvaluate(pm25Property
                    .getValue());
            tvPmValue.setText(pmEvaluate.getEvaluate());
            tvPmValue.setTextColor(CommonUtils.getColor(pmEvaluate.getColorRes()));
        }

        DevProperty temperatureProperty = airMonitorDetailBean.getAirMonitorProperties().getTEMPERATURE();
        if (temperatureProperty != null) {
            // Temperature is shown as the raw value; String.format with "%s" turns a null value
            // into the text "null".
            tvTemperatureValue.setText(String.format("%s", temperatureProperty.getValue()));
        }

        DevProperty humidityProperty = airMonitorDetailBean.getAirMonitorProperties().getHUMIDITY();
        if (humidityProperty != null) {
            AirMonitorEvaluate humidityEvaluate = AirMonitorUtils.getHumidityEvaluate(humidityProperty
                    .getValue());
            tvHumidityValue.setText(humidityEvaluate.getEvaluate());
            tvHumidityValue.setTextColor(CommonUtils.getColor(humidityEvaluate
                    .getColorRes()));
        }
    }

    /**
     * devRoomDO must not be null here, because its name is read before it is stored; toolbarTitle
     * is inherited from BaseActivity.
     */
    @Override
    public void initRoomTitle(DevRoomDO devRoomDO) {
        toolbarTitle.setText(devRoomDO.getName());
        this.devRoomDO = devRoomDO;
    }

    @Override
    public void setupSensorRecycler() {
        RoomSensorAdapter adapter = new RoomSensorAdapter(new ArrayList<>(0), onSensorClickListener);
        rvSensor.setNestedScrollingEnabled(false);
        // Sensors are laid out in a grid of two columns.
        rvSensor.setLayoutManager(new GridLayoutManager(this, 2));
        ((SimpleItemAnimator) rvSensor.getItemAnimator())
                .setSupportsChangeAnimations(false);
        rvSensor.setAdapter(adapter);
    }

    /**
     * None of these five steps depends on another; what matters is that all the adapters exist
     * before the presenter pushes data.
     */
    @Override
    public void setupRecyclerView() {
        setupRoomSceneRecycler();
        setupButtonRecycler();
        setupMotorRecycler();
        setupLightRecycler();
        setupSensorRecycler();
    }
}
