/*
 * Collects a name and an icon for a new scene in one area, creates the scene on the server, and
 * then opens SceneAddDeviceActivity with the new scene id. actionStart passes the area type and id
 * as intent extras. Tapping an icon in the grid stores its position in selectedIcon, and tapping
 * tvName opens a dialog for the name. The Next menu item validates both and posts a
 * CreateSceneDTO. A second path asks the server to generate scenes automatically, with a confirm
 * dialog for generating again. Network calls run on the io scheduler, deliver on the main thread
 * and are added to compositeDisposable.
 */
package com.mimevo.app.config.feature.scenes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.scene.CreateSceneDTO;
import com.mimevo.app.config.bean.scene.SceneBean;
import com.mimevo.app.config.bean.scene.ScenesIcon;
import com.mimevo.app.config.feature.scenes.auto.SceneAutoAddActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.view.LoadingDialog;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SceneAddActivity extends BaseActivity {
    public static final String EXTRA_AREA_TYPE = "extra_area_type";
    public static final String EXTRA_AREA_ID = "extra_area_id";

    public TextView tvTitle;
    public Toolbar toolbar;

    public TextView tvName;
    public TextView tvIconTitle;
    public RecyclerView rvIcon;
    public ScrollView scrollView;
    public TextView tvNameTitle;
    public ConstraintLayout clName;
    public TextView tvAutoAdd;
    /**
     * -1 means no icon has been picked yet, and preAddScene refuses to continue while it holds -1.
     * Otherwise it is the grid position of the tapped icon, and that position is sent as the icon
     * value.
     */
    public int selectedIcon = -1;

    public int areaType;
    public long areaId;

    public static void actionStart(Context context, int areaType, long areaId) {
        Intent intent = new Intent(context, SceneAddActivity.class);
        intent.putExtra(EXTRA_AREA_TYPE, areaType);
        intent.putExtra(EXTRA_AREA_ID, areaId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_scene_add;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_scenes_add;
    }

    @Override
    public void initData() {
        loadIconData();
        // Both extras default to 0 when the launching intent lacks them; actionStart always sets
        // both.
        areaType = getIntent().getIntExtra(EXTRA_AREA_TYPE, 0);
        areaId = getIntent().getLongExtra(EXTRA_AREA_ID, 0);
    }

    @Override
    public void initView() {
        setupIconRecycler();
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies action_next, which onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_next) {
            // The scene is submitted only when CommonUtils.isNormalClick returns true; otherwise
            // the tap is ignored.
            if (CommonUtils.isNormalClick()) {
                preAddScene(App.getInstance().getAccountInfo().getId(), areaId, areaType, selectedIcon, tvName.getText().toString());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("CheckResult")
    private void getAutoSceneOrOverlay(final boolean overlay) {
        loadingDialog.show();
        compositeDisposable.add(NetworkUtil.getSceneApi().getAutoAceneOrOverlay(App.getInstance().getCurHouseId(), overlay)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // The loading dialog is dismissed before any branch runs, so it never
                        // stays up over the next screen or a toast.
                        loadingDialog.dismiss();

                        if (baseResponse.getCode() == 109) {
                            showOverlayDialog();
                        } else if (NetUtils.isHttpSuccess(baseResponse)) {
                            if (overlay) {
                                // Only on the overlay call does a toast say the earlier automatic
                                // scenes were removed, before moving on to SceneAutoAddActivity.
                                showToastMsg("原有自动场景已删除，请重新生成");
                            }
                            SceneAutoAddActivity.start(SceneAddActivity.this);

                            // finish removes this form from the back stack, so pressing Back on
                            // the next screen does not return here.
                            finish();
                        } else {
                            showToastMsg(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showNetworkError();
                        LogUtils.d(throwable.toString());
                    }
                }));
    }

    private void showOverlayDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("重新生成场景");
        builder.setMessage("您已自动生成过本屋场景，是否删除后重新生成？");
        // The negative button has no action, since an AlertDialog button already closes the
        // dialog.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getAutoSceneOrOverlay(true);
            }
        });
        builder.create().show();
    }

    private void setupIconRecycler() {
        SceneIconAdapter adapter = new SceneIconAdapter();
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Stores the tapped grid position, which becomes the icon value of the new scene.
                selectedIcon = pos;
            }
        });
        // Lays the icons out five per row.
        rvIcon.setLayoutManager(new GridLayoutManager(this, 5));
        rvIcon.setAdapter(adapter);
    }

    private void loadIconData() {

        List<ScenesIcon> scenes = new ArrayList<>();

        // Names and drawables come from two parallel resource arrays read index by index. The loop
        // runs over the names, so each name is paired with the drawable at the same index.
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.scene_icon_name));
        TypedArray tArray = getResources().obtainTypedArray(R.array.scene_icon_drawable);
        int size = names.size();
        for (int i = 0; i < size; i++) {
            scenes.add(new ScenesIcon(names.get(i), tArray.getResourceId(i, -1)));
        }
        // Releases the TypedArray after the ids have been copied into ScenesIcon objects.
        tArray.recycle();

        ((SceneIconAdapter) rvIcon.getAdapter()).setData(scenes);
    }

    /**
     * 添加前验证
     */
    private void preAddScene(long account_id, long area_id, int area_type, int icon, String name) {
        // An empty name is reported before a missing icon, and either one stops the request before
        // any network call.
        if (TextUtils.isEmpty(name)) {
            showToastMsg("请输入场景名字");
            return;
        }

        if (icon == -1) {
            showToastMsg("请选择场景图标");
            return;
        }

        CreateSceneDTO dto = new CreateSceneDTO.Builder()
                .area_id(area_id)
                .area_type(area_type)
                .icon(icon)
                .name(name)
                .build();
        // Logs the DTO as JSON before it is turned into the request body.
        LogUtils.d(new com.google.gson.Gson().toJson(dto));
        addScene(NetUtils.getRequestBodyByDTO(dto));
    }

    @SuppressLint("CheckResult")
    private void addScene(final RequestBody requestBody) {
        io.reactivex.disposables.Disposable disposable = NetworkUtil.getSceneApi().addScene(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SceneBean>>() {
                    @Override
                    public void accept(BaseResponse<SceneBean> baseResponse) {

                        // When NetUtils.isDataNotNull accepts the response, the returned scene's
                        // id opens SceneAddDeviceActivity and this form closes. Otherwise the
                        // server's status text is shown and the form stays open.
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            SceneAddDeviceActivity.actionStart(SceneAddActivity.this, baseResponse.getData().getId());
                            finish();
                        } else {
                            showToastMsg(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On error, the network error is shown, a log entry is written and the form stays open.
                        showNetworkError();
                        LogUtils.d(throwable.getLocalizedMessage());
                    }
                });

        compositeDisposable.add(disposable);
    }

    /**
     * One click handler for tvName and tvAutoAdd, which tells them apart by view id. The name
     * chosen in the dialog is written into tvName, and onOptionsItemSelected reads it from there.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                DialogUtils.showAddNameDialog(this, "场景名字", new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String text) {
                        tvName.setText(text);
                    }
                });
                break;
            case R.id.tv_auto_add:
                getAutoSceneOrOverlay(false);
                break;
        }
    }
}
