/*
 * Lets the user pick a house template and the floors and rooms to create, then submits the project
 * that the previous screen built. initData fetches the house and room templates. Tapping a house
 * template rebuilds floorAndRoomList with one entry per floor, each seeded with every room
 * template. The floor-and-room list's callbacks write checked flags back into floorAndRoomList.
 * The finish item runs createProject, then joinFloorAndRoomData, then createFloorAndRoomData, and
 * on success a dialog offers gateway binding or a restart at ProjectActivity.
 */
package com.mimevo.app.config.feature.project;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.project.CreateHouseWithFloorsDTO;
import com.mimevo.app.config.bean.project.CreateProjectDTO;
import com.mimevo.app.config.bean.project.FloorAndRoom;
import com.mimevo.app.config.bean.project.HouseTemplate;
import com.mimevo.app.config.bean.project.LocalFloor;
import com.mimevo.app.config.bean.project.LocalRoom;
import com.mimevo.app.config.bean.project.ProjectBase;
import com.mimevo.app.config.bean.project.RoomTemplate;
import com.mimevo.app.config.feature.device.gateway.GatewayTypeActivity;
import com.mimevo.app.config.feature.project.adapter.FloorAndRoomAdapter;
import com.mimevo.app.config.feature.project.adapter.HouseTypeAdapter;
import com.mimevo.app.config.feature.project.view.ProjectActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.view.LoadingDialog;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.List;

public class HouseTypeActivity extends BaseActivity {

    /**
     * The view fields are assigned by the HouseTypeActivity_ViewBinding constructor and set back
     * to null by its unbind.
     */
    public Toolbar toolbar;
    public RecyclerView rvHouseType;
    public TextView tvTitle;
    public TextView tvTypeTitle;
    public TextView tvRoomTitle;
    public RecyclerView rvFloorAndRoom;

    /**
     * actionStart stores the DTO under this key and initData reads it back with
     * getParcelableExtra, so CreateProjectDTO must be Parcelable.
     */
    public static final String EXTRA_PROJECT_DTO = "extra_project_dto";

    public CreateProjectDTO createProjectDTO;
    /**
     * Stays null until the first house-template response with a non-empty list. The grid's item
     * positions index into it.
     */
    public List<HouseTemplate> houseTemplates;
    /**
     * Stays null until a non-empty room-template response arrives. Until then
     * analyseFloorAndRoomData gives every floor zero rooms.
     */
    public List<RoomTemplate> roomTemplates;
    /**
     * One entry per floor of the chosen house template. It is created in initData and cleared and
     * refilled on each template tap; the adapters' callbacks and joinFloorAndRoomData read and
     * change it by position.
     */
    public List<FloorAndRoom> floorAndRoomList;
    public boolean isCommitSuccess = true;
    /**
     * Null until the create-project request succeeds. After that it holds the returned house id,
     * so later finish taps only resend the floors and rooms.
     */
    private Long createdHouseId;


    /**
     * Entry point from ProjectAddActivity: the DTO carries the validated project fields that
     * createProject later posts.
     */
    public static void actionStart(Context context, CreateProjectDTO createProjectDTO) {
        Intent intent = new Intent(context, HouseTypeActivity.class);
        intent.putExtra(EXTRA_PROJECT_DTO, createProjectDTO);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_house_type;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_house_type;
    }

    @Override
    public void initView() {
        // The create flow shows this dialog. Its dismiss listener clears compositeDisposable,
        // which cancels any create request still in flight; hide() does not run the listener.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在创建...");
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                compositeDisposable.clear();
            }
        });

        // 设置户型拦
        setupHouseRecycler();
        // 设置楼层房间拦
        setupFloorAndRoomRecycler();

    }

    @Override
    public void initData() {
        createProjectDTO = getIntent().getParcelableExtra(EXTRA_PROJECT_DTO);
        floorAndRoomList = new ArrayList<>();
        getHouseTemplate();
        getRoomTemplate();
    }

    /**
     * 设置楼层和房间的recyclerview
     */
    private void setupFloorAndRoomRecycler() {
        FloorAndRoomAdapter adapter = new FloorAndRoomAdapter();
        // The callbacks receive positions into floorAndRoomList, so the adapter's rows must follow
        // that list's order.
        FloorAndRoomAdapter.OnItemClickListener listener = new FloorAndRoomAdapter.OnItemClickListener() {
            @Override
            public void onFooterClick(int floorPosition, int lastPosition) {
                // 添加房间
                DialogUtils.showAddNameDialog(HouseTypeActivity.this, "请输入房间名", new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String content) {
                        // The typed name becomes a new unchecked room at the end of that floor;
                        // the floor's own checked flag is left as it was.
                        addRoomName(floorPosition, content);
                    }
                });
            }

            // Each room toggle recomputes the floor flag. A floor counts as checked exactly while
            // hasRoomChecked() is true, and joinFloorAndRoomData relies on that to skip floors.
            @Override
            public void onItemClick(int floorPosition, int roomPosition, boolean isChecked) {
                // 标记选中状态
                floorAndRoomList.get(floorPosition).getRooms().get(roomPosition).setChecked(isChecked);

                if (floorAndRoomList.get(floorPosition).hasRoomChecked()) { // 标记楼层
                    floorAndRoomList.get(floorPosition).getFloor().setChecked(true);
                } else {
                    floorAndRoomList.get(floorPosition).getFloor().setChecked(false);
                }
                com.blankj.utilcode.util.LogUtils.w(floorAndRoomList.toString());

            }
        };
        adapter.setOnItemClickListener(listener);
        rvFloorAndRoom.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so this list scrolls with its parent instead of on its
        // own.
        rvFloorAndRoom.setNestedScrollingEnabled(false);
        rvFloorAndRoom.setAdapter(adapter);

    }

    /**
     * Rooms added here exist only in floorAndRoomList. Picking another house type rebuilds the
     * list and drops them.
     */
    private void addRoomName(int floorPosition, String name) {
        LocalRoom localRoom = new LocalRoom(name, false);
        floorAndRoomList.get(floorPosition).getRooms().add(localRoom);
        ((FloorAndRoomAdapter) rvFloorAndRoom.getAdapter()).notifyDataSetChanged();
    }

    /**
     * 分析房间数据
     *
     * @param floorCount 层数
     */
    private void analyseFloorAndRoomData(int floorCount) {
        // 清空已经有的数据
        floorAndRoomList.clear();

        // Example: floorCount 3 and room templates [A, B] give floors named "1层", "2层" and "3层",
        // each with unchecked rooms A and B. Every floor gets its own new LocalRoom objects, so
        // checking A on one floor leaves the others alone.
        for (int i = 0; i < floorCount; i++) {
            List<LocalRoom> rooms = new ArrayList<>();
            for (int j = 0, size = roomTemplates == null ? 0 : roomTemplates.size(); j < size; j++) {
                LocalRoom room = new LocalRoom(roomTemplates.get(j).getName(), false);
                rooms.add(room);
            }
            FloorAndRoom floorAndRoom = new FloorAndRoom();
            LocalFloor localFloor = new LocalFloor((i + 1) + "层", false);
            floorAndRoom.setFloor(localFloor);
            floorAndRoom.setRooms(rooms);
            floorAndRoomList.add(floorAndRoom);

        }
        // Hands the rebuilt list to the adapter; any room checks made under the previous house
        // type are lost.
        setupFloorAndRoomData(floorAndRoomList);

    }

    /**
     * Casts the adapter installed by setupFloorAndRoomRecycler, so that method must have run
     * first.
     */
    private void setupFloorAndRoomData(List<FloorAndRoom> list) {
        ((FloorAndRoomAdapter) rvFloorAndRoom.getAdapter()).setData(list);
    }

    /**
     * 设置户型的recyclerview
     */
    private void setupHouseRecycler() {
        HouseTypeAdapter houseTypeAdapter = new HouseTypeAdapter();
        // House templates are laid out four per row, with the adapter's footer item opening
        // HouseCustomActivity.
        rvHouseType.setLayoutManager(new GridLayoutManager(this, 4));
        rvHouseType.setAdapter(houseTypeAdapter);
        // 点击监听
        HouseTypeAdapter.OnItemClickListener listener = new HouseTypeAdapter.OnItemClickListener() {
            @Override
            public void onFooterClick(int position) {
                // 点击添加户型跳转到自定义户型界面
                HouseCustomActivity.actionStart(HouseTypeActivity.this, createProjectDTO);
            }

            // Reads floor_count from the tapped template and rebuilds the floor list. It assumes
            // houseTemplates is loaded, which holds once the grid has items to tap.
            @Override
            public void onItemClick(int position) {
                // 选中状态 加载楼层和房间的recyclerview
                int floor_count = houseTemplates.get(position).getFloor_count();
                analyseFloorAndRoomData(floor_count);
            }
        };
        houseTypeAdapter.setOnItemClickListener(listener);
    }

    /**
     * Casts the adapter from setupHouseRecycler, so that method must have run before the response
     * arrives.
     */
    private void setupHouseData(List<HouseTemplate> houseTemplates) {
        ((HouseTypeAdapter) rvHouseType.getAdapter()).setData(houseTemplates);
    }

    @SuppressLint("CheckResult")
    private void getHouseTemplate() {
        // Runs the request on the io scheduler and delivers the result on the main thread. This
        // subscription is not added to compositeDisposable, so dismissing the loading dialog does
        // not cancel it.
        NetworkUtil.getHouseApi().getHouseTemplateList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<HouseTemplate>>>() {
                    @Override
                    public void accept(BaseResponse<List<HouseTemplate>> listBaseResponse) {
                        // An empty or failed list leaves houseTemplates and the grid unchanged; no
                        // message is shown in that case.
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            houseTemplates = listBaseResponse.getData();
                            setupHouseData(houseTemplates);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToastMsg(throwable.getLocalizedMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getRoomTemplate() {
        // Same threading as getHouseTemplate. The result is only stored, not shown; it is read
        // when a house type is tapped.
        NetworkUtil.getRoomApi().getRoomTemplateList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<RoomTemplate>>>() {
                    @Override
                    public void accept(BaseResponse<List<RoomTemplate>> listBaseResponse) {
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            roomTemplates = listBaseResponse.getData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToastMsg(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * First request: posts createProjectDTO as JSON. On success it stores the project, project id
     * and house id on App, then chains the floor and room request with the returned house id. Once
     * the project exists, a retry skips this request and resends only the floors and rooms. The
     * loading dialog stays shown across both requests.
     */
    @SuppressLint("CheckResult")
    private void createProject() {
        // The dialog is shown before the branch, so a retry that skips project creation still
        // shows it until createFloorAndRoomData hides it.
        loadingDialog.show();
        if (createdHouseId != null) {
            joinFloorAndRoomData(createdHouseId);
            return;
        }
        String projectJson = new Gson().toJson(createProjectDTO);
        // The DTO is serialized with Gson and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), projectJson);
        compositeDisposable.add(NetworkUtil.getProjectApi().createProject(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ProjectBase>>() {
                    @Override
                    public void accept(BaseResponse<ProjectBase> projectBaseBaseResponse) {
                        if (NetUtils.isDataNotNull(projectBaseBaseResponse)) {
                            // 存储项目ID 户型ID
                            ProjectBase projectBase = projectBaseBaseResponse.getData();
                            // The project, project id and house id are stored on App before the
                            // second request starts, so they are set even if that request fails.
                            App.getInstance().setProjectBase(projectBase);
                            App.getInstance().setCurProjectId(projectBase.getId());
                            App.getInstance().setCurHouseId(projectBase.getHouse_id());
                            createdHouseId = projectBase.getHouse_id();

                            // 创建楼层和房间
                            joinFloorAndRoomData(projectBaseBaseResponse.getData().getHouse_id());
                        } else {
                            // hide() keeps compositeDisposable intact, unlike dismiss().
                            loadingDialog.hide();
                            showToastMsg(projectBaseBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.hide();
                        showNetworkError();
                    }
                }));

    }

    /**
     * 拼接楼层和房间的 list
     */
    private void joinFloorAndRoomData(long id) {
        // Builds the body for the second request from the current check state, not from the
        // templates.
        CreateHouseWithFloorsDTO createHouseWithFloorsDTO = new CreateHouseWithFloorsDTO();
        List<CreateHouseWithFloorsDTO.FloorsBean> floorsBeanList = new ArrayList<>();

        for (FloorAndRoom floorAndRoom : floorAndRoomList) {
            // Unchecked floors are left out entirely. Example: floors 1层 (room A checked) and 2层
            // (nothing checked) send only 1层 with room A.
            if (!floorAndRoom.getFloor().isChecked()) continue;
            // 加入楼层
            CreateHouseWithFloorsDTO.FloorsBean floorsBean = new CreateHouseWithFloorsDTO.FloorsBean(floorAndRoom.getFloor().getName());
            List<CreateHouseWithFloorsDTO.FloorsBean.RoomsBean> roomsBeanList = new ArrayList<>();
            for (int i = 0, size = floorAndRoom.getRooms().size(); i < size; i++) {
                if (floorAndRoom.getRooms().get(i).isChecked()) { // 只保存选中的房间
                    roomsBeanList.add(new CreateHouseWithFloorsDTO.FloorsBean.RoomsBean(floorAndRoom.getRooms().get(i).getName()));
                }
            }
            floorsBean.setRooms(roomsBeanList);
            floorsBeanList.add(floorsBean);
        }
        createHouseWithFloorsDTO.setFloors(floorsBeanList);

        // 添加楼层和房间
        String json = new Gson().toJson(createHouseWithFloorsDTO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        createFloorAndRoomData(id, body);

    }

    /**
     * Second request, against the house just created. The finish dialog appears only when
     * NetUtils.isHttpSuccess accepts the response; otherwise the loader is hidden and the status
     * is shown.
     */
    @SuppressLint("CheckResult")
    private void createFloorAndRoomData(long id, RequestBody body) {
        compositeDisposable.add(NetworkUtil.getHouseApi().createFloorAndRoom(id, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // The loader is hidden before the result is checked, so the same call
                        // covers both the success and the status branch.
                        loadingDialog.hide();
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showFinishDialog();
                        } else {
                            showToastMsg(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // dismiss() here also runs the dismiss listener, which clears
                        // compositeDisposable.
                        loadingDialog.dismiss();
                        showNetworkError();
                    }
                }));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that supplies R.id.action_finish, which onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return true;
    }

    /**
     * 是否有房间被选中
     *
     * @return true or false
     */
    private boolean hasRoomCheck() {
        // Returns true at the first floor that has a checked room, and false for an empty list,
        // for example before any house type is picked.
        int floorSize = floorAndRoomList.size();
        for (int i = 0; i < floorSize; i++) {
            if (floorAndRoomList.get(i).hasRoomChecked()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_finish) {
            // Creation needs at least one checked room; otherwise only a toast is shown and no
            // request is sent.
            if (hasRoomCheck()) {
                createProject();
            } else {
                showToastMsg("请先选择房间");
            }

        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * 网络创建成功后的提示对话框
     */
    private void showFinishDialog() {
        View inflate = LayoutInflater.from(HouseTypeActivity.this).inflate(R.layout.dialog_project_create_finish, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setView(inflate);
        // Not cancelable, so back or an outside tap cannot close it; the user must pick one of the
        // two actions.
        builder.setCancelable(false);
        Button btnBindGateway = inflate.findViewById(R.id.btn_bind_gateway);
        TextView tvSkip = inflate.findViewById(R.id.tv_skip);

        final Dialog dialog = builder.create();
        dialog.show();

        // Opens the gateway flow on top of the open dialog without dismissing it.
        btnBindGateway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 去添加主机
                GatewayTypeActivity.actionStart(HouseTypeActivity.this);
            }
        });

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Closes the whole activity stack and then starts ProjectActivity; the start comes
                // after the finish call, so the new screen is not among those being finished.
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
                ProjectActivity.actionStart(HouseTypeActivity.this);
            }
        });
    }
}
