/*
 * Lets the user pick a remote brand for one infrared gateway and device catalog, then opens the
 * matching add screen. initData reads the gateway id and catalog from the intent, sets the heading
 * text for catalogs "2" and "5", and loads the brand list from the gateway API into the adapter.
 * Typing in etSearch narrows that list through the adapter's Filter, and tapping a row hands its
 * brand id to clickListener. initView must run before initData, because getRemoteBrand shows
 * loadingDialog, which initView creates, and setBrandData reads the adapter that
 * setupBrandRecycler installs.
 */
package com.mimevo.app.config.feature.remotecontroller.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.room.irgateway.RemoteBrand;
import com.mimevo.app.config.feature.remotecontroller.add.channel.ChannelAddActivity;
import com.mimevo.app.config.feature.remotecontroller.add.tv.TvAddActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.view.LoadingDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RemoteBrandActivity extends BaseActivity {

    public static final String EXTRA_INFRARED_ID = "extra_infrared_id";
    public static final String EXTRA_CATALOG_ID = "extra_catalog_id";
    public TextView tvTitle;
    public Toolbar toolbar;
    public EditText etSearch;
    public TextView tvSearchCatalog;
    public RecyclerView rvBrand;
    public long infraredId;
    public String catalogId;

    /**
     * Routes by catalog: "2" opens TvAddActivity, "5" opens ChannelAddActivity, and "1" or any
     * other value, including null, does nothing. The gateway id, catalog and chosen brand id are
     * all passed on.
     */
    public RemoteBrandAdapter.OnBrandClickListener clickListener = new RemoteBrandAdapter.OnBrandClickListener() {
        @Override
        public void onItemClick(String brandId) {
            if ("1".equals(catalogId)) {
                // catalog 1 has no add flow
            } else if ("2".equals(catalogId)) {
                TvAddActivity.actionStart(RemoteBrandActivity.this, infraredId, catalogId, brandId);
            } else if ("5".equals(catalogId)) {
                ChannelAddActivity.actionStart(RemoteBrandActivity.this, infraredId, catalogId, brandId);
            }
        }
    };

    public static void actionStart(Context context, long infraredId, String catalogId) {
        Intent starter = new Intent(context, RemoteBrandActivity.class);
        starter.putExtra(EXTRA_INFRARED_ID, infraredId);
        starter.putExtra(EXTRA_CATALOG_ID, catalogId);
        context.startActivity(starter);
    }

    @Override
    public void initData() {
        infraredId = getIntent().getLongExtra(EXTRA_INFRARED_ID, 0);
        // catalogId is null when the extra is absent. The comparisons below then match nothing and
        // leave the heading unchanged, but the brand request is still sent.
        catalogId = getIntent().getStringExtra(EXTRA_CATALOG_ID);
        if ("2".equals(catalogId)) {
            tvSearchCatalog.setText("选择电视机品牌");
        } else if ("5".equals(catalogId)) {
            tvSearchCatalog.setText("选择空调品牌");
        }
        getRemoteBrand(infraredId, catalogId);
    }

    @Override
    public void initView() {
        setupBrandRecycler();
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remote_brand;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_remote_brand;
    }

    @SuppressLint("CheckResult")
    private void getRemoteBrand(long infraredId, String catalogId) {
        // The dialog is dismissed in both the success and error consumers, so it closes once the
        // request finishes either way. A response is used only when NetUtils.isDataNotNull accepts
        // it. Otherwise its status is shown and the list stays as it was.
        loadingDialog.show();
        NetworkUtil.getInfraredGatewayApi().getRemoteBrands(infraredId, catalogId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<List<RemoteBrand>>>() {
            @Override
            public void accept(BaseResponse<List<RemoteBrand>> listBaseResponse) {
                loadingDialog.dismiss();
                if (NetUtils.isDataNotNull(listBaseResponse)) {
                    setBrandData(listBaseResponse.getData());
                } else {
                    showApiError(listBaseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingDialog.dismiss();
                showApiError(throwable.getLocalizedMessage());
            }
        });
    }

    private void setBrandData(List<RemoteBrand> brandList) {
        // Replacing the data resets the adapter's shown list to the whole new list, so text
        // already typed in etSearch is not applied until it changes again.
        RemoteBrandAdapter adapter = (RemoteBrandAdapter) rvBrand.getAdapter();
        adapter.replaceData(brandList);
    }

    private void setupBrandRecycler() {
        // Starts with an empty list so the RecyclerView has an adapter before the brand request
        // returns.
        final RemoteBrandAdapter adapter = new RemoteBrandAdapter(new ArrayList<RemoteBrand>(0), clickListener);
        rvBrand.setLayoutManager(new LinearLayoutManager(this));
        rvBrand.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filters on the whole current text at every change, and an empty box shows the
                // full list again.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
