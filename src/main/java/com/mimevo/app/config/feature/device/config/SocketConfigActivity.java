/*
 * Shows one smart socket and lets the user rename it, move it to a floor and room, rename its
 * slots, switch slot power and delete it. actionStart passes the device id; initData loads the
 * detail, which fills the header views and hands the slot list to the adapter that initView
 * installs. Each edit changes devDetailDO or the slot list first and then calls the server; when a
 * call fails, the detail is fetched again so the screen matches the server. MQTT runs between
 * onResume and onPause, and pushed socket status messages update the power value of the matching
 * slot row.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevRoomDO;
import com.mimevo.app.config.bean.base.DevUpdateDTO;
import com.mimevo.app.config.bean.device.socket.SocketDetailDO;
import com.mimevo.app.config.bean.device.socket.SocketSlotDetail;
import com.mimevo.app.config.bean.mqtt.BaseMqttMsg;
import com.mimevo.app.config.bean.mqtt.MqttSocketUpdate;
import com.mimevo.app.config.bean.mqtt.MqttSocketUpdateMsg;
import com.mimevo.app.config.mqtt.MqttManager;
import com.mimevo.app.config.mqtt.MqttUtils;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.ImageLoaderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import java.util.List;

/**
 * MqttLifeControl supplies the startMqtt and stopMqtt hooks that onResume and onPause call.
 */
public class SocketConfigActivity extends AbstractConfigActivity implements MqttLifeControl {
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
    public RecyclerView rvSlot;
    public Button btnFinish;
    /**
     * Intent key under which the device id is passed as a long.
     */
    public static final String EXTRA_ID = "extra_id";
    /**
     * Stays 0 when no id was passed; getDeviceDetail treats 0 as "nothing to load", and the update
     * and delete calls send it as the device id.
     */
    public long deviceId;
    /**
     * Null until the first detail response with data arrives; the name and room handlers return
     * early while it is null.
     */
    public SocketDetailDO devDetailDO;
    /**
     * The list the adapter displays; MQTT updates find a slot's index in it by endpoint id.
     */
    public List<SocketSlotDetail> slotDetails;
    /**
     * The row whose rename dialog is open, read later when the user confirms the dialog.
     */
    public int curSlotPosition;

    public static void actionStart(Context context, long id) {
        Intent intent = new Intent(context, SocketConfigActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_socket;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_socket_config;
    }

    @Override
    public void initData() {
        // Without the extra nothing is loaded, so devDetailDO stays null and the clickable rows do
        // nothing.
        if (getIntent().hasExtra(EXTRA_ID)) {
            deviceId = getIntent().getLongExtra(EXTRA_ID, 0L);
            getDeviceDetail(deviceId);
        }
    }

    @Override
    public void initView() {
        // setSlotData casts rvSlot.getAdapter(), so it depends on the adapter installed here.
        setupSlotRecycler();
    }

    @Override
    public void onPause() {
        super.onPause();
        // MQTT is stopped while the screen is paused and started again in onResume, which also
        // installs the message listener again, so pushed updates are applied only while the screen
        // is in front.
        stopMqtt();
    }

    @Override
    public void onResume() {
        super.onResume();
        startMqtt();
    }

    /**
     * Receives every click routed by the generated view binding and picks the action from the view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_name:
                // A rename is refused until the detail has loaded and a room is set, because
                // updateDevice sends the room id.
                if (devDetailDO == null) return;
                if (devDetailDO.getRoomDO() == null) {
                    showToastMsg("\u8bf7\u5148\u914d\u7f6e\u697c\u5c42\u548c\u623f\u95f4");
                    return;
                }
                // On confirm the label and the model are updated before the request, so the new
                // name shows at once.
                DialogUtils.showEditNameDialog(this, tvName.getText().toString(), name -> {
                    tvName.setText(name);
                    devDetailDO.getSmartSocketDO().setName(name);
                    updateDevice();
                });
                break;
            case R.id.cl_floor:
                // The floor list is for the app's current house; the choice comes back through
                // afterSelectedFloor.
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                if (devDetailDO == null) return;
                // Rooms are listed per floor, so a floor must be chosen first.
                if (devDetailDO.getFloorDO() == null) {
                    showToastMsg("\u8bf7\u5148\u9009\u62e9\u697c\u5c42");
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
    public void afterSelectedFloor(DevFloorDO dfdo) {
        if (devDetailDO == null) return;
        tvFloor.setText(dfdo.getName());
        if (devDetailDO.getFloorDO() == null) {
            DevFloorDO newDfdo = new DevFloorDO();
            devDetailDO.setFloorDO(newDfdo);
        }
        devDetailDO.getFloorDO().setId(dfdo.getId());
        devDetailDO.getFloorDO().setName(dfdo.getName());
        // A new floor invalidates the previously chosen room
        tvRoom.setText("\u8bf7\u9009\u62e9");
        if (devDetailDO.getRoomDO() == null) {
            DevRoomDO drdo = new DevRoomDO();
            devDetailDO.setRoomDO(drdo);
        }
        // The room is reset to id 0 with the same placeholder text as the label. For example, with
        // room 12 on floor 3, choosing floor 5 leaves the model at floor 5 with room 0 until a
        // room is picked.
        devDetailDO.getRoomDO().setId(0L);
        devDetailDO.getRoomDO().setName("\u8bf7\u9009\u62e9");
    }

    @Override
    public void afterSelectedRoom(DevRoomDO drdo) {
        // Creates the room object if the model has none, copies the chosen id and name, and then
        // saves the device.
        tvRoom.setText(drdo.getName());
        if (devDetailDO.getRoomDO() == null) {
            DevRoomDO newDrdo = new DevRoomDO();
            devDetailDO.setRoomDO(newDrdo);
        }
        devDetailDO.getRoomDO().setId(drdo.getId());
        devDetailDO.getRoomDO().setName(drdo.getName());
        updateDevice();
    }

    @Override
    public void startMqtt() {
        // The house id is set before the start call, so the session begins for the current house.
        MqttManager.getInstance().setHouseId(App.getInstance().getCurHouseId()).startMqtt();
        // Apply slot power changes pushed over MQTT
        MqttManager.getInstance().setOnDataArrivedListener(message -> {
            // The message is parsed once only to read its function name; only socket status
            // messages are parsed again into the full typed form.
            String msgFunction =
                    new com.google.gson.Gson().fromJson(message, BaseMqttMsg.class).getFunction();
            if ("update_socket_status".equalsIgnoreCase(msgFunction)) {
                MqttSocketUpdateMsg msg = new com.google.gson.Gson().fromJson(message,
                        MqttSocketUpdateMsg.class);
                MqttSocketUpdate update = msg.getData();
                LogUtils.d(update.toString());
                // A negative index means the endpoint does not match any loaded slot, and the
                // update is dropped.
                int slotUpdatePosition =
                        MqttUtils.getSlotPositionInSocket(slotDetails, update.getEndpoint().getId());
                LogUtils.d("slotUpdatePosition:" + slotUpdatePosition);
                if (slotUpdatePosition >= 0) {
                    // Only the POWER value is copied into the local slot; the other pushed
                    // properties are not stored.
                    String curPower = update.getDeviceProperty().getPOWER().getValue();
                    slotDetails
                            .get(slotUpdatePosition)
                            .getProperties()
                            .getPOWER()
                            .setValue(curPower);
                    // Goes through runOnUiThread, so the row refresh runs on the main thread
                    // whatever thread delivered the message.
                    refreshSlotByMqtt(slotUpdatePosition);
                }
            }
        });
    }

    @Override
    public void stopMqtt() {
        MqttManager.getInstance().stopMqtt();
    }

    @Override
    @SuppressLint("CheckResult")
    public void getDeviceDetail(long id) {
        // 0 is the value deviceId keeps when no id extra was given.
        if (id == 0) return;
        NetworkUtil.getSmartSocketApi()
                .getSocketDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // A response without data changes nothing and shows no message; the
                            // error branch shows a network error.
                            if (NetUtils.isDataNotNull(response)) {
                                devDetailDO = response.getData();
                                showData(devDetailDO);
                                // Header views are filled before the slot list is handed to the
                                // adapter.
                                setSlotData(response.getData().getSocketSlotDetails());
                            }
                        },
                        throwable -> {
                            showNetworkError();
                        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void updateDevice() {
        // Always sends enable=true together with the room id and name from the local model, so
        // getRoomDO must not be null here.
        DevUpdateDTO dto =
                new DevUpdateDTO.Builder()
                        .enable(true)
                        .room_id(devDetailDO.getRoomDO().getId())
                        .name(devDetailDO.getSmartSocketDO().getName())
                        .build();
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(dto);
        NetworkUtil.getSmartSocketApi()
                .updateSocket(deviceId, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // A successful save shows nothing; a failure shows the server status
                            // and reloads the detail to undo the local edit.
                            if (!NetUtils.isHttpSuccess(response)) {
                                showToastMsg(response.getStatus());
                                getDeviceDetail(deviceId);
                            }
                        },
                        throwable -> {
                            showNetworkError();
                            getDeviceDetail(deviceId);
                        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteDevice() {
        // Closes the screen only when the server reports success; otherwise the screen stays open
        // and shows the status.
        NetworkUtil.getSmartSocketApi()
                .deleteSocket(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (NetUtils.isHttpSuccess(response)) {
                                showOperationSuccess();
                                finish();
                            } else {
                                showToastMsg(response.getStatus());
                            }
                        },
                        throwable -> {
                            showNetworkError();
                        });
    }

    private void showData(SocketDetailDO detailDO) {
        // Floor and room labels are written only when the model has them, so otherwise they keep
        // the text from the layout.
        tvSerial.setText(detailDO.getSmartSocketDO().getSerial());
        tvName.setText(detailDO.getSmartSocketDO().getName());
        if (detailDO.getFloorDO() != null) {
            tvFloor.setText(detailDO.getFloorDO().getName());
        }
        if (detailDO.getRoomDO() != null) {
            tvRoom.setText(detailDO.getRoomDO().getName());
        }
        // The product id is put into the PIC_URL format string to build the header image URL.
        String imgUrl =
                String.format(UrlConfig.PIC_URL, detailDO.getSmartSocketDO().getProduct_id());
        LogUtils.d("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
    }

    private void setSlotData(List<SocketSlotDetail> slotData) {
        // Replaces the list that MQTT updates search, so later pushes are matched against the
        // newest data.
        slotDetails = slotData;
        ((SocketConfigAdapter) rvSlot.getAdapter()).setData(slotDetails);
    }

    private void setupSlotRecycler() {
        // Row callbacks from the adapter start a slot rename or a power switch on this screen.
        SocketConfigAdapter adapter = new SocketConfigAdapter();
        adapter.setOnItemListener(
                new SocketConfigAdapter.OnItemListener() {
                    @Override
                    public void onEditName(int position, String name) {
                        // Saved because the dialog reports its result later, without the position.
                        curSlotPosition = position;
                        showEditSlotNameDialog(name);
                    }

                    @Override
                    public void onPowerSwitch(
                            int position, long id, String endpoint, String propertyName, String value) {
                        // The local power value is set before the request, and a failed request
                        // reloads the detail to restore it.
                        devDetailDO
                                .getSocketSlotDetails()
                                .get(position)
                                .getProperties()
                                .getPOWER()
                                .setValue(value);
                        controlSlot(id, endpoint, propertyName, value);
                    }
                });
        rvSlot.setLayoutManager(new LinearLayoutManager(this));
        rvSlot.setAdapter(adapter);
    }

    private void showEditSlotNameDialog(String name) {
        DialogUtils.showEditNameDialog(
                SocketConfigActivity.this,
                name,
                name1 -> {
                    // Reads curSlotPosition when the user confirms, so it uses the row that opened
                    // the dialog.
                    SocketSlotDetail detail = devDetailDO.getSocketSlotDetails().get(curSlotPosition);
                    detail.getSmartSocketSlot().setName(name1);
                    // The row is redrawn before the server call, so the new name appears even
                    // while the request is still running.
                    refreshSlotData(curSlotPosition);
                    updateSlot(
                            detail.getSmartSocketSlot().getId(),
                            detail.getSmartSocketSlot().getName(),
                            true);
                });
    }

    @SuppressLint("CheckResult")
    private void updateSlot(long id, String name, boolean enable) {
        NetworkUtil.getSmartSocketApi()
                .updateSocketSlot(id, name, enable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (!NetUtils.isHttpSuccess(response)) {
                                showToastMsg(response.getStatus());
                                getDeviceDetail(deviceId);
                            }
                        },
                        throwable -> {
                            showNetworkError();
                            getDeviceDetail(deviceId);
                        });
    }

    @SuppressLint("CheckResult")
    private void controlSlot(long socketId, String endpoint, String propertyName, String value) {
        // Unlike the rename calls, a successful power switch shows a success message.
        NetworkUtil.getSmartSocketApi()
                .controlSlot(socketId, endpoint, propertyName, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (NetUtils.isHttpSuccess(response)) {
                                showOperationSuccess();
                            } else {
                                showToastMsg(response.getStatus());
                                getDeviceDetail(deviceId);
                            }
                        },
                        throwable -> {
                            showNetworkError();
                            getDeviceDetail(deviceId);
                        });
    }

    private void refreshSlotByMqtt(final int slotPosition) {
        // Called from the MQTT listener, so the adapter update is posted to the main thread.
        runOnUiThread(() -> ((SocketConfigAdapter) rvSlot.getAdapter()).notifyItemChanged(slotPosition));
    }

    private void refreshSlotData(int slotPosition) {
        ((SocketConfigAdapter) rvSlot.getAdapter()).notifyItemChanged(slotPosition);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the delete action to the toolbar menu.
        getMenuInflater().inflate(R.menu.menu_delete_device, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete_device) {
            showDeleteDialog();
        }
        // The delete item still goes on to super, so the base class also handles every item.
        return super.onOptionsItemSelected(item);
    }
}
