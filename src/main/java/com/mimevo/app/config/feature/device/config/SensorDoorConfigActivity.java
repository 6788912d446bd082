/*
 * Shows and edits one door sensor. initData reads the device id from the launching intent, and
 * every onResume fetches the sensor detail and fills the screen through showData. The name, floor
 * and room rows edit the cached devDetailDO, which is sent back with updateDevice when a room is
 * picked or a new name is confirmed. The time row opens SensorDoorConfigTimeActivity with the
 * current window. Row clicks are ignored until a detail response has filled devDetailDO, and every
 * network call runs on the io scheduler with its result handled on the main thread.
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
import com.mimevo.app.config.bean.device.sensor.DoorSensorDO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.ImageLoaderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Function:  门磁管理
 */
public class SensorDoorConfigActivity extends AbstractConfigActivity {
    /**
     * Intent key under which actionStart passes the device id as a long.
     */
    public static final String EXTRA_ID = "extra_id";

    /**
     * Last detail received from the server; it is null until the first successful fetch, and the
     * selection and rename handlers edit it in place before updateDevice reads it.
     */
    public DoorSensorDO devDetailDO;
    /**
     * Zero means no id arrived, which makes getDeviceDetail skip the request.
     */
    public long deviceId;

    public Toolbar toolbar;
    public TextView tvTitle;
    public ImageView ivTop;
    public TextView tvSerial;
    public TextView tvName;
    public ConstraintLayout clName;
    public TextView tvFloor;
    public ConstraintLayout clFloor;
    public TextView tvRoom;
    public ConstraintLayout clRoom;
    public Button btnFinish;
    public TextView tvTime;
    public ConstraintLayout clTime;
    public ImageView ivBattery;

    /**
     * Stores the id under EXTRA_ID with the long type that initData reads back.
     */
    public static void actionStart(Context context, long id) {
        Intent intent = new Intent(context, SensorDoorConfigActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sensor_door_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_sensor_door;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Without the extra, deviceId keeps its default of 0 and the screen never loads data.
        if (getIntent().hasExtra(EXTRA_ID)) {
            LogUtils.d("has EXTRA_SENSOR_ID");
            deviceId = getIntent().getLongExtra(EXTRA_ID, 0);
        }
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
        // Every item, delete included, is still passed to the superclass, so items this class does
        // not recognise keep the base behaviour.
        return super.onOptionsItemSelected(item);
    }

    @Override
    @SuppressLint("CheckResult")
    public void deleteDevice() {
        // The screen closes only when the server reports success; a failed status is shown as a
        // toast and the screen stays open.
        NetworkUtil.getDoorSensorApi()
                .deleteSensor(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
    public void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads the detail each time the screen returns to
        // the foreground, so values changed while another screen was on top are shown again.
        getDeviceDetail(deviceId);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getDeviceDetail(long id) {
        // A zero id means initData found no extra, so no request is made and devDetailDO stays
        // null.
        if (id == 0) {
            return;
        }

        NetworkUtil.getDoorSensorApi()
                .getSensorDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<DoorSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<DoorSensorDO> baseResponse) {
                        // A response without data is dropped silently, and devDetailDO keeps
                        // whatever it held before.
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

    /**
     * The floor and room labels are overwritten only when those objects are present; otherwise
     * they keep their current text.
     */
    private void showData(DoorSensorDO dsdo) {
        tvSerial.setText(dsdo.getDevInfo().getSerial());
        tvName.setText(dsdo.getDevInfo().getName());
        if (dsdo.getFloorDO() != null) {
            tvFloor.setText(dsdo.getFloorDO().getName());
        }
        if (dsdo.getRoomDO() != null) {
            tvRoom.setText(dsdo.getRoomDO().getName());
        }


        // The product id is inserted into the PIC_URL format string to build the top image
        // address.
        String url = String.format(UrlConfig.PIC_URL, dsdo.getDevInfo().getProduct_id());
        ImageLoaderUtils.loadImage(url, ivTop);

        // Both ends must exist to show a window. The values are trimmed and joined with a dash, so
        // START " 08:00" and STOP "18:30 " display as 08:00-18:30.
        if (dsdo.getProperties().getSTART() != null && dsdo.getProperties().getSTOP() != null) {
            String begin = dsdo.getProperties().getSTART().getValue().trim();
            String end = dsdo.getProperties().getSTOP().getValue().trim();
            tvTime.setText(begin + "-" + end);
        }

        if (dsdo.getProperties().getBATTERY() != null) {
            // The battery value must be an integer string. It maps to five icons in steps of 25:
            // for example, 60 falls in 50 < power <= 75 and gets ic_battery3, while a value below
            // 0 or above 100 leaves the icon unchanged.
            int power = Integer.valueOf(dsdo.getProperties().getBATTERY().getValue());
            ivBattery.bringToFront();
            if (power == 0) {

                ivBattery.setBackgroundResource(R.drawable.ic_battery0);
            } else if (power > 0 && power <= 25) {

                ivBattery.setBackgroundResource(R.drawable.ic_battery1);

            } else if (25 < power && power <= 50) {

                ivBattery.setBackgroundResource(R.drawable.ic_battery2);

            } else if (50 < power && power <= 75) {

                ivBattery.setBackgroundResource(R.drawable.ic_battery3);

            } else if (75 < power && power <= 100) {

                ivBattery.setBackgroundResource(R.drawable.ic_battery4);
            }
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void updateDevice() {
        // The body holds only the enable flag, room id and name, with no floor field. devDetailDO
        // and its room object must be set before this runs.
        DevUpdateDTO dto = new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getDevInfo().getName())
                .build();

        RequestBody body = NetUtils.getRequestBodyByDTO(dto);

        NetworkUtil.getDoorSensorApi().updateSensor(deviceId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // On success nothing on screen changes, because the callers set the labels
                        // before calling this method; only a failure status is toasted.
                        if (!NetUtils.isHttpSuccess(response)) {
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
    public void afterSelectedFloor(DevFloorDO dfdo) {
        // Changing the floor invalidates the room, so the room is reset to id 0 with the
        // placeholder label, both on screen and in devDetailDO. This method sends nothing;
        // afterSelectedRoom does.
        tvFloor.setText(dfdo.getName());

        // Missing floor or room objects are created first so the setters below always have a
        // target.
        if (devDetailDO.getFloorDO() == null) {
            DevFloorDO newDfdo = new DevFloorDO();
            devDetailDO.setFloorDO(newDfdo);
        }

        devDetailDO.getFloorDO().setId(dfdo.getId());
        devDetailDO.getFloorDO().setName(dfdo.getName());

        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null) {
            DevRoomDO newDrdo = new DevRoomDO();
            devDetailDO.setRoomDO(newDrdo);
        }
        devDetailDO.getRoomDO().setId(0L);
        devDetailDO.getRoomDO().setName("请选择");
    }

    @Override
    public void afterSelectedRoom(DevRoomDO drdo) {
        // Unlike a floor choice, picking a room saves at once through updateDevice, which reads
        // the room id written here.
        tvRoom.setText(drdo.getName());
        if (devDetailDO.getRoomDO() == null) {
            DevRoomDO newDrdo = new DevRoomDO();
            devDetailDO.setRoomDO(newDrdo);
        }
        devDetailDO.getRoomDO().setId(drdo.getId());
        devDetailDO.getRoomDO().setName(drdo.getName());

        updateDevice();
    }

    public void onViewClicked(View view) {
        // Clicks on rows that need loaded data are ignored until the first detail response
        // arrives; the finish button works regardless.
        if (devDetailDO == null && (view.getId() == R.id.cl_name || view.getId() == R.id.cl_floor
                || view.getId() == R.id.cl_room || view.getId() == R.id.cl_time)) {
            return;
        }
        switch (view.getId()) {
            case R.id.cl_name:
                // A rename is refused while there is no room object, because updateDevice reads
                // the room id.
                if (devDetailDO.getRoomDO() == null) {
                    showToastMsg("请先配置楼层和房间");
                    break;
                }

                // The dialog starts with the current label. On confirm, the new name goes into the
                // label and devDetailDO before it is sent.
                DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String text) {
                        tvName.setText(text);
                        devDetailDO.getDevInfo().setName(text);
                        updateDevice();
                    }
                });
                break;
            case R.id.cl_floor:
                // Floors are listed for the house currently selected in the App instance, not for
                // one stored on the sensor.
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                // Rooms are listed per floor, so a floor must be chosen first.
                if (devDetailDO.getFloorDO() == null) {
                    showToastMsg("请先选择楼层");
                    break;
                }
                getRoomData(devDetailDO.getFloorDO().getId());
                break;
            case R.id.btn_finish:
                finish();
                break;
            case R.id.cl_time:
                // Existing bounds are passed trimmed, the same way showData displays them.
                if (devDetailDO.getProperties().getSTART() != null && devDetailDO.getProperties().getSTOP() != null) {
                    String begin = devDetailDO.getProperties().getSTART().getValue().trim();
                    String end = devDetailDO.getProperties().getSTOP().getValue().trim();
                    SensorDoorConfigTimeActivity.start(this, deviceId, begin, end);
                } else {
                    // Without both stored bounds, the editor opens with the full-day window 00:00
                    // to 23:59.
                    SensorDoorConfigTimeActivity.start(this, deviceId, "00:00", "23:59");
                }
                break;
            default:
                break;
        }
    }
}
