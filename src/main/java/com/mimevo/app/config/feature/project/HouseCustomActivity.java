/*
 * Lets the user choose floors and rooms for a new project and then creates the project on the
 * server. On start, the floor template list is fetched, then the room template list. Each floor
 * template becomes a FloorAndRoom entry holding unchecked copies of every room template, and these
 * entries fill a four-column floor grid. Tapping a floor stores its position in curFloorPosition,
 * shows that floor's rooms in the lower list and saves the floor's checked flag. Room taps and
 * added rooms go to the floor at curFloorPosition. The finish item sends the project and then the
 * checked floors with their checked rooms, and on success offers gateway binding or a return to
 * the project screen.
 */
package com.mimevo.app.config.feature.project;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import android.widget.ImageView;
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
import com.mimevo.app.config.bean.project.FloorTemplate;
import com.mimevo.app.config.bean.project.LocalFloor;
import com.mimevo.app.config.bean.project.LocalRoom;
import com.mimevo.app.config.bean.project.ProjectBase;
import com.mimevo.app.config.bean.project.RoomTemplate;
import com.mimevo.app.config.feature.device.gateway.GatewayTypeActivity;
import com.mimevo.app.config.feature.project.adapter.HouseCustomFloorAdapter;
import com.mimevo.app.config.feature.project.adapter.HouseCustomRoomAdapter;
import com.mimevo.app.config.feature.project.view.ProjectActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;
import com.mimevo.app.config.utils.YwDividerItemDecoration;
import com.mimevo.app.config.view.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 自定义楼层、房间设置
 */
public class HouseCustomActivity extends BaseActivity {
    /**
     * Key under which actionStart stores the Parcelable project payload that initData reads back.
     */
    public static final String EXTRA_PROJECT_DTO = "extra_project_dto";

    public TextView tvTitle;
    public Toolbar toolbar;
    public TextView tvTypeTitle;
    public RecyclerView rvFloorType;
    public TextView tvRoomTitle;
    public RecyclerView rvRoomType;

    /**
     * Project payload taken from the launching intent; Gson turns it into the JSON body of the
     * first create request.
     */
    public CreateProjectDTO createProjectDTO;
    // 楼层+房间数据
    public List<FloorAndRoom> floorAndRoomList;
    /**
     * Set from the first template response only when its list is non-empty, and null otherwise.
     * While it is null, the room-template callback builds no entries.
     */
    public List<FloorTemplate> floorTemplates;
    /**
     * addFloorName copies every room template into each new floor; a floor added while this is
     * still null starts with no rooms.
     */
    public List<RoomTemplate> roomTemplates;

    // 当前楼层位置
    public int curFloorPosition;
    /**
     * House id from a successful project request. Once it is non-null, createProject skips the
     * project request and goes straight to the floor-and-room step.
     */
    private Long createdHouseId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_house_custom;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_custom;
    }

    /**
     * The payload travels through putExtra, so it must be Parcelable; initData reads it back under
     * EXTRA_PROJECT_DTO.
     */
    public static void actionStart(Context context, CreateProjectDTO project) {
        Intent intent = new Intent(context, HouseCustomActivity.class);
        intent.putExtra(EXTRA_PROJECT_DTO, project);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        createProjectDTO = getIntent().getParcelableExtra(EXTRA_PROJECT_DTO);

        // The list is created before the template requests start, so the template callback and the
        // add dialogs always have a list to append to.
        floorAndRoomList = new ArrayList<>();
        getFloorAndRoom();
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在创建...");
        // This runs on every dismiss: the explicit ones in the request callbacks, once that request
        // has finished, and any by the user, which cancels the pending request.
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                compositeDisposable.clear();
            }
        });

        // analyseFloorAndRoomData, addFloorName and addRoomName all cast the recyclers' adapters,
        // so both adapters must be attached before those methods run.
        setupFloorRecycler();
        setupRoomRecycler();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the finish item is handled here; every item, this one included, still goes to the
        // superclass handler.
        if (item.getItemId() == R.id.action_finish) {
            if (hasRoomCheck()) {
                // The loading dialog stays up across both requests. It is dismissed when the
                // project request fails or in the floor-and-room callbacks.
                loadingDialog.show();
                createProject();
            } else {
                showToastMsg("请先选择房间");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Walks the floors in order and stops at the first one whose hasRoomChecked is true. An empty
     * list returns false, so tapping finish shows the toast instead of sending anything.
     */
    private boolean hasRoomCheck() {
        for (int i = 0, size = floorAndRoomList.size(); i < size; i++) {
            if (floorAndRoomList.get(i).hasRoomChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creation takes two steps. First the project is created, then floors and rooms are created
     * under the house id the server returns. Once the project exists, a retry skips the first step
     * and resends only the floors and rooms.
     */
    @SuppressLint("CheckResult")
    private void createProject() {
        if (createdHouseId != null) {
            joinFloorAndRoomData(createdHouseId);
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(createProjectDTO);
        // The DTO is sent as a raw JSON body with an explicit UTF-8 content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        compositeDisposable.add(NetworkUtil.getProjectApi().createProject(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ProjectBase>>() {
                    @Override
                    public void accept(BaseResponse<ProjectBase> objectBaseResponse) {
                        // When the response carries data, the project, project id and house id are
                        // stored on App for later screens. The house id is also kept in
                        // createdHouseId, so a failed floor step can be retried without creating a
                        // second project.
                        if (NetUtils.isDataNotNull(objectBaseResponse)) {

                            ProjectBase data = objectBaseResponse.getData();
                            App.getInstance().setProjectBase(data);
                            App.getInstance().setCurProjectId(data.getId());
                            App.getInstance().setCurHouseId(data.getHouse_id());
                            createdHouseId = data.getHouse_id();

                            joinFloorAndRoomData(objectBaseResponse.getData().getHouse_id());
                        } else {
                            // Dismissing here also runs the dismiss listener, which clears
                            // compositeDisposable.
                            loadingDialog.dismiss();
                            showToastMsg(objectBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showNetworkError();
                    }
                }));
    }

    /**
     * Builds the second request body from the checked floors. For example, floor A checked with
     * room x checked and room y unchecked, plus floor B unchecked, gives one floor entry A holding
     * only room x. Unchecked floors are dropped along with all their rooms. A checked floor with
     * no checked room is still sent, with an empty room list.
     */
    private void joinFloorAndRoomData(long houseId) {

        CreateHouseWithFloorsDTO houseWithFloorsDTO = new CreateHouseWithFloorsDTO();
        List<CreateHouseWithFloorsDTO.FloorsBean> floors = new ArrayList<>();
        for (FloorAndRoom item : floorAndRoomList) {
            if (item.getFloor().isChecked()) {
                CreateHouseWithFloorsDTO.FloorsBean floorsBean = new CreateHouseWithFloorsDTO.FloorsBean(item.getFloor().getName());
                List<CreateHouseWithFloorsDTO.FloorsBean.RoomsBean> roomsList = new ArrayList<>();

                // Rooms are filtered by their own checked flag, separately from the floor's flag.
                for (int i = 0, size = item.getRooms().size(); i < size; i++) {
                    if (item.getRooms().get(i).isChecked()) {
                        roomsList.add(new CreateHouseWithFloorsDTO.FloorsBean.RoomsBean(item.getRooms().get(i).getName()));
                    }
                }
                floorsBean.setRooms(roomsList);
                floors.add(floorsBean);
            }
        }
        houseWithFloorsDTO.setFloors(floors);

        Gson gson = new Gson();
        String json = gson.toJson(houseWithFloorsDTO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        createFloorAndRoomData(houseId, body);
    }

    /**
     * The loading dialog is dismissed on both outcomes. The finish dialog appears only when the
     * response counts as HTTP success; otherwise the status is shown.
     */
    @SuppressLint("CheckResult")
    private void createFloorAndRoomData(long houseId, RequestBody body) {
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // dialog, toast and finish dialog can be touched.
        compositeDisposable.add(NetworkUtil.getHouseApi().createFloorAndRoom(houseId, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        loadingDialog.dismiss();
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showFinishDialog();
                        } else {
                            showToastMsg(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showNetworkError();
                    }
                }));
    }

    /**
     * The positive button gets a null listener in the builder and a real one in onShow. Because
     * the real listener replaces the default close behaviour, invalid input only sets an error on
     * the field and the dialog stays open.
     */
    @SuppressLint("CheckResult")
    public void showAddFloorDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_name_input, null);
        View clInput = dialogView.findViewById(R.id.cl_input);
        EditText etInput = dialogView.findViewById(R.id.et_input);
        ImageView ivEmpty = dialogView.findViewById(R.id.iv_empty);

        ivEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etInput.setText("");
            }
        });

        // The keyboard is shown after a 200 ms delay on the main thread, so the dialog can appear
        // before the field takes input.
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> showSoftInput(etInput));

        builder.setTitle("输入楼层名")
                .setPositiveButton("确认", null)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideSoftInput(etInput);
                        dialog.cancel();
                    }
                })
                .setView(clInput);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Empty text is checked first, then CommonUtils.isProfileName. Only a name
                        // that passes both checks is added, after the keyboard is hidden and the
                        // dialog dismissed.
                        if (TextUtils.isEmpty(etInput.getText().toString())) {
                            etInput.setError("名字不能为空");
                        } else if (!CommonUtils.isProfileName(etInput.getText().toString())) {
                            etInput.setError("请输入合法的名字");
                        } else {
                            hideSoftInput(etInput);
                            dialog.dismiss();

                            addFloorName(etInput.getText().toString());
                        }
                    }
                });
            }
        });
        alertDialog.show();
    }

    /**
     * Same flow as the floor dialog. floorPosition is captured when the dialog opens, and the
     * accepted name goes to that floor's rooms.
     */
    @SuppressLint("CheckResult")
    public void showAddRoomDialog(Context context, int floorPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_name_input, null);
        View clInput = dialogView.findViewById(R.id.cl_input);
        EditText etInput = dialogView.findViewById(R.id.et_input);
        ImageView ivEmpty = dialogView.findViewById(R.id.iv_empty);

        ivEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etInput.setText("");
            }
        });

        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> showSoftInput(etInput));

        builder.setTitle("输入房间名")
                .setPositiveButton("确认", null)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideSoftInput(etInput);
                        dialog.cancel();
                    }
                })
                .setView(clInput);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(etInput.getText().toString())) {
                            etInput.setError("名字不能为空");
                        } else if (!CommonUtils.isProfileName(etInput.getText().toString())) {
                            etInput.setError("请输入合法的名字");
                        } else {
                            hideSoftInput(etInput);
                            dialog.dismiss();

                            addRoomName(floorPosition, etInput.getText().toString());
                        }
                    }
                });
            }
        });
        alertDialog.show();
    }

    /**
     * The new floor is appended at the end and starts unchecked, so it is only sent if the user
     * taps it. The whole floor grid is redrawn, while the room list below is left as it was.
     */
    final void addFloorName(String floorName) {
        List<LocalRoom> localRooms = new ArrayList<>();
        for (int i = 0, size = roomTemplates == null ? 0 : roomTemplates.size(); i < size; i++) {
            localRooms.add(new LocalRoom(roomTemplates.get(i).getName(), false));
        }
        FloorAndRoom floorAndRoom = new FloorAndRoom();
        floorAndRoom.setFloor(new LocalFloor(floorName, false));
        floorAndRoom.setRooms(localRooms);
        floorAndRoomList.add(floorAndRoom);
        ((HouseCustomFloorAdapter) rvFloorType.getAdapter()).notifyDataSetChanged();
    }

    /**
     * The room is appended, unchecked, to the rooms list of the floor at position, and then the
     * room adapter is told to redraw.
     */
    final void addRoomName(int position, String roomName) {
        LocalRoom localRoom = new LocalRoom(roomName, false);
        floorAndRoomList.get(position).getRooms().add(localRoom);
        ((HouseCustomRoomAdapter) rvRoomType.getAdapter()).notifyDataSetChanged();
    }

    /**
     * The room-template request starts inside flatMap, only after the floor-template response
     * arrives, and it runs even when the floor list came back empty. Both requests run on the io
     * scheduler. An error from either one reaches the single error consumer, which shows the
     * network error.
     */
    @SuppressLint("CheckResult")
    private void getFloorAndRoom() {
        NetworkUtil.getFloorApi().getFloorTemplateList()
                .flatMap(new Function<BaseResponse<List<FloorTemplate>>, ObservableSource<BaseResponse<List<RoomTemplate>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<RoomTemplate>>> apply(BaseResponse<List<FloorTemplate>> listBaseResponse) {

                        // This runs on the io thread. floorTemplates is written here and read
                        // afterwards in the main-thread consumer.
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            floorTemplates = listBaseResponse.getData();
                        }

                        return NetworkUtil.getRoomApi().getRoomTemplateList();
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<RoomTemplate>>>() {
                    @Override
                    public void accept(BaseResponse<List<RoomTemplate>> listBaseResponse) {

                        // Entries are built only when both lists are non-empty. An empty room
                        // response leaves the grid empty and roomTemplates unchanged. An empty
                        // floor response still stores roomTemplates, so floors added from the
                        // footer get rooms.
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {

                            roomTemplates = listBaseResponse.getData();
                            if (floorTemplates == null) {
                                return;
                            }

                            if (floorTemplates.size() > 0) {
                                analyseFloorAndRoomData(floorTemplates, roomTemplates);
                            }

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
     * Clears the list, then adds one entry per floor template, each with its own new LocalRoom
     * objects, so checking a room on one floor leaves the others unchanged. For example, 2 floor
     * templates and 3 room templates give 2 entries with 3 unchecked rooms each. The room list
     * stays empty until a floor is tapped.
     */
    private void analyseFloorAndRoomData(List<FloorTemplate> floorDatas, List<RoomTemplate> roomDatas) {
        floorAndRoomList.clear();
        for (int i = 0; i < floorDatas.size(); i++) {

            List<LocalRoom> localRooms = new ArrayList<>();
            for (int j = 0, size = roomDatas.size(); j < size; j++) {
                localRooms.add(new LocalRoom(roomDatas.get(j).getName(), false));
            }

            FloorAndRoom floorAndRoom = new FloorAndRoom();
            floorAndRoom.setFloor(new LocalFloor(floorDatas.get(i).getName(), false));
            floorAndRoom.setRooms(localRooms);
            floorAndRoomList.add(floorAndRoom);
        }
        setupFloorData(floorAndRoomList);
    }

    /**
     * In its only call this receives floorAndRoomList itself, so the floor adapter is handed the
     * activity's own list.
     */
    private void setupFloorData(List<FloorAndRoom> allLists) {
        ((HouseCustomFloorAdapter) rvFloorType.getAdapter()).setData(allLists);
    }

    private void setupRoomData(List<LocalRoom> allLists) {
        ((HouseCustomRoomAdapter) rvRoomType.getAdapter()).setData(allLists);
    }

    private void setupFloorRecycler() {
        HouseCustomFloorAdapter floorAdapter = new HouseCustomFloorAdapter();
        floorAdapter.setOnItemClickListener(new HouseCustomFloorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean checked) {
                // The stored position is what later room taps and room-footer clicks use to find
                // their floor.
                curFloorPosition = position;
                setupRoomData(floorAndRoomList.get(position).getRooms());
                // The floor's rooms are shown whether the tap checks or unchecks it; only the
                // floor's flag follows checked.
                floorAndRoomList.get(position).getFloor().setChecked(checked);
            }

            @Override
            public void onFooterClick(int position) {
                showAddFloorDialog(HouseCustomActivity.this);
            }
        });
        // Floors are laid out in a four-column grid; rooms use a vertical list with dividers.
        rvFloorType.setLayoutManager(new GridLayoutManager(HouseCustomActivity.this, 4));
        rvFloorType.setNestedScrollingEnabled(false);
        rvFloorType.setAdapter(floorAdapter);
    }

    private void setupRoomRecycler() {
        HouseCustomRoomAdapter roomAdapter = new HouseCustomRoomAdapter();
        roomAdapter.setOnItemClickListener(new HouseCustomRoomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean checked) {
                // The row position indexes the rooms of the floor at curFloorPosition, which are
                // the rows on screen after that floor was tapped.
                floorAndRoomList.get(curFloorPosition).getRooms().get(position).setChecked(checked);
            }

            @Override
            public void onFooterClick(int position) {
                // The room dialog targets whichever floor was tapped last.
                showAddRoomDialog(HouseCustomActivity.this, curFloorPosition);
            }
        });
        rvRoomType.setLayoutManager(new LinearLayoutManager(HouseCustomActivity.this));
        rvRoomType.setNestedScrollingEnabled(false);
        rvRoomType.addItemDecoration(new YwDividerItemDecoration());
        rvRoomType.setAdapter(roomAdapter);
    }

    /**
     * The dialog cannot be cancelled, so the user has to choose one of its two actions. Binding a
     * gateway starts GatewayTypeActivity but leaves this dialog and this screen open.
     */
    private void showFinishDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(HouseCustomActivity.this);
        View finishView = LayoutInflater.from(this).inflate(R.layout.dialog_project_create_finish, null);
        Button btnBindGateway = finishView.findViewById(R.id.btn_bind_gateway);
        TextView tvSkip = finishView.findViewById(R.id.tv_skip);
        builder.setView(finishView).setCancelable(false);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        btnBindGateway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GatewayTypeActivity.actionStart(HouseCustomActivity.this);
            }
        });

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                // The whole activity stack is finished before ProjectActivity starts, so back does
                // not return to the creation screens.
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
                ProjectActivity.actionStart(HouseCustomActivity.this);
            }
        });
    }
}
