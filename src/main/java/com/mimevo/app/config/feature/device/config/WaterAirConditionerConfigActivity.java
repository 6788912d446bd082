/*
 * Shows and edits one water air conditioner device: initData takes the device id from the
 * launching intent and fetches its detail, and showData fills the serial, name, floor, room and
 * product image. The cached devDetailDO is the shared state. The floor, room and name edits change
 * it in place, then updateDevice sends its name and room id to the server. Floor and room lists
 * are requested from onViewClicked through the inherited getFloorData and getRoomData, and the
 * choices arrive in the overridden afterSelectedFloor and afterSelectedRoom hooks. Every request
 * runs on the io scheduler and delivers its result on the main thread, so the callbacks can touch
 * views.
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
import com.mimevo.app.config.bean.device.conditioner.ConditionerDetail;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.ImageLoaderUtils;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

public class WaterAirConditionerConfigActivity extends AbstractConfigActivity {

    /**
     * Key under which actionStart stores the device id and initData reads it back.
     */
    public static final String EXTRA_DEVICE_ID = "extra_device_id";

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
     * Id of the device being edited; it stays 0 when the intent lacks the extra, and
     * getDeviceDetail then sends nothing.
     */
    public long deviceId;
    /**
     * Last loaded detail, null until the first fetch returns data; the edit hooks change it in
     * place and updateDevice reads the room id and name from it.
     */
    public ConditionerDetail devDetailDO;


    /**
     * Starts this screen for one device, passing the id as a long extra.
     */
    public static void actionStart(Context context, long deviceId) {
        Intent intent = new Intent(context, WaterAirConditionerConfigActivity.class);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_water_air_conditioner_config;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Without the extra no request is made and the views keep their initial text.
        if (getIntent().hasExtra(EXTRA_DEVICE_ID)) {
            deviceId = getIntent().getLongExtra(EXTRA_DEVICE_ID, 0L);
            getDeviceDetail(deviceId);
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.title_water_air_conditioner;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_device, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete_device) {
            showDeleteDialog();
        }
        // The delete item also falls through to the base class after the dialog is shown, so other
        // items keep their default handling.
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteDevice() {
        // Deletion succeeds only on an HTTP success status; then the screen closes, while a
        // failure status shows the server's status text and a transport error shows the generic
        // network message.
        NetworkUtil.getWaterConditionerApi()
                .delete(deviceId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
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
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getDeviceDetail(long deviceId) {
        // A zero id means no device was passed, so no request is sent.
        if (deviceId == 0) {
            return;
        }
        NetworkUtil.getWaterConditionerApi()
                .getDetail(deviceId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ConditionerDetail>>() {
                    @Override
                    public void accept(BaseResponse<ConditionerDetail> response) {
                        // A response without data leaves the previous devDetailDO and views
                        // unchanged and shows no message.
                        if (NetUtils.isDataNotNull(response)) {
                            devDetailDO = response.getData();
                            showData(devDetailDO);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors here show the raw throwable text rather than the generic network
                        // message used by delete and update.
                        showToastMsg(throwable.toString());
                    }
                });
    }

    private void showData(ConditionerDetail devDetailDO) {
        tvSerial.setText(devDetailDO.getWaterAirConditionerDO().getSerial());
        tvName.setText(devDetailDO.getWaterAirConditionerDO().getName());
        // Floor and room may be absent from the detail; their views then keep whatever text they
        // already had.
        if (devDetailDO.getFloorDO() != null) {
            tvFloor.setText(devDetailDO.getFloorDO().getName());
        }
        if (devDetailDO.getRoomDO() != null) {
            tvRoom.setText(devDetailDO.getRoomDO().getName());
        }
        // The product id is substituted into the PIC_URL format pattern to build the image
        // address, which is logged and loaded into the top image.
        String imgUrl = String.format(UrlConfig.PIC_URL, devDetailDO.getWaterAirConditionerDO().getProduct_id());
        LogUtils.d("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
    }

    @Override
    public void afterSelectedFloor(DevFloorDO devFloorDO) {
        tvFloor.setText(devFloorDO.getName());
        // A missing floor object is created so that later reads of getFloorDO, such as the room
        // click, find the chosen id.
        if (devDetailDO.getFloorDO() == null) {
            DevFloorDO devFloorDO1 = new DevFloorDO();
            devDetailDO.setFloorDO(devFloorDO1);
        }
        devDetailDO.getFloorDO().setId(devFloorDO.getId());
        devDetailDO.getFloorDO().setName(devFloorDO.getName());

        // A new floor invalidates the previously selected room
        tvRoom.setText("请选择");
        // The room object is kept non-null with id 0 rather than removed, so renaming stays
        // allowed and updateDevice can still read an id. Nothing is sent here; the server learns
        // of a new floor only through the room picked next.
        if (devDetailDO.getRoomDO() == null) {
            DevRoomDO devRoomDO = new DevRoomDO();
            devDetailDO.setRoomDO(devRoomDO);
        }
        devDetailDO.getRoomDO().setId(0L);
        devDetailDO.getRoomDO().setName("请选择");
    }

    /**
     * Picking a room stores it and sends the update at once; a new room chosen after a floor
     * change is what reaches the server.
     */
    @Override
    public void afterSelectedRoom(DevRoomDO devRoomDO) {
        tvRoom.setText(devRoomDO.getName());
        if (devDetailDO.getRoomDO() == null) {
            DevRoomDO devRoomDO1 = new DevRoomDO();
            devDetailDO.setRoomDO(devRoomDO1);
        }
        devDetailDO.getRoomDO().setId(devRoomDO.getId());
        devDetailDO.getRoomDO().setName(devRoomDO.getName());

        updateDevice();
    }

    @SuppressLint("CheckResult")
    @Override
    public void updateDevice() {
        // Each update carries enable true, the cached room id and the cached name together. A
        // rename therefore resends the current room, and a room pick resends the current name.
        DevUpdateDTO updateDTO = new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getWaterAirConditionerDO().getName())
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(updateDTO);
        NetworkUtil.getWaterConditionerApi()
                .update(deviceId, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // A failure is shown and the detail reloaded, so the screen drops the
                        // edited values the server did not keep.
                        if (!NetUtils.isHttpSuccess(response)) {
                            showToastMsg(response.getStatus());
                            // Reloading puts the server's values back into devDetailDO and the
                            // views. A success needs no reload, because the views already show the
                            // new value.
                            getDeviceDetail(deviceId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                        getDeviceDetail(deviceId);
                    }
                });
    }


    /**
     * Handles clicks on the four views bound in the ViewBinding class. Each branch checks that the
     * state it needs is loaded before acting.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_name:
                // Renaming is allowed only once the detail is loaded and a room object exists, because
                // the update sends its id.
                if (devDetailDO == null || devDetailDO.getRoomDO() == null) {
                    showToastMsg("请先配置楼层和房间");
                    return;
                }
                DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String name) {
                        tvName.setText(name);
                        devDetailDO.getWaterAirConditionerDO().setName(name);
                        updateDevice();
                    }
                });
                break;
            case R.id.cl_floor:
                // The floor list is only fetched once the detail has loaded, with a silent return
                // otherwise. It is requested for the current house id held by App.
                if (devDetailDO == null) {
                    return;
                }
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                // The room list is keyed by the cached floor id, so a floor must be known first.
                if (devDetailDO == null || devDetailDO.getFloorDO() == null) {
                    showToastMsg("请先选择楼层");
                    return;
                }
                getRoomData(devDetailDO.getFloorDO().getId());
                break;
            case R.id.btn_finish:
                // Finishing only closes the screen; edits were already sent as each one was made.
                finish();
                break;
            default:
                break;
        }
    }
}
