/*
 * Loads one conditioner module by the id in the intent, fills the header, and hands the module's
 * address rows to a ConditionerModuleConfigAdapter. A row click or power switch records the row
 * index in curButtonPosition. The name, floor and room dialogs then edit that row's objects inside
 * conditionerModuleDetail, redraw the row and send the change. A failed update or control call
 * runs getDeviceDetail, which replaces the header and rows with the server copy. Refresh goes
 * through RefreshCallback and RefreshDelayTask, which reload the detail after a delay.
 */
package com.mimevo.app.config.feature.device.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevRoomDO;
import com.mimevo.app.config.bean.base.DevUpdateDTO;
import com.mimevo.app.config.bean.device.conditionerModule.ConditionerModuleButtonDetail;
import com.mimevo.app.config.bean.device.conditionerModule.ConditionerModuleDO;
import com.mimevo.app.config.bean.device.conditionerModule.ConditionerModuleDetail;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.ImageLoaderUtils;
import com.mimevo.app.config.view.LoadingDialog;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * Configures one conditioner module: shows its serial, name and image, and lets each address row
 * be renamed and given a floor and room. conditionerModuleDetail stays null until the first detail
 * response arrives; the row handlers read it without a null check, while refresh and panel rename
 * do nothing until it is set.
 */
public class ConditionerModuleConfigActivity extends BaseActivity implements ConfigFloorAndRoom, MqttLifeControl {
    /**
     * Intent extra key holding the module id as a long; actionStart writes it and initData reads
     * it back.
     */
    public static final String EXTRA_ID = "device_id";

    public Toolbar toolbar;
    public ImageView ivTop;
    public TextView tvTitle;
    public TextView tvSerial;
    public TextView tvName;
    public RecyclerView rvButton;
    public TextView fabRefresh;
    public Button btnFinish;

    /**
     * Built in setupButtonRecycler. refreshButtonData notifies this field, while setButtonData
     * reaches the adapter through rvButton, so both must be the same object.
     */
    public ConditionerModuleConfigAdapter adapter;
    /**
     * initFloorList refills floors and floorNames together, so index i in floorNames names
     * floors.get(i). rooms and roomNames follow the same rule through initRoomList.
     */
    public List<DevFloorDO> floors = new ArrayList<>();
    public CharSequence[] floorNames;
    public List<DevRoomDO> rooms = new ArrayList<>();
    public CharSequence[] roomNames;
    /**
     * Index of the row last clicked or switched. The floor and room dialog callbacks read it
     * later, after their network fetch returns, to know which row to change.
     */
    public int curButtonPosition;
    public ConditionerModuleDetail conditionerModuleDetail;
    /**
     * Holds the list last given to the adapter. The row handlers index conditionerModuleDetail's
     * address list instead, which comes from the same response.
     */
    public List<ConditionerModuleButtonDetail> buttonsDetails;

    public static void actionStart(Context context, long id) {
        Intent intent = new Intent(context, ConditionerModuleConfigActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void deleteSwitch(long id) {
        // A successful delete closes the screen; otherwise the server status is shown as a toast
        // and the screen stays open.
        NetworkUtil.getConditionerModuleApi()
                .delete(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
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

    /**
     * Package-visible so RefreshDelayTask can call it after a refresh. It is also the recovery
     * path for every failed update or control call in this class.
     */
    @SuppressLint("CheckResult")
    final void getDeviceDetail(long id) {
        // Both callbacks dismiss the dialog. A response without data only dismisses it and leaves
        // the current header and rows as they were.
        loadingDialog.show();
        NetworkUtil.getConditionerModuleApi()
                .getDetail(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ConditionerModuleDetail>>() {
                    @Override
                    public void accept(BaseResponse<ConditionerModuleDetail> response) {
                        loadingDialog.dismiss();
                        if (NetUtils.isDataNotNull(response)) {
                            // The header step stores conditionerModuleDetail before the rows are
                            // set, so the row handlers that read it have data once rows appear.
                            setSwitchBaseData(response.getData());
                            setButtonData(response.getData().getConditionerModuleAddresses());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showNetworkError();
                    }
                });
    }

    /**
     * Sends one property value for one endpoint of the module. A rejected or failed call reloads
     * the detail so the rows show the server's state again; that reload reads
     * conditionerModuleDetail.
     */
    @SuppressLint("CheckResult")
    private void operateSwitchButton(long id, String endpoint, String propertyName, String value) {
        NetworkUtil.getConditionerModuleApi().control(id, endpoint, propertyName, value)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
                        } else {
                            showToastMsg(response.getStatus());
                            getDeviceDetail(conditionerModuleDetail.getConditionerModuleDO().getId());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                        getDeviceDetail(conditionerModuleDetail.getConditionerModuleDO().getId());
                    }
                });
    }

    private void refreshButtonByMqtt(final int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((SwitchConfigAdapter) (rvButton.getAdapter())).notifyItemChanged(position);
            }
        });
    }

    /**
     * Redraws one row from the objects the adapter already holds; used after local edits to a row.
     */
    private void refreshButtonData(int position) {
        adapter.notifyItemChanged(position);
    }

    /**
     * On a successful response RefreshCallback leaves this dialog open until the delayed reload
     * dismisses it. A thrown error dismisses it here.
     */
    @SuppressLint("CheckResult")
    private void refreshDevice(long id) {
        loadingDialog.setMessage("请确保空调已配置好\n正在获取，请稍候...");
        loadingDialog.show();
        NetworkUtil.getConditionerModuleApi()
                .refresh(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RefreshCallback(this, id), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showNetworkError();
                    }
                });
    }

    /**
     * Passes the list to the adapter that rvButton holds, so setupButtonRecycler must have run
     * before any detail response arrives.
     */
    private void setButtonData(List<ConditionerModuleButtonDetail> buttonsDetails) {
        this.buttonsDetails = buttonsDetails;
        ((ConditionerModuleConfigAdapter) rvButton.getAdapter()).setData(this.buttonsDetails);
    }

    /**
     * Keeps the detail for later handlers and fills the header. The image URL is UrlConfig.PIC_URL
     * formatted with the module's product id.
     */
    private void setSwitchBaseData(ConditionerModuleDetail conditionerModuleDetail) {
        this.conditionerModuleDetail = conditionerModuleDetail;
        ConditionerModuleDO module = conditionerModuleDetail.getConditionerModuleDO();
        tvSerial.setText(module.getSerial());
        tvName.setText(module.getName());
        ImageLoaderUtils.loadImage(String.format(UrlConfig.PIC_URL, conditionerModuleDetail.getConditionerModuleDO().getProduct_id()), ivTop);
    }

    /**
     * Power switches go straight to operateSwitchButton. Clicks on a row's name, floor or room
     * area open the matching flow for that position.
     */
    private void setupButtonRecycler() {
        adapter = new ConditionerModuleConfigAdapter();
        adapter.setOnPowerSwitchListener(new ConditionerModuleConfigAdapter.OnPowerSwitchListener() {
            @Override
            public void onPowerSwitch(int position, long id, String endpoint, String property, String value) {
                curButtonPosition = position;
                operateSwitchButton(id, endpoint, property, value);
            }
        });
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                curButtonPosition = position;
                switch (view.getId()) {
                    case R.id.cl_name:
                        showEditButtonNameDialog(position);
                        break;
                    case R.id.cl_floor:
                        // The floors of the app's current house are fetched again on every click,
                        // and the pick dialog is built from that result.
                        getFloorData(App.getInstance().getCurHouseId());
                        break;
                    case R.id.cl_room:
                        // A row without a floor object cannot pick a room. Otherwise the rooms of
                        // that row's floor are fetched.
                        if (conditionerModuleDetail.getConditionerModuleAddresses().get(curButtonPosition).getFloorDO() == null) {
                            showToastMsg("请先选择楼层");
                        } else {
                            getRoomData(conditionerModuleDetail.getConditionerModuleAddresses().get(curButtonPosition).getFloorDO().getId());
                        }
                        break;
                }
            }
        });
        rvButton.setLayoutManager(new LinearLayoutManager(this));
        rvButton.setNestedScrollingEnabled(false);
        rvButton.setAdapter(adapter);
    }

    private void showDeleteDialog() {
        // With no detail loaded there is no id to delete, so the menu action does nothing.
        if (conditionerModuleDetail == null) {
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage("是否确定删除此设备?");
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                deleteSwitch(conditionerModuleDetail.getConditionerModuleDO().getId());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.create().show();
    }

    private void showEditButtonNameDialog(final int position) {
        // The name is changed locally and redrawn before the server call. If the server rejects
        // it, updateButtonInfo reloads the detail from the server.
        DialogUtils.showEditNameDialog(this, conditionerModuleDetail.getConditionerModuleAddresses().get(position).getConditionerModuleAddress().getName(), new DialogUtils.OnPositiveClickListener() {
            @Override
            public void onPositiveClick(String name) {
                ConditionerModuleButtonDetail item = conditionerModuleDetail.getConditionerModuleAddresses().get(position);
                item.getConditionerModuleAddress().setName(name);
                refreshButtonData(position);
                // A row with no room object sends 0 as the room id, and the enable flag is always
                // sent as true.
                updateButtonInfo(item.getConditionerModuleAddress().getId(), item.getConditionerModuleAddress().getName(), item.getRoomDO() == null ? 0 : item.getRoomDO().getId(), true);
            }
        });
    }

    private void showEditSwitchNameDialog() {
        if (conditionerModuleDetail == null) {
            return;
        }
        // The current header text is the dialog's starting value. The header and the stored module
        // name change before the server call, and updateSwitchInfo reloads the detail if that call
        // fails.
        DialogUtils.showEditNameDialog(this, tvName.getText().toString(), "请输入面板名称", new DialogUtils.OnPositiveClickListener() {
            @Override
            public void onPositiveClick(String name) {
                tvName.setText(name);
                ConditionerModuleDO module = conditionerModuleDetail.getConditionerModuleDO();
                module.setName(name);
                RequestBody body = NetUtils.getRequestBodyByDTO(new DevUpdateDTO.Builder().enable(false).name(module.getName()).build());
                updateSwitchInfo(module.getId(), body);
            }
        });
    }

    /**
     * Success is silent because the row already shows the new value. A rejected or failed call
     * reloads the whole detail, which discards the local edit.
     */
    @SuppressLint("CheckResult")
    private void updateButtonInfo(long id, String name, long roomId, boolean enable) {
        NetworkUtil.getConditionerModuleApi().updateButton(id, name, roomId, enable)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (!NetUtils.isHttpSuccess(response)) {
                            showToastMsg(response.getStatus());
                            getDeviceDetail(conditionerModuleDetail.getConditionerModuleDO().getId());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                        getDeviceDetail(conditionerModuleDetail.getConditionerModuleDO().getId());
                    }
                });
    }

    /**
     * Same pattern as updateButtonInfo for the module itself, but it reloads by the id passed in
     * rather than reading conditionerModuleDetail.
     */
    @SuppressLint("CheckResult")
    private void updateSwitchInfo(final long id, RequestBody body) {
        NetworkUtil.getConditionerModuleApi().update(id, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (!NetUtils.isHttpSuccess(response)) {
                            showToastMsg(response.getStatus());
                            getDeviceDetail(id);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                        getDeviceDetail(id);
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void getFloorData(long houseId) {
        NetworkUtil.getFloorApi().getFloorByHouse(houseId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevFloorDO>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevFloorDO>> response) {
                        if (NetUtils.isListNotEmpty(response)) {
                            initFloorList(response.getData());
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
        // A floor id of 0 counts as no floor chosen and gives the same toast as a row without a
        // floor.
        if (floorId == 0) {
            showToastMsg("请先选择楼层");
        } else {
            NetworkUtil.getRoomApi().getRoomByFloor(floorId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse<List<DevRoomDO>>>() {
                        @Override
                        public void accept(BaseResponse<List<DevRoomDO>> response) {
                            // An empty or missing room list shows nothing, whereas the floor path
                            // shows a toast.
                            if (NetUtils.isListNotEmpty(response)) {
                                initRoomList(response.getData());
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
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_conditioner_module_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_conditioner_module;
    }

    @Override
    public void initData() {
        // Without the extra no request is made, and the screen stays empty.
        if (getIntent().hasExtra(EXTRA_ID)) {
            long id = getIntent().getLongExtra(EXTRA_ID, 0);
            getDeviceDetail(id);
        }
    }

    @Override
    public void initFloorList(List<DevFloorDO> floorList) {
        // Replaces the list rather than appending to it. For example, three floors give a
        // floorNames array of length 3, with floorNames[1] equal to floors.get(1).getName().
        floors = floorList;
        floorNames = new CharSequence[floors.size()];
        int size = floors.size();
        for (int i = 0; i < size; i++) {
            floorNames[i] = floors.get(i).getName();
        }
    }

    @Override
    public void initRoomList(List<DevRoomDO> roomList) {
        // Runs on every room fetch, so the names always belong to the floor that was fetched last.
        rooms = roomList;
        roomNames = new CharSequence[rooms.size()];
        int size = rooms.size();
        for (int i = 0; i < size; i++) {
            roomNames[i] = rooms.get(i).getName();
        }
    }

    @Override
    public void initView() {
        // The loading dialog is created here because getDeviceDetail and refreshDevice show it.
        loadingDialog = new LoadingDialog(this);
        setupButtonRecycler();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_device, menu);
        return true;
    }

    /**
     * The delete item only opens the confirm dialog; every item is still passed on to the
     * superclass.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_delete_device) {
            showDeleteDialog();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopMqtt();
    }

    @Override
    public void onResume() {
        super.onResume();
        startMqtt();
    }

    /**
     * fab_refresh does nothing until the detail has loaded, because it needs the module id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.fab_refresh:
                if (conditionerModuleDetail != null) {
                    refreshDevice(conditionerModuleDetail.getConditionerModuleDO().getId());
                }
                break;
            case R.id.tv_name:
                showEditSwitchNameDialog();
                break;
        }
    }

    @Override
    public void showFloorSelectedDialog(CharSequence[] items) {
        if (items.length == 0) {
            showToastMsg("暂无楼层，请先添加");
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("请选择楼层");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                ConditionerModuleButtonDetail item = conditionerModuleDetail.getConditionerModuleAddresses().get(curButtonPosition);
                // A row with no floor gets new floor and room objects so the setters below have
                // targets. The code then reads getRoomDO without a check, so a row that has a
                // floor must also have a room object.
                if (item.getFloorDO() == null) {
                    item.setFloorDO(new DevFloorDO());
                    item.setRoomDO(new DevRoomDO());
                }
                item.getFloorDO().setName(floors.get(i).getName());
                item.getFloorDO().setId(floors.get(i).getId());
                // Picking a floor resets the room to id 0 with a placeholder label and sends
                // nothing; the row is saved only once a room is picked. For example, picking index
                // 2 copies floors.get(2)'s name and id into the row and clears its room.
                item.getRoomDO().setName("请选择");
                item.getRoomDO().setId(0);

                refreshButtonData(curButtonPosition);
            }
        });
        builder.create().show();
    }

    @Override
    public void showRoomSelectedDialog(CharSequence[] items) {
        if (items.length == 0) {
            showToastMsg("暂无房间，请先添加");
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("请选择房间");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Writes the chosen room into the row, redraws the row, then saves the name and
                // room together in one updateButtonInfo call.
                ConditionerModuleButtonDetail item = conditionerModuleDetail.getConditionerModuleAddresses().get(curButtonPosition);
                item.getRoomDO().setName(rooms.get(i).getName());
                item.getRoomDO().setId(rooms.get(i).getId());
                refreshButtonData(curButtonPosition);
                updateButtonInfo(item.getConditionerModuleAddress().getId(), item.getConditionerModuleAddress().getName(), item.getRoomDO().getId(), true);
            }
        });
        builder.create().show();
    }

    @Override
    public void startMqtt() {

    }

    @Override
    public void stopMqtt() {

    }
}
