/*
 * Loads one switch panel by id, shows its buttons in a list and lets the user bind each button to
 * a scene of the current house, rename the panel or delete it. initData starts getSwitchDetail,
 * which fills switchDetailDO and buttonsDetails and hands the buttons to the adapter. Tapping a
 * row records curButtonPosition and fetches the scene list; the scene the user picks is sent by
 * bindSceneButton, after which the detail is fetched again. Every request delivers its result on
 * the main thread, where these shared fields are read and written. Rename and delete both need
 * switchDetailDO, so they return early until a detail load succeeds.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.base.DevUpdateDTO;
import com.mimevo.app.config.bean.device.switches.SwitchButtonsDetail;
import com.mimevo.app.config.bean.device.switches.SwitchDetailDO;
import com.mimevo.app.config.bean.scene.SceneBean;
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

import java.util.List;

/**
 * 场景开关配置
 * Configuration of a scene switch (product SN0lQcmU5hXWEVpv): every button is bound to a scene
 * of the house.
 */
public class SwitchSceneConfigActivity extends BaseActivity {

    /**
     * Intent key for the switch id; actionStart stores it as a long and initData reads it back
     * with a default of 0.
     */
    public static final String EXTRA_ID = "smart_id";

    /**
     * Null until a detail request succeeds; the rename and delete paths check it before reading
     * the switch id.
     */
    public SwitchDetailDO switchDetailDO;
    /**
     * Replaced on each detail load; adapter positions and curButtonPosition index into this list.
     */
    public List<SwitchButtonsDetail> buttonsDetails; // 场景按键
    /**
     * Kept from the last scene request so the index the dialog returns, which matches the names
     * array, maps back to a scene id.
     */
    public List<SceneBean> scenesList; // 待选场景列表
    /**
     * The row tapped last; the scene dialog, which opens after the scene list returns, binds it.
     */
    public int curButtonPosition;

    public ImageView ivTop;
    public TextView tvName;
    public TextView tvSerial;
    public RecyclerView rvScene;
    public Button btnFinish;

    /**
     * The id is the switch id, passed on to the detail request.
     */
    public static void actionStart(Context context, long switchId) {
        // Stores the id under EXTRA_ID as a long, the type getLongExtra expects when the screen
        // reads it back.
        Intent intent = new Intent(context, SwitchSceneConfigActivity.class);
        intent.putExtra(EXTRA_ID, switchId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_switch_scene_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_switch_scene_config;
    }

    @Override
    public void initView() {
        ivTop = findViewById(R.id.iv_top);
        tvName = findViewById(R.id.tv_name);
        tvSerial = findViewById(R.id.tv_serial);
        rvScene = findViewById(R.id.rv_scene);
        btnFinish = findViewById(R.id.btn_finish);
        // getSwitchDetail shows this dialog straight away, so it must exist before any detail
        // request runs.
        loadingDialog = new LoadingDialog(this);

        SwitchSceneConfigAdapter adapter = new SwitchSceneConfigAdapter();
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position is kept as an index into buttonsDetails for use after the
                // scene request returns.
                curButtonPosition = position;
                // The scene list is fetched fresh on every tap, for the house App currently holds.
                getSceneList(App.getInstance().getCurHouseId());
            }
        });
        rvScene.setLayoutManager(new LinearLayoutManager(this));
        rvScene.addItemDecoration(new YwDividerItemDecoration());
        // Turns off nested scrolling for the list, so it does not take part in a scrolling
        // parent's nested scroll.
        rvScene.setNestedScrollingEnabled(false);
        rvScene.setAdapter(adapter);

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditSwitchNameDialog();
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finish only closes the screen; bindings and renames were already sent as each
                // one was made.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Without the extra nothing is loaded and the screen stays empty.
        if (getIntent().hasExtra(EXTRA_ID)) {
            getSwitchDetail(getIntent().getLongExtra(EXTRA_ID, 0));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_device, menu);
        // Returning true lets the inflated delete action appear in the menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete_device) {
            showDeleteDialog();
        }
        // super is still called for every item, including the delete action.
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("CheckResult")
    private void getSwitchDetail(long id) {
        // Shown before the request and dismissed in both the success callback and the error
        // callback.
        loadingDialog.show();
        // The request runs on the IO scheduler and its result arrives on the main thread, where
        // the views are updated.
        NetworkUtil.getSmartSwitchApi()
                .getSwitchDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SwitchDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SwitchDetailDO> response) {
                        loadingDialog.dismiss();
                        // If NetUtils.isDataNotNull rejects the response, the views and lists are
                        // left unchanged and only the loading dialog closes.
                        if (NetUtils.isDataNotNull(response)) {
                            setSwitchBaseData(response.getData());
                            // The buttons are stored before the adapter receives them, so a later
                            // row tap indexes the same list the adapter shows.
                            buttonsDetails = response.getData().getSwitchButtons();
                            ((SwitchSceneConfigAdapter) rvScene.getAdapter()).setData(buttonsDetails);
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

    private void setSwitchBaseData(SwitchDetailDO obj) {
        this.switchDetailDO = obj;
        // The header views take their values only from the nested SmartSwitchDO part of the
        // detail.
        SwitchDetailDO.SmartSwitchDOBean switchDO = obj.getSmartSwitchDO();
        tvSerial.setText(switchDO.getSerial());
        tvName.setText(switchDO.getName());
        ImageLoaderUtils.loadImage(String.format(UrlConfig.PIC_URL, switchDO.getProduct_id()), ivTop);
    }

    @SuppressLint("CheckResult")
    private void getSceneList(long houseId) {
        // This request shows no loading dialog; its result opens either the scene picker or a
        // toast.
        NetworkUtil.getSceneApi()
                .getSceneListByHouseAndRoom(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<SceneBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<SceneBean>> response) {
                        // NetUtils.isListNotEmpty decides between opening the picker and showing
                        // the toast that asks the user to set up scenes first.
                        if (NetUtils.isListNotEmpty(response)) {
                            scenesList = response.getData();
                            // Names are copied in list order, so dialog index i refers to
                            // scenesList.get(i). For example, with three scenes, tapping the
                            // second item gives which 1 and the id of scenesList.get(1).
                            CharSequence[] names = new CharSequence[scenesList.size()];
                            for (int i = 0, size = scenesList.size(); i < size; i++) {
                                names[i] = scenesList.get(i).getName();
                            }
                            showSceneDialog(names);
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

    private void showSceneDialog(CharSequence[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择要配置的场景");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The button id comes from the row tapped before the scene request, and the scene
                // id from the chosen dialog index.
                bindSceneButton(buttonsDetails.get(curButtonPosition).getSmartSwitchButtonDO().getId(),
                        scenesList.get(which).getId());
            }
        });
        builder.create().show();
    }

    @SuppressLint("CheckResult")
    private void bindSceneButton(long switchButtonId, long sceneId) {
        NetworkUtil.getSmartSwitchApi().bindButtonWithScene(switchButtonId, sceneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // On failure the server's status text is shown and the list stays as it
                        // was.
                        if (NetUtils.isHttpSuccess(response)) {
                            // The detail is reloaded so the new binding shows.
                            getSwitchDetail(switchDetailDO.getSmartSwitchDO().getId());
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A network error only shows a message; no reload follows.
                        showNetworkError();
                    }
                });
    }

    /**
     * Renames the panel as SwitchConfigActivity does: enable false and no room, only the name.
     */
    private void showEditSwitchNameDialog() {
        // Returns until the detail has loaded, because the update needs the switch id.
        if (switchDetailDO == null) return;
        // The dialog is prefilled with the name currently shown in the header.
        DialogUtils.showEditNameDialog(this, tvName.getText().toString(), "请输入面板名称", new DialogUtils.OnPositiveClickListener() {
            @Override
            public void onPositiveClick(String name) {
                RequestBody body = NetUtils.getRequestBodyByDTO(new DevUpdateDTO.Builder().enable(false).name(name).build());
                NetworkUtil.getSmartSwitchApi().updateSwitch(switchDetailDO.getSmartSwitchDO().getId(), body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse response) {
                                // The label and the cached name change only after the server
                                // accepts the update, so the screen and switchDetailDO stay in
                                // step with the server.
                                if (NetUtils.isHttpSuccess(response)) {
                                    tvName.setText(name);
                                    switchDetailDO.getSmartSwitchDO().setName(name);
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
        });
    }

    private void showDeleteDialog() {
        // Does nothing until the switch detail has loaded, since the delete needs its id.
        if (switchDetailDO == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否确定删除此设备?");
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the id when the button is clicked; the early return above means
                // switchDetailDO is loaded by then.
                deleteSwitch(switchDetailDO.getSmartSwitchDO().getId());
            }
        });
        // A null listener just closes the dialog when cancel is pressed.
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @SuppressLint("CheckResult")
    private void deleteSwitch(long id) {
        NetworkUtil.getSmartSwitchApi().deleteSwitch(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            // On success a message is shown and the screen closes, because the
                            // device it configures is gone.
                            showOperationSuccess();
                            finish();
                        } else {
                            // On a server-side failure the screen stays open and shows the
                            // returned status.
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A network error only shows a message; the switch is not reloaded.
                        showNetworkError();
                    }
                });
    }
}
