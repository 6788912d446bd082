/*
 * Shows and edits one physical smart switch. It loads the switch detail by id from the server,
 * fills the header and two lists, and sends each edit back through a network call. getSwitchDetail
 * splits the switch's buttons into power buttons (rvButton) and scene buttons (rvScene). The
 * stored lists feed both adapters and every dialog, which index them by the position recorded at
 * click time. Floor and room pickers cache names in parallel arrays and map the chosen index back
 * into the cached lists. While the screen is resumed, an MQTT listener writes live power states
 * into matching buttons, and failed edits trigger a reload of the detail.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;

import com.google.gson.Gson;
import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevProperty;
import com.mimevo.app.config.bean.base.DevRoomDO;
import com.mimevo.app.config.bean.base.DevUpdateDTO;
import com.mimevo.app.config.bean.device.switches.SwitchButtonsDetail;
import com.mimevo.app.config.bean.device.switches.SwitchDetailDO;
import com.mimevo.app.config.bean.mqtt.BaseMqttMsg;
import com.mimevo.app.config.bean.mqtt.MqttSwitchUpdate;
import com.mimevo.app.config.bean.mqtt.MqttSwitchUpdateMsg;
import com.mimevo.app.config.bean.scene.SceneBean;
import com.mimevo.app.config.mqtt.MqttManager;
import com.mimevo.app.config.mqtt.MqttUtils;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.ImageLoaderUtils;
import com.mimevo.app.config.utils.YwDividerItemDecoration;
import com.mimevo.app.config.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 物理开关配置
 * 显示开关按键，云端配置信息
 */
public class SwitchConfigActivity extends BaseActivity implements ConfigFloorAndRoom, MqttLifeControl {

    /**
     * Index into buttonsDetails of the power button last clicked or toggled; it is set before the
     * asynchronous floor or room fetch so the dialog callbacks that run later update the same
     * button.
     */
    public int curButtonPosition;
    /**
     * Index into sceneButtonList recorded on click and read only when a scene is chosen in
     * showSceneDialog, after getSceneList has returned.
     */
    public int curSceneButtonPosition; // current scene button dialog position
    /**
     * Intent extra key for the switch id, stored as a long; written by actionStart and read in
     * initData.
     */
    public static final String EXTRA_ID = "smart_id";

    /**
     * Last floor list from getFloorData, kept in the same order as floorNames so a dialog index
     * selects the matching floor; rooms and roomNames follow the same rule.
     */
    public List<DevFloorDO> floors = new ArrayList<>();
    public List<DevRoomDO> rooms = new ArrayList<>();
    public CharSequence[] floorNames;//楼层名字
    public CharSequence[] roomNames;//房间名字

    /**
     * Whole detail from the last successful load; it stays null until then, which showDeleteDialog
     * checks, and its switch id is reused for reloads and deletion.
     */
    public SwitchDetailDO switchDetailDO; // 要操作的开关数据
    /**
     * Buttons that carry a POWER property, in adapter order, so adapter positions index this list
     * directly; the dialogs and the MQTT listener read and change items in it.
     */
    public List<SwitchButtonsDetail> buttonsDetails; // 要操作的开关按键数据
    /**
     * Scenes of the current house from the latest getSceneList; showSceneDialog maps the chosen
     * dialog index to an entry here.
     */
    public List<SceneBean> scenesList; // 待选场景列表
    public List<SwitchButtonsDetail> sceneButtonList; // 要操作的关联场景数据
    /**
     * Power-button adapter kept as a field so refreshButtonData can notify it without a cast.
     */
    public SwitchConfigAdapter adapter;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_serial)
    public TextView tvSerial;
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.rv_button)
    public RecyclerView rvButton;
    @BindView(R.id.rv_scene)
    public RecyclerView rvScene;
    @BindView(R.id.btn_finish)
    public Button btnFinish;


    /**
     * Starts the screen for the switch with the given id, passed as a long extra under EXTRA_ID.
     */
    public static void actionStart(Context context, long id) {
        Intent intent = new Intent(context, SwitchConfigActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    /**
     * Links a scene button to a scene on the server. On success the whole switch detail is
     * reloaded so the scene list shows the new binding; otherwise the server status is shown as a
     * toast.
     */
    @SuppressLint("CheckResult")
    private void bindSceneButton(long switchButtonId, long sceneId) {
        NetworkUtil.getSmartSwitchApi().bindButtonWithScene(switchButtonId, sceneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            getSwitchDetail(switchDetailDO.getSmartSwitchDO().getId());
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }

    /**
     * Deletes the switch. Only on success is the screen closed after the success message, so a
     * failed call leaves the user on the screen with the toast.
     */
    @SuppressLint("CheckResult")
    private void deleteSwitch(long id) {
        NetworkUtil.getSmartSwitchApi().deleteSwitch(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
                            finish();
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }


    /**
     * Fetches the house's scenes and opens the picker with their names. The names stay in list
     * order so index which in the dialog matches scenesList. An empty response and a zero-length
     * name array both end in the same toast and no dialog.
     */
    @SuppressLint("CheckResult")
    private void getSceneList(long houseId) {
        NetworkUtil.getSceneApi()
                .getSceneListByHouseAndRoom(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<SceneBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<SceneBean>> response) {
                        if (NetUtils.isListNotEmpty(response)) {
                            scenesList = response.getData();

                            CharSequence[] names = new CharSequence[scenesList.size()];
                            for (int i = 0, size = scenesList.size(); i < size; i++) {
                                SceneBean sceneBean = scenesList.get(i);
                                names[i] = sceneBean.getName();
                            }
                            if (names.length == 0) {
                                showToastMsg("暂无可选择场景，请先配置场景");
                                return;
                            } else {
                                // 展示场景选择框
                                showSceneDialog(names);
                            }
                        } else {
                            showToastMsg("暂无可选择场景，请先配置场景");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        showNetworkError();
                    }
                });
    }

    /**
     * Reloads the switch from the server, showing the loading dialog until the response or error
     * arrives; the result replaces switchDetailDO and both button lists.
     */
    @SuppressLint("CheckResult")
    private void getSwitchDetail(long id) {
        loadingDialog.show();
        NetworkUtil.getSmartSwitchApi()
                .getSwitchDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SwitchDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SwitchDetailDO> response) {
                        // Dismissed first so the dialog closes even when the response holds no
                        // data and nothing else happens.
                        loadingDialog.dismiss();
                        if (NetUtils.isDataNotNull(response)) {
                            //开关规格
                            setSwitchBaseData(response.getData());

                            List<SwitchButtonsDetail> bDetails = new ArrayList<>(); //开关按钮
                            List<SwitchButtonsDetail> sceneButtonList = new ArrayList<>(); //场景按钮
                            // Each button lands in at most one list. POWER wins if present,
                            // otherwise ACTION puts it in the scene list, and a button with
                            // neither is not shown at all.
                            for (SwitchButtonsDetail button :
                                    response.getData().getSwitchButtons()) {
                                DevProperty powerProperty = button.getProperties().getPOWER();
                                DevProperty sceneProperty = button.getProperties().getACTION();
                                if (powerProperty != null) {
                                    bDetails.add(button);
                                } else if (sceneProperty != null) {
                                    sceneButtonList.add(button);
                                }

                            }
                            //开闭状态
                            setButtonData(bDetails);
                            setSceneButtonData(sceneButtonList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The dialog is closed on failure as well, so the screen is not left
                        // blocked after a network error.
                        loadingDialog.dismiss();
                        showNetworkError();
                    }
                });
    }

    /**
     * Sends one property value for a button endpoint of the switch; the outcome is only reported
     * by toast, and the list is not reloaded here.
     */
    @SuppressLint("CheckResult")
    private void operateSwitchButton(long switchId, String endpoint, String propertyName, String value) {
        NetworkUtil.getSmartSwitchApi().operateButton(switchId, endpoint, propertyName, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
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
     * Does what refreshButtonData does but posts it with runOnUiThread, so the MQTT listener can
     * call it whatever thread delivers the message.
     */
    private void refreshButtonByMqtt(final int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((SwitchConfigAdapter) rvButton.getAdapter()).notifyItemChanged(position);
            }
        });
    }

    private void refreshButtonData(int buttonPosition) {
        adapter.notifyItemChanged(buttonPosition);
    }

    /**
     * Stores the list before giving it to the adapter; positions reported by the adapter are later
     * used as indexes into buttonsDetails.
     */
    private void setButtonData(List<SwitchButtonsDetail> data) {
        this.buttonsDetails = data;
        ((SwitchConfigAdapter) rvButton.getAdapter()).setData(buttonsDetails);
    }

    private void setSceneButtonData(List<SwitchButtonsDetail> data) {
        this.sceneButtonList = data;
        ((SwitchSceneConfigAdapter) rvScene.getAdapter()).setData(sceneButtonList);
    }

    /**
     * Caches the detail and fills serial, name and header image; the image URL is
     * UrlConfig.PIC_URL formatted with the switch's product id.
     */
    private void setSwitchBaseData(SwitchDetailDO obj) {
        this.switchDetailDO = obj;
        SwitchDetailDO.SmartSwitchDOBean switchDO = obj.getSmartSwitchDO();
        tvSerial.setText(switchDO.getSerial());
        tvName.setText(switchDO.getName());

        String imgUrl = String.format(UrlConfig.PIC_URL, obj.getSmartSwitchDO().getProduct_id());
        LogUtils.i("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
    }


    /**
     * Builds the power-button list. A toggle records the position and sends the new value. A row
     * click records the position, then routes by the clicked view to the name edit, the floor
     * fetch for the current house, or the room fetch.
     */
    private void setupButtonRecycler() {
        // buttonsDetails had not been initialized
        adapter = new SwitchConfigAdapter();
        adapter.setOnPowerSwitchListener(new SwitchConfigAdapter.OnPowerSwitchListener() {
            @Override
            public void onPowerSwitch(int position, long id, String endpoint, String propertyName, String value) {
                curButtonPosition = position;
                operateSwitchButton(id, endpoint, propertyName, value);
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
                        getFloorData(App.getInstance().getCurHouseId());
                        break;
                    case R.id.cl_room:
                        // Rooms are fetched per floor, so a button without a floor gets a toast
                        // instead of a fetch.
                        if (buttonsDetails.get(curButtonPosition).getFloorDO() == null) {
                            showToastMsg("请先选择楼层");
                        } else {
                            getRoomData(buttonsDetails.get(curButtonPosition).getFloorDO().getId());
                        }
                        break;
                }
            }
        });

        rvButton.setLayoutManager(new LinearLayoutManager(this));
        rvButton.setNestedScrollingEnabled(false);
        rvButton.setAdapter(adapter);
    }

    /**
     * Builds the scene-button list. A click records the row and fetches the house's scenes, and
     * the picker that follows binds the chosen scene to this row's button.
     */
    private void setupSceneRecycler() {
        BaseYwAdapter adapter = new SwitchSceneConfigAdapter();
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                curSceneButtonPosition = position;
                getSceneList(App.getInstance().getCurHouseId());
            }
        });

        rvScene.setLayoutManager(new LinearLayoutManager(this));
        rvScene.addItemDecoration(new YwDividerItemDecoration());
        rvScene.setNestedScrollingEnabled(false);
        rvScene.setAdapter(adapter);
    }

    /**
     * Asks before deleting. Nothing happens until the detail has loaded, because the switch id is
     * read from switchDetailDO.
     */
    private void showDeleteDialog() {
        if (switchDetailDO == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否确定删除此设备?");
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteSwitch(switchDetailDO.getSmartSwitchDO().getId());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * Renames one button. The new name is written into the local item and shown before the server
     * call, and the room id sent is 0 when the button has no room. A failed update reloads the
     * detail, replacing the local change.
     */
    private void showEditButtonNameDialog(final int position) {
        DialogUtils.showEditNameDialog(this,
                buttonsDetails.get(position).getSmartSwitchButtonDO().getName(),
                new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String name) {
                        SwitchButtonsDetail buttonsDetail = buttonsDetails.get(position);
                        buttonsDetail.getSmartSwitchButtonDO().setName(name);
                        refreshButtonData(position);
                        updateButtonInfo(buttonsDetail.getSmartSwitchButtonDO().getId(),
                                buttonsDetail.getSmartSwitchButtonDO().getName(),
                                buttonsDetail.getRoomDO() == null ? 0 : buttonsDetail.getRoomDO().getId(),
                                true);
                    }
                });

    }

    /**
     * Renames the whole switch. It updates the label and the cached detail first, then sends a
     * DevUpdateDTO with the new name and enable(false).
     */
    private void showEditSwitchNameDialog() {
        String curName = tvName.getText().toString();
        DialogUtils.showEditNameDialog(this, curName, "请输入面板名称", new DialogUtils.OnPositiveClickListener() {
            @Override
            public void onPositiveClick(String name) {
                tvName.setText(name);
                SwitchDetailDO.SmartSwitchDOBean switchInfo = switchDetailDO.getSmartSwitchDO();
                switchInfo.setName(name);
                RequestBody body = NetUtils.getRequestBodyByDTO(new DevUpdateDTO.Builder().enable(false).name
                        (switchInfo.getName()).build());
                updateSwitchInfo(switchInfo.getId(), body);
            }
        });
    }

    /**
     * Shows the scene names. The chosen index picks from scenesList, and the button comes from
     * sceneButtonList at curSceneButtonPosition.
     */
    private void showSceneDialog(CharSequence[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择要配置的场景");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                bindSceneButton(sceneButtonList.get(curSceneButtonPosition).getSmartSwitchButtonDO()
                        .getId(), scenesList.get(which).getId());
            }
        });
        builder.create().show();
    }

    /**
     * Sends a button's name, room and enable flag. Success is silent because the screen already
     * shows the change; failure or a network error reloads the switch so the list returns to
     * server state.
     */
    @SuppressLint("CheckResult")
    private void updateButtonInfo(long buttonId, String name, long roomId, boolean enable) {
        NetworkUtil.getSmartSwitchApi().updateButton(buttonId, name, roomId, enable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse httpResponse) throws Exception {
                        if (!NetUtils.isHttpSuccess(httpResponse)) {
                            showToastMsg(httpResponse.getStatus());
                            getSwitchDetail(switchDetailDO.getSmartSwitchDO().getId());
                        }
                    }
                }, new Consumer<Throwable>() {
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                        getSwitchDetail(switchDetailDO.getSmartSwitchDO().getId());
                    }
                });
    }

    /**
     * Follows the same pattern for the switch itself: silent success, and a reload by the same id
     * on failure or error.
     */
    @SuppressLint("CheckResult")
    private void updateSwitchInfo(long id, RequestBody body) {
        NetworkUtil.getSmartSwitchApi().updateSwitch(id, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse httpResponse) throws Exception {
                        if (!NetUtils.isHttpSuccess(httpResponse)) {
                            showToastMsg(httpResponse.getStatus());
                            getSwitchDetail(id);
                        }
                    }
                }, new Consumer<Throwable>() {
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                        getSwitchDetail(id);
                    }
                });
    }

    /**
     * Loads the floors of a house, caches them with initFloorList and opens the picker; an empty
     * result only shows a toast.
     */
    @Override
    @SuppressLint("CheckResult")
    public void getFloorData(long houseId) {
        NetworkUtil.getFloorApi().getFloorByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                    public void accept(Throwable e) {
                        showNetworkError();
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void getRoomData(long floorId) {
        // A floor id of 0 is treated as no floor chosen, so the fetch is skipped.
        if (floorId == 0) {
            showToastMsg("请先选择楼层");
            return;
        }
        NetworkUtil.getRoomApi()
                .getRoomByFloor(floorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevRoomDO>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevRoomDO>> response) {
                        // An empty room list shows neither a dialog nor a toast.
                        if (NetUtils.isListNotEmpty(response)) {
                            initRoomList(response.getData());
                            showRoomSelectedDialog(roomNames);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        showNetworkError();
                    }
                });
    }

    @Override
    public int getTitleResId() {
        return R.string.title_switch_config;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_switch_config;
    }

    /**
     * Loads the switch only when an id extra is present; without it the screen stays unfilled.
     */
    @Override
    public void initData() {
        if (getIntent().hasExtra(EXTRA_ID)) {
            long id = getIntent().getLongExtra(EXTRA_ID, 0);
            getSwitchDetail(id);
        }
    }

    /**
     * Builds floorNames in list order. For example, floors [A, B] give names [A's name, B's name],
     * and dialog index 1 later maps back to B.
     */
    @Override
    public void initFloorList(List<DevFloorDO> floors) {
        this.floors = floors;
        floorNames = new CharSequence[this.floors.size()];
        for (int i = 0, size = this.floors.size(); i < size; i++) {
            floorNames[i] = this.floors.get(i).getName();
        }
    }

    @Override
    public void initRoomList(List<DevRoomDO> rooms) {
        this.rooms = rooms;
        roomNames = new CharSequence[this.rooms.size()];
        for (int i = 0, size = this.rooms.size(); i < size; i++) {
            roomNames[i] = this.rooms.get(i).getName();
        }
    }

    /**
     * getSwitchDetail uses loadingDialog, and the list setters cast the recycler adapters, so all
     * three must exist before any detail load.
     */
    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);
        setupButtonRecycler();
        setupSceneRecycler();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_device, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete item opens the confirmation; the superclass result is returned for every
        // item.
        if (item.getItemId() == R.id.action_delete_device) {
            showDeleteDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * MQTT runs only while the screen is resumed. Leaving stops it, and onResume restarts it with
     * a new listener.
     */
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
     * The name label opens the switch rename dialog; the finish button closes the screen without
     * further calls.
     */
    @OnClick({R.id.tv_name, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                showEditSwitchNameDialog();
                break;
            case R.id.btn_finish:
                finish();
                break;
        }
    }

    /**
     * Choosing a floor only changes local state. It gives the button new empty floor and room
     * objects if it had none, copies the floor's name and id, resets the room to a placeholder
     * with id 0 and refreshes the row. The server is updated only after a room is chosen.
     */
    @Override
    public void showFloorSelectedDialog(CharSequence[] items) {
        if (items.length == 0) {
            showToastMsg("暂无楼层，请先添加");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择楼层");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                SwitchButtonsDetail buttonObj = buttonsDetails.get(curButtonPosition);
                if (buttonObj.getFloorDO() == null) {
                    DevFloorDO floor = new DevFloorDO();
                    DevRoomDO room = new DevRoomDO();
                    buttonObj.setFloorDO(floor);
                    buttonObj.setRoomDO(room);
                }
                buttonObj.getFloorDO().setName(floors.get(which).getName());
                buttonObj.getFloorDO().setId(floors.get(which).getId());
                buttonObj.getRoomDO().setName("请选择");
                buttonObj.getRoomDO().setId(0);

                refreshButtonData(curButtonPosition);
            }
        });
        builder.create().show();
    }

    /**
     * Copies the chosen room's name and id into the button's room object, refreshes the row and
     * sends name and room to the server. The room object exists because a room list is only
     * fetched once the button has a floor.
     */
    @Override
    public void showRoomSelectedDialog(CharSequence[] items) {
        if (items.length == 0) {
            showToastMsg("暂无房间，请先添加");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择房间");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                SwitchButtonsDetail buttonObj = buttonsDetails.get(curButtonPosition);
                buttonObj.getRoomDO().setName(rooms.get(which).getName());
                buttonObj.getRoomDO().setId(rooms.get(which).getId());
                refreshButtonData(curButtonPosition);
                updateButtonInfo(buttonObj.getSmartSwitchButtonDO().getId(),
                        buttonObj.getSmartSwitchButtonDO().getName(),
                        buttonObj.getRoomDO().getId(),
                        true);
            }
        });
        builder.create().show();
    }

    /**
     * Connects MQTT for the current house and listens for switch status messages. Each message is
     * first read as BaseMqttMsg only to check its function, and other functions are dropped before
     * the full parse.
     */
    @Override
    public void startMqtt() {
        MqttManager.getInstance().setHouseId(App.getInstance().getCurHouseId()).startMqtt();
        MqttManager.getInstance().setOnDataArrivedListener(new MqttManager.OnDataArrivedListener() {
            @Override
            public void onDataArrived(String message) {
                BaseMqttMsg baseMqttMsg = new Gson().fromJson(message, BaseMqttMsg.class);
                if (!"update_switch_status".equalsIgnoreCase(baseMqttMsg.getFunction())) {
                    return;
                }
                // Any exception while parsing or applying the update is logged and the message
                // dropped.
                try {
                    MqttSwitchUpdateMsg msgSwitch = new Gson().fromJson(message, MqttSwitchUpdateMsg.class);
                    MqttSwitchUpdate data = msgSwitch.getData();
                    LogUtils.d(data.toString());
                    //无按钮在物理开关上，不处理
                    if (data.getEndpoint() == null) {
                        return;
                    }
                    //找到更新数据项
                    int buttonUpdatePosition = MqttUtils.getFullButtonPositionInSwitch
                            (buttonsDetails, data.getEndpoint().getId());
                    LogUtils.i("buttonUpdatePosition:" + buttonUpdatePosition);
                    // A negative position means no loaded power button has that endpoint id, so
                    // the message is ignored.
                    if (buttonUpdatePosition >= 0) {
                        //更新数据
                        String mqttValue = data.getDeviceProperty().getPOWER().getValue();
                        buttonsDetails.get(buttonUpdatePosition).getProperties().getPOWER().setValue
                                (mqttValue);
                        refreshButtonByMqtt(buttonUpdatePosition);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Stops the shared MqttManager connection started in startMqtt.
     */
    @Override
    public void stopMqtt() {
        MqttManager.getInstance().stopMqtt();
    }
}
