/*
 * Lets the user list, add, rename and delete the floors of the current house, and open one floor's
 * rooms. Each change is an RxJava call to the floor API that runs on the io scheduler and delivers
 * its result on the main thread. A successful add or delete, or a failed rename, calls getFloor,
 * which replaces the shared floors list and passes it to the RecyclerView adapter. The click
 * listeners index floors by adapter position, so they always act on the list that getFloor stored
 * last. The list reloads on every onResume, so coming back from the room screen shows fresh data.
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

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.project.CreateFloorDTO;
import com.mimevo.app.config.feature.project.adapter.EditFloorAdapter;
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

public class EditFloorActivity extends BaseActivity {
    /**
     * Last list received from the server; within this class only setupFloorData assigns it. It
     * stays null until the first load succeeds.
     */
    public List<DevFloorDO> floors;

    public TextView tvTitle;

    public Toolbar toolbar;

    /**
     * Assigned by EditFloorActivity_ViewBinding from R.id.rv_floor. setupFloorRecycler installs
     * the adapter here, and setupFloorData later casts it back.
     */
    public RecyclerView rvFloor;

    /**
     * Starts the screen with no extras. Every request reads the house id from App's current house,
     * not from the intent.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, EditFloorActivity.class);
        context.startActivity(intent);
    }

    /**
     * Serializes the builder's DTO with Gson and posts it as a UTF-8 JSON body. On success the
     * whole list is fetched again for App's current house, not for the houseId argument. On a
     * failure status the status is toasted, and a transport error shows the throwable's text.
     */
    @SuppressLint("CheckResult")
    private void addFloor(String name, long houseId) {
        CreateFloorDTO dto = new CreateFloorDTO.Builder()
                .house_id(houseId)
                .name(name)
                .num(0)
                .build();
        String json = new Gson().toJson(dto);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        NetworkUtil.getFloorApi().addFloor(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<DevFloorDO>>() {
                    @Override
                    public void accept(BaseResponse<DevFloorDO> response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            getFloor(App.getInstance().getCurHouseId());
                        } else {
                            showToastMsg(response.getStatus());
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
     * Deletes by id and then reloads instead of removing the row locally, so positions in floors
     * line up with the adapter again.
     */
    @SuppressLint("CheckResult")
    private void deleteFloor(long floorId) {
        NetworkUtil.getFloorApi().deleteFloor(floorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            getFloor(App.getInstance().getCurHouseId());
                        } else {
                            showToastMsg(response.getStatus());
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
     * Fetches the floors of houseId and passes them on only when NetUtils.isDataNotNull accepts
     * the response. On any other outcome, including an error, the list and adapter stay as they
     * were.
     */
    @SuppressLint("CheckResult")
    private void getFloor(long houseId) {
        NetworkUtil.getFloorApi().getFloorByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevFloorDO>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevFloorDO>> response) {
                        if (NetUtils.isDataNotNull(response)) {
                            setupFloorData(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });

    }

    /**
     * Stores the list before giving it to the adapter, so that positions reported by the adapter
     * index this same list. setupFloorRecycler must already have set an EditFloorAdapter, or the
     * cast or the setData call fails.
     */
    private void setupFloorData(List<DevFloorDO> floors) {
        this.floors = floors;
        EditFloorAdapter adapter = (EditFloorAdapter) rvFloor.getAdapter();
        adapter.setData(floors);

    }

    /**
     * Builds the adapter and its listeners once. The listeners read floors at click time, so they
     * see each later reload without being rebuilt.
     */
    private void setupFloorRecycler() {
        EditFloorAdapter editFloorAdapter = new EditFloorAdapter();
        editFloorAdapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                int id = itemView.getId();
                // The id of the tapped child decides the action. The row body opens
                // EditRoomActivity with that floor's id, and the edit label opens a rename dialog
                // filled with the current name.
                if (id == R.id.cl_item) {
                    EditRoomActivity.actionStart(EditFloorActivity.this, floors.get(pos).getId());
                } else if (id == R.id.tv_edit) {
                    DialogUtils.showEditNameDialog(EditFloorActivity.this, floors.get(pos).getName(), "输入楼层名", new DialogUtils.OnPositiveClickListener() {
                        @Override
                        public void onPositiveClick(String floorName) {
                            // The rename is applied to the local list right away rather than by
                            // reloading, because updateFloor does not refresh the list on success.
                            updateFloor(floors.get(pos).getId(), floorName);
                            floors.get(pos).setName(floorName);
                            editFloorAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });

        editFloorAdapter.setOnItemLongClickListener(new BaseYwAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int pos) {
                // A long press asks for confirmation first. The id is read now, so the dialog
                // deletes this floor even if the list reloads while it is open.
                showDeleteDialog(floors.get(pos).getId());
            }
        });
        rvFloor.setLayoutManager(new LinearLayoutManager(EditFloorActivity.this));
        rvFloor.addItemDecoration(new YwDividerItemDecoration());
        rvFloor.setAdapter(editFloorAdapter);
    }

    /**
     * Only the positive button deletes. The negative listener does nothing, so that button just
     * closes the dialog.
     */
    private void showDeleteDialog(long floorId) {
        new AlertDialog.Builder(this)
                .setMessage("确定删除该楼层吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteFloor(floorId);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();

    }

    /**
     * Sends the new name together with the fixed third argument 0. On a failure status or an error
     * the message is toasted and the list reloads, so the server's name replaces the one already
     * written locally.
     */
    @SuppressLint("CheckResult")
    private void updateFloor(long floorId, String floorName) {
        NetworkUtil.getFloorApi().updateFloor(floorId, floorName, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (!NetUtils.isHttpSuccess(response)) {
                            showToastMsg(response.getStatus());
                            getFloor(App.getInstance().getCurHouseId());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                        showToastMsg(throwable.toString());
                        getFloor(App.getInstance().getCurHouseId());
                    }
                });
    }

    /**
     * Loading here rather than in initData fills the list on first display and again each time the
     * user returns from another screen, such as the room editor.
     */
    @Override
    public void onResume() {
        super.onResume();
        getFloor(App.getInstance().getCurHouseId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The add item opens a name dialog, and the name entered becomes a new floor of App's
        // current house. The superclass result is returned even when this item was handled.
        if (id == R.id.action_add) {
            DialogUtils.showAddNameDialog(this, "请输入楼层名", new DialogUtils.OnPositiveClickListener() {
                @Override
                public void onPositiveClick(String floorName) {
                    com.blankj.utilcode.util.LogUtils.d("floorName:" + floorName);
                    addFloor(floorName, App.getInstance().getCurHouseId());
                }
            });

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_floor;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_edit_floor;
    }

    /**
     * Does nothing; the first floor load comes from onResume.
     */
    @Override
    public void initData() {

    }

    /**
     * Only sets up the RecyclerView; the data arrives later through getFloor.
     */
    @Override
    public void initView() {
        setupFloorRecycler();
    }
}
