/*
 * Lists a room's air switches, each with its channels, and sends power on or off requests when a
 * channel's switch is toggled. initData reads the room id from the launching Intent, and initView
 * attaches an empty AirSwitchAndPropertyAdapter. Each onResume fetches the list with RxJava on the
 * io scheduler and replaces the adapter's data on the main thread. Toggles travel from the inner
 * channel adapter through AirSwitchAndPropertyAdapter to itemListener here, which calls the power
 * API and reloads the list if the request is refused or fails. listDisposable holds the running
 * list request so onPause or a new fetch can cancel it.
 */
package com.mimevo.app.config.feature.room.bottom.airswitch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.room.AirSwitchChannel;
import com.mimevo.app.config.bean.room.AirSwitchDetail;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AirSwitchActivity extends BaseActivity {
    public static final String EXTRA_ROOM_ID = "extra_room_id";

    /**
     * The room id travels as a long extra; initData reads it back with 0 as the default.
     */
    public static void actionStart(Context context, long roomId) {
        Intent intent = new Intent(context, AirSwitchActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        context.startActivity(intent);
    }

    public TextView tvTitle;
    public Toolbar toolbar;
    public RecyclerView rvSwitchAndProperty;

    public long roomId;

    private Disposable listDisposable;

    @Override
    public void initData() {
        // 0 when the extra is absent, in which case onResume never loads the list.
        roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, 0);
    }

    @Override
    public void initView() {
        setupSwitchAndPropertyRecycler();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_air_switch;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_air_switch;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_report, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_report) {
            showToastMsg("功能尚未开放...");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the switch states after the user returns from
        // another screen.
        if (roomId != 0) {
            getAirSwitchList(roomId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling the pending list request stops a late response from updating the list while
        // the screen is paused; power requests are not tracked here.
        if (listDisposable != null) {
            listDisposable.dispose();
        }
    }

    @SuppressLint("CheckResult")
    private void getAirSwitchList(long id) {
        // Dropping the previous request first means only the newest response can replace the list,
        // e.g. when a reload follows a failed power request.
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        listDisposable = NetworkUtil.getAirSwitchApi().getList(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<AirSwitchDetail>>>() {
                    @Override
                    public void accept(BaseResponse<List<AirSwitchDetail>> resp) {
                        // Only responses accepted by NetUtils.isListNotEmpty replace the data;
                        // otherwise the rows already shown stay.
                        if (NetUtils.isListNotEmpty(resp)) {
                            setupAirSwitchData(resp.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    private void setupAirSwitchData(List<AirSwitchDetail> list) {
        // Returns early if the recycler has no adapter yet, for instance when a response arrives
        // before initView.
        AirSwitchAndPropertyAdapter adapter = (AirSwitchAndPropertyAdapter) rvSwitchAndProperty.getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.replaceData(list);
    }

    private void setupSwitchAndPropertyRecycler() {
        // Starting with an empty list gives a count of 0 until the first response arrives.
        AirSwitchAndPropertyAdapter adapter = new AirSwitchAndPropertyAdapter(new ArrayList<AirSwitchDetail>(0), itemListener);
        rvSwitchAndProperty.setLayoutManager(new LinearLayoutManager(this));
        rvSwitchAndProperty.setAdapter(adapter);
    }

    @SuppressLint("CheckResult")
    private void updateAirSwitchPower(AirSwitchChannel.AirSwitchChannelBean channel, String state) {
        // The state is sent as a string: "1" for on, "0" for off. On a refusal or an error the
        // status or the network error is shown and the list is reloaded.
        NetworkUtil.getAirSwitchApi().updatePower(channel.getSwitch_id(), channel.getNum(), state)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse resp) {
                        // On success nothing is reloaded, because the switch already shows the new
                        // state; the reload on the other paths resets switches to the server's
                        // state.
                        if (NetUtils.isHttpSuccess(resp)) {
                            showOperationSuccess();
                        } else {
                            showToastMsg(resp.getStatus());
                            getAirSwitchList(roomId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                        getAirSwitchList(roomId);
                    }
                });
    }

    /**
     * This field initializer runs at construction, so the listener is non-null when initView hands
     * it to the adapter.
     */
    public AirSwitchAndPropertyAdapter.ItemListener itemListener = new AirSwitchAndPropertyAdapter.ItemListener() {
        @Override
        public void onPowerOn(AirSwitchChannel.AirSwitchChannelBean channel) {
            updateAirSwitchPower(channel, "1");
        }

        @Override
        public void onPowerOff(AirSwitchChannel.AirSwitchChannelBean channel) {
            updateAirSwitchPower(channel, "0");
        }
    };
}
