/*
 * Lists the smart sockets in one room. A caller starts it with a room id. initView installs an
 * empty adapter, and initData reads the id and fetches the room's sockets from the smart-socket
 * API off the main thread, replacing the adapter's data on success. Tapping a row opens the detail
 * screen for that socket's id. The request is added to compositeDisposable from BaseActivity.
 */
package com.mimevo.app.config.feature.room.bottom.socket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SocketActivity extends BaseActivity {

    /**
     * Intent key for the room id, stored as a long.
     */
    public static final String EXTRA_ROOM_ID = "extra_room_id";

    public RecyclerView rvDetail;
    public Toolbar toolbar;
    public TextView tvTitle;


    /**
     * Passed to the adapter for every row; it only forwards the tapped socket's id to the detail
     * screen.
     */
    public SocketAdapter.OnSocketClickListener socketClickListener = new SocketAdapter.OnSocketClickListener() {
        @Override
        public void onSocketClick(long socketId) {
            SocketDetailActivity.actionStart(SocketActivity.this, socketId);
        }
    };

    public static void actionStart(Context context, long roomId) {
        Intent detailIntent = new Intent(context, SocketActivity.class);
        detailIntent.putExtra(EXTRA_ROOM_ID, roomId);
        context.startActivity(detailIntent);
    }

    @SuppressLint("CheckResult")
    private void getSocketsByRoomId(long roomId) {
        // The network call runs on the io scheduler and results are delivered on the main thread,
        // because the result handler touches the RecyclerView.
        Disposable disposable = NetworkUtil.getSmartSocketApi().getListByRoom(roomId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> listBaseResponse) throws Exception {
                        // When NetUtils.isListNotEmpty rejects the response, nothing changes and
                        // the list keeps its current rows.
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            setSocketData(listBaseResponse.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure of the request is reported with the same generic network
                        // error message.
                        showNetworkError();
                    }
                });
        // Adding the subscription here lets the activity dispose it together with its other
        // requests.
        compositeDisposable.add(disposable);
    }

    private void setSocketData(List<DevInfo> list) {
        // The cast relies on setupRecycler having installed a SocketAdapter before any response
        // arrives.
        SocketAdapter adapter = (SocketAdapter) rvDetail.getAdapter();
        adapter.replaceData(list);
    }

    private void setupRecycler() {
        // The adapter starts with an empty list, so it shows no rows until data arrives.
        SocketAdapter adapter = new SocketAdapter(new ArrayList<DevInfo>(0), socketClickListener);
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.addItemDecoration(new YwDividerItemDecoration(LinearLayout.VERTICAL, R.drawable.shape_divider_main_3));
        rvDetail.setAdapter(adapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without the extra nothing is fetched and the list stays empty; the 0 default is never
        // reached because the key is checked first.
        if (intent.hasExtra(EXTRA_ROOM_ID)) {
            long roomId = intent.getLongExtra(EXTRA_ROOM_ID, 0L);
            getSocketsByRoomId(roomId);
        }
    }

    @Override
    public void initView() {
        setupRecycler();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_socket;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_socket;
    }
}
