/*
 * Shows and edits one infrared sensor's name, floor and room, and draws a battery level icon.
 * initData reads the sensor id from the launching Intent, and getDeviceDetail fetches the details
 * off the main thread. showData renders them, including the battery icon. The floor, room and name
 * edits change the shared devDetailDO in place, and updateDevice sends its room id and name back;
 * a rejected or failed update only reports the error. Deleting goes through the options menu and
 * closes the screen on success.
 */
package com.mimevo.app.config.feature.device.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevRoomDO;
import com.mimevo.app.config.bean.base.DevUpdateDTO;
import com.mimevo.app.config.bean.device.sensor.InfraredSensorDO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.ImageLoaderUtils;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

public class SensorInfraredConfigActivity extends AbstractConfigActivity {

    /**
     * Shared by actionStart and initData; the launch and the read must use the same key.
     */
    public static final String EXTRA_SENSOR_ID = "extra_sensor_id";

    public TextView tvTitle;
    public Toolbar toolbar;
    public ImageView ivTop;
    public ImageView ivBattery;
    public TextView tvSerial;
    public TextView tvName;
    public ConstraintLayout clName;
    public TextView tvFloor;
    public ConstraintLayout clFloor;
    public TextView tvRoom;
    public ConstraintLayout clRoom;

    public Button btnFinish;

    /**
     * Taken from the launch extra; 0 when the extra is missing, which getDeviceDetail skips.
     */
    public long deviceId;
    /**
     * Last detail fetched from the server, changed in place by the edit handlers; it is null until
     * a fetch returns data, which the click guards and afterSelectedFloor check.
     */
    public InfraredSensorDO devDetailDO;


    public static void actionStart(Context context, long deviceId) {
        Intent intent = new Intent(context, SensorInfraredConfigActivity.class);
        intent.putExtra(EXTRA_SENSOR_ID, deviceId);
        context.startActivity(intent);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_sensor_infrared;
    }


    @Override
    public void initView() {
    }

    /**
     * Floor and room are optional, and absent ones leave their labels unchanged. The header image
     * address comes from formatting the product id into UrlConfig.PIC_URL.
     */
    private void showData(InfraredSensorDO detailDO) {
        tvSerial.setText(detailDO.getDevInfo().getSerial());
        tvName.setText(detailDO.getDevInfo().getName());
        if (detailDO.getFloorDO() != null) {
            tvFloor.setText(detailDO.getFloorDO().getName());
        }
        if (detailDO.getRoomDO() != null) {
            tvRoom.setText(detailDO.getRoomDO().getName());
        }
        String imgUrl = String.format(UrlConfig.PIC_URL, detailDO.getDevInfo().getProduct_id());
        LogUtils.d("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
        // The battery property is optional. Its value arrives as text and is parsed to an int
        // before it is bucketed.
        if (detailDO.getProperties().getBATTERY() != null) {
            String battery = detailDO.getProperties().getBATTERY().getValue();
            int batteryValue = Integer.valueOf(battery);
            // Raises the icon above its sibling views so the header image does not cover it.
            ivBattery.bringToFront();
            // Levels map to five icons in quarters. For example "30" parses to 30, misses the 0
            // and 1 to 25 cases and matches 25 < 30 <= 50, giving ic_battery2. An exact 25 stays
            // in ic_battery1, because each upper bound is inclusive.
            if (batteryValue == 0) {
                ivBattery.setBackgroundResource(R.drawable.ic_battery0);
            } else if (0 < batteryValue && batteryValue <= 25) {
                ivBattery.setBackgroundResource(R.drawable.ic_battery1);
            } else if (25 < batteryValue && batteryValue <= 50) {
                ivBattery.setBackgroundResource(R.drawable.ic_battery2);
            } else if (50 < batteryValue && batteryValue <= 75) {
                ivBattery.setBackgroundResource(R.drawable.ic_battery3);
            } else if (75 < batteryValue && batteryValue <= 100) {
                ivBattery.setBackgroundResource(R.drawable.ic_battery4);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sensor_infrared_config;
    }

    @Override
    public void initData() {
        // Without the extra nothing is fetched and devDetailDO stays null.
        if (getIntent().hasExtra(EXTRA_SENSOR_ID)) {
            LogUtils.d("has EXTRA_SENSOR_ID");
            deviceId = getIntent().getLongExtra(EXTRA_SENSOR_ID, 0);
            getDeviceDetail(deviceId);
        }
    }

    @Override
    public void afterSelectedFloor(DevFloorDO devFloorDO) {
        // Ignored until details have loaded, because there is no object to store the floor in.
        if (devDetailDO == null) {
            return;
        }
        tvFloor.setText(devFloorDO.getName());
        if (devDetailDO.getFloorDO() == null) {
            DevFloorDO newFloorDO = new DevFloorDO();
            devDetailDO.setFloorDO(newFloorDO);
        }
        devDetailDO.getFloorDO().setId(devFloorDO.getId());
        devDetailDO.getFloorDO().setName(devFloorDO.getName());

        // A new floor clears the room to id 0 and the placeholder 请选择 ("please select"). No update
        // is sent here, only after a room is picked.
        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null) {
            DevRoomDO newRoomDO = new DevRoomDO();
            devDetailDO.setRoomDO(newRoomDO);
        }
        devDetailDO.getRoomDO().setId(0);
        devDetailDO.getRoomDO().setName("请选择");
    }

    @Override
    public void afterSelectedRoom(DevRoomDO devRoomDO) {
        // Selecting a room is what saves, sending the new room id together with the current name.
        tvRoom.setText(devRoomDO.getName());
        if (devDetailDO.getRoomDO() == null) {
            DevRoomDO newRoomDO = new DevRoomDO();
            devDetailDO.setRoomDO(newRoomDO);
        }
        devDetailDO.getRoomDO().setId(devRoomDO.getId());
        devDetailDO.getRoomDO().setName(devRoomDO.getName());
        updateDevice();
    }


    @Override
    @SuppressLint("CheckResult")
    public void getDeviceDetail(final long deviceId) {
        // 0 is the getLongExtra fallback, so no request is made for it.
        if (deviceId == 0) {
            return;
        }
        NetworkUtil.getInfraredSensorApi().getSensorDetail(deviceId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<InfraredSensorDO>>() {
                            @Override
                            public void accept(BaseResponse<InfraredSensorDO> baseResponse) {
                                // A response without data leaves devDetailDO and the views
                                // untouched.
                                if (NetUtils.isDataNotNull(baseResponse)) {
                                    devDetailDO = baseResponse.getData();
                                    showData(devDetailDO);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void updateDevice() {
        // The body always sets enable to true and reads the room id and name from devDetailDO. A
        // name edit made after a floor change but before a room pick sends room id 0.
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(
                new DevUpdateDTO.Builder()
                        .enable(true)
                        .room_id(devDetailDO.getRoomDO().getId())
                        .name(devDetailDO.getDevInfo().getName())
                        .build()
        );
        NetworkUtil.getInfraredSensorApi().updateSensor(deviceId, requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse baseResponse) {
                                // A rejected update only shows the status text; devDetailDO and
                                // the views keep the local edit and are not reloaded, unlike the
                                // humiture screen.
                                if (!NetUtils.isHttpSuccess(baseResponse)) {
                                    showToastMsg(baseResponse.getStatus());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // A network failure likewise keeps the local edit on screen.
                                showNetworkError();
                            }
                        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void deleteDevice() {
        NetworkUtil.getInfraredSensorApi().deleteSensor(deviceId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse baseResponse) {
                                if (NetUtils.isHttpSuccess(baseResponse)) {
                                    showOperationSuccess();
                                    finish();// 删除成功后就关闭当前Activity
                                } else {
                                    // On a rejected delete the screen stays open and shows the
                                    // status text.
                                    showToastMsg(baseResponse.getStatus());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_device, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu item only opens showDeleteDialog, and every item still reaches super.
        if (item.getItemId() == R.id.action_delete_device) {
            showDeleteDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_name:
                // The name edit needs a RoomDO because updateDevice reads the room id from it.
                if (devDetailDO == null || devDetailDO.getRoomDO() == null) {
                    showToastMsg("请先配置楼层和房间");
                    return;
                }
                DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String inputName) {
                        tvName.setText(inputName);
                        devDetailDO.getDevInfo().setName(inputName);
                        updateDevice();
                    }
                });
                break;
            case R.id.cl_floor:
                // Floors are requested for the house currently held by App.
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                // Rooms are looked up by the stored floor id, so a floor must exist first.
                if (devDetailDO == null || devDetailDO.getFloorDO() == null) {
                    showToastMsg("请先选择楼层");
                    return;
                }
                getRoomData(devDetailDO.getFloorDO().getId());
                break;
            // Closing does not save anything; each edit was already sent when it was made.
            case R.id.btn_finish:
                finish();
                break;
        }
    }
}
