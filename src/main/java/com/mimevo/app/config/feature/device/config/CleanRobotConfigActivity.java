/*
 * Shows a cleaning robot's details and lets the user set its floor, room and name, or delete it.
 * initData reads the device id from the launching intent and fetches the detail. The response is
 * kept in devDetailDO, which the floor, room and name handlers then edit in place before
 * updateDevice sends the room id and name to the server. A failed update refetches the detail so
 * the screen returns to what the server holds, and a successful delete closes the screen. The view
 * fields are filled by the binding class, whose click listeners route to onViewClicked.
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
import com.mimevo.app.config.bean.device.cleanrobot.CleanRobotDO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.ImageLoaderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class CleanRobotConfigActivity extends AbstractConfigActivity {
    /**
     * Intent key for the device id as a long; actionStart writes it and initData reads it back
     * with getLongExtra.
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

    public static void actionStart(Context context, long deviceId) {
        Intent intent = new Intent(context, CleanRobotConfigActivity.class);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        context.startActivity(intent);
    }


    /**
     * Id of the device being configured; it is 0 when the intent carries none, and getDeviceDetail
     * treats 0 as no device.
     */
    public long deviceId;
    /**
     * Last detail from the server, edited in place by the selection handlers; it is null until the
     * first fetch returns data.
     */
    public CleanRobotDO devDetailDO;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_clean_robot_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_clean_robot;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Without the extra nothing is fetched and devDetailDO stays null, so the name and room
        // rows only show prompts and floor picks are ignored.
        if (getIntent().hasExtra(EXTRA_DEVICE_ID)) {
            LogUtils.d("has EXTRA_DEVICE_ID");
            deviceId = getIntent().getLongExtra(EXTRA_DEVICE_ID, 0);
            getDeviceDetail(deviceId);
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void getDeviceDetail(long deviceId) {
        // Id 0 is the default from getLongExtra, so it means no device and no request is made.
        if (deviceId == 0) {
            return;
        }
        // Fetches on the io scheduler and handles the result on the main thread, since showData
        // touches views; the returned Disposable is not kept, and the CheckResult suppression
        // silences the lint warning about that.
        NetworkUtil.getCleanRobotApi()
                .getDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<CleanRobotDO>>() {
                    @Override
                    public void accept(BaseResponse<CleanRobotDO> res) {
                        // A response without data leaves the screen and devDetailDO unchanged.
                        if (NetUtils.isDataNotNull(res)) {
                            devDetailDO = res.getData();
                            showData(devDetailDO);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        showNetworkError();
                    }
                });
    }

    /**
     * Serial and name are read without a null check on the robot part; floor and room are
     * optional, and their labels keep the layout text when absent.
     */
    private void showData(CleanRobotDO crdo) {
        tvSerial.setText(crdo.getSweepingRobotDO().getSerial());

        tvName.setText(crdo.getSweepingRobotDO().getName());

        if (crdo.getFloorDO() != null) {
            tvFloor.setText(crdo.getFloorDO().getName());
        }

        if (crdo.getRoomDO() != null) {
            tvRoom.setText(crdo.getRoomDO().getName());
        }
        // The product id fills the format pattern in PIC_URL to build the picture address.
        String imgUrl = String.format(UrlConfig.PIC_URL, crdo.getSweepingRobotDO().getProduct_id());
        LogUtils.d("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
    }

    @Override
    public void afterSelectedFloor(DevFloorDO dfdo) {
        // Ignored until a detail has loaded, since the floor and room are stored on it.
        if (devDetailDO == null) {
            return;
        }
        tvFloor.setText(dfdo.getName());
        if (devDetailDO.getFloorDO() == null) {
            devDetailDO.setFloorDO(new DevFloorDO());
        }
        devDetailDO.getFloorDO().setId(dfdo.getId());
        devDetailDO.getFloorDO().setName(dfdo.getName());
        // A new floor invalidates the room: the label and the stored room go back to id 0 with the
        // same prompt text, so a later room pick must come from the new floor; no update is sent
        // until a room is picked.
        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(0L);
        devDetailDO.getRoomDO().setName("请选择");
    }

    @Override
    public void afterSelectedRoom(DevRoomDO room) {
        // Picking a room saves at once; updateDevice sends the room id stored just below.
        tvRoom.setText(room.getName());
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(room.getId());
        devDetailDO.getRoomDO().setName(room.getName());
        updateDevice();
    }

    @SuppressLint("CheckResult")
    @Override
    public void updateDevice() {
        // Every update sends enable true, the current room id and the robot's name, so a name edit
        // resends the room and a room edit resends the name; after a floor pick with no room yet,
        // a name edit sends room id 0.
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getSweepingRobotDO().getName())
                .build());
        NetworkUtil.getCleanRobotApi()
                .update(deviceId, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse res) {
                        // On a rejected update the server's status is shown and the detail
                        // refetched, which puts the server's values back on screen; success
                        // changes nothing further.
                        if (!NetUtils.isHttpSuccess(res)) {
                            showToastMsg(res.getStatus());
                            getDeviceDetail(deviceId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        // A transport failure also refetches so the labels match the server again.
                        showNetworkError();
                        getDeviceDetail(deviceId);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteDevice() {
        NetworkUtil.getCleanRobotApi()
                .delete(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse res) {
                        // Only a successful delete closes the screen; a rejection shows the status
                        // and keeps it open.
                        if (NetUtils.isHttpSuccess(res)) {
                            showOperationSuccess();
                            finish();
                        } else {
                            showToastMsg(res.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        showNetworkError();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_delete_device, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The delete item opens a dialog; the item is still passed on to the superclass and its
        // result returned.
        if (id == R.id.action_delete_device) {
            showDeleteDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Single click handler for the four rows wired by the binding class, told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_name:
                // Renaming needs a loaded detail with a room object, because the save in
                // updateDevice reads the room id.
                if (devDetailDO == null || devDetailDO.getRoomDO() == null) {
                    showToastMsg("请先配置楼层和房间");
                } else {
                    DialogUtils.showEditNameDialog(CleanRobotConfigActivity.this,
                            tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                                @Override
                                public void onPositiveClick(String text) {
                                    // The new name is shown and stored before the save, so if the
                                    // save fails only the refetch restores the old name.
                                    tvName.setText(text);
                                    devDetailDO.getSweepingRobotDO().setName(text);
                                    updateDevice();
                                }
                            });
                }
                break;
            case R.id.cl_floor:
                // Floors are listed for the house currently held by the App instance.
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                // Rooms are listed per floor, so a floor must be set first; a floor set by
                // afterSelectedFloor carries the picked id.
                if (devDetailDO == null || devDetailDO.getFloorDO() == null) {
                    showToastMsg("请先选择楼层");
                    return;
                }
                getRoomData(devDetailDO.getFloorDO().getId());
                break;
            case R.id.btn_finish:
                // Closing only ends the screen; each edit was already sent when it was made.
                finish();
                break;
        }
    }
}
