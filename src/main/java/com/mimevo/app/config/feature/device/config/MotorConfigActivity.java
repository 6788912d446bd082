/*
 * Configures one motor device. It receives the device id through an intent extra and loads the
 * motor's details from the motor API. The user can then send open, pause and close commands, pick
 * a floor and a room, rename the device, or delete it. Every network call runs on an io thread and
 * delivers its result on the main thread, and errors are reported with a toast. devDetailDO is the
 * shared state: getDeviceDetail fills it, the floor, room and rename handlers edit it in place,
 * and updateDevice sends its room id and name back to the server.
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
import com.mimevo.app.config.bean.device.motor.MotorDetailDO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.ImageLoaderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MotorConfigActivity extends AbstractConfigActivity {
    /**
     * Key for the long device id that actionStart puts into the intent and initData reads back.
     */
    public static final String EXTRA_ID = "extra__id";
    public TextView tvSerial;
    public TextView tvName;
    public TextView tvFloor;
    public ConstraintLayout clFloor;
    public TextView tvRoom;
    public ConstraintLayout clRoom;
    public ImageView ivTop;
    public TextView tvOpenTitle;
    public TextView tvOpen;
    public TextView tvPauseTitle;
    public TextView tvPause;
    public TextView tvCloseTitle;
    public TextView tvClose;
    public ConstraintLayout clStateTitle;
    public ConstraintLayout clState;
    public TextView tvTitle;
    public Toolbar toolbar;
    public Button btnFinish;
    public ConstraintLayout clName;

    /**
     * Zero means no usable id was received, and getDeviceDetail then does nothing.
     */
    public long deviceId;

    /**
     * Null until the first load that returns data succeeds; each later such load replaces the
     * whole object.
     */
    public MotorDetailDO devDetailDO;

    /**
     * Puts the id under EXTRA_ID, which is where initData looks for it.
     */
    public static void actionStart(Context context, long id) {
        Intent intent = new Intent(context, MotorConfigActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_motor_config;
    }

    @Override
    public void initView() {

    }

    @Override
    public int getTitleResId() {
        return R.string.title_device_motor_config;
    }

    @Override
    public void initData() {
        if (getIntent().hasExtra(EXTRA_ID)) {
            LogUtils.d("has EXTRA_ID");
            // getLongExtra returns the default of 0 if the extra holds another type, and
            // getDeviceDetail skips that id.
            deviceId = getIntent().getLongExtra(EXTRA_ID, 0);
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
        // Only the delete item is handled here, and every item, including delete, still goes on to
        // the superclass.
        if (item.getItemId() == R.id.action_delete_device) {
            showDeleteDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dispatches taps by view id; views with any other id are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.tv_open:
                // Motor commands use the action name ACTION with value 1 for open, 2 for pause and
                // 0 for close. They need only deviceId, not the loaded details.
                controlMotor(deviceId, "ACTION", "1");
                break;
            case R.id.tv_pause:
                controlMotor(deviceId, "ACTION", "2");
                break;
            case R.id.tv_close:
                controlMotor(deviceId, "ACTION", "0");
                break;
            case R.id.cl_floor:
                if (devDetailDO == null) break;
                // Passes the app-wide current house id, not anything stored on this device.
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                // devDetailDO is set by getDeviceDetail, and these branches need it loaded.
                if (devDetailDO == null) break;
                if (devDetailDO.getFloorDO() == null) {
                    showToastMsg("请先选择楼层");
                } else {
                    getRoomData(devDetailDO.getFloorDO().getId());
                }
                break;
            case R.id.cl_name:
                if (devDetailDO == null) break;
                // After a floor pick, afterSelectedFloor has already created a room object with id
                // 0, so this check passes even before a room is chosen.
                if (devDetailDO.getRoomDO() == null) {
                    showToastMsg("请先配置楼层和房间");
                } else {
                    DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                        @Override
                        public void onPositiveClick(String newDeviceName) {
                            // The label and the motor name change before the server call. If the
                            // update fails, updateDevice reloads the details, and a reload that
                            // returns data puts the server's name back through showData.
                            tvName.setText(newDeviceName);
                            devDetailDO.getSmartMotorDO().setName(newDeviceName);
                            updateDevice();
                        }
                    });
                }
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteDevice() {
        // The delete is sent for deviceId even if the details were never loaded.
        NetworkUtil.getSmartMotorApi().deleteMotor(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // The screen closes only on success; a rejected delete leaves it open and
                        // shows the server status.
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showOperationSuccess();
                            finish();
                        } else
                            showToastMsg(baseResponse.getStatus());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    @Override
    public void afterSelectedFloor(DevFloorDO floor) {
        tvFloor.setText(floor.getName());
        // The detail may lack a floor or a room object, as showData also allows, so one is created
        // before its fields are set.
        if (devDetailDO.getFloorDO() == null)
            devDetailDO.setFloorDO(new DevFloorDO());
        devDetailDO.getFloorDO().setId(floor.getId());
        devDetailDO.getFloorDO().setName(floor.getName());

        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null)
            devDetailDO.setRoomDO(new DevRoomDO());
        devDetailDO.getRoomDO().setId(0L);
        devDetailDO.getRoomDO().setName("请选择");
    }

    @Override
    public void afterSelectedRoom(DevRoomDO room) {
        tvRoom.setText(room.getName());
        if (devDetailDO.getRoomDO() == null)
            devDetailDO.setRoomDO(new DevRoomDO());
        devDetailDO.getRoomDO().setId(room.getId());
        devDetailDO.getRoomDO().setName(room.getName());
        // Picking a room is the step that saves. Only the room id and the name go into the update;
        // the floor is not sent.
        updateDevice();
    }

    @SuppressLint("CheckResult")
    @Override
    public void updateDevice() {
        // Sends the current room id and the motor name, always with enable set to true. Both the
        // room and motor objects must be present. On failure the user is told and the details
        // are loaded again.
        DevUpdateDTO dto = new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getSmartMotorDO().getName()).build();
        NetworkUtil.getSmartMotorApi().updateMotor(deviceId, NetUtils.getRequestBodyByDTO(dto))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // Success is silent. A rejected update, or a network error, triggers a
                        // fresh detail load so the screen can be reset from the server rather than
                        // from the local edits.
                        if (!NetUtils.isHttpSuccess(baseResponse)) {
                            showToastMsg(baseResponse.getStatus());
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

    @SuppressLint("CheckResult")
    private void controlMotor(long id, String action, String val) {
        NetworkUtil.getSmartMotorApi().controlMotor(id, action, val)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showOperationSuccess();
                        } else
                            showToastMsg(baseResponse.getStatus());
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
        if (deviceId == 0) return;
        NetworkUtil.getSmartMotorApi().getMotorDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<MotorDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<MotorDetailDO> baseResponse) {
                        // devDetailDO is replaced only when the response carries data. Otherwise
                        // the screen keeps what it already showed.
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            devDetailDO = baseResponse.getData();
                            showData(devDetailDO);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed load leaves devDetailDO as it was. After a failed first load it
                        // stays null, so the floor, room and name taps do nothing.
                        showNetworkError();
                    }
                });
    }

    private void showData(MotorDetailDO devDetailDO) {
        // The motor object must be present, because the serial, the name and the product id are
        // read from it without a null check.
        tvSerial.setText(devDetailDO.getSmartMotorDO().getSerial());
        tvName.setText(devDetailDO.getSmartMotorDO().getName());
        if (devDetailDO.getFloorDO() != null)
            tvFloor.setText(devDetailDO.getFloorDO().getName());
        if (devDetailDO.getRoomDO() != null)
            tvRoom.setText(devDetailDO.getRoomDO().getName());
        // The picture address is built by formatting PIC_URL with the product id, and the image is
        // then loaded into the top view.
        String imgUrl = String.format(UrlConfig.PIC_URL, devDetailDO.getSmartMotorDO().getProduct_id());
        LogUtils.d("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
    }
}
