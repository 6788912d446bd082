/*
 * Shows and edits one smart audio device through NetworkUtil's smart audio API. The device id from
 * the intent drives a detail fetch, and the returned AudioDetail fills in the serial, name, floor,
 * room and product image. The user can then rename the device, pick a floor and then a room, or
 * delete it. devDetailDO is the working copy shared by the click handler, the floor and room
 * callbacks and updateDevice, which sends its room id and name after each rename or room choice.
 * Until a detail has loaded, every click except the finish button is ignored, and all requests run
 * on the io scheduler and report on the main thread.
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
import com.mimevo.app.config.bean.device.audio.AudioDetail;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.ImageLoaderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class SmartAudioConfigActivity extends AbstractConfigActivity {

    /**
     * Key under which actionStart stores the id and initData reads it back as a long.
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
     * Detail from the last successful fetch, and the working copy edited in place before each
     * update; it is null until that fetch succeeds.
     */
    public AudioDetail devDetailDO;
    /**
     * Id of the device; 0 means none was passed, and getDeviceDetail then skips the fetch.
     */
    public long deviceId;

    public static void actionStart(Context context, long deviceId) {
        Intent intent = new Intent(context, SmartAudioConfigActivity.class);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_smart_audio_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_smart_box;
    }

    /**
     * Floor and room labels change only when the detail carries them; otherwise the layout's
     * starting text remains.
     */
    private void showData(AudioDetail detailDO) {
        tvSerial.setText(detailDO.getDevInfo().getSerial());
        tvName.setText(detailDO.getDevInfo().getName());
        if (detailDO.getFloorDO() != null) {
            tvFloor.setText(detailDO.getFloorDO().getName());
        }
        if (detailDO.getRoomDO() != null) {
            tvRoom.setText(detailDO.getRoomDO().getName());
        }
        // The header image is chosen by product id through the UrlConfig.PIC_URL format.
        String imgUrl = String.format(UrlConfig.PIC_URL, detailDO.getDevInfo().getProduct_id());
        LogUtils.d("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // With no extra there is no fetch, so devDetailDO stays null and onViewClicked only reacts
        // to the finish button.
        if (getIntent().hasExtra(EXTRA_DEVICE_ID)) {
            deviceId = getIntent().getLongExtra(EXTRA_DEVICE_ID, 0);
            getDeviceDetail(deviceId);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteDevice() {
        // Success reports it and closes the screen. A non-success status is shown and the screen
        // stays open, and a transport error shows the network error.
        NetworkUtil.getSmartAudioApi()
                .delete(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
        // Zero means no device id was passed, so no request is made.
        if (deviceId == 0) {
            return;
        }
        NetworkUtil.getSmartAudioApi()
                .getDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AudioDetail>>() {
                    @Override
                    public void accept(BaseResponse<AudioDetail> response) {
                        // A response without data keeps the previous detail and shows the response
                        // status as a message.
                        if (NetUtils.isDataNotNull(response)) {
                            devDetailDO = response.getData();
                            showData(devDetailDO);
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

    @Override
    public void afterSelectedFloor(DevFloorDO floorDO) {
        // Writes the chosen floor into the working copy, creating the floor object first if the
        // detail had none.
        tvFloor.setText(floorDO.getName());
        if (devDetailDO.getFloorDO() == null) {
            devDetailDO.setFloorDO(new DevFloorDO());
        }
        devDetailDO.getFloorDO().setId(floorDO.getId());
        devDetailDO.getFloorDO().setName(floorDO.getName());
        // The room is reset to id 0 with the placeholder because it belonged to the old floor;
        // nothing is sent until afterSelectedRoom runs.
        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(0);
        devDetailDO.getRoomDO().setName("请选择");
    }

    @Override
    public void afterSelectedRoom(DevRoomDO roomDO) {
        // The chosen room replaces the working copy's room and is sent at once together with the
        // current name.
        tvRoom.setText(roomDO.getName());
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(roomDO.getId());
        devDetailDO.getRoomDO().setName(roomDO.getName());
        updateDevice();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_delete_device, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Only shows the delete confirmation; the base class handles the rest of the item.
        if (id == R.id.action_delete_device) {
            showDeleteDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onViewClicked(View view) {
        // One guard covers the name, floor and room rows: without a loaded detail they do nothing,
        // while finish still closes the screen.
        if (devDetailDO == null && view.getId() != R.id.btn_finish) {
            return;
        }
        switch (view.getId()) {
            case R.id.cl_name:
                // A room object is required because updateDevice reads its id for the request;
                // after a floor change the object exists with id 0.
                if (devDetailDO.getRoomDO() == null) {
                    showToastMsg("请先配置楼层和房间");
                    break;
                }
                DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String name) {
                        tvName.setText(name);
                        devDetailDO.getDevInfo().setName(name);
                        updateDevice();
                    }
                });
                break;
            case R.id.cl_floor:
                // The floor list comes from the app's current house, not from the device detail.
                long houseId = App.getInstance().getCurHouseId();
                getFloorData(houseId);
                break;
            case R.id.cl_room:
                // Room lists are per floor, so the floor id in the working copy decides which
                // rooms are offered.
                if (devDetailDO.getFloorDO() == null) {
                    showToastMsg("请先选择楼层");
                    break;
                }
                getRoomData(devDetailDO.getFloorDO().getId());
                break;
            case R.id.btn_finish:
                // Closing needs no save step, because each edit was sent when it was made.
                finish();
                break;
        }
    }

    /**
     * Sends the whole editable state in one request: enabled, room id and name. Callers must
     * update devDetailDO before calling. A non-success status or a network error is reported, and
     * the detail is reloaded.
     */
    @SuppressLint("CheckResult")
    @Override
    public void updateDevice() {
        // enable is always true. The room id and name come from the working copy, so callers must
        // update it before calling.
        RequestBody body = NetUtils.getRequestBodyByDTO(
                new DevUpdateDTO.Builder()
                        .enable(true)
                        .room_id(devDetailDO.getRoomDO().getId())
                        .name(devDetailDO.getDevInfo().getName())
                        .build()
        );
        NetworkUtil.getSmartAudioApi()
                .update(deviceId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // After a rejected update or a network error, the detail is fetched again
                        // so the screen shows the server's values instead of the unsaved edit.
                        if (!NetUtils.isHttpSuccess(response)) {
                            showToastMsg(response.getStatus());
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

}
