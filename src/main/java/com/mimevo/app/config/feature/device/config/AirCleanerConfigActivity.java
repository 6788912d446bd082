/*
 * A screen to view and edit one air purifier. actionStart passes the device id as an extra,
 * initData reads it and getDeviceDetail loads the detail into devDetailDO and the views. A floor
 * tap fetches floors through the base class. Choosing a floor resets the room to id 0 without a
 * request, while choosing a room or confirming a new name calls updateDevice. A failed update or a
 * network error reloads the detail, so the screen goes back to the server's values. The menu's
 * delete item opens a confirmation, and deleteDevice closes the screen when it succeeds.
 */
package com.mimevo.app.config.feature.device.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.mimevo.app.config.bean.device.aircleaner.AirCleanerDO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.ImageLoaderUtils;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

/**
 * 空气净化器
 *
 */
public class AirCleanerConfigActivity extends AbstractConfigActivity {

    /**
     * Loaded by getDeviceDetail; until then the floor, room and name taps are ignored. The handlers
     * edit it in place, and updateDevice sends it.
     */
    public AirCleanerDO devDetailDO;

    /* view */
    public Toolbar toolbar;
    public TextView tvTitle;
    public ImageView ivTop;
    public ConstraintLayout clName;
    public ConstraintLayout clRoom;
    public TextView tvRoom;
    public ConstraintLayout clFloor;
    public TextView tvName;
    public TextView tvFloor;
    public TextView tvSerial;
    public Button btnFinish;

    /* data */
    public long deviceId;
    /**
     * Key written by actionStart and read by initData; both must use this constant.
     */
    public static final String EXTRA_DEVICE_ID = "extra_device_id";

    /**
     * The activity is started from the given context with the device id as an extra.
     */
    public static void actionStart(Context context, long id) {
        Intent intent = new Intent(context, AirCleanerConfigActivity.class);
        intent.putExtra(EXTRA_DEVICE_ID, id);
        context.startActivity(intent);
    }

    /**
     * Floor and room labels are set only when those parts are present, so a device with no floor
     * keeps the layout's text. The image URL puts the product id into the PIC_URL format.
     */
    private void showData(AirCleanerDO acdo) {
        tvSerial.setText(acdo.getAirPurifierDO().getSerial());
        tvName.setText(acdo.getAirPurifierDO().getName());
        if (acdo.getFloorDO() != null) {
            tvFloor.setText(acdo.getFloorDO().getName());
        }
        if (acdo.getRoomDO() != null) {
            tvRoom.setText(acdo.getRoomDO().getName());
        }
        String imgUrl = String.format(UrlConfig.PIC_URL, acdo.getAirPurifierDO().getProduct_id());
        LogUtils.d("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
    }

    /**
     * Views are not set up here; this screen does all its work in initData and onViewClicked.
     */
    @Override
    public void initView() {

    }

    @Override
    public void afterSelectedFloor(DevFloorDO dfdo) {
        // The chosen floor's id and name are copied into the detail, creating the floor part when
        // it is absent. The room is then reset to id 0 and the same placeholder shown in tvRoom,
        // because the old room belongs to the old floor. Nothing is sent here, so the server keeps
        // the old room until a room is chosen.
        tvFloor.setText(dfdo.getName());
        if (devDetailDO.getFloorDO() == null) {
            DevFloorDO dfdo1 = new DevFloorDO();
            devDetailDO.setFloorDO(dfdo1);
        }
        devDetailDO.getFloorDO().setId(dfdo.getId());
        devDetailDO.getFloorDO().setName(dfdo.getName());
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
        // The room part is created if needed, filled from the choice, and sent right away with
        // updateDevice.
        tvRoom.setText(drdo.getName());
        if (devDetailDO.getRoomDO() == null) {
            DevRoomDO drdo1 = new DevRoomDO();
            devDetailDO.setRoomDO(drdo1);
        }
        devDetailDO.getRoomDO().setId(drdo.getId());
        devDetailDO.getRoomDO().setName(drdo.getName());
        updateDevice();
    }

    @Override
    @SuppressLint("CheckResult")
    public void deleteDevice() {
        NetworkUtil.getAirCleanerApi()
                .delete(deviceId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // On success the screen closes after the success message. On failure it
                        // stays open and shows the response status.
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
        // 0 is the default when no id was passed, so no request is made.
        if (deviceId == 0) {
            return;
        }
        NetworkUtil.getAirCleanerApi()
                .getDetail(deviceId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AirCleanerDO>>() {
                    @Override
                    public void accept(BaseResponse<AirCleanerDO> baseResponse) {
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            // The loaded object replaces the old one, and later floor, room and
                            // name changes edit this new object.
                            devDetailDO = baseResponse.getData();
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

    @Override
    public void initData() {
        // Without the extra, deviceId stays 0, no detail loads, and onViewClicked then ignores
        // every tap but finish.
        if (getIntent().hasExtra(EXTRA_DEVICE_ID)) {
            LogUtils.d("has EXTRA_DEVICE_ID");
            deviceId = getIntent().getLongExtra(EXTRA_DEVICE_ID, 0);
            getDeviceDetail(deviceId);
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.title_air_cleaner;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_air_cleaner_config;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_delete_device, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete item opens the confirmation; every item still goes on to the superclass
        // handler.
        if (item.getItemId() == R.id.action_delete_device) {
            showDeleteDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onViewClicked(View view) {
        // Until the detail is loaded only finish acts, because the other branches read
        // devDetailDO.
        if (devDetailDO == null && view.getId() != R.id.btn_finish) {
            return;
        }
        switch (view.getId()) {
            case R.id.cl_floor:
                // 选择楼层
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                // 选择房间
                // 判断是否已选择楼层
                if (devDetailDO.getFloorDO() == null) {
                    showToastMsg("请先选择楼层");
                    return;
                }
                // After a floor change the id here is the new floor's, so the room list matches
                // it. An id of 0 gets a toast in getRoomData.
                getRoomData(devDetailDO.getFloorDO().getId());
                break;
            case R.id.cl_name:
                // 自定义名称
                if (devDetailDO.getRoomDO() == null) {
                    showToastMsg("请先配置楼层和房间");
                    return;
                }
                // The dialog starts with the current name. On confirm, the label and the detail
                // are both changed before updateDevice sends them.
                DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String name) {
                        tvName.setText(name);
                        devDetailDO.getAirPurifierDO().setName(name);
                        // 更新名称
                        updateDevice();
                    }
                });
                break;
            case R.id.btn_finish:
                // 完成
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void updateDevice() {
        // The body is built from the current detail: enabled, the room id and the name. After a
        // floor change with no room chosen, a name edit sends room id 0.
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getAirPurifierDO().getName())
                .build());
        NetworkUtil.getAirCleanerApi()
                .update(deviceId, requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // Success is silent. On failure the status is shown and the detail is
                        // fetched again, which drops the local edits.
                        if (!NetUtils.isHttpSuccess(baseResponse)) {
                            showToastMsg(baseResponse.getStatus());
                            getDeviceDetail(deviceId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                        // On a network error the detail is also fetched again, so the labels do
                        // not keep values the server never saved.
                        getDeviceDetail(deviceId);
                    }
                });
    }
}
