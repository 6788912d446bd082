/*
 * Lets the user configure one AC handler passed in through the launching Intent: rename it, add,
 * edit and delete its channels, pick a floor and room for each channel, switch channels on or off,
 * and then either submit the whole detail as JSON or delete the handler. Three lists stay
 * index-aligned: channelList, the per-row floor labels and the per-row room labels, and every add
 * or delete touches all three at the same index. A row click records curPosition, and the floor
 * and room pickers, which open only after a network reply, write their choice into that row.
 * setupAdapterData uses the adapter that setupRecycler creates, so initView must run before
 * initData. Every network call subscribes on the io scheduler and handles its result on the main
 * thread.
 */
package com.mimevo.app.config.feature.device.config;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevRoomDO;
import com.mimevo.app.config.bean.device.ac.AcChannelDetail;
import com.mimevo.app.config.bean.device.ac.AcHandlerDetail;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 空调控制器配置
 */
public class MatchingAcChannelActivity extends BaseActivity implements ConfigFloorAndRoom {

    /**
     * Key under which actionStart stores the parcelable handler detail and initData reads it back.
     */
    public static final String EXTRA_AC_HANDLER = "extra_ac_handler";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_serial)
    public TextView tvSerial;
    @BindView(R.id.rv_detail)
    public RecyclerView rvDetail;
    @BindView(R.id.btn_finish)
    public Button btnFinish;
    @BindView(R.id.fab_add)
    public FloatingActionButton fabAdd;

    /**
     * Created in setupRecycler and set on rvDetail, so the cast of rvDetail.getAdapter() in
     * addChannelToList returns this same instance.
     */
    public MatchingAcChannelAdapter adapter;
    // 空调控制器详情信息
    public AcHandlerDetail acHandlerDetail;
    /**
     * Taken from the handler detail's channel list; the edit dialogs change the AcChannel objects
     * inside its items.
     */
    public List<AcChannelDetail> channelList;
    /**
     * One floor label per channel row, in the same order and with the same length as channelList;
     * an empty string means no floor has been picked for that row yet.
     */
    public List<String> adapterFloorNames;
    /**
     * One room label per channel row; commitAcHandler will not submit while any entry is still
     * empty.
     */
    public List<String> adapterRoomNames;
    /**
     * Floor id of the most recent pick in any row; the room lookup for a row reads rowFloorIds
     * instead.
     */
    public long curFloorId;
    public long curRoomId;
    /**
     * Index of the last clicked row; the floor and room dialogs write their selection into this
     * row when the user picks.
     */
    public int curPosition;
    // Floor id picked per channel row; each row's rooms are listed by its own floor.
    private final java.util.Map<AcChannelDetail, Long> rowFloorIds = new java.util.IdentityHashMap<>();

    /**
     * Most recently fetched floors and rooms; floorNames[i] and roomNames[i] hold the names of
     * element i, so the dialog's index maps straight back to an id.
     */
    public List<DevFloorDO> floors;
    public List<DevRoomDO> rooms;
    public CharSequence[] floorNames;
    public CharSequence[] roomNames;


    /**
     * Puts the handler detail into the Intent as a parcelable extra and starts this screen from
     * the given context.
     */
    public static void actionStart(Context context, AcHandlerDetail ahd) {
        Intent intent = new Intent(context, MatchingAcChannelActivity.class);
        intent.putExtra(EXTRA_AC_HANDLER, ahd);
        context.startActivity(intent);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_conditioner;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_matching_acchannel;
    }

    @Override
    public void initData() {
        // With no extra the method returns early, so the name, serial and adapter lists stay
        // unset.
        acHandlerDetail = getIntent().getParcelableExtra(EXTRA_AC_HANDLER);
        if (acHandlerDetail == null) {
            return;
        }
        tvName.setText(acHandlerDetail.getAcHandler().getName());
        tvSerial.setText(acHandlerDetail.getAcHandler().getSerial());
        setupAdapterData();
    }

    /**
     * 设置适配器中的数据
     */
    private void setupAdapterData() {
        // Adds one empty label per channel so label indices match channel indices; for example, 3
        // channels give two lists of 3 empty strings. All three lists are then handed to the
        // adapter.
        adapterFloorNames = new ArrayList<>();
        adapterRoomNames = new ArrayList<>();
        channelList = acHandlerDetail.getAcChannelDetailList();
        int len = channelList.size();
        for (int i = 0; i < len; i++) {
            // 为后面的名称赋值数据 (名称分别为： 楼层 和 房间)
            adapterFloorNames.add("");
            adapterRoomNames.add("");
        }
        adapter.setData(channelList);
        adapter.setBtnFloorNames(adapterFloorNames);
        adapter.setBtnRoomNames(adapterRoomNames);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置RecyclerView控件
     */
    private void setupRecycler() {
        // Builds the adapter, wires its power-toggle and item-click callbacks, and attaches it to
        // the list with a vertical linear layout.
        adapter = new MatchingAcChannelAdapter();
        adapter.setOnCheckedChangeListener(new MatchingAcChannelAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(long achId, long achlId, int action) {
                // The action code goes to the server as its decimal string form.
                showToastMsg("press value" + action);
                operatePower(achId, achlId, action + "");
            }
        });
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stored before the switch so that the dialogs and pickers opened below, including
                // those that open later after a network reply, know which row to update.
                curPosition = position;
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // Passes the channel object rather than its index, and deleteChannel finds
                        // the current index only after the server replies.
                        deleteChannel(channelList.get(position));
                        break;
                    case R.id.cl_inner:
                        // 编辑内机序列号
                        showEditInnerDialog(MatchingAcChannelActivity.this, curPosition, "\u8f93\u5165\u5185\u673a\u5e8f\u5217\u53f7");
                        break;
                    case R.id.cl_outer:
                        // 编辑外机序列号
                        showEditOuterDialog(MatchingAcChannelActivity.this, curPosition, "\u8f93\u5165\u5916\u673a\u5e8f\u5217\u53f7");
                        break;
                    case R.id.cl_name:
                        // 编辑名称
                        showEditChannelNameDialog(MatchingAcChannelActivity.this, curPosition);
                        break;
                    case R.id.cl_floor:
                        // 选择楼层
                        getFloorData(App.getInstance().getCurHouseId());
                        break;
                    case R.id.cl_room:
                        // 选择房间
                        Long rowFloorId = rowFloorIds.get(channelList.get(position));
                        getRoomData(rowFloorId == null ? 0 : rowFloorId);
                        break;
                }
            }
        });
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setAdapter(adapter);
    }

    /**
     * 显示弹出删除设备的对话框
     */
    private void showDeleteDialog() {
        if (acHandlerDetail == null) {
            return;
        }
        // The confirm button deletes the whole handler on the server; the cancel button does
        // nothing beyond closing the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("\u662f\u5426\u786e\u5b9a\u5220\u9664\u6b64\u8bbe\u5907?")
                .setPositiveButton("\u5220\u9664", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 网络操作
                        deleteAcHandler(acHandlerDetail.getAcHandler().getId());
                    }
                })
                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 编辑名称
     */
    @SuppressLint("CheckResult")
    private void showEditChannelNameDialog(Context context, final int position) {
        // Fills the dialog with the channel's current name; on confirm only the local object and
        // that row change, and the server receives the name when commitAcHandler sends the detail.
        DialogUtils.showEditNameDialog(context, channelList.get(position).getAcChannel().getName(),
                "\u8f93\u5165\u56de\u8def\u540d\u79f0", new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String text) {
                        channelList.get(position).getAcChannel().setName(text);
                        adapter.notifyItemChanged(position);
                    }
                });
    }

    /**
     * 编辑内机序列号
     */
    @SuppressLint("CheckResult")
    private void showEditInnerDialog(Context context, final int position, String title) {
        // Same flow as the name editor, but reads and writes the channel's indoor unit number.
        DialogUtils.showEditNameDialog(context, channelList.get(position).getAcChannel().getIndoor_no(),
                title, new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String text) {
                        channelList.get(position).getAcChannel().setIndoor_no(text);
                        adapter.notifyItemChanged(position);
                    }
                });
    }

    /**
     * 编辑外机序列号
     */
    @SuppressLint("CheckResult")
    private void showEditOuterDialog(Context context, final int position, String title) {
        // Same flow as the name editor, but reads and writes the channel's outdoor unit number.
        DialogUtils.showEditNameDialog(context, channelList.get(position).getAcChannel().getOutdoor_no(),
                title, new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String text) {
                        channelList.get(position).getAcChannel().setOutdoor_no(text);
                        adapter.notifyItemChanged(position);
                    }
                });
    }


    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // Only the list is set up here; its data is filled later by initData through
        // setupAdapterData.
        setupRecycler();
    }

    /**
     * The add button opens the new-channel form, the finish button submits the detail, and tapping
     * the name opens a rename dialog.
     */
    @OnClick({R.id.btn_finish, R.id.fab_add, R.id.tv_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_add:
                showAcHandlerAddDialog();
                break;
            case R.id.btn_finish:
                commitAcHandler(acHandlerDetail);
                break;
            case R.id.tv_name:
                // Changes only the TextView; commitAcHandler copies this text into the handler
                // just before sending.
                DialogUtils.showEditNameDialog(MatchingAcChannelActivity.this, tvName.getText().toString(),
                        new DialogUtils.OnPositiveClickListener() {
                            @Override
                            public void onPositiveClick(String text) {
                                tvName.setText(text);
                            }
                        });
                break;
        }
    }


    /**
     * 添加回路
     */
    @SuppressLint("CheckResult")
    final void addChannel(long achId, String name, String inner, String outer, long roomId) {
        // The server creates the channel, and only a response with non-null data is appended to
        // the list; any other status is shown as a toast.
        NetworkUtil.getAcHandlerApi().addChannel(achId, name, inner, outer, roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AcChannelDetail>>() {
                    @Override
                    public void accept(BaseResponse<AcChannelDetail> response) {
                        if (NetUtils.isDataNotNull(response)) {
                            showOperationSuccess();
                            addChannelToList(response.getData());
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
     * 将添加的回路添加到RecyclerView中
     */
    private void addChannelToList(AcChannelDetail channel) {
        // Appends to all three lists so they stay aligned, with empty labels for the new row's
        // floor and room until the user picks them.
        channelList.add(channel);
        adapterFloorNames.add("");
        adapterRoomNames.add("");
        MatchingAcChannelAdapter adapter = (MatchingAcChannelAdapter) rvDetail.getAdapter();
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示添加回路的弹窗
     */
    @SuppressLint("CheckResult")
    private void showAcHandlerAddDialog() {
        // Builds the form for a new channel with name, indoor and outdoor fields.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_acchannel_add, null);
        final EditText etName = view.findViewById(R.id.et_name);
        final EditText etInner = view.findViewById(R.id.et_inner);
        final EditText etOuter = view.findViewById(R.id.et_outer);

        // 延迟弹出软键盘
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Runs after a 200 ms timer on the main thread, so the keyboard request
                        // comes once the dialog has had time to appear.
                        showSoftInput(etName);
                    }
                });

        // The positive button gets no listener here; a listener is attached in onShow instead, so
        // a failed check can keep the dialog open rather than letting it close on click.
        builder.setPositiveButton("\u786e\u8ba4", null)
                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideSoftInput(etName);
                        dialog.cancel();
                    }
                })
                .setView(view);
        final Dialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                // getButton returns the button only once the dialog has been shown, which is why
                // the click handler is set inside the show listener.
                AlertDialog d = (AlertDialog) dialog;
                Button positiveButton = d.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String name = etName.getText().toString();
                        // The fields are checked in order: name, then indoor, then outdoor. The
                        // first empty one shows its toast and stops, and the dialog stays open.
                        if (TextUtils.isEmpty(name)) {
                            showToastMsg("\u8bf7\u8f93\u5165\u7a7a\u8c03\u540d");
                            return;
                        }
                        String inner = etInner.getText().toString();
                        if (TextUtils.isEmpty(inner)) {
                            showToastMsg("\u8bf7\u8f93\u5165\u5185\u673a");
                            return;
                        }
                        String outer = etOuter.getText().toString();
                        if (TextUtils.isEmpty(outer)) {
                            showToastMsg("\u8bf7\u8f93\u5165\u5916\u673a");
                            return;
                        }

                        hideSoftInput(etName);
                        dialog.dismiss();
                        // Sends a fixed room id of 1; the new row still starts with an empty room
                        // label, so a room must be picked before commit is allowed.
                        addChannel(acHandlerDetail.getAcHandler().getId(), name, inner, outer, 1);
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * 删除空调控制器
     */
    @SuppressLint("CheckResult")
    private void deleteAcHandler(long acId) {
        // On success the handler is gone, so the screen closes; a failed status is shown as a
        // toast and the screen stays.
        NetworkUtil.getAcHandlerApi().deleteAcHandler(acId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
     * 提交空调控制器详情信息
     */
    @SuppressLint("CheckResult")
    private void commitAcHandler(AcHandlerDetail handlerDetail) {
        // 名称逻辑判断
        if (TextUtils.isEmpty(tvName.getText().toString())) {
            // The first check is that the controller name is not empty.
            showToastMsg("\u8bf7\u8bbe\u7f6e\u672c\u63a7\u5236\u5668\u540d\u79f0");
            return;
        }

        // 房间数据逻辑判断
        if (!isAllRoomsHaveSelected(adapterRoomNames)) {
            // The second check is that every row has a room label; either failure stops before any
            // request is built.
            showToastMsg("\u8bf7\u5148\u914d\u7f6e\u597d\u5168\u90e8\u7a7a\u8c03\u623f\u95f4");
            return;
        }

        // 网络请求部分
        handlerDetail.getAcHandler().setName(tvName.getText().toString());
        // Gson serializes the whole detail, including each channel's edited name, unit numbers and
        // room id, and it is sent as a UTF-8 JSON body.
        String gsonStr = new Gson().toJson(handlerDetail);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(mediaType, gsonStr);
        NetworkUtil.getAcHandlerApi().configAcHandler(handlerDetail.getAcHandler().getId(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
     * 判断所有回路是否都选择了房间
     */
    private boolean isAllRoomsHaveSelected(List<String> roomNames) {
        // Returns false on the first empty label; an empty list returns true, so a handler with no
        // channels passes this check.
        for (String roomName : roomNames) {
            if (TextUtils.isEmpty(roomName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 开关
     */
    @SuppressLint("CheckResult")
    private void operatePower(long acId, long achlId, String action) {
        // Sends the switch command straight to the server; local state does not change, and only a
        // toast reports the result.
        NetworkUtil.getAcHandlerApi().operatePower(acId, achlId, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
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
     * 删除回路
     */
    @SuppressLint("CheckResult")
    private void deleteChannel(final AcChannelDetail channel) {
        // Uses the handler id stored on the channel itself together with the channel's own id.
        NetworkUtil.getAcHandlerApi().deleteChannel(channel.getAcChannel().getAchandler_id(), channel.getAcChannel().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            // 删除RecyclerView中对应的item, once the server has deleted it.
                            // Removed at the same index as channelList to keep the three lists
                            // aligned.
                            int i = channelList.indexOf(channel);
                            // The index is found again when the reply arrives; if the channel is
                            // no longer in the list, the lists are left unchanged. All three lists
                            // lose the same index.
                            if (i >= 0) {
                                channelList.remove(i);
                                adapterFloorNames.remove(i);
                                adapterRoomNames.remove(i);
                                adapter.notifyDataSetChanged();
                            }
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
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the delete-device action; the menu item click is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_delete_device, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the delete action is handled; every item is still passed on to the superclass.
        if (id == R.id.action_delete_device) {
            showDeleteDialog();
        }
        return super.onOptionsItemSelected(item);
    }


    @SuppressLint("CheckResult")
    @Override
    public void getFloorData(long houseId) {
        // On a non-empty list the floors are cached and the picker opens; an empty or failed
        // response only shows a toast.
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
                            showToastMsg("\u6682\u65e0\u697c\u5c42");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getRoomData(long floorId) {
        // 判断是否选择楼层
        if (floorId == 0) {
            // Zero means that no floor has been picked for the clicked row, so no request is made.
            showToastMsg("\u8bf7\u5148\u9009\u62e9\u697c\u5c42");
            return;
        }
        NetworkUtil.getRoomApi().getRoomByFloor(floorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevRoomDO>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevRoomDO>> response) {
                        // When the room list comes back empty, no dialog and no toast are shown.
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


    @Override
    public void initFloorList(List<DevFloorDO> data) {
        // Keeps the list and builds a name array in the same order for the picker.
        floors = data;
        floorNames = new CharSequence[floors.size()];
        int len = floors.size();
        for (int i = 0; i < len; i++) {
            floorNames[i] = floors.get(i).getName();
        }
    }

    @Override
    public void initRoomList(List<DevRoomDO> data) {
        // Keeps the list and builds a name array in the same order for the picker.
        rooms = data;
        roomNames = new CharSequence[rooms.size()];
        int len = rooms.size();
        for (int i = 0; i < len; i++) {
            roomNames[i] = rooms.get(i).getName();
        }
    }

    @Override
    public void showFloorSelectedDialog(final CharSequence[] floorNames) {
        // An empty array shows a toast instead of an empty dialog.
        if (floorNames.length == 0) {
            showToastMsg("\u6682\u65e0\u697c\u5c42\uff0c\u8bf7\u5148\u6dfb\u52a0");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("\u8bf7\u9009\u62e9\u697c\u5c42")
                .setItems(floorNames, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        curFloorId = floors.get(which).getId();
                        // Records the floor under this row's channel object so that the room
                        // picker for this row queries this floor.
                        rowFloorIds.put(channelList.get(curPosition), curFloorId);
                        adapterFloorNames.set(curPosition, floorNames[which].toString());
                        // 清空房间名
                        curRoomId = 0;
                        // Clears the room label because a room from the earlier floor no longer
                        // matches; commit then stays blocked until a room on the new floor is
                        // picked.
                        adapterRoomNames.set(curPosition, "");
                        adapter.notifyItemChanged(curPosition);
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void showRoomSelectedDialog(final CharSequence[] roomNames) {
        // An empty array shows a toast instead of an empty dialog.
        if (roomNames.length == 0) {
            showToastMsg("\u6682\u65e0\u623f\u95f4\uff0c\u8bf7\u5148\u6dfb\u52a0");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("\u8bf7\u9009\u62e9\u623f\u95f4")
                .setItems(roomNames, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        curRoomId = rooms.get(which).getId();
                        // Writes the room id into the channel object so that it goes out with the
                        // committed JSON.
                        channelList.get(curPosition).getAcChannel().setRoom_id(curRoomId);
                        // Debug logs of the chosen id and of the whole channel list after the
                        // change.
                        com.blankj.utilcode.util.LogUtils.d("curRoomId:" + curRoomId);
                        com.blankj.utilcode.util.LogUtils.d("channelList:" + channelList.toString());

                        // A non-empty label marks this row as complete for isAllRoomsHaveSelected.
                        adapterRoomNames.set(curPosition, roomNames[which].toString());
                        adapter.notifyItemChanged(curPosition);
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


}
