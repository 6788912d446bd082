/*
 * Shows and edits one humiture sensor's name, floor and room. initData reads the sensor id from
 * the launching Intent, and getDeviceDetail fetches the details on the io scheduler. The result is
 * stored in devDetailDO and drawn on the main thread. The name dialog and the floor and room
 * handlers write into that same devDetailDO, and updateDevice sends its room id and name back. A
 * rejected or failed update fetches the details again, so the screen returns to the server's
 * values. Deleting goes through the options menu and closes the screen on success.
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
import com.mimevo.app.config.bean.device.sensor.HumitureSensorDO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.ImageLoaderUtils;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

public class SensorHumitureConfigActivity extends AbstractConfigActivity {

    /**
     * Key that actionStart writes and initData reads, so both ends must use this constant.
     */
    public static final String EXTRA_SENSOR_ID = "extra_sensor_id";

    public TextView tvTitle;
    public Toolbar toolbar;
    public ImageView ivTop;
    public TextView tvSerial;
    public TextView tvName;
    public ConstraintLayout clName;
    public TextView tvFloor;
    public ConstraintLayout clFloor;
    public TextView tvRoom;
    public ConstraintLayout clRoom;

    public Button btnFinish;

    /**
     * Taken from the launch extra; it stays 0 when the extra is missing, and getDeviceDetail
     * treats 0 as nothing to load.
     */
    public long deviceId;
    /**
     * Last detail fetched from the server, changed in place by the floor, room and name edits; it
     * is null until the first fetch returns data, which the click guards and afterSelectedFloor
     * check.
     */
    public HumitureSensorDO devDetailDO;


    /**
     * Stores the id under EXTRA_SENSOR_ID, the only extra initData looks for.
     */
    public static void actionStart(Context context, long deviceId) {
        Intent intent = new Intent(context, SensorHumitureConfigActivity.class);
        intent.putExtra(EXTRA_SENSOR_ID, deviceId);
        context.startActivity(intent);
    }


    @Override
    public int getTitleResId() {
        return R.string.title_sensor_humiture;
    }


    @Override
    public void initView() {
    }

    /**
     * Floor and room may be absent, and then their labels keep whatever text they already had. The
     * product id is formatted into UrlConfig.PIC_URL to build the header image address.
     */
    private void showData(HumitureSensorDO detailDO) {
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
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sensor_humiture_config;
    }

    @Override
    public void initData() {
        // Without the extra no request is made and devDetailDO stays null, so the row guards in
        // onViewClicked block the name and room edits.
        if (getIntent().hasExtra(EXTRA_SENSOR_ID)) {
            LogUtils.d("has EXTRA_SENSOR_ID");
            // The default 0 is what getDeviceDetail skips.
            deviceId = getIntent().getLongExtra(EXTRA_SENSOR_ID, 0);
            getDeviceDetail(deviceId);
        }
    }


    @Override
    public void afterSelectedFloor(DevFloorDO devFloorDO) {
        // Ignored until details have loaded, because there is no object to record the floor in.
        if (devDetailDO == null) {
            return;
        }
        tvFloor.setText(devFloorDO.getName());
        // A device with no floor yet gets an empty DevFloorDO so the id and name can be copied
        // into it.
        if (devDetailDO.getFloorDO() == null) {
            DevFloorDO newFloorDO = new DevFloorDO();
            devDetailDO.setFloorDO(newFloorDO);
        }
        devDetailDO.getFloorDO().setId(devFloorDO.getId());
        devDetailDO.getFloorDO().setName(devFloorDO.getName());

        // A new floor invalidates the old room: the room becomes id 0 with the placeholder label
        // 请选择 ("please select"), and nothing is sent to the server until a room is picked.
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
        // Picking a room is the step that saves, sending the new room id together with the current
        // name.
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
        NetworkUtil.getHumitureSensorApi().getSensorDetail(deviceId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<HumitureSensorDO>>() {
                            @Override
                            public void accept(BaseResponse<HumitureSensorDO> baseResponse) {
                                // A response without data leaves devDetailDO and the views as they
                                // were.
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
        // The body always sets enable to true and reads the room id and name from devDetailDO.
        // After a floor change with no room picked yet, a name edit sends room id 0.
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(
                new DevUpdateDTO.Builder()
                        .enable(true)
                        .room_id(devDetailDO.getRoomDO().getId())
                        .name(devDetailDO.getDevInfo().getName())
                        .build()
        );
        NetworkUtil.getHumitureSensorApi().updateSensor(deviceId, requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse baseResponse) {
                                // A rejected update shows the server status and then reloads the
                                // details, which replaces devDetailDO and drops the unsaved edit
                                // from the views.
                                if (!NetUtils.isHttpSuccess(baseResponse)) {
                                    showToastMsg(baseResponse.getStatus());
                                    getDeviceDetail(deviceId);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // A network failure also reloads the details so the screen matches
                                // the server again.
                                showNetworkError();
                                getDeviceDetail(deviceId);
                            }
                        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void deleteDevice() {
        NetworkUtil.getHumitureSensorApi().deleteSensor(deviceId)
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
        // The menu item only opens showDeleteDialog, and every item is still passed on to super.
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
                // Rooms are requested by the stored floor id, so a floor must be set first.
                if (devDetailDO == null || devDetailDO.getFloorDO() == null) {
                    showToastMsg("请先选择楼层");
                    return;
                }
                getRoomData(devDetailDO.getFloorDO().getId());
                break;
            case R.id.btn_finish:
                finish();
                break;
        }
    }
}
