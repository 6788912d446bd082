/*
 * Lists the smart speakers of a room and opens the detail screen for the one tapped. setupRecycler
 * installs an empty adapter; initData requests the devices for the room id when the intent carries
 * one, and a non-empty response replaces the adapter's data. setRecyclerData casts the recycler's
 * adapter, so the adapter from setupRecycler must be in place before a response arrives. A tap
 * goes through clickListener to SmartAudioDetailActivity with the device id.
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
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.YwDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SmartAudioListActivity extends BaseActivity {
    public static final String EXTRA_ROOM_ID = "extra_room_id";
    public TextView tvTitle;
    public Toolbar toolbar;
    public RecyclerView rvDevice;

    /**
     * Opens the detail screen with the tapped device's id.
     */
    public SmartAudioListAdapter.OnItemClickListener clickListener = new SmartAudioListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(DevInfo devInfo) {
            LogUtils.d(devInfo.toString());
            SmartAudioDetailActivity.actionStart(SmartAudioListActivity.this, devInfo.getId());
        }
    };

    public static void actionStart(Context context, long roomId) {
        Intent intent = new Intent(context, SmartAudioListActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        context.startActivity(intent);
    }

    /**
     * The subscription goes into compositeDisposable. An empty or failed list leaves the adapter's
     * data unchanged and shows nothing, while a transport error shows the network error.
     */
    @SuppressLint("CheckResult")
    private void getDevListByRoomId(long roomId) {
        io.reactivex.disposables.Disposable disposable = NetworkUtil.getSmartAudioApi()
                .getListByRoom(roomId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> listBaseResponse) {
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            setRecyclerData(listBaseResponse.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });

        compositeDisposable.add(disposable);
    }

    /**
     * Casts the recycler's adapter, so setupRecycler must have run first; otherwise getAdapter
     * returns null and this throws.
     */
    private void setRecyclerData(List<DevInfo> devInfos) {
        ((SmartAudioListAdapter) rvDevice.getAdapter()).replaceData(devInfos);
    }

    private void setupRecycler() {
        SmartAudioListAdapter adapter = new SmartAudioListAdapter(new ArrayList<DevInfo>(0), clickListener);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.addItemDecoration(new YwDividerItemDecoration(LinearLayoutManager.VERTICAL, R.drawable.shape_divider_light_grey));
        rvDevice.setAdapter(adapter);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_audio_list;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_smart_audio_list;
    }

    @Override
    public void initData() {
        // Without the extra no request is made and the list stays empty; with it, even an id of 0
        // is requested.
        if (getIntent().hasExtra(EXTRA_ROOM_ID)) {
            getDevListByRoomId(getIntent().getLongExtra(EXTRA_ROOM_ID, 0));
        }
    }

    @Override
    public void initView() {
        setupRecycler();
    }
}
