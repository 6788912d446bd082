/*
 * Shows one smart socket's slots, lets the user switch each slot on or off, and keeps the rows in
 * step with live MQTT status pushes. initData fetches the socket detail by id and stores its slot
 * list in slotDetails, which is also handed to the adapter. Switch toggles send a POWER control
 * request whose outcome is only reported as a toast. While the screen is resumed, MQTT runs for
 * the current house and update_socket_status messages for a matching slot endpoint write the new
 * POWER value into that slot and redraw its row; onPause stops MQTT.
 */
package com.mimevo.app.config.feature.room.bottom.socket;

import androidx.recyclerview.widget.SimpleItemAnimator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.socket.SocketDetailDO;
import com.mimevo.app.config.bean.device.socket.SocketSlotDO;
import com.mimevo.app.config.bean.device.socket.SocketSlotDetail;
import com.mimevo.app.config.bean.mqtt.BaseMqttMsg;
import com.mimevo.app.config.bean.mqtt.MqttSocketUpdate;
import com.mimevo.app.config.bean.mqtt.MqttSocketUpdateMsg;
import com.mimevo.app.config.mqtt.MqttManager;
import com.mimevo.app.config.mqtt.MqttUtils;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.YwDividerItemDecoration;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SocketDetailActivity extends BaseActivity {

    /**
     * Intent key for the socket id, stored as a long.
     */
    public static final String EXTRA_SOCKET_ID = "extra_socket_id";

    public RecyclerView rvSlot;
    public Toolbar toolbar;
    public TextView tvTitle;

    /**
     * Set from the intent; it stays 0 when the extra is missing.
     */
    public long socketId;
    /**
     * Slot list from the last successful detail fetch, also passed to the adapter; it is unset
     * until that fetch completes.
     */
    public List<SocketSlotDetail> slotDetails;

    public static void actionStart(Context context, long socketId) {
        Intent intent = new Intent(context, SocketDetailActivity.class);
        intent.putExtra(EXTRA_SOCKET_ID, socketId);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void getSocketDetail(long socketId) {
        // The request runs off the main thread and the result is delivered on the main thread,
        // because it updates the adapter.
        Disposable disposable = NetworkUtil.getSmartSocketApi().getSocketDetail(socketId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SocketDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SocketDetailDO> response) throws Exception {
                        // Only a response that carries data updates the slots; otherwise the
                        // current rows stay.
                        if (NetUtils.isDataNotNull(response)) {
                            setSlotData(response.getData().getSocketSlotDetails());
                            LogUtils.d(response.getData().toString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    private void operateSlot(long socketId, String endpoint, String action, String value) {
        // endpoint picks the slot within the socket, and action and value are sent as given, for
        // example POWER with "1" or "0" from the switch callbacks.
        Disposable disposable = NetworkUtil.getSmartSocketApi().controlSlot(socketId, endpoint, action, value)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // The list is not touched here; a success only shows a toast, and rows
                        // change only through the MQTT handler.
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showOperationSuccess();
                        } else {
                            // On a non-success reply, the response's status is shown as the
                            // message.
                            showToastMsg(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * runOnUiThread lets the MQTT handler call this from its own thread, because RecyclerView
     * changes must happen on the main thread.
     */
    private void refreshSlotByMqtt(final int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((SocketDetailAdapter) rvSlot.getAdapter()).notifyItemChanged(position);
            }
        });
    }

    private void setSlotData(List<SocketSlotDetail> slotDetails) {
        this.slotDetails = slotDetails;
        SocketDetailAdapter adapter = (SocketDetailAdapter) rvSlot.getAdapter();
        adapter.replaceData(this.slotDetails);
    }

    private void setupSlotRecycler() {
        // The adapter starts empty; its on callback sends POWER "1" and its off callback sends
        // POWER "0" for the slot's socket and endpoint.
        SocketDetailAdapter adapter = new SocketDetailAdapter(
                new ArrayList<SocketSlotDetail>(0),
                new SocketDetailAdapter.OnSlotSwitchListener() {
                    @Override
                    public void onSlotOn(SocketSlotDO data) {
                        operateSlot(data.getSocket_id(), data.getEndpoint(), "POWER", "1");
                    }

                    @Override
                    public void onSlotOff(SocketSlotDO data) {
                        operateSlot(data.getSocket_id(), data.getEndpoint(), "POWER", "0");
                    }
                });
        rvSlot.setNestedScrollingEnabled(false);
        rvSlot.setLayoutManager(new LinearLayoutManager(this));
        rvSlot.addItemDecoration(new YwDividerItemDecoration(LinearLayout.VERTICAL, R.drawable.shape_divider_main_3));
        ((SimpleItemAnimator) rvSlot.getItemAnimator()).setSupportsChangeAnimations(false);
        rvSlot.setAdapter(adapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without the extra no detail is requested and the list stays empty.
        if (intent.hasExtra(EXTRA_SOCKET_ID)) {
            socketId = intent.getLongExtra(EXTRA_SOCKET_ID, 0L);
            getSocketDetail(socketId);
        }
    }

    @Override
    public void initView() {
        setupSlotRecycler();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_socket_detail;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_socket;
    }

    @Override
    public void onPause() {
        super.onPause();
        // MQTT runs only while the screen is in the foreground; onResume starts it again and
        // registers a listener.
        MqttManager.getInstance().stopMqtt();
    }

    @Override
    public void onResume() {
        super.onResume();
        // setHouseId returns the manager, so the current house id is set just before startMqtt is
        // called.
        MqttManager.getInstance().setHouseId(App.getInstance().getCurHouseId()).startMqtt();
        // A fresh listener is registered on every resume.
        MqttManager.getInstance().setOnDataArrivedListener(new MqttManager.OnDataArrivedListener() {
            @Override
            public void onDataArrived(String data) {
                // Each message is parsed once just to read its function. Only
                // update_socket_status, in any letter case, is parsed a second time as a socket
                // update.
                if ("update_socket_status".equalsIgnoreCase(new Gson().fromJson(data, BaseMqttMsg.class).getFunction())) {
                    MqttSocketUpdate mqttMsgData = new Gson().fromJson(data, MqttSocketUpdateMsg.class).getData();
                    LogUtils.i(mqttMsgData.toString());
                    // Looks up the slot whose endpoint id matches the message; a negative position
                    // is ignored, so messages for other slots change nothing.
                    int position = MqttUtils.getSlotPositionInSocket(slotDetails, mqttMsgData.getEndpoint().getId());
                    if (position >= 0) {
                        // Only the POWER value is copied from the message into the stored slot;
                        // for example, a value of "1" in the message becomes that slot's POWER
                        // value before its row is redrawn.
                        String value = mqttMsgData.getDeviceProperty().getPOWER().getValue();
                        SocketSlotDetail sbp = slotDetails.get(position);
                        sbp.getProperties().getPOWER().setValue(value);
                        refreshSlotByMqtt(position);
                    }
                }
            }
        });
    }
}
