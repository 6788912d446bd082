/*
 * Lists the air conditioners of one room and opens a detail screen for the tapped one. initView
 * installs an empty AirConditionListAdapter, then initData requests the room's devices using the
 * id from the launching intent, and an accepted reply replaces the adapter's data. Taps are routed
 * by device type to AirConditionerActivity or ConditionerModuleItemActivity.
 */
package com.mimevo.app.config.feature.room.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevConditioner;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.YwDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AirConditionerListActivity extends BaseActivity {

    public static final String EXTRA_ROOM_ID = "extra_room_id";

    public TextView tvTitle;
    public Toolbar toolbar;
    public RecyclerView rvDevice;

    @Override
    public int getTitleResId() {
        return R.string.title_water_air_conditioner;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_air_conditioner_list;
    }

    @Override
    public void initData() {
        // Without a room id no request is made and the list stays empty.
        if (getIntent().hasExtra(EXTRA_ROOM_ID)) {
            getAllDevListByRoomId(getIntent().getLongExtra(EXTRA_ROOM_ID, 0));
        }
    }

    @SuppressLint("CheckResult")
    private void getAllDevListByRoomId(long roomId) {
        io.reactivex.disposables.Disposable disposable = NetworkUtil.getRoomApi().getAllConditionerByRoom(roomId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevConditioner>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevConditioner>> response) {
                        // When NetUtils.isListNotEmpty rejects the response nothing happens; only
                        // a thrown error shows the network error.
                        if (NetUtils.isListNotEmpty(response)) {
                            setRecyclerData(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
        // The subscription is handed to compositeDisposable, so its lifetime follows whatever
        // BaseActivity does with that container.
        compositeDisposable.add(disposable);
    }

    @Override
    public void initView() {
        setupRecycler();
    }

    private void setRecyclerData(List<DevConditioner> list) {
        // Relies on setupRecycler having installed an AirConditionListAdapter, so initView must
        // have run before data arrives.
        AirConditionListAdapter adapter = (AirConditionListAdapter) rvDevice.getAdapter();
        adapter.replaceData(list);
    }

    private void setupRecycler() {
        // Starts with an empty list so the RecyclerView already has an adapter for setRecyclerData
        // to cast and fill.
        AirConditionListAdapter adapter = new AirConditionListAdapter(new ArrayList<>(0), clickListener);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.addItemDecoration(new YwDividerItemDecoration(
                LinearLayoutManager.VERTICAL, R.drawable.shape_divider_light_grey));
        rvDevice.setAdapter(adapter);
    }

    public AirConditionListAdapter.OnConditionerClickListener clickListener = new AirConditionListAdapter.OnConditionerClickListener() {

        @Override
        public void onItemClick(DevConditioner item) {
            LogUtils.d(item.toString());
            // The type match ignores case; any other device type makes the tap do nothing.
            if (item.getDevice_type().equalsIgnoreCase("WATER_AIR_CONDITIONER")) {
                AirConditionerActivity.start(AirConditionerListActivity.this, item.getId());
            } else if (item.getDevice_type().equalsIgnoreCase("CONDITIONER_MODULE")) {
                ConditionerModuleItemActivity.start(AirConditionerListActivity.this, item.getId());
            }
        }
    };

    /**
     * Starts the list for a room id that initData reads back through EXTRA_ROOM_ID.
     */
    public static void actionStart(Context context, long roomId) {
        Intent intent = new Intent(context, AirConditionerListActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        context.startActivity(intent);
    }
}
