/*
 * Shows a room's sensors as a message list. actionStart passes the room as a parcelable extra.
 * initData reads it back and, if it is present, requests the room's sensor list off the main
 * thread. The result comes back on the main thread and is handed to the adapter that
 * setupMessageRecycler created with an empty list. Row taps come back through itemListener: a
 * sensor tap opens its log screen, and a message tap shows the text in a dialog that has a single
 * dismiss button.
 */
package com.mimevo.app.config.feature.room.sensor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevRoomDO;
import com.mimevo.app.config.bean.room.RoomSensor;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.YwDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity {
    /**
     * Intent key under which actionStart stores the DevRoomDO and initData reads it back.
     */
    public static final String EXTRA_ROOM = "extra_room";

    public RecyclerView rvMessage;
    public Toolbar toolbar;
    public TextView tvTitle;

    /**
     * Set in initData; stays null if the intent carried no room, in which case no request is made.
     */
    public DevRoomDO devRoomDO;

    /**
     * Receives the adapter's row clicks.
     */
    public MessageCenterAdapter.OnMessageItemListener itemListener = new MessageCenterAdapter.OnMessageItemListener() {
        @Override
        public void onSensorClick(RoomSensor sensor) {
            MessageLogActivity.actionStart(MessageCenterActivity.this, sensor);
        }

        @Override
        public void onMessageClick(String message) {
            // The dialog has only a confirm button, which just dismisses it.
            new AlertDialog.Builder(MessageCenterActivity.this)
                    .setTitle("通知")
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    };

    /**
     * Entry point for other screens; the room must be Parcelable because it is put into the Intent
     * as an extra.
     */
    public static void actionStart(Context context, DevRoomDO room) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra(EXTRA_ROOM, room);
        context.startActivity(intent);
    }

    /**
     * The subscription is added to compositeDisposable, which BaseActivity clears in onDestroy. A
     * response that is not an HTTP success is dropped without any message. Only a failed request
     * shows the network error.
     */
    @SuppressLint("CheckResult")
    private void getMessageData(long roomId) {
        compositeDisposable.add(NetworkUtil.getMessageCenterApi()
                .getRoomSensorList(roomId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<RoomSensor>>>() {
                    @Override
                    public void accept(BaseResponse<List<RoomSensor>> listBaseResponse) {
                        if (NetUtils.isHttpSuccess(listBaseResponse)) {
                            setMessageData(listBaseResponse.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                }));
    }

    /**
     * Casts the adapter installed by setupMessageRecycler, so that must run first. Sets the room
     * name before replaceData so that the rows redrawn by notifyDataSetChanged already show it.
     * devRoomDO is non-null here because the request is only made when it is.
     */
    private void setMessageData(List<RoomSensor> sensors) {
        MessageCenterAdapter adapter = (MessageCenterAdapter) rvMessage.getAdapter();
        adapter.setRoomName(devRoomDO.getName());
        adapter.replaceData(sensors);
    }

    private void setupMessageRecycler() {
        // Starts with an empty list so the RecyclerView has an adapter before any data arrives.
        MessageCenterAdapter adapter = new MessageCenterAdapter(new ArrayList<RoomSensor>(0), itemListener);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.addItemDecoration(new YwDividerItemDecoration(LinearLayoutManager.VERTICAL, R.drawable.shape_divider_main_3));
        rvMessage.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initData() {
        // A missing extra yields null, which skips the request and leaves the list empty.
        devRoomDO = getIntent().getParcelableExtra(EXTRA_ROOM);
        if (devRoomDO != null) {
            getMessageData(devRoomDO.getId());
        }
    }

    @Override
    public void initView() {
        setupMessageRecycler();
    }

    @Override
    public int getTitleResId() {
        return R.string.title_message_center;
    }
}
