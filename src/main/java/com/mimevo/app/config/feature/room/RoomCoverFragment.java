/*
 * Shows the rooms on one floor as a two-column grid of tiles, and opens a room's detail screen
 * when a tile is tapped. The floor id arrives in the arguments Bundle built by newInstance and is
 * read in onCreate. onCreateView builds the grid with an empty adapter; each onResume fetches the
 * floor's rooms on an io thread and hands them to the adapter on the main thread. Only one request
 * is held at a time, and it is disposed when the view is destroyed.
 */
package com.mimevo.app.config.feature.room;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseFragment;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevRoomDO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 房间封面
 */
public class RoomCoverFragment extends BaseFragment {
    public static final boolean DEBUG = false;
    public static final String FLOOR_ID = "floor_id";

    /**
     * Stays zero when no arguments were given, and getRoomByFloor then skips the request.
     */
    public long floorId;
    public RecyclerView rvRoom;
    public Unbinder unbinder;
    private Disposable roomDisposable;

    public RoomCoverFragment() {
    }

    /**
     * The returned subscription is kept so that it can be disposed when the view goes away.
     */
    @SuppressLint("CheckResult")
    private void getRoomByFloor(long floorId) {
        // Ids of zero or below are treated as absent, and nothing is fetched.
        if (floorId <= 0)
            return;

        // Disposing the earlier request first keeps a slower, older response from overwriting the
        // list after a quick second resume.
        if (roomDisposable != null) {
            roomDisposable.dispose();
        }
        roomDisposable = NetworkUtil.getRoomApi().getRoomByFloor(floorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevRoomDO>>>() {
                               @Override
                               public void accept(BaseResponse<List<DevRoomDO>> response) {
                                   // Only a response whose list NetUtils.isListNotEmpty accepts
                                   // updates the grid; otherwise the tiles already shown stay.
                                   if (NetUtils.isListNotEmpty(response)) {
                                       setRoomData(response.getData());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   // Any error in the request chain shows the network error, and
                                   // the grid is left as it was.
                                   showNetworkError();
                               }
                           });
    }

    /**
     * Runs on every onResume, so coming back to this screen refetches the rooms.
     */
    private void initData() {
        RoomCoverAdapter adapter = (RoomCoverAdapter) rvRoom.getAdapter();
        rvRoom.setAdapter(adapter);

        getRoomByFloor(floorId);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment RoomCoverFragment.
     */
    public static RoomCoverFragment newInstance(long id) {
        RoomCoverFragment fragment = new RoomCoverFragment();
        Bundle args = new Bundle();
        args.putLong(FLOOR_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Relies on setupRoomRecycler having installed a RoomCoverAdapter; the call runs on the main
     * thread because of observeOn.
     */
    private void setRoomData(List<DevRoomDO> roomData) {
        RoomCoverAdapter adapter = (RoomCoverAdapter) rvRoom.getAdapter();
        adapter.setData(roomData);
    }

    private void setupRoomRecycler(View view) {
        rvRoom = view.findViewById(R.id.rv_room);
        // Two tiles per row.
        rvRoom.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        RoomCoverAdapter adapter = new RoomCoverAdapter();
        adapter.setOnRoomClickListener(new RoomCoverAdapter.OnRoomClickListener() {
            @Override
            public void onRoomClick(long id) {
                // Opens the detail screen for the tapped room's id.
                RoomDetailActivity.actionStart(getActivity(), id);
            }
        });

        rvRoom.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            floorId = getArguments().getLong(FLOOR_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_cover, container, false);
        // The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        setupRoomRecycler(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Disposing here stops a pending response from reaching a grid whose view is gone.
        if (roomDisposable != null) {
            roomDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        initData();
    }
}
