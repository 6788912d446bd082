/*
 * Screen that lets the user pick an icon for one scene from a five-column grid and save it to the
 * server. The caller starts it with a scene id and the current icon position. initView creates the
 * adapter, then initData reads the extras, fills the grid from two parallel resource arrays and
 * marks the icon that was passed in. Taps update selectIcon, and the confirm menu item sends that
 * position in an update request, closing the screen on success.
 */
package com.mimevo.app.config.feature.scenes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.scene.ScenesIcon;
import com.mimevo.app.config.bean.scene.UpdateSceneDTO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：场景图标选择
 */

public class SceneIconSelectActivity extends BaseActivity {

    public static final String EXTRA_SCENE_ID = "extra_scene_id";
    public static final String EXTRA_SELECTED_ICON = "extra_selected_icon";

    public TextView tvTitle;
    public Toolbar toolbar;
    public RecyclerView rvIcon;

    public long sceneId;
    /**
     * Position in the icon arrays of the chosen icon; -1 means none.
     */
    public int selectIcon = -1;

    public static void actionStart(Context context, long sceneId, int selectedIcon) {
        Intent intent = new Intent(context, SceneIconSelectActivity.class);
        intent.putExtra(EXTRA_SCENE_ID, sceneId);
        intent.putExtra(EXTRA_SELECTED_ICON, selectedIcon);
        context.startActivity(intent);
    }

    /**
     * 设置已选中的图标
     */
    private void initIconSelected() {
        // Skipped for -1 so that no row is marked when the caller passed no icon.
        if (selectIcon != -1) {
            // Needs initView to have run first, since the adapter is only set there.
            SceneIconAdapter adapter = (SceneIconAdapter) rvIcon.getAdapter();
            adapter.setSelectedItem(selectIcon);
        }
    }

    private void loadIconData() {
        List<ScenesIcon> icons = new ArrayList<>();
        List<String> icon_names = CommonUtils.getStringList(R.array.scene_icon_name);
        TypedArray ta = getResources().obtainTypedArray(R.array.scene_icon_drawable);
        // The name count sets the size, so the drawable array must have at least as many entries;
        // entry i of each array together makes icon i.
        int size = icon_names.size();
        for (int i = 0; i < size; i++) {
            // getResourceId yields -1 for an entry that is not a resource.
            icons.add(new ScenesIcon(icon_names.get(i),
                    ta.getResourceId(i, -1)));
        }
        //data数据与资源array对应，去除数组
        ta.recycle();
        SceneIconAdapter adapter = (SceneIconAdapter) rvIcon.getAdapter();
        adapter.setData(icons);
    }

    @Override
    public void initData() {
        // Falls back to 0 for the scene id and to -1 (no selection) for the icon when the extras
        // are missing.
        sceneId = getIntent().getLongExtra(EXTRA_SCENE_ID, 0L);
        selectIcon = getIntent().getIntExtra(EXTRA_SELECTED_ICON, -1);
        // The list must be loaded before the selection is set, because setSelectedItem refreshes
        // rows by position.
        loadIconData();
        initIconSelected();
    }

    @Override
    public void initView() {
        SceneIconAdapter adapter = new SceneIconAdapter();
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Only records the position, because the adapter already redraws the selection
                // itself.
                selectIcon = pos;
            }
        });
        rvIcon.setLayoutManager(new GridLayoutManager(this, 5));
        rvIcon.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_scene_icon_select;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_scene_icon;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            // Only the icon position is set on the builder.
            UpdateSceneDTO dto = new UpdateSceneDTO.Builder()
                    .icon(selectIcon)
                    .build();
            LogUtils.d(dto.toString());
            RequestBody body = NetUtils.getRequestBodyByDTO(dto);
            // The save uses the sceneId read from the starting intent.
            updateScene(sceneId, body);
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("CheckResult")
    private void updateScene(long sceneId, RequestBody body) {
        // Runs the request on an IO thread and handles the reply on the main thread, because both
        // callbacks touch the UI.
        NetworkUtil.getSceneApi()
                .updateScene(sceneId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
                            // The screen closes only after a successful reply; a failed reply
                            // shows its status and leaves the screen open.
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
}
