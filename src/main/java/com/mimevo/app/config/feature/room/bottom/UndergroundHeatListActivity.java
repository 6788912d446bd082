/*
 * Lists the heating devices of one room and opens UndergroundHeatActivity for the tapped one.
 * initView installs an empty UndergroundHeatListAdapter on the RecyclerView. initData then loads
 * the room's devices on the IO scheduler and hands them to that adapter on the main thread through
 * replaceData. setRecyclerData expects the adapter from setupRecycler to be in place when the
 * response arrives.
 */
package com.mimevo.app.config.feature.room.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.YwDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class UndergroundHeatListActivity extends BaseActivity {

    public static final String EXTRA_ROOM_ID = "extra_room_id";
    public TextView tvTitle;
    public Toolbar toolbar;
    public RecyclerView rvDevice;

    /**
     * Handed to the adapter, so the id of a tapped row opens the detail screen through
     * UndergroundHeatActivity.start.
     */
    public UndergroundHeatListAdapter.OnDeviceClickListener clickListener =
            new UndergroundHeatListAdapter.OnDeviceClickListener() {
        @Override
        public void onDeviceClick(long id) {
            // 跳转至地暖详情页
            UndergroundHeatActivity.start(UndergroundHeatListActivity.this, id);
        }
    };

    public static void actionStart(Context context, long id) {
        Intent intent = new Intent(context, UndergroundHeatListActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Without the extra no request is made and the list stays empty. An extra of 0 is still
        // requested.
        if (getIntent().hasExtra(EXTRA_ROOM_ID)) {
            long roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, 0);
            getDevListByRoomId(roomId);
        }
    }

    @SuppressLint("CheckResult")
    private void getDevListByRoomId(long roomId) {
        io.reactivex.disposables.Disposable disposable = NetworkUtil.getWaterHeatingApi().getListByRoom(roomId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> listBaseResponse) {
                        // When NetUtils.isListNotEmpty rejects the response, the adapter keeps its
                        // current rows and the user is not told.
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            setRecyclerData(listBaseResponse.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // An error only calls showNetworkError; the rows already shown stay in
                        // place.
                        showNetworkError();
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void setRecyclerData(List<DevInfo> list) {
        // The cast relies on setupRecycler having installed an UndergroundHeatListAdapter. Any
        // other adapter throws ClassCastException, and no adapter at all causes a
        // NullPointerException on the next line.
        UndergroundHeatListAdapter adapter = (UndergroundHeatListAdapter) rvDevice.getAdapter();
        adapter.replaceData(list);
    }

    @Override
    public void initView() {
        setupRecycler();
    }

    private void setupRecycler() {
        // Starts with an empty list of capacity 0, so the first layout shows no rows until
        // replaceData runs.
        final UndergroundHeatListAdapter adapter = new UndergroundHeatListAdapter(new ArrayList<DevInfo>(0), clickListener);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.addItemDecoration(new YwDividerItemDecoration(LinearLayoutManager.VERTICAL,
                R.drawable.shape_divider_light_grey));
        rvDevice.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_underground_heat_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_underground_heat_list;
    }
}
