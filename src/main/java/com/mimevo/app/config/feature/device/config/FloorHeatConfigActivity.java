/*
 * Configures one floor-heating device. actionStart passes the device id by intent, initData reads
 * it and loads the detail, and showData fills in the serial, name, floor, room and product image.
 * Edits go through onViewClicked, which requires a floor before a room and a room before a rename.
 * The selection callbacks then update the cached detail in devDetailDO. Only a room choice or a
 * new name is sent, through updateDevice; on failure the detail is fetched again, and the options
 * menu offers deletion, which closes the screen on success.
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
import com.mimevo.app.config.bean.device.heating.HeatingDetail;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.ImageLoaderUtils;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

/**
 * 地暖面板配置
 */
public class FloorHeatConfigActivity extends AbstractConfigActivity {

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

    public static final String EXTRA_DEVICE_ID = "extra_device_id";

    /**
     * Zero means no id was passed; getDeviceDetail makes no request in that case.
     */
    public long deviceId;

    /**
     * Null until the first detail load succeeds. Click handlers check it before use, and the
     * selection callbacks edit it in place so updateDevice can read the current room and name.
     */
    public HeatingDetail devDetailDO;

    public static void actionStart(Context context, long deviceId) {
        Intent intent = new Intent(context, FloorHeatConfigActivity.class);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Without the extra nothing loads and devDetailDO stays null, so taps on the name and room
        // only show toasts.
        if (getIntent().hasExtra(EXTRA_DEVICE_ID)) {
            deviceId = getIntent().getLongExtra(EXTRA_DEVICE_ID, 0);
            getDeviceDetail(deviceId);
        }
    }

    private void showData(HeatingDetail detail) {
        tvSerial.setText(detail.getFloorHeatingDO().getSerial());
        tvName.setText(detail.getFloorHeatingDO().getName());
        // Floor and room keep the layout's existing text when they are absent.
        if (detail.getFloorDO() != null) {
            tvFloor.setText(detail.getFloorDO().getName());
        }
        if (detail.getRoomDO() != null) {
            tvRoom.setText(detail.getRoomDO().getName());
        }

        // PIC_URL is a format string, and the product id fills its placeholder.
        String imgUrl = String.format(UrlConfig.PIC_URL, detail.getFloorHeatingDO().getProduct_id());
        LogUtils.d("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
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
        // Still passes the item to super after handling delete, so the base class sees every
        // selection.
        return super.onOptionsItemSelected(item);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_name:
                // Renaming needs a room because updateDevice sends the room id along with the
                // name.
                if (devDetailDO == null || devDetailDO.getRoomDO() == null) {
                    showToastMsg("请先配置楼层和房间");
                    return;
                }
                DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String name) {
                        // The label and cached name change before the request is sent; if it
                        // fails, updateDevice reloads the detail to replace them.
                        tvName.setText(name);
                        devDetailDO.getFloorHeatingDO().setName(name);
                        updateDevice();
                    }
                });
                break;
            case R.id.cl_floor:
                // Floors are listed for the app's current house, not for a house read from the
                // device detail.
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                if (devDetailDO == null || devDetailDO.getFloorDO() == null) {
                    showToastMsg("请先选择楼层");
                    return;
                }
                // Rooms come from the floor stored in the cached detail, which afterSelectedFloor
                // keeps current.
                getRoomData(devDetailDO.getFloorDO().getId());
                break;
            case R.id.btn_finish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void afterSelectedFloor(DevFloorDO dfdo) {
        // Ignored until the detail has loaded, since there is nothing to attach the floor to yet.
        if (devDetailDO == null) {
            return;
        }
        tvFloor.setText(dfdo.getName());
        // A device with no floor yet gets an empty floor object so the id and name can be set.
        if (devDetailDO.getFloorDO() == null) {
            devDetailDO.setFloorDO(new DevFloorDO());
        }
        devDetailDO.getFloorDO().setId(dfdo.getId());
        devDetailDO.getFloorDO().setName(dfdo.getName());
        // 重置房间信息
        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        // Room id 0 marks that no room is chosen. Nothing is sent here; the server is updated only
        // after a room is picked in afterSelectedRoom.
        devDetailDO.getRoomDO().setId(0);
        devDetailDO.getRoomDO().setName("请选择");
    }

    @Override
    public void afterSelectedRoom(DevRoomDO rdo) {
        tvRoom.setText(rdo.getName());
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(rdo.getId());
        devDetailDO.getRoomDO().setName(rdo.getName());
        // 修改设备信息到服务器
        updateDevice();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_floor_heat_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_floor_heat;
    }

    @Override
    public void initView() {

    }

    @Override
    @SuppressLint("CheckResult")
    public void getDeviceDetail(long deviceId) {
        // Zero is the default when the intent has no id, so no request is made.
        if (deviceId == 0) {
            return;
        }
        // The request runs on the IO scheduler and the result is handled on the main thread, where
        // views may be touched.
        NetworkUtil.getWaterHeatingApi().getDetail(deviceId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<HeatingDetail>>() {
                    @Override
                    public void accept(BaseResponse<HeatingDetail> response) {
                        // Responses without data are ignored, leaving any earlier detail on
                        // screen.
                        if (NetUtils.isDataNotNull(response)) {
                            devDetailDO = response.getData();
                            showData(devDetailDO);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Shows the raw exception text rather than the generic network message
                        // used by delete and update.
                        showToastMsg(throwable.toString());
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void deleteDevice() {
        NetworkUtil.getWaterHeatingApi().delete(deviceId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // A reply that is not an HTTP success shows the server's status text and
                        // keeps the screen open.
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

    /**
     * 修改设备（部分修改），只给后台传了需要的参数
     */
    @Override
    @SuppressLint("CheckResult")
    public void updateDevice() {
        // Only enable, room_id and name are sent. For example, after picking a room with id 12,
        // room_id is 12 and name is the device's current name.
        DevUpdateDTO dto = new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getFloorHeatingDO().getName())
                .build();
        RequestBody rb = NetUtils.getRequestBodyByDTO(dto);
        NetworkUtil.getWaterHeatingApi().update(deviceId, rb)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // Success needs no further work because the screen already shows the edit;
                        // a failure reloads the detail to replace the local changes.
                        if (!NetUtils.isHttpSuccess(baseResponse)) {
                            showToastMsg(baseResponse.getStatus());
                            getDeviceDetail(deviceId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                        // A network error also reloads the detail, so the screen falls back to
                        // what the server holds.
                        getDeviceDetail(deviceId);
                    }
                });
    }
}
