/*
 * Shows the remotes stored on a room's infrared gateway and lets the user rename, open or delete
 * them. On each resume the room id from the starting intent drives a two-step chain:
 * getInfraredGatewayByRoom fetches the room's gateways and keeps the first one's id in infraredId,
 * then getRemoteByInfraredId loads that gateway's remotes and either fills the recycler or shows
 * the add-remote panel. The loading dialog opens before the first request and is closed when
 * either request fails, when no gateway is found, or when the remote list arrives. Successful
 * deletes and every rename response reload the list, and the add menu item and add panel both open
 * the catalog screen with the current infraredId.
 */
package com.mimevo.app.config.feature.remotecontroller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.room.irgateway.RemoteBean;
import com.mimevo.app.config.feature.remotecontroller.panel.ChannelPanelActivity;
import com.mimevo.app.config.feature.remotecontroller.panel.TvPanelActivity;
import com.mimevo.app.config.feature.remotecontroller.select.RemoteCatalogActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.YwDividerItemDecoration;
import com.mimevo.app.config.view.LoadingDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RemoteControllerActivity extends BaseActivity {

    /**
     * Intent extra key under which actionStart stores the room id and initData reads it back.
     */
    public static final String EXTRA_ROOM_ID = "extra_room_id";

    public TextView tvTitle;
    public Toolbar toolbar;
    public LinearLayout llAddRemote;
    public RecyclerView rvRemote;

    /**
     * Room whose gateway is looked up; it is 0 when the extra is missing, which makes
     * getInfraredGatewayByRoom return without a request.
     */
    public long roomId;
    /**
     * Id of the first gateway returned for the room; it stays 0 until a lookup succeeds and is
     * passed to the catalog, the panels, rename and delete.
     */
    public long infraredId;

    /**
     * Starts the screen for one room; the room id is the only data it carries.
     */
    public static void actionStart(Context context, long roomId) {
        Intent intent = new Intent(context, RemoteControllerActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        context.startActivity(intent);
    }

    /**
     * Looks up the room's gateways and chains into the remote-list load; a non-positive id returns
     * before the dialog is shown, so nothing is requested. The subscription is added to
     * compositeDisposable alongside the other requests.
     */
    @SuppressLint("CheckResult")
    private void getInfraredGatewayByRoom(long roomId) {
        if (roomId <= 0) {
            return;
        }
        loadingDialog.show();
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callbacks can touch views and the dialog.
        compositeDisposable.add(NetworkUtil.getInfraredGatewayApi()
                .getListByRoom(roomId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        LogUtils.d(response.toString());
                        if (NetUtils.isListNotEmpty(response)) {
                            // Only the first gateway is used: if the response lists gateways 7 and
                            // 9, infraredId becomes 7 and 9 is ignored.
                            infraredId = response.getData().get(0).getId();
                            getRemoteByInfraredId(infraredId);
                        } else {
                            // With no gateway the chain stops here, so the dialog has to close
                            // here; the list and empty panel keep whatever state they had.
                            loadingDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Fetches the remotes stored on one gateway and switches the screen between the list and the
     * add-remote panel. It does not open the dialog itself; it closes the one opened by
     * getInfraredGatewayByRoom. Rename and delete also call it to refresh.
     */
    @SuppressLint("CheckResult")
    private void getRemoteByInfraredId(long infraredId) {
        if (infraredId <= 0) {
            return;
        }
        compositeDisposable.add(NetworkUtil.getInfraredGatewayApi()
                .getRemoteList(infraredId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<RemoteBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<RemoteBean>> response) {
                        // Dismissed before branching so both the filled-list and empty-list paths
                        // close it.
                        loadingDialog.dismiss();
                        if (NetUtils.isListNotEmpty(response)) {
                            LogUtils.d(response.toString());
                            setRemoteData(response.getData());
                        } else {
                            showRemoteEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure the screen keeps its current list or empty panel.
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Hides the add panel, shows the list and hands the new data to the adapter; the cast relies
     * on setupRemoteRecycler having installed a RemoteControllerAdapter first.
     */
    private void setRemoteData(List<RemoteBean> list) {
        llAddRemote.setVisibility(View.GONE);
        rvRemote.setVisibility(View.VISIBLE);
        RemoteControllerAdapter adapter = (RemoteControllerAdapter) rvRemote.getAdapter();
        adapter.replaceData(list);
    }

    /**
     * Installs an adapter over an empty list so setRemoteData always finds one, and routes every
     * row event to clickListener.
     */
    private void setupRemoteRecycler() {
        RemoteControllerAdapter adapter = new RemoteControllerAdapter(
                new ArrayList<RemoteBean>(0), clickListener);
        rvRemote.setLayoutManager(new LinearLayoutManager(this));
        rvRemote.addItemDecoration(new YwDividerItemDecoration(
                LinearLayoutManager.VERTICAL,
                R.drawable.shape_divider_main_3));
        rvRemote.setAdapter(adapter);
    }

    private void showRemoteEmpty() {
        llAddRemote.setVisibility(View.VISIBLE);
        rvRemote.setVisibility(View.GONE);
    }

    /**
     * Deletes one remote from the gateway; on success it reports the result and reloads the list,
     * otherwise it shows the server status as a toast, and a thrown error shows the network error
     * message.
     */
    @SuppressLint("CheckResult")
    private void deleteRemote(long infraredId, String remoteId) {
        compositeDisposable.add(NetworkUtil.getInfraredGatewayApi()
                .deleteRemote(infraredId, remoteId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
                            getRemoteByInfraredId(infraredId);
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                }));
    }

    /**
     * Renames one remote, then reloads the list whatever the response contains; only a thrown
     * error shows the network error message.
     */
    @SuppressLint("CheckResult")
    private void updateRemoteName(long infraredId, String remoteId, String name) {
        compositeDisposable.add(NetworkUtil.getInfraredGatewayApi()
                .updateRemoteName(infraredId, remoteId, name)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        getRemoteByInfraredId(infraredId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                }));
    }

    @Override
    public void initView() {
        setupRemoteRecycler();
        // getInfraredGatewayByRoom calls show on this dialog, so it has to exist before the first
        // load in onResume.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is absent, which turns the load in onResume into a no-op.
        roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, 0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remote_controller;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_remote_controller;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Passes the current infraredId, which is still 0 if the gateway lookup has not finished
        // or found nothing.
        if (item.getItemId() == R.id.action_add) {
            RemoteCatalogActivity.actionStart(this, infraredId);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the catalog or a panel
        // screen.
        getInfraredGatewayByRoom(roomId);
        LogUtils.d("getInfraredGatewayByRoom:" + roomId);
    }

    /**
     * Click handler of the add-remote panel, wired in RemoteControllerActivity_ViewBinding; it
     * opens the same screen as the add menu item.
     */
    public void onViewClicked() {
        RemoteCatalogActivity.actionStart(this, infraredId);
    }

    /**
     * Receives row events from RemoteControllerAdapter; each action reads infraredId at the time
     * it runs, not when the row was bound.
     */
    public RemoteControllerAdapter.OnRemoteClickListener clickListener = new RemoteControllerAdapter.OnRemoteClickListener() {

        @Override
        public void onNameClick(final RemoteBean remote) {
            // The dialog is prefilled with the current name, and the positive click sends the
            // typed name to updateRemoteName.
            DialogUtils.showEditNameDialog(RemoteControllerActivity.this,
                    remote.getRemote_name(),
                    new DialogUtils.OnPositiveClickListener() {
                        @Override
                        public void onPositiveClick(String name) {
                            updateRemoteName(infraredId, remote.getRemote_id(), name);
                        }
                    });
        }

        @Override
        public void onDetailClick(RemoteBean bean) {
            // The category id picks the panel: "2" opens TvPanelActivity with the whole bean, "5"
            // opens ChannelPanelActivity with only the remote index, and "1" or any other id does
            // nothing.
            String categoryId = bean.getCategory_id();
            if ("1".equals(categoryId)) {
                // set-top box remotes have no panel
            } else if ("2".equals(categoryId)) {
                TvPanelActivity.actionStart(RemoteControllerActivity.this, infraredId, bean);
            } else if ("5".equals(categoryId)) {
                ChannelPanelActivity.actionStart(RemoteControllerActivity.this, infraredId, bean.getRemote_index());
            }

        }

        @Override
        public void onDeleteClick(final String remoteId) {
            // The delete request is sent only after the user confirms in the dialog.
            DialogUtils.showDeleteDialog(RemoteControllerActivity.this,
                    new DialogUtils.OnDeleteClickListener() {
                        @Override
                        public void onDeleteClick() {
                            deleteRemote(infraredId, remoteId);
                        }
                    });
        }
    };

}
