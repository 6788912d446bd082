/*
 * Lists the scenes of one house or room and lets the user activate, open, delete or add a scene.
 * initData reads the area kind and id from the intent extras, and initView installs a SceneAdapter
 * with an empty list. Each onResume fetches the list again, choosing the house or the room request
 * from areaType. Responses arrive on the main thread and replace both the scenes field and the
 * adapter's data, which row clicks then index by position. Activate and delete follow the same
 * request-and-toast pattern, and only a successful delete reloads the list.
 */
package com.mimevo.app.config.feature.scenes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.scene.SceneBean;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.YwDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SceneActivity extends BaseActivity{
    /**
     * Extra keys shared by actionStart and initData; changing one without the other makes the
     * screen read the default of 0.
     */
    public static final String EXTRA_AREA_TYPE = "extra_area_type";
    public static final String EXTRA_AREA_ID = "extra_area_id";

    public TextView tvTitle;
    public Toolbar toolbar;
    public RecyclerView rvScene;
    public Button tvAddScene;

    /**
     * Null until the first list response arrives. Row handlers index into it by adapter position,
     * so it has to match what the adapter shows.
     */
    public List<SceneBean> scenes;
    /**
     * 0 selects the house request and 1 the room request in refreshSceneData; any other value
     * loads nothing.
     */
    public int areaType;
    public long areaId;
    public App application;

    /**
     * Entry point for other screens. areaId is taken as a house id when areaType is 0 and as a
     * room id when it is 1.
     */
    public static void actionStart(Context context, int areaType, long areaId) {
        Intent intent = new Intent(context, SceneActivity.class);
        intent.putExtra(EXTRA_AREA_TYPE, areaType);
        intent.putExtra(EXTRA_AREA_ID, areaId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        application = App.getInstance();
        // Missing extras default to 0, which means a house query for house id 0.
        areaType = getIntent().getIntExtra(EXTRA_AREA_TYPE, 0);
        areaId = getIntent().getLongExtra(EXTRA_AREA_ID, 0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_scene;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_scene;
    }

    @Override
    public void initView() {
        setupSceneRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, rather than once in initView, keeps the list current after returning
        // from the add or detail screens.
        refreshSceneData();
    }

    /**
     * Bound to the add button's click by SceneActivity_ViewBinding.
     */
    public void onViewClicked() {
        SceneAddActivity.actionStart(this, areaType, areaId);
    }

    private void setupSceneRecycler() {
        // Starts empty so that the list renders before data arrives; setupScenesData replaces its
        // data later.
        final BaseYwAdapter adapter = new SceneAdapter(new ArrayList<>(0));
        rvScene.setLayoutManager(new LinearLayoutManager(this));
        rvScene.addItemDecoration(new YwDividerItemDecoration());
        rvScene.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports which child view was tapped. tv_active activates the scene
                // at once, cl_item opens its detail screen, and other ids are ignored.
                switch (view.getId()) {
                    case R.id.tv_active:
                        activeScene(scenes.get(position).getId());
                        break;
                    case R.id.cl_item:
                        SceneDetailActivity.actionStart(SceneActivity.this, scenes.get(position).getId());
                        break;
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseYwAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int position) {
                DialogUtils.showDeleteDialog(SceneActivity.this, new DialogUtils.OnDeleteClickListener() {
                    @Override
                    public void onDeleteClick() {
                        // The position is captured when the long press happens, but the delete
                        // request runs only after the user confirms in the dialog.
                        deleteScene(scenes.get(position).getId());
                    }
                });
            }
        });
    }

    @SuppressLint("CheckResult")
    private void deleteScene(long id) {
        // The request runs on the IO scheduler, and its result is delivered on the main thread so
        // the handlers can touch views. On success the list is reloaded so the deleted row
        // disappears. A failed response shows its status, and a thrown error shows the network
        // message.
        NetworkUtil.getSceneApi().deleteScene(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
                            refreshSceneData();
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

    @SuppressLint("CheckResult")
    private void activeScene(long id) {
        // Unlike delete, a successful activation does not reload the list.
        NetworkUtil.getSceneApi().activeScene(id)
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

    @SuppressLint("CheckResult")
    private void getMyScenesByHouse(long houseId) {
        NetworkUtil.getSceneApi().getSceneListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<SceneBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<SceneBean>> response) {
                        // Only a response with data replaces the list; otherwise the current rows
                        // stay and the status is shown.
                        if (NetUtils.isDataNotNull(response)) {
                            setupScenesData(response.getData());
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

    @SuppressLint("CheckResult")
    private void getMyScenesByRoom(long roomId) {
        NetworkUtil.getSceneApi().getSceneListByRoom(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<SceneBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<SceneBean>> response) {
                        if (NetUtils.isDataNotNull(response)) {
                            setupScenesData(response.getData());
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

    private void setupScenesData(List<SceneBean> data) {
        scenes = data;
        // The cast relies on setupSceneRecycler having installed a SceneAdapter, so this must not
        // run before initView.
        SceneAdapter adapter = (SceneAdapter) rvScene.getAdapter();
        adapter.replaceData(scenes);
    }

    private void refreshSceneData() {
        if (areaType == 0) {
            getMyScenesByHouse(areaId);
        } else if (areaType == 1) {
            getMyScenesByRoom(areaId);
        }
    }
}
