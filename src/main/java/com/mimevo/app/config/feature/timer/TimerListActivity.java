/*
 * Shows the current house's timers and acts on them through the server. initView installs an empty
 * TimerAdapter on rvTimer and creates the loading dialog. onResume fetches the house's timer list
 * with that dialog shown, and setTimerData either replaces the adapter's rows or shows the empty
 * image. Row events arrive through onItemListener: a switch toggle sends an update, a tap opens
 * TimerDetailActivity, and a long press asks for confirmation before deleting. After an update or
 * delete, the list is fetched again without the dialog.
 */
package com.mimevo.app.config.feature.timer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.timer.TimerBean;
import com.mimevo.app.config.bean.timer.UpdateTimerDTO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

public class TimerListActivity extends BaseActivity {
    public TextView tvTitle;
    public Toolbar toolbar;
    public RecyclerView rvTimer;
    public ImageView ivEmpty;
    public Button tvAdd;

    /**
     * setupTimerRecycler hands onItemListener to the adapter, and its callbacks run on the main
     * thread from row events.
     */
    public TimerAdapter.OnTimerItemListener onItemListener = new TimerAdapter.OnTimerItemListener() {
        @Override
        public void onChangeState(TimerBean data) {
            // The update body carries only the enabled flag, which the adapter has already written
            // into data; unchecking a row, for example, sends enable(false) for that timer's id.
            UpdateTimerDTO updateTimerDTO = new UpdateTimerDTO.Builder().enable(data.isEnable()).build();
            LogUtils.d(updateTimerDTO.toString());

            RequestBody requestBody = NetUtils.getRequestBodyByDTO(updateTimerDTO);

            updateTimer(data.getId(), requestBody);
        }

        @Override
        public void onShowDetail(long id) {
            TimerDetailActivity.start(TimerListActivity.this,id);
        }

        @Override
        public void onDelete(long id) {
            // deleteTimer runs only from the dialog's delete callback.
            DialogUtils.showDeleteDialog(TimerListActivity.this, new DialogUtils.OnDeleteClickListener() {
                @Override
                public void onDeleteClick() {
                    deleteTimer(id);
                }
            });
        }
    };

    public static void start(Context context){
        Intent intent = new Intent(context,TimerListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_timer_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_timer_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setupTimerRecycler();
        // getTimerByHouse shows loadingDialog, so it must be created here before the first
        // onResume fetch.
        loadingDialog = new LoadingDialog(this);
    }

    public void onViewClicked() {
        // A timer added from that screen appears at the next onResume reload.
        TimerAddActivity.start(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetching on every resume refreshes the list after returning from the add or detail
        // screens.
        getTimerByHouse(App.getInstance().getCurHouseId());
    }

    @SuppressLint("CheckResult")
    private void deleteTimer(long id){
        NetworkUtil.getTimerApi().deleteTimer(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // On success the list is reloaded without the dialog; on failure the
                        // server's status is toasted and the shown rows stay as they are.
                        if (NetUtils.isHttpSuccess(response)){
                            showOperationSuccess();
                            refreshData();
                        }else {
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
    private void getTimerByHouse(long houseId) {
        loadingDialog.show();

        NetworkUtil.getTimerApi().getListByHouse(houseId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<TimerBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<TimerBean>> listBaseResponse) {
                        loadingDialog.dismiss();
                        // A response without data shows its status instead, and the rows already
                        // shown stay.
                        if (NetUtils.isDataNotNull(listBaseResponse)){
                            setTimerData(listBaseResponse.getData());
                        }else {
                            showToastMsg(listBaseResponse.getStatus());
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
    private void getTimerByHouseWithoutDialog(long houseId) {
        NetworkUtil.getTimerApi().getListByHouse(houseId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<TimerBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<TimerBean>> listBaseResponse) {
                        if (NetUtils.isDataNotNull(listBaseResponse)){
                            setTimerData(listBaseResponse.getData());
                        }else {
                            showToastMsg(listBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    private void refreshData() {
        getTimerByHouseWithoutDialog(App.getInstance().getCurHouseId());
    }

    private void setTimerData(List<TimerBean> data) {
        // An empty list hides the recycler and shows ivEmpty, and replaceData is called only when
        // there is at least one timer.
        if (data.isEmpty()) {
            rvTimer.setVisibility(View.GONE);
            ivEmpty.setVisibility(View.VISIBLE);
        } else {
            rvTimer.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.GONE);

            // This cast relies on setupTimerRecycler having installed a TimerAdapter.
            TimerAdapter adapter = (TimerAdapter) rvTimer.getAdapter();
            adapter.replaceData(data);
        }
    }

    private void setupTimerRecycler() {
        // Starting from an empty list keeps getItemCount at 0 until the first fetch arrives.
        TimerAdapter adapter = new TimerAdapter(new ArrayList<TimerBean>(0), onItemListener);

        rvTimer.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, replacing the data redraws rows without change animations.
        rvTimer.setItemAnimator(null);
        rvTimer.setAdapter(adapter);
    }

    @SuppressLint("CheckResult")
    private void updateTimer(long id,RequestBody requestBody){
        NetworkUtil.getTimerApi().updateTimer(id,requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // The list is reloaded either way, so rows show the server's state.
                        if (NetUtils.isHttpSuccess(response)){
                            showOperationSuccess();
                            refreshData();
                        }else {
                            showToastMsg(response.getStatus());
                            refreshData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                        // The reload after a network error goes through the same error handler, so
                        // a second failure shows the network error again.
                        refreshData();
                    }
                });
    }
}
