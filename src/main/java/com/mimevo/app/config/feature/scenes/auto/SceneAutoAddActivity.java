/*
 * Screen that fetches suggested automatic scenes for the current house, lets the user edit them,
 * and asks the server to create the checked ones. initView builds the list adapter and the loading
 * dialog. initData then loads the suggestions, shows them and puts every one in checkedScenes. Row
 * callbacks change the scene objects in place: an icon dialog and a name dialog change icon and
 * name, and check toggles add to or remove from checkedScenes. Tapping the add button asks for
 * confirmation and then posts checkedScenes, so the edits made in place are what gets sent.
 */
package com.mimevo.app.config.feature.scenes.auto;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.scene.ScenesIcon;
import com.mimevo.app.config.bean.scene.auto.SceneAuto;
import com.mimevo.app.config.feature.scenes.SceneIconAdapter;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.YwDividerItemDecoration;
import com.mimevo.app.config.view.LoadingDialog;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 描述：自动添加场景
 */
public class SceneAutoAddActivity extends BaseActivity {

    public ImageView ivTop;
    public RecyclerView rvList;
    public TextView tvAutoAdd;

    /**
     * Last list received from the server, also handed to the list adapter.
     */
    public List<SceneAuto> autoScenes;
    /**
     * Scenes that are sent when the user confirms; created in initData before the request that
     * fills it.
     */
    public List<SceneAuto> checkedScenes;
    /**
     * Icon position picked in the icon dialog that is open; reset from the scene each time a
     * dialog opens and read when that dialog is confirmed.
     */
    public int selectedIcon = 0;

    public static void start(Context context) {
        Intent starter = new Intent(context, SceneAutoAddActivity.class);
        context.startActivity(starter);
    }


    private void setAutoSceneData(List<SceneAuto> auto) {
        // Requires setupAutoScenes to have set the adapter first.
        SceneAutoAddAdapter adapter = (SceneAutoAddAdapter) rvList.getAdapter();
        adapter.replaceData(auto);
    }

    private void setupAutoScenes() {
        // Starts with an empty list; the data arrives later through replaceData.
        SceneAutoAddAdapter saa = new SceneAutoAddAdapter(new ArrayList<SceneAuto>(0),
                new SceneAutoAddAdapter.OnSceneActionListener() {
                    @Override
                    public void onIconClick(final SceneAuto scene) {
                        List<ScenesIcon> icons = new ArrayList<>();

                        // Built the same way as on the icon picker screen: entry i of the name
                        // array and entry i of the drawable array make icon i, and the name count
                        // sets the size.
                        List<String> icon_names = Arrays.asList(getResources().getStringArray(R.array.scene_icon_name));
                        TypedArray ta = getResources().obtainTypedArray(R.array.scene_icon_drawable);

                        int size = icon_names.size();
                        for (int i = 0; i < size; i++) {
                            icons.add(new ScenesIcon(icon_names.get(i),
                                    ta.getResourceId(i, -1)));
                        }
                        //data数据与资源array对应，去除数组
                        ta.recycle();

                        //步骤1、创建对话框
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(SceneAutoAddActivity.this);
                        //步骤2、初始化对话框布局
                        View iconSelectView = LayoutInflater.from(SceneAutoAddActivity.this).inflate(R.layout.dialog_scene_icon_select, null);
                        RecyclerView rvIcon = (RecyclerView) iconSelectView.findViewById(R.id.rv_icon);
                        TextView tvConfirm = (TextView) iconSelectView.findViewById(R.id.tv_confirm);
                        SceneIconAdapter adapter = new SceneIconAdapter();
                        adapter.setData(icons);
                        // Starts from the scene's own icon so the dialog opens with it marked; any
                        // choice left from an earlier dialog is overwritten.
                        selectedIcon = scene.getIcon();
                        // Called after setData so that the marked row exists.
                        adapter.setSelectedItem(selectedIcon);
                        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View v, int pos) {
                                // Only stored here; the scene changes only when confirm is tapped,
                                // so closing the dialog any other way leaves the scene as it was.
                                selectedIcon = pos;
                            }
                        });
                        // Four icons per row in the dialog.
                        rvIcon.setLayoutManager(new GridLayoutManager(SceneAutoAddActivity.this, 4));
                        rvIcon.setAdapter(adapter);
                        builder.setView(iconSelectView);
                        builder.setTitle("请选择图标");


                        //步骤3、展示对话框
                        Dialog dialog = builder.create();
                        dialog.show();
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Writes the picked position into the scene and redraws the whole
                                // list so its row shows the new icon.
                                dialog.dismiss();
                                scene.setIcon(selectedIcon);
                                SceneAutoAddAdapter adapter = (SceneAutoAddAdapter) rvList.getAdapter();
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onUnchecked(SceneAuto scene) {
                        // Removes the first entry equal to this scene, using equals.
                        checkedScenes.remove(scene);
                    }

                    @Override
                    public void onChecked(SceneAuto scene) {
                        checkedScenes.add(scene);
                    }

                    @Override
                    public void onNameClick(final SceneAuto scene) {
                        DialogUtils.showEditNameDialog(SceneAutoAddActivity.this, scene.getName(), new DialogUtils.OnPositiveClickListener() {
                            @Override
                            public void onPositiveClick(String name) {
                                // Changes the name in place; the new name reaches the server only
                                // when scenes are generated.
                                scene.setName(name);
                                SceneAutoAddAdapter adapter = (SceneAutoAddAdapter) rvList.getAdapter();
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new YwDividerItemDecoration());
        rvList.setAdapter(saa);
    }

    @Override
    public void initData() {
        // Must exist before getAutoScenes runs, because its reply adds to this list.
        checkedScenes = new ArrayList<>();
        getAutoScenes();
    }

    @Override
    public void initView() {
        setupAutoScenes();
        // Created here so that autoGenerateScenes can show it.
        loadingDialog = new LoadingDialog(this, "场景创建中，请稍候...");
    }

    /**
     * Runs when the add button is tapped; the cancel button only closes the dialog.
     */
    public void onViewClicked() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("自动生成场景");
        builder.setMessage("将为您自动生成，您可以自行修改推荐的全屋场景和房间基础场景");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends the checked scenes as they stand, including any icon or name edits.
                RequestBody body = NetUtils.getRequestBodyByDTO(checkedScenes);
                autoGenerateScenes(body);
            }
        });
        builder.create().show();
    }

    @SuppressLint("CheckResult")
    private void autoGenerateScenes(@retrofit2.http.Body RequestBody body) {
        // Shown before the request and dismissed on both success and error.
        loadingDialog.show();
        NetworkUtil.getSceneApi()
                .autoGenerateScene(App.getInstance().getCurHouseId(), body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .delay(1000L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        loadingDialog.dismiss();
                        if (NetUtils.isHttpSuccess(response)) {
                            showToastMsg("自动场景已成功生成");
                            // The screen closes only on success; otherwise the server's status is
                            // shown and the screen stays open.
                            finish();
                        } else {
                            showToastMsg(response.getStatus());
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

    @SuppressLint("CheckResult")
    private void getAutoScenes() {
        NetworkUtil.getSceneApi()
                .getSceneAutos(App.getInstance().getCurHouseId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<SceneAuto>>>() {
                    @Override
                    public void accept(BaseResponse<List<SceneAuto>> response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            autoScenes = response.getData();
                            setAutoSceneData(autoScenes);

                            // Every fetched scene starts out checked, so all of them are sent
                            // unless the user unchecks some.
                            checkedScenes.addAll(response.getData());
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure the list stays empty and checkedScenes is left unchanged.
                        showNetworkError();
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_scene_auto_add;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_scene_auto_add;
    }
}
