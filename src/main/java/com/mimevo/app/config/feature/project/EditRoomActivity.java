/*
 * Lists, adds, renames and deletes the rooms of one floor, whose id arrives as an intent extra
 * from actionStart. Each edit is an RxJava call to the room API that runs on the io scheduler and
 * delivers its result on the main thread. A successful add or delete, or a failed rename, calls
 * getRoom, which replaces the shared rooms list and passes it to the adapter. Unlike the floor
 * screen, rooms load once in initData rather than on every resume, and every request uses
 * curFloorId.
 */
package com.mimevo.app.config.feature.project;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.base.DevRoomDO;
import com.mimevo.app.config.bean.project.CreateRoomDTO;
import com.mimevo.app.config.feature.project.adapter.EditRoomAdapter;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.YwDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.List;

public class EditRoomActivity extends BaseActivity {
    public TextView tvTitle;
    public Toolbar toolbar;
    public RecyclerView rvRoom;

    /**
     * Intent key for the floor id; actionStart writes it and initData reads it.
     */
    public static final String EXTRA_FLOOR_ID = "extra_floor_id";
    /**
     * Floor whose rooms are shown. It is set once in initData and used by every reload and add,
     * and it is 0 when the intent carries no extra.
     */
    public long curFloorId;
    /**
     * Last list received from the server. The click handlers index it by adapter position, so it
     * must be replaced together with the adapter's data.
     */
    public List<DevRoomDO> rooms;

    public static void actionStart(Context context, long floorId) {
        Intent intent = new Intent(context, EditRoomActivity.class);
        intent.putExtra(EXTRA_FLOOR_ID, floorId);
        context.startActivity(intent);
    }

    /**
     * Serializes the builder's DTO with Gson and posts it as a UTF-8 JSON body. On success the
     * list is fetched again for curFloorId rather than for the floorId argument. On a failure
     * status the status is toasted, and a transport error shows the throwable's text.
     */
    @SuppressLint("CheckResult")
    private void addRoom(String name, long floorId) {
        CreateRoomDTO dto = new CreateRoomDTO.Builder()
                .floor_id(floorId)
                .name(name)
                .background("")
                .build();
        String json = new Gson().toJson(dto);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        NetworkUtil.getRoomApi().addRoom(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<DevRoomDO>>() {
                    @Override
                    public void accept(BaseResponse<DevRoomDO> devRoomDOBaseResponse) {
                        if (NetUtils.isHttpSuccess(devRoomDOBaseResponse)) {
                            getRoom(curFloorId);
                        } else {
                            showToastMsg(devRoomDOBaseResponse.getStatus());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToastMsg(throwable.toString());
                    }
                });
    }

    /**
     * Deletes by id and then reloads instead of removing the row locally, so positions in rooms
     * line up with the adapter again.
     */
    @SuppressLint("CheckResult")
    private void deleteRoom(long roomId) {
        NetworkUtil.getRoomApi().deleteRoom(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            getRoom(curFloorId);
                        } else {
                            showToastMsg(baseResponse.getStatus());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToastMsg(throwable.toString());
                    }
                });

    }

    /**
     * Unlike getFloor, errors here are shown as a toast. A response that NetUtils.isDataNotNull
     * rejects leaves the current list on screen.
     */
    @SuppressLint("CheckResult")
    private void getRoom(long floorId) {
        NetworkUtil.getRoomApi().getRoomByFloor(floorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevRoomDO>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevRoomDO>> response) {
                        if (NetUtils.isDataNotNull(response)) {
                            setupRoomData(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToastMsg(throwable.toString());
                    }
                });

    }

    /**
     * Stores the list before giving it to the adapter, so that click positions index the same
     * data. setupRoomRecycler must already have set an EditRoomAdapter, or the cast or the setData
     * call fails.
     */
    private void setupRoomData(List<DevRoomDO> rooms) {
        this.rooms = rooms;
        EditRoomAdapter adapter = (EditRoomAdapter) rvRoom.getAdapter();
        adapter.setData(rooms);
    }

    /**
     * The listeners read rooms at click time, so one adapter serves every reload. Only a tap on
     * the view with id tv_edit opens the rename dialog; taps on any other id are ignored.
     */
    private void setupRoomRecycler() {
        EditRoomAdapter editRoomAdapter = new EditRoomAdapter();
        editRoomAdapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                if (itemView.getId() == R.id.tv_edit) {
                    DialogUtils.showEditNameDialog(EditRoomActivity.this, rooms.get(pos).getName(),
                            "输入房间名", new DialogUtils.OnPositiveClickListener() {
                                @Override
                                public void onPositiveClick(String name) {
                                    // The rename is applied locally right away. updateRoom
                                    // reloads the list only if the rename fails.
                                    updateRoom(rooms.get(pos).getId(), name, "");
                                    rooms.get(pos).setName(name);
                                    // Rebinds only row pos, unlike the floor screen, which redraws
                                    // the whole list after a rename.
                                    editRoomAdapter.notifyItemChanged(pos);

                                }
                            });
                }
            }
        });

        editRoomAdapter.setOnItemLongClickListener(new BaseYwAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int pos) {
                // The id is read before the dialog opens, so the confirmation deletes this room
                // even if the list reloads in the meantime.
                showDeleteDialog(rooms.get(pos).getId());
            }
        });
        rvRoom.setLayoutManager(new LinearLayoutManager(EditRoomActivity.this));
        rvRoom.addItemDecoration(new YwDividerItemDecoration());
        rvRoom.setAdapter(editRoomAdapter);

    }

    /**
     * Only the positive button deletes. The negative listener does nothing, so that button just
     * closes the dialog.
     */
    private void showDeleteDialog(long roomId) {
        new AlertDialog.Builder(this)
                .setMessage("确定删除该房间吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteRoom(roomId);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();


    }

    /**
     * Sends the name and background for one room. Success needs no handling because the caller has
     * already changed the row. On a failure status or an error the message is toasted and getRoom
     * puts the server's list back.
     */
    @SuppressLint("CheckResult")
    private void updateRoom(long roomId, String name, String background) {
        NetworkUtil.getRoomApi().updateRoom(roomId, name, background)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (!NetUtils.isHttpSuccess(baseResponse)) {
                            showToastMsg(baseResponse.getStatus());
                            getRoom(curFloorId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToastMsg(throwable.toString());
                        getRoom(curFloorId);
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_room;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_edit_room;
    }

    /**
     * Reads the floor id, which defaults to 0 when the extra is missing, and starts the only
     * automatic load. The adapter from initView must be in place by the time the response is
     * delivered.
     */
    @Override
    public void initData() {
        curFloorId = getIntent().getLongExtra(EXTRA_FLOOR_ID, 0);
        getRoom(curFloorId);
    }

    @Override
    public void initView() {
        setupRoomRecycler();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    /**
     * The add item asks for a name and creates the room on curFloorId. The superclass result is
     * returned either way.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_add) {
            DialogUtils.showAddNameDialog(EditRoomActivity.this, "请输入房间名", new DialogUtils.OnPositiveClickListener() {
                @Override
                public void onPositiveClick(String name) {
                    addRoom(name, curFloorId);
                }
            });
        }

        return super.onOptionsItemSelected(item);
    }
}
