/*
 * Shows and edits one infrared gateway. initData reads a device id from the launching intent and
 * fetches its detail, and showData fills in the serial, name, floor, room and a product picture.
 * Clicks on the name row open an edit dialog, while the floor and room rows load pickers whose
 * choices come back through afterSelectedFloor and afterSelectedRoom. devDetailDO is the shared
 * state: edits are written into it, then updateDevice sends the name and room id, and a failed
 * update reloads the detail. The options menu offers deletion, which closes the screen when the
 * server reports success.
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
import com.mimevo.app.config.bean.device.IRGatewayDetailDO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.ImageLoaderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class IRGatewayConfigActivity extends AbstractConfigActivity {
    /**
     * Intent key that actionStart uses to pass the gateway id and that initData reads back.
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
     * Id of the gateway being shown. It stays 0 when the intent lacks the extra, and deleteDevice
     * and updateDevice also send it.
     */
    public long deviceId;
    /**
     * Last detail received from the server, edited in place by the name dialog and the floor and
     * room callbacks. It is null until the first fetch succeeds, and the click handlers return
     * early while it is null.
     */
    public IRGatewayDetailDO devDetailDO;


    /**
     * For example, actionStart(ctx, 42) opens this screen and makes initData load the detail for
     * gateway 42.
     */
    public static void actionStart(Context context, long deviceId) {
        Intent intent = new Intent(context, IRGatewayConfigActivity.class);
        intent.putExtra(EXTRA_SENSOR_ID, deviceId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ir_gateway_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_infrared_gateway;
    }

    @Override
    public void initData() {
        // Without the extra, deviceId stays 0 and nothing is loaded, so the rows keep the layout's
        // own text.
        if (getIntent().hasExtra(EXTRA_SENSOR_ID)) {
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
        // Deletion goes through showDeleteDialog in the parent. The super call still runs for
        // every item, so the parent can handle the other items.
        if (item.getItemId() == R.id.action_delete_device) {
            showDeleteDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Floor and room are optional: when either is missing, its text view keeps whatever it showed
     * before.
     */
    private void showData(IRGatewayDetailDO detailDO) {
        tvSerial.setText(detailDO.getInfraredControllerDO().getSerial());
        tvName.setText(detailDO.getInfraredControllerDO().getName());

        if (detailDO.getFloorDO() != null) {
            tvFloor.setText(detailDO.getFloorDO().getName());
        }

        if (detailDO.getRoomDO() != null) {
            tvRoom.setText(detailDO.getRoomDO().getName());
        }

        // PIC_URL is a format string filled with the product id, and the resulting address is
        // loaded into ivTop.
        String url = String.format(UrlConfig.PIC_URL, detailDO.getInfraredControllerDO().getProduct_id());
        LogUtils.d("imgUrl: " + url);
        ImageLoaderUtils.loadImage(url, ivTop);
    }

    @Override
    @SuppressLint("CheckResult")
    public void getDeviceDetail(long deviceId) {
        // An id of 0 means none was given, so no request is made.
        if (deviceId == 0) {
            return;
        }
        // The request runs on the io scheduler and the callbacks run on the main thread, so
        // showData can touch views. The subscription is not kept, which is why the CheckResult
        // warning is suppressed.
        NetworkUtil.getInfraredGatewayApi().getGatewayDetail(deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<BaseResponse<IRGatewayDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<IRGatewayDetailDO> baseResponse) {
                        // devDetailDO is replaced only when NetUtils.isDataNotNull passes;
                        // otherwise the cached detail and the screen stay as they were.
                        if (NetUtils.isDataNotNull(baseResponse)) {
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_name:
                if (devDetailDO == null) {
                    return;
                }
                // Renaming needs a room, because updateDevice sends the room id together with the
                // name, so a toast asks the user to set floor and room first.
                if (devDetailDO.getRoomDO() == null) {
                    showToastMsg("请先配置楼层和房间");
                    return;
                }
                // The dialog opens with the current name. On confirm, the new name is shown,
                // written into devDetailDO and sent to the server at once.
                DialogUtils.showEditNameDialog(this,
                        tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                            @Override
                            public void onPositiveClick(String name) {
                                tvName.setText(name);
                                devDetailDO.getInfraredControllerDO().setName(name);
                                updateDevice();
                            }
                        });
                break;
            case R.id.cl_floor:
                // The floor list is loaded for the app's current house and does not need
                // devDetailDO here; afterSelectedFloor checks it later.
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                if (devDetailDO == null) {
                    return;
                }
                // Rooms are loaded by floor id, so a floor must be chosen first; otherwise a toast
                // asks for one.
                if (devDetailDO.getFloorDO() == null) {
                    showToastMsg("请先选择楼层");
                    return;
                }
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
    public void afterSelectedFloor(DevFloorDO floor) {
        if (devDetailDO == null) {
            return;
        }
        tvFloor.setText(floor.getName());

        // A floor or room object is created when the detail had none, so the following getFloorDO
        // and getRoomDO calls do not return null.
        if (devDetailDO.getFloorDO() == null) {
            DevFloorDO floorDO = new DevFloorDO();
            devDetailDO.setFloorDO(floorDO);
        }
        devDetailDO.getFloorDO().setId(floor.getId());
        devDetailDO.getFloorDO().setName(floor.getName());

        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null) {
            DevRoomDO roomDO = new DevRoomDO();
            devDetailDO.setRoomDO(roomDO);
        }
        devDetailDO.getRoomDO().setId(0);
        devDetailDO.getRoomDO().setName("请选择");
    }

    @Override
    public void afterSelectedRoom(DevRoomDO room) {
        tvRoom.setText(room.getName());

        if (devDetailDO.getRoomDO() == null) {
            DevRoomDO roomDO = new DevRoomDO();
            devDetailDO.setRoomDO(roomDO);
        }
        devDetailDO.getRoomDO().setId(room.getId());
        devDetailDO.getRoomDO().setName(room.getName());

        updateDevice();
    }

    @Override
    @SuppressLint("CheckResult")
    public void deleteDevice() {
        NetworkUtil.getInfraredGatewayApi().deleteGateway(deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // On success, a message is shown and the screen closes. A failed status is
                        // shown as a toast and the screen stays open.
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

    @Override
    @SuppressLint("CheckResult")
    public void updateDevice() {
        // Each update sends enable set to true, along with the cached room id and the cached name.
        DevUpdateDTO requestDTO =
                new DevUpdateDTO.Builder().enable(true).room_id(devDetailDO.getRoomDO().getId())
                        .name(devDetailDO.getInfraredControllerDO().getName()).build();
        RequestBody body = NetUtils.getRequestBodyByDTO(requestDTO);
        NetworkUtil.getInfraredGatewayApi().updateGateway(deviceId, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // On success the screen keeps the edited values. After a failed status or
                        // a network error, the detail is fetched again so the screen matches the
                        // server.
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
