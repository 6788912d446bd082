/*
 * Shows the remote-control categories of one infrared gateway as a two-column grid, then opens
 * brand selection when one is tapped. actionStart puts the gateway id into the intent, and
 * initData reads it back and requests the categories over the network. initView installs an empty
 * RemoteCatalogAdapter, which setCatalogData later fills through replaceData. Taps come back from
 * the adapter through clickListener. Category "1" only gets a message, and any other category
 * opens RemoteBrandActivity with the gateway id and the category id.
 */
package com.mimevo.app.config.feature.remotecontroller.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.room.irgateway.RemoteCatelog;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RemoteCatalogActivity extends BaseActivity {

    /**
     * Intent key under which actionStart stores the gateway id and initData reads it back.
     */
    public static final String EXTRA_INFRARED_ID = "extra_infrared_id";

    public TextView tvTitle;

    public Toolbar toolbar;

    public RecyclerView rvCatalog;

    /**
     * Gateway id taken from the intent, 0 when the extra is missing; kept so clickListener can
     * pass it on to RemoteBrandActivity.
     */
    public long infraredId;

    public RemoteCatalogAdapter.OnCatalogItemClickListener clickListener = new RemoteCatalogAdapter.OnCatalogItemClickListener() {
        @Override
        public void onCatalogSelected(String categoryId) {
            // Category "1" shows a not-supported message and opens nothing. equals is called on
            // categoryId, so the adapter must hand over a non-null id.
            if (categoryId.equals("1")) {
                showToastMsg("暂不支持机顶盒");
            } else {
                RemoteBrandActivity.actionStart(RemoteCatalogActivity.this, infraredId, categoryId);
            }

        }
    };

    public static void actionStart(Context context, long infraredId) {
        Intent intent = new Intent(context, RemoteCatalogActivity.class);
        intent.putExtra(EXTRA_INFRARED_ID, infraredId);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void getRemoteType(long infraredId) {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // setCatalogData and showApiError can touch views. A response that NetUtils.isDataNotNull
        // rejects is reported by its status, and a failed request by the exception's message.
        NetworkUtil.getInfraredGatewayApi()
                .getRemoteCatalogs(infraredId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<RemoteCatelog>>>() {
                    @Override
                    public void accept(BaseResponse<List<RemoteCatelog>> apiResponseData) {
                        if (NetUtils.isDataNotNull(apiResponseData)) {
                            setCatalogData(apiResponseData.getData());
                        } else {
                            showApiError(apiResponseData.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showApiError(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Relies on setupCatalogRecycler having installed a RemoteCatalogAdapter before the
     * asynchronous response arrives, since the adapter is fetched and cast here.
     */
    private void setCatalogData(List<RemoteCatelog> list) {
        ((RemoteCatalogAdapter) rvCatalog.getAdapter()).replaceData(list);
    }

    private void setupCatalogRecycler() {
        RemoteCatalogAdapter adapter = new RemoteCatalogAdapter(new ArrayList<>(), clickListener);
        // Two category cells per row.
        rvCatalog.setLayoutManager(new GridLayoutManager(this, 2));
        rvCatalog.setAdapter(adapter);
    }

    @Override
    public void initData() {
        infraredId = getIntent().getLongExtra(EXTRA_INFRARED_ID, 0);
        getRemoteType(infraredId);
    }

    @Override
    public void initView() {
        setupCatalogRecycler();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remote_catalog;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_remote_device_type;
    }

}
