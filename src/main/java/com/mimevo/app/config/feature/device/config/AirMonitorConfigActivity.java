/*
 * Shows one air monitor's serial, name, floor, room and product image, and lets the user change
 * the name, floor or room, or delete the device. initData reads the device id from the launching
 * intent, and getDeviceDetail loads the detail on an io thread and delivers it on the main thread
 * into devDetailDO, which every later edit reads and mutates. Picking a floor changes devDetailDO
 * only locally and resets the room, while picking a room or confirming a new name sends
 * updateDevice. A failed update reloads the detail so the screen matches the server again. The
 * afterSelectedFloor and afterSelectedRoom overrides receive the floor and room the user chose.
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
import com.mimevo.app.config.bean.device.AirMonitorDetail;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.ImageLoaderUtils;

import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.RequestBody;

public class AirMonitorConfigActivity extends AbstractConfigActivity {

    /**
     * Intent key shared by actionStart and initData; its value is a long device id.
     */
    public static final String EXTRA_SENSOR_ID = "extra_sensor_id";

    /**
     * These view fields are filled by AirMonitorConfigActivity_ViewBinding and nulled by its
     * unbind, so they must stay public and non-final.
     */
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
     * Null until getDeviceDetail returns data; updateDevice expects it to be set.
     */
    public AirMonitorDetail devDetailDO;

    /**
     * Stays 0 when the intent carries no id, and getDeviceDetail treats 0 as no device and does
     * nothing.
     */
    public long deviceId;

    /**
     * Starts this screen for the given device; the id travels as a long extra that initData reads
     * back.
     */
    public static void actionStart(Context context, long deviceId) {
        Intent intent = new Intent(context, AirMonitorConfigActivity.class);
        intent.putExtra(EXTRA_SENSOR_ID, deviceId);
        context.startActivity(intent);
    }

    /**
     * The floor and room labels are written only when the detail carries them, so a device with no
     * room keeps the layout's default text. The image URL is built by formatting PIC_URL with the
     * product id.
     */
    private void showData(AirMonitorDetail airMonitorDetail) {
        tvSerial.setText(airMonitorDetail.getDevInfo().getSerial());
        tvName.setText(airMonitorDetail.getDevInfo().getName());
        if (airMonitorDetail.getFloorDO() != null) {
            tvFloor.setText(airMonitorDetail.getFloorDO().getName());
        }
        if (airMonitorDetail.getRoomDO() != null) {
            tvRoom.setText(airMonitorDetail.getRoomDO().getName());
        }
        String imgUrl = String.format(UrlConfig.PIC_URL, airMonitorDetail.getDevInfo().getProduct_id());
        LogUtils.d("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
    }

    @Override
    public void initData() {
        // Without the extra no request is made and devDetailDO stays null, which turns the name
        // and room rows into no-ops.
        if (getIntent().hasExtra(EXTRA_SENSOR_ID)) {
            LogUtils.d("has EXTRA_SENSOR_ID");
            deviceId = getIntent().getLongExtra(EXTRA_SENSOR_ID, 0);
            getDeviceDetail(deviceId);
        }
    }

    /**
     * Handles clicks from all four views bound by the ViewBinding class and tells them apart by
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_name:
                // Ignores the click until the detail has loaded.
                if (devDetailDO == null) {
                    return;
                }
                // A name change is sent together with the room id, so it is refused until a room
                // object exists; this keeps updateDevice from reading a missing room.
                if (devDetailDO.getRoomDO() == null) {
                    showToastMsg("请先配置楼层和房间");
                    return;
                }
                String name = tvName.getText().toString();
                // The new name goes into the label and into devDetailDO before the request is
                // sent, so if the update fails, the reload in updateDevice is what restores the
                // old name.
                DialogUtils.showEditNameDialog(this, name, new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String newName) {
                        tvName.setText(newName);
                        devDetailDO.getDevInfo().setName(newName);
                        updateDevice();
                    }
                });
                break;
            case R.id.cl_floor:
                // The floor list depends only on the current house, so this branch needs no loaded
                // detail; afterSelectedFloor checks for the detail instead.
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                if (devDetailDO == null) {
                    return;
                }
                if (devDetailDO.getFloorDO() == null) {
                    showToastMsg("请先选择楼层");
                    return;
                }
                // Rooms are listed for the floor already stored in devDetailDO, which is why a
                // floor must be chosen first.
                getRoomData(devDetailDO.getFloorDO().getId());
                break;
            case R.id.btn_finish:
                // Finishing saves nothing, because each edit was already sent when it was made.
                finish();
                break;
        }
    }

    @Override
    public void afterSelectedFloor(DevFloorDO devFloorDO) {
        if (devDetailDO == null) {
            return;
        }
        // Records the new floor locally only; nothing is sent until a room is picked. For example,
        // choosing floor 3 sets floorDO to id 3 and resets roomDO to id 0, with the same text as
        // tvRoom, so the old room is never paired with the new floor.
        tvFloor.setText(devFloorDO.getName());
        if (devDetailDO.getFloorDO() == null) {
            devDetailDO.setFloorDO(new DevFloorDO());
        }
        devDetailDO.getFloorDO().setId(devFloorDO.getId());
        devDetailDO.getFloorDO().setName(devFloorDO.getName());
        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        // Room id 0 marks that no room has been chosen yet under the new floor.
        devDetailDO.getRoomDO().setId(0L);
        devDetailDO.getRoomDO().setName("请选择");
    }

    @Override
    public void afterSelectedRoom(DevRoomDO devRoomDO) {
        // There is no null check here, so this relies on devDetailDO having loaded; the room row
        // only lists rooms after checking that it has.
        tvRoom.setText(devRoomDO.getName());
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(devRoomDO.getId());
        devDetailDO.getRoomDO().setName(devRoomDO.getName());
        // Sends the new room together with the current name.
        updateDevice();
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @Override
    @SuppressLint("CheckResult")
    public void getDeviceDetail(long deviceID) {
        // 0 is the default from initData and means there is no device to load.
        if (deviceID == 0) {
            return;
        }
        NetworkUtil.getAirMonitorApi().getAirMonitorDetail(deviceID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AirMonitorDetail>>() {
                    @Override
                    public void accept(BaseResponse<AirMonitorDetail> baseResponse) throws Exception {
                        // An empty or failed response leaves the previous devDetailDO and the
                        // labels unchanged.
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            devDetailDO = baseResponse.getData();
                            showData(devDetailDO);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void updateDevice() {
        // enable is always sent as true, while the room id and name are read from devDetailDO, so
        // the detail must be loaded and must have a room object.
        DevUpdateDTO updateDTO = new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getDevInfo().getName())
                .build();
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(updateDTO);
        NetworkUtil.getAirMonitorApi().updateMonitor(deviceId, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // When the server rejects the update, its status is shown and the detail
                        // is reloaded, replacing the local edits with the server's values.
                        if (!NetUtils.isHttpSuccess(baseResponse)) {
                            showToastMsg(baseResponse.getStatus());
                            getDeviceDetail(deviceId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                        // Reloads in the same way after a transport error.
                        getDeviceDetail(deviceId);
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void deleteDevice() {
        NetworkUtil.getAirMonitorApi().deleteAirMonitor(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // Only a successful delete closes the screen; otherwise the status is
                        // shown and the user stays on it.
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showOperationSuccess();
                            finish();
                        } else {
                            showToastMsg(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_air_monitor_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_device_air_monitor_config;
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the delete action that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_delete_device, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete_device) {
            // Opens the base class's delete dialog; the item is still passed on to super
            // afterwards.
            showDeleteDialog();
        }
        return super.onOptionsItemSelected(item);
    }
}
