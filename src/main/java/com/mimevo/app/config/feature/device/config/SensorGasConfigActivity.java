/*
 * Shows a gas sensor's details and lets the user rename it, move it to a floor and room, or delete
 * it. initData fetches the detail by id into devDetailDO, which every later step reads and
 * changes. showData fills in the serial, name, floor, room and product image. Floor and room
 * choices arrive through the afterSelectedFloor and afterSelectedRoom overrides. A room choice or
 * a rename pushes the room id and the name to the server through updateDevice, and a failed update
 * reloads the detail so the screen matches the server again.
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
import com.mimevo.app.config.bean.device.sensor.GasSensorDO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.ImageLoaderUtils;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

public class SensorGasConfigActivity extends AbstractConfigActivity {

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
     * Null until the detail request succeeds, so the click handlers check it before a rename or a
     * room choice.
     */
    public GasSensorDO devDetailDO;
    /**
     * Holds 0 when no id extra was passed, and getDeviceDetail treats 0 as nothing to load.
     */
    public long deviceId;

    public static void actionStart(Context context, long sensorId) {
        Intent intent = new Intent(context, SensorGasConfigActivity.class);
        intent.putExtra(EXTRA_SENSOR_ID, sensorId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sensor_gas_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_sensor_gas;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The detail is loaded only when the extra exists. Otherwise devDetailDO stays null, and
        // the name and room rows show a toast instead of acting.
        if(getIntent().hasExtra(EXTRA_SENSOR_ID)) {
            LogUtils.d("has EXTRA_SENSOR_ID");
            deviceId = getIntent().getLongExtra(EXTRA_SENSOR_ID, 0);
            getDeviceDetail(deviceId);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_device, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_delete_device) {
            showDeleteDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_name:
                // A rename needs a room, because updateDevice sends the room id along with the
                // name.
                if (devDetailDO == null || devDetailDO.getRoomDO() == null) {
                    showToastMsg("请先配置楼层和房间");
                    return;
                }
                // The positive button updates both the label and the model before sending, so that
                // updateDevice reads the new name.
                DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String newName) {
                        tvName.setText(newName);
                        devDetailDO.getDevInfo().setName(newName);
                        updateDevice();
                    }
                });
                break;
            case R.id.cl_floor:
                // Floors are listed for the house currently selected in the App instance.
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                // Listing rooms needs the id of the chosen floor.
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

    @Override
    public void afterSelectedFloor(DevFloorDO dfdo) {
        // A floor choice is ignored until the detail has loaded.
        if (devDetailDO == null) {
            return;
        }
        tvFloor.setText(dfdo.getName());
        if (devDetailDO.getFloorDO() == null) {
            DevFloorDO floorDO = new DevFloorDO();
            devDetailDO.setFloorDO(floorDO);
        }
        devDetailDO.getFloorDO().setId(dfdo.getId());
        devDetailDO.getFloorDO().setName(dfdo.getName());

        // Changing the floor invalidates the earlier room: the room id is reset to 0 and the
        // placeholder is shown. Nothing is sent to the server until a room is chosen.
        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null) {
            DevRoomDO drdo = new DevRoomDO();
            devDetailDO.setRoomDO(drdo);
        }
        devDetailDO.getRoomDO().setId(0);
        devDetailDO.getRoomDO().setName("请选择");
    }

    @Override
    public void afterSelectedRoom(DevRoomDO drdo) {
        tvRoom.setText(drdo.getName());
        if (devDetailDO.getRoomDO() == null) {
            DevRoomDO roomDO = new DevRoomDO();
            devDetailDO.setRoomDO(roomDO);
        }
        // The chosen room's id becomes the room_id that updateDevice sends.
        devDetailDO.getRoomDO().setId(drdo.getId());
        devDetailDO.getRoomDO().setName(drdo.getName());

        //更新设备到房间
        updateDevice();
    }


    @Override
    @SuppressLint("CheckResult")
    public void deleteDevice() {
        // On success this shows a confirmation and closes the screen. A non-success reply shows
        // its status and keeps the screen open.
        NetworkUtil.getGasSensorApi()
                .deleteSensor(deviceId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showOperationSuccess();
                            finish();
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

    @Override
    @SuppressLint("CheckResult")
    public void getDeviceDetail(long deviceId) {
        // An id of 0 means no device was passed, so no request is made.
        if (deviceId == 0) {
            return;
        }

        NetworkUtil.getGasSensorApi()
                .getSensorDetail(deviceId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<GasSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<GasSensorDO> response) {
                        // Only a response that carries data replaces devDetailDO; otherwise the
                        // earlier model and display stay as they were.
                        if (NetUtils.isDataNotNull(response)) {
                            devDetailDO = response.getData();
                            showData(devDetailDO);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    private void showData(GasSensorDO devDetailDO) {
        // getDevInfo is dereferenced without a check. Floor and room are optional, and their
        // labels are left as they were when either is absent.
        tvSerial.setText(devDetailDO.getDevInfo().getSerial());
        tvName.setText(devDetailDO.getDevInfo().getName());
        if (devDetailDO.getFloorDO() != null) {
            tvFloor.setText(devDetailDO.getFloorDO().getName());
        }
        if (devDetailDO.getRoomDO() != null) {
            tvRoom.setText(devDetailDO.getRoomDO().getName());
        }
        // The product id is substituted into the UrlConfig.PIC_URL pattern to build the image
        // address.
        String imgUrl = String.format(UrlConfig.PIC_URL, devDetailDO.getDevInfo().getProduct_id());
        LogUtils.d("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
    }


    @Override
    @SuppressLint("CheckResult")
    public void updateDevice() {
        // Every update sends enable true together with the current room id and name. As a result,
        // a rename also resends the room, and a room change also resends the name.
        DevUpdateDTO devUpdateDTO = new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getDevInfo().getName())
                .build();
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(devUpdateDTO);
        NetworkUtil.getGasSensorApi()
                .updateSensor(deviceId, requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // On failure the server status is shown and the detail is reloaded from
                        // the server.
                        if (!NetUtils.isHttpSuccess(baseResponse)) {
                            showToastMsg(baseResponse.getStatus());
                            getDeviceDetail(deviceId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A network error also reloads the detail, which discards the local name
                        // or room change that was not saved.
                        showNetworkError();
                        getDeviceDetail(deviceId);
                    }
                });

    }
}
