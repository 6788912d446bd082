/*
 * Shows a four-column grid of device-type tiles and a list of the current house's linkages, and
 * sends the user to the matching screens. The tiles are built once in onCreateView from three
 * resource arrays. The linkage adapter is rebuilt and refilled from the network on every onResume.
 * Row events come through onLinkageItemListener: a switch change sends an update, a tap opens the
 * detail screen, and delete asks for confirmation before deleting and reloading. Each request runs
 * on the io scheduler and delivers its result on the main thread, and any error shows the network
 * error message.
 */
package com.mimevo.app.config.feature.device;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseFragment;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.device.HandlerType;
import com.mimevo.app.config.bean.linkage.Linkage;
import com.mimevo.app.config.bean.linkage.UpdateLinkageDTO;
import com.mimevo.app.config.feature.device.light.LightAndGroupListActivity;
import com.mimevo.app.config.feature.linkage.LinkageAdapter;
import com.mimevo.app.config.feature.linkage.LinkageAddActivity;
import com.mimevo.app.config.feature.linkage.LinkageDetailActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.YwDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceFragment extends BaseFragment {


    /**
     * These public view fields are filled in by DeviceFragment_ViewBinding when ButterKnife binds
     * in onCreateView, and are set back to null on unbind.
     */
    public TextView tvTop;
    public TextView tvDeviceAdd;
    public View viewDivide;
    public TextView tvLinkageTitle;
    public TextView tvLinkageAdd;
    public TextView tvProjectName;
    public TextView tvDeviceReplace;
    /**
     * Set in onCreateView and used in onDestroyView, so onDestroyView relies on a view having been
     * created first.
     */
    public Unbinder unbinder;

    //    设备列表
    public RecyclerView rvType;
    //    联动列表
    public RecyclerView rvLinkage;

    public List<Linkage> linkageList; // 从网络获取的联动列表

    /**
     * This list is indexed by the same adapter position as the tiles, so the click handler can
     * read the type of the tapped tile.
     */
    public List<String> type; // 设备类型列表

    public DeviceFragment() {
        // Required empty public constructor
    }

    @SuppressLint("CheckResult")
    private void deleteLinkage(long linkageId) {
        // Any reply reloads the list for the current house, without checking the reply's status,
        // so the screen shows what the server now holds.
        NetworkUtil.getLinkageApi().deleteLinkage(linkageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        getLinkageData(App.getInstance().getCurHouseId());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getLinkageData(long houseId) {
        // The house id is read by the caller at call time. When the NetUtils check on the reply
        // fails, the adapter keeps its current rows.
        NetworkUtil.getLinkageApi().getLinkageListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<Linkage>>>() {
                    @Override
                    public void accept(BaseResponse<List<Linkage>> response) {
                        if (NetUtils.isDataNotNull(response)) {
                            setupLinkageData(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    /**
     * The name, type and drawable arrays are read in parallel by index, so they must keep the same
     * length and order. The loop runs over the names, so with five names, tile 3 takes name 3,
     * drawable 3 and type 3.
     */
    private void loadDeviceTypeData() {
        List<HandlerType> handlerTypeList = new ArrayList<>();

        List<String> name = Arrays.asList(getResources().getStringArray(R.array.device_icon_name));
        type = Arrays.asList(getResources().getStringArray(R.array.device_icon_type));

        TypedArray drawable = getResources().obtainTypedArray(R.array.device_icon_drawable);

        for (int i = 0, len = name.size(); i < len; i++) {
            // getResourceId returns -1 when index i has no resource, so a shorter drawable array
            // yields tiles with id -1.
            HandlerType item = new HandlerType(name.get(i), drawable.getResourceId(i, -1));
            handlerTypeList.add(item);

        }
        // Recycling releases the TypedArray once every id has been copied out; it must not be read
        // after this.
        drawable.recycle();
        // This cast relies on setupDeviceTypeRecycler having already set the adapter, which is why
        // onCreateView calls it first.
        DeviceTypeAdapter adapter = (DeviceTypeAdapter) rvType.getAdapter();
        adapter.setData(handlerTypeList);
    }

    private void setupDeviceTypeRecycler() {
        DeviceTypeAdapter adapter = new DeviceTypeAdapter();
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Four types open their own list screens. Any other type string goes to the
                // generic DeviceListActivity, which is given that string.
                if ("SECURITY".equalsIgnoreCase(type.get(position))) {
                    SecurityListActivity.actionStart(getActivity());
                } else if ("OTHER".equalsIgnoreCase(type.get(position))) {
                    OtherListActivity.actionStart(getActivity());
                } else if ("ENVIRONMENT".equalsIgnoreCase(type.get(position))) {
                    EnvironmentListActivity.actionStart(getActivity());
                } else if ("LIGHT".equalsIgnoreCase(type.get(position))) {
                    LightAndGroupListActivity.start(getActivity());
                } else {
                    DeviceListActivity.actionStart(getActivity(), type.get(position));
                }
            }
        });
        rvType.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvType.setAdapter(adapter);
    }

    private void setupLinkageData(List<Linkage> data) {
        linkageList = data;
        // This relies on setupLinkageRecycler having set a LinkageAdapter, which onResume does
        // just before the first load.
        LinkageAdapter linkageAdapter = (LinkageAdapter) rvLinkage.getAdapter();
        linkageAdapter.replaceData(linkageList);
    }

    private void setupLinkageRecycler() {
        // The adapter starts with an empty list and is filled later by setupLinkageData.
        LinkageAdapter adapter = new LinkageAdapter(new ArrayList<Linkage>(0), onLinkageItemListener);
        rvLinkage.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLinkage.setNestedScrollingEnabled(false);
        // onResume calls this method every time, so the check stops a second divider being added
        // on each return to the screen.
        if (rvLinkage.getItemDecorationCount() == 0) {
            rvLinkage.addItemDecoration(new YwDividerItemDecoration());
        }
        rvLinkage.setAdapter(adapter);
    }

    /**
     * Only the positive button deletes; cancel just closes the dialog.
     */
    private void showDeleteDialog(final long linkageId) {
        new AlertDialog.Builder(getActivity())
                .setMessage("确认删除本条联动？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteLinkage(linkageId);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create().show();
    }

    @SuppressLint("CheckResult")
    private void updateLinkage(Linkage linkage) {
        // The update carries only the enable flag, the house id and the name taken from the
        // linkage as it was passed in.
        UpdateLinkageDTO dto = new UpdateLinkageDTO.Builder().enable(linkage.isEnable()).house_id(linkage.getHouse_id()).name(linkage.getName()).build();

        RequestBody requestBody = NetUtils.getRequestBodyByDTO(dto);

        NetworkUtil.getLinkageApi().updateLinkage(linkage.getId(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // On success no reload happens, so the row keeps the state it already
                        // shows.
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
                        } else {
                            // A non-success reply shows its status as a toast rather than the
                            // success message, and the reload puts the switch back.
                            showToastMsg(response.getStatus());
                            getLinkageData(App.getInstance().getCurHouseId());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // After a failed request the list is reloaded too, so the rows again show
                        // the server's state.
                        showNetworkError();
                        getLinkageData(App.getInstance().getCurHouseId());
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device, container, false);
        // Binding fills the header fields and click listeners before the recyclers are found and
        // set up.
        unbinder = ButterKnife.bind(this, view);

        rvLinkage = view.findViewById(R.id.rv_linkage); // 联动recycle
        rvType = view.findViewById(R.id.rv_type); // 设备列表

        // The adapter is set here before loadDeviceTypeData, which reads it back.
        setupDeviceTypeRecycler(); // 加载设备列表
        loadDeviceTypeData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The linkage adapter is replaced on every resume, so changes made on the add or detail
        // screens appear when the user comes back.
        setupLinkageRecycler(); // 加载联动列表
        getLinkageData(App.getInstance().getCurHouseId());
        // When no project is loaded, the label keeps whatever text it last had.
        if (App.getInstance().getProjectBase() != null) {
            tvProjectName.setText(App.getInstance().getProjectBase().getName());
        }
    }

    /**
     * Each row event goes through this listener: a switch change goes to updateLinkage, a tap
     * opens the detail screen, and delete opens the confirmation dialog.
     */
    public LinkageAdapter.OnLinkageItemListener onLinkageItemListener = new LinkageAdapter.OnLinkageItemListener() {
        @Override
        public void onChangeLinkageState(Linkage linkage) {
            updateLinkage(linkage);
        }

        @Override
        public void onShowLinkageDetail(long linkageId) {
            LinkageDetailActivity.actionStart(getActivity(), linkageId);

        }

        @Override
        public void onDeleteLinkage(long linkageId) {
            showDeleteDialog(linkageId);
        }
    };

    public void onViewClicked(View view) {
        // The binding routes clicks from the three header views here. Each case matches one view
        // id, and any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_device_add:
                DeviceAddActivity.actionStart(getActivity());
                break;
            case R.id.tv_linkage_add:
                LinkageAddActivity.actionStart(getActivity());
                break;
            case R.id.tv_device_replace:
                DeviceReplaceActivity.start(getActivity());

        }
    }
}
