/*
 * Lets the user try each candidate remote-code index for a TV brand on an infrared gateway and
 * save the one that works. initData reads the gateway id, catalog and brand from the Intent and
 * loads the index list. tv_next cycles through that list with a 1-based indexNo, and keys pressed
 * in any of the three panel fragments are sent through the gateway using curRemoteIndex. iv_num
 * and iv_more swap the panel shown in fl_content, and the more panel fetches and filters the
 * current index's keys. tv_can_use saves curRemoteIndex as a remote and returns to
 * RemoteControllerActivity.
 */
package com.mimevo.app.config.feature.remotecontroller.add.tv;

import androidx.fragment.app.FragmentTransaction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.room.irgateway.RemoteIndex;
import com.mimevo.app.config.bean.room.irgateway.RemoteKey;
import com.mimevo.app.config.feature.remotecontroller.RemoteControllerActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TvAddActivity extends BaseActivity implements TvAddMainFragment.OnTvAddMainFragmentInteractionListener
        , TvAddMoreFragment.OnTvAddMoreFragmentInteractionListener, TvAddNumFragment.OnTvAddNumFragmentInteractionListener {

    /**
     * Intent keys written by actionStart and read back in initData.
     */
    public static final String EXTRA_INFRARED_ID = "extra_infrared_id";
    public static final String EXTRA_CATALOG_ID = "extra_catalog_id";
    public static final String EXTRA_BRAND_ID = "extra_brand_id";

    /**
     * The infrared id travels as a long; the catalog and brand ids travel as strings and arrive
     * null if the caller passes null.
     */
    public static void actionStart(Context context, long infraredId, String catalogId, String brandId) {
        Intent intent = new Intent(context, TvAddActivity.class);
        intent.putExtra(EXTRA_INFRARED_ID, infraredId);
        intent.putExtra(EXTRA_CATALOG_ID, catalogId);
        intent.putExtra(EXTRA_BRAND_ID, brandId);
        context.startActivity(intent);
    }

    public ImageView ivSignal;
    public Toolbar toolbar;
    public TextView tvNext;
    public TextView tvTitle;
    public FrameLayout flContent;
    public ImageView ivNum;
    public ImageView ivMore;
    public TextView tvHint;
    public TextView tvCanUse;
    public ConstraintLayout clBottom;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tv_add;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_tv;
    }

    /**
     * Each panel fragment is created once in initView, so swapping panels reuses the same
     * instance.
     */
    public TvAddMainFragment mainFragment;
    public TvAddMoreFragment moreFragment;
    public TvAddNumFragment numFragment;

    /**
     * At most one of the two panel flags is true, because opening either one clears the other in
     * onViewClicked.
     */
    public boolean isNumPanelOpen = false;
    public boolean isMorePanelOpen = false;
    /**
     * Zero if the Intent carried no infrared id.
     */
    public long infraredId;
    public String catalogId;
    public String brandId;
    public List<RemoteIndex> remoteIndexList;
    /**
     * Size of remoteIndexList after a successful load; stays 0 until then.
     */
    public int indexCount;
    /**
     * 1-based position of the index under test, kept in 1..indexCount once the list has loaded.
     */
    public int indexNo = 1;
    /**
     * The element at indexNo - 1. It stays null until a non-empty list loads, and that gates both
     * key sending and saving.
     */
    public RemoteIndex curRemoteIndex;

    /**
     * Starts the index request at once. The result arrives later on the main thread, so
     * curRemoteIndex and the tv_next label stay unset until then.
     */
    @Override
    public void initData() {
        infraredId = getIntent().getLongExtra(EXTRA_INFRARED_ID, 0);
        catalogId = getIntent().getStringExtra(EXTRA_CATALOG_ID);
        brandId = getIntent().getStringExtra(EXTRA_BRAND_ID);

        getRemoteIndexList(infraredId, catalogId, brandId);
    }

    /**
     * Shows the main panel first, which matches both panel flags starting false.
     */
    @Override
    public void initView() {
        mainFragment = new TvAddMainFragment();
        moreFragment = new TvAddMoreFragment();
        numFragment = new TvAddNumFragment();
        loadFragment(mainFragment);
    }

    /**
     * Dispatch for the four buttons bound in TvAddActivity_ViewBinding, keyed on the clicked
     * view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                //没有键值的按钮禁用：直接querykey判断码值需要 >220
                isNumPanelOpen = false;
                isMorePanelOpen = !isMorePanelOpen;
                refreshNumAndMoreBtn();
                if (isMorePanelOpen) {
                    loadFragment(moreFragment);
                    // Opening the more panel refreshes the label and fetches keys for the current
                    // index, because initIndexData fetches keys only while that panel is open.
                    initIndexData(indexNo);
                } else {
                    loadFragment(mainFragment);
                }
                break;
            case R.id.iv_num:
                // Same toggle for the num panel; no data is fetched for it.
                isMorePanelOpen = false;
                isNumPanelOpen = !isNumPanelOpen;
                refreshNumAndMoreBtn();
                if (isNumPanelOpen) {
                    loadFragment(numFragment);
                } else {
                    loadFragment(mainFragment);
                }
                break;
            case R.id.tv_can_use:
                // Saves the index under test. This needs curRemoteIndex, so it does nothing until a
                // successful, non-empty index load.
                if (curRemoteIndex != null) {
                    addRemote(infraredId, catalogId, brandId, curRemoteIndex.getRemote_index(), "电视");
                }
                break;
            // Wraps around: with indexCount 3, indexNo goes 1, 2, 3, then back to 1. With an empty
            // list indexCount is 0, so indexNo stays 1 and initIndexData returns early.
            case R.id.tv_next:
                if (indexNo < indexCount) {
                    indexNo++;
                } else {
                    indexNo = 1;
                }
                // No break is needed because this is the last case.
                initIndexData(indexNo);
        }
    }

    /**
     * Expects index in 1..indexCount; does nothing until a non-empty list has loaded. Keys are
     * refetched only while the more panel is visible; opening that panel later fetches them then.
     */
    private void initIndexData(int index) {
        if (remoteIndexList == null || remoteIndexList.isEmpty()) {
            return;
        }
        // The label shows position and total; for example, index 2 of 5 gives 下一个(2/5).
        String text = String.format(Locale.CHINA, "下一个(%d/%d)", index, indexCount);
        tvNext.setText(text);
        // Converts the 1-based index to a list position; an index outside 1..indexCount would
        // throw IndexOutOfBoundsException.
        curRemoteIndex = remoteIndexList.get(index - 1);
        if (isMorePanelOpen) {
            getKeyByIndex(infraredId, catalogId, brandId, curRemoteIndex.getRemote_index());
        }
    }

    /**
     * replace removes whatever panel is in fl_content, so only one panel fragment is attached at a
     * time. A null fragment is ignored.
     */
    private void loadFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_content, fragment);
            transaction.commit();
        }
    }

    /**
     * Both buttons are redrawn because a tap on one can also close the other.
     */
    private void refreshNumAndMoreBtn() {
        refreshNumBtn();
        refreshMoreBtn();
    }

    /**
     * While its panel is open, a button shows the takeback drawable; otherwise it shows its own
     * icon.
     */
    private void refreshMoreBtn() {
        if (isMorePanelOpen) {
            Drawable drawable = CommonUtils.getDrawable(R.drawable.selector_ic_remote_panel_takeback);
            ivMore.setBackground(drawable);
        } else {
            Drawable drawable = CommonUtils.getDrawable(R.drawable.selector_ic_remote_panel_more2);
            ivMore.setBackground(drawable);
        }
    }

    private void refreshNumBtn() {
        if (isNumPanelOpen) {
            Drawable drawable = CommonUtils.getDrawable(R.drawable.selector_ic_remote_panel_takeback);
            ivNum.setBackground(drawable);
        } else {
            Drawable drawable = CommonUtils.getDrawable(R.drawable.selector_ic_remote_panel_num);
            ivNum.setBackground(drawable);
        }
    }

    /**
     * All three fragment callbacks go through beforeControlRemote, so a key from any panel is sent
     * the same way.
     */
    @Override
    public void onTvAddMainFragmentInteraction(String key) {
        beforeControlRemote(key);
    }

    @Override
    public void onTvAddMoreFragmentInteraction(String key) {
        beforeControlRemote(key);
    }

    @Override
    public void onTvAddNumFragmentInteraction(String key) {
        beforeControlRemote(key);
    }

    @SuppressLint("CheckResult")
    private void beforeControlRemote(String key) {
        // Uses the index currently under test, so panel keys pressed before curRemoteIndex is set
        // are ignored.
        if (curRemoteIndex == null) {
            return;
        }
        // Sends the key under the index being tested. The result is reported by controlTv, and
        // this method does not wait for it.
        controlTv(infraredId, curRemoteIndex.getRemote_index(), key);

        // Show the signal indicator as pressed for one second
        ivSignal.setPressed(true);
        // The reset runs on the main thread after one second. A second press within that second is
        // reset by the earlier timer.
        Observable.just(1)
                .delay(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        ivSignal.setPressed(false);
                    }
                });
    }

    /**
     * Sends one key through the gateway. A success response shows the success message, a failed
     * one shows its status, and a thrown error shows its message.
     */
    @SuppressLint("CheckResult")
    private void controlTv(long infraredId, String remoteIndex, String key) {
        NetworkUtil.getInfraredGatewayApi()
                .controlRemote(infraredId, remoteIndex, key)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showOperationSuccess();
                        } else {
                            showApiError(baseResponse.getStatus());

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
     * Loads the candidate indexes for the brand. On success it sets the list, its count and
     * curRemoteIndex at indexNo (1 on the first load), and the label reads, for example, 下一个(1/4).
     * An empty list sets the label to 下一个(1/0) and leaves curRemoteIndex null.
     */
    @SuppressLint("CheckResult")
    private void getRemoteIndexList(long infraredId, String catalogId, String brandId) {
        NetworkUtil.getInfraredGatewayApi()
                .getIndexByBrand(infraredId, catalogId, brandId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<RemoteIndex>>>() {
                    @Override
                    public void accept(BaseResponse<List<RemoteIndex>> listBaseResponse) {
                        if (NetUtils.isHttpSuccess(listBaseResponse)) {
                            remoteIndexList = listBaseResponse.getData();
                            indexCount = remoteIndexList.size();
                            if (!remoteIndexList.isEmpty()) {
                                curRemoteIndex = remoteIndexList.get(indexNo - 1);
                            }
                            String text = String.format(Locale.CHINA, "下一个(%d/%d)", indexNo, indexCount);
                            tvNext.setText(text);
                        } else {
                            // On a failed response the list stays null, so tv_next, the key panels
                            // and tv_can_use do nothing.
                            showApiError(listBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showApiError(throwable.getLocalizedMessage());
                        LogUtils.d(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Keeps keys whose value, parsed as a decimal integer, is above 220: "221" is kept and "220"
     * is dropped. A key that isn't a decimal integer makes Integer.valueOf throw
     * NumberFormatException.
     */
    private List<RemoteKey> filterKey(List<RemoteKey> data) {
        List<RemoteKey> keyList = new ArrayList<>();
        for (RemoteKey key : data) {
            if (Integer.valueOf(key.getKey()) > 220) {
                keyList.add(key);
            }
        }
        return keyList;
    }

    /**
     * Fetches the keys for one index and hands the filtered list to moreFragment. It is called
     * only from initIndexData while the more panel is open.
     */
    @SuppressLint("CheckResult")
    private void getKeyByIndex(long infraredId, String catalogId, String brandId, String index) {
        NetworkUtil.getInfraredGatewayApi()
                .getKeyByIndex(infraredId, catalogId, brandId, index)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<RemoteKey>>>() {
                    @Override
                    public void accept(BaseResponse<List<RemoteKey>> listBaseResponse) {
                        if (NetUtils.isHttpSuccess(listBaseResponse)) {
                            moreFragment.setMoreData(filterKey(listBaseResponse.getData()));
                        } else {
                            showApiError(listBaseResponse.getStatus());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showApiError(throwable.getLocalizedMessage());
                        LogUtils.d(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Saves the chosen index as a remote with a fixed name. On success it shows the success
     * message and finishes the activities above RemoteControllerActivity, leaving that one open
     * because the flag passed is false.
     */
    @SuppressLint("CheckResult")
    private void addRemote(long infraredId, String catalogId, String brandId, String index, String remoteName) {
        NetworkUtil.getInfraredGatewayApi()
                .addRemote(infraredId, catalogId, brandId, index, remoteName)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showOperationSuccess();
                            com.blankj.utilcode.util.ActivityUtils.finishToActivity(RemoteControllerActivity.class, false);
                        } else {
                            showApiError(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showApiError(throwable.getLocalizedMessage());
                    }
                });
    }
}
