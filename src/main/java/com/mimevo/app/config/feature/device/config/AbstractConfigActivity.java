/*
 * Base activity for device setup screens that lets the user pick a floor and then a room, and
 * passes the choice to subclass callbacks. getFloorData and getRoomData fetch on the io scheduler
 * and handle the result on the main thread. A result that passes the list check goes through
 * initFloorList or initRoomList, which keep the list and build a names array in the same order,
 * and then the picker dialog opens. A dialog tap index is used to read the stored list, so names
 * and list must come from the same call. Subclasses supply detail loading, update, delete and the
 * two selection callbacks; showDeleteDialog asks for confirmation before calling deleteDevice.
 */
package com.mimevo.app.config.feature.device.config;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevRoomDO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 配置设备中转基类
 *
 */
public abstract class AbstractConfigActivity extends BaseActivity implements ConfigFloorAndRoom {

    /**
     * floors and floorNames share indices: floorNames[i] is the name of floors.get(i). rooms and
     * roomNames are paired the same way.
     */
    public List<DevFloorDO> floors;
    public List<DevRoomDO> rooms;
    public CharSequence[] floorNames;
    public CharSequence[] roomNames;

    @Override
    @SuppressLint("CheckResult")
    public void getFloorData(long houseId) {
        NetworkUtil.getFloorApi()
                .getFloorByHouse(houseId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevFloorDO>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevFloorDO>> baseResponse) {
                        // Only when this check passes are the list and names rebuilt and the
                        // dialog shown; otherwise a toast is shown and the earlier lists are kept.
                        if (NetUtils.isListNotEmpty(baseResponse)) {
                            initFloorList(baseResponse.getData());
                            showFloorSelectedDialog(floorNames);
                        } else {
                            showToastMsg("暂无楼层");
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
    public void getRoomData(long floorId) {
        // An id of 0 counts as no floor chosen, so no request is made; a floor reset to id 0 by a
        // subclass ends up here.
        if (floorId == 0) {
            showToastMsg("请先选择楼层");
            return;
        }
        // A non-empty room list opens the room dialog. An empty result leaves the screen
        // unchanged; a failure shows the network error.
        NetworkUtil.getRoomApi()
                .getRoomByFloor(floorId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevRoomDO>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevRoomDO>> baseResponse) {
                        if (NetUtils.isListNotEmpty(baseResponse)) {
                            initRoomList(baseResponse.getData());
                            showRoomSelectedDialog(roomNames);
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
    public void initFloorList(List<DevFloorDO> floors) {
        this.floors = floors;

        // The array is sized to the list, so three floors give floorNames[0] to floorNames[2],
        // filled in list order by the loop.
        floorNames = new CharSequence[this.floors.size()];
        int size = this.floors.size();
        for (int i = 0; i < size; i++) {
            floorNames[i] = this.floors.get(i).getName();
        }
    }

    @Override
    public void initRoomList(List<DevRoomDO> rooms) {
        this.rooms = rooms;
        roomNames = new CharSequence[this.rooms.size()];
        int size = this.rooms.size();
        for (int i = 0; i < size; i++) {
            roomNames[i] = this.rooms.get(i).getName();
        }
    }

    public abstract void afterSelectedFloor(DevFloorDO dfdo);
    public abstract void afterSelectedRoom(DevRoomDO drdo);

    /**
     * 从网络获取详情
     */
    public abstract void getDeviceDetail(long deviceId);

    /**
     * 网络更新
     */
    public abstract void updateDevice();

    public abstract void deleteDevice();

    /**
     * Deletion runs only from the positive button; the negative button just closes the dialog.
     */
    public void showDeleteDialog() {
        new AlertDialog.Builder(this)
                .setMessage("是否确定删除此设备?")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteDevice();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    @Override
    public void showFloorSelectedDialog(CharSequence[] floorNames) {
        // An empty array shows a toast and no dialog, since a dialog with no items would offer
        // nothing to select.
        if (floorNames.length == 0) {
            showToastMsg("暂无楼层，请先添加");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择楼层")
                .setItems(floorNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row in floorNames, and is also the index in floors
                        // because both were filled by the same loop: the third row gives
                        // floors.get(2).
                        DevFloorDO dfdo = floors.get(which);
                        afterSelectedFloor(dfdo);
                    }
                });
        builder.create().show();
    }

    @Override
    public void showRoomSelectedDialog(CharSequence[] roomNames) {
        if (roomNames.length == 0) {
            showToastMsg("暂无房间，请先添加");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择房间")
                .setItems(roomNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same index pairing as floors: the tapped row in roomNames is read back
                        // from rooms.
                        DevRoomDO drdo = rooms.get(which);
                        afterSelectedRoom(drdo);

                    }
                });
        builder.create().show();
    }
}
