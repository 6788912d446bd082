/*
 * Shows a TV remote panel for one infrared gateway and one remote. It swaps three key fragments
 * (main keys, number pad and extra keys) inside fl_content and sends each pressed key to the
 * gateway API. All three fragments report key presses through the same listener methods, which
 * pass them to beforeControlRemote and then controlTv, and the signal icon flashes on each press.
 * initData must run before any key press or click, because those read infraredId and remoteBean,
 * and initView must run before onViewClicked, which uses the fragment fields. The flags
 * isNumPanelOpen and isMorePanelOpen are never both true after a click, and together they choose
 * the shown fragment and both button icons.
 */
package com.mimevo.app.config.feature.remotecontroller.panel;

import androidx.fragment.app.FragmentTransaction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.room.irgateway.RemoteBean;
import com.mimevo.app.config.bean.room.irgateway.RemoteKey;
import com.mimevo.app.config.feature.remotecontroller.add.tv.TvAddMainFragment;
import com.mimevo.app.config.feature.remotecontroller.add.tv.TvAddMoreFragment;
import com.mimevo.app.config.feature.remotecontroller.add.tv.TvAddNumFragment;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TvPanelActivity extends BaseActivity implements TvAddMainFragment.OnTvAddMainFragmentInteractionListener, TvAddMoreFragment.OnTvAddMoreFragmentInteractionListener, TvAddNumFragment.OnTvAddNumFragmentInteractionListener {

    public static final String EXTRA_INFRARED_ID = "extra_infrared_id";
    public static final String EXTRA_REMOTE_BEAN = "extra_remote_bean";
    public TextView tvTitle;
    public ImageView ivSignal;
    public Toolbar toolbar;
    public FrameLayout flContent;
    public ImageView ivNum;
    public ImageView ivMore;
    public long infraredId;
    public RemoteBean remoteBean;
    public TvAddMainFragment mainFragment;
    public TvAddMoreFragment moreFragment;
    public TvAddNumFragment numFragment;
    public boolean isNumPanelOpen = false;
    public boolean isMorePanelOpen = false;

    /**
     * infraredId is sent as the gateway id. remoteBean supplies the remote index, category and
     * brand. Both are read back in initData.
     */
    public static void actionStart(Context context, long infraredId, RemoteBean remoteBean) {
        Intent starter = new Intent(context, TvPanelActivity.class);
        starter.putExtra(EXTRA_INFRARED_ID, infraredId);
        starter.putExtra(EXTRA_REMOTE_BEAN, remoteBean);
        context.startActivity(starter);
    }

    @SuppressLint("CheckResult")
    private void beforeControlRemote(String keyId) {
        // The key is sent first and ivSignal is then marked pressed. The delayed observable waits
        // one second on the io scheduler and clears the pressed state back on the main thread, so
        // each press lights the icon for about a second whether or not the request succeeds.
        controlTv(infraredId, remoteBean.getRemote_index(), keyId);
        ivSignal.setPressed(true);
        // release the signal indicator after one second
        Observable.just(1).delay(1000L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                ivSignal.setPressed(false);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void controlTv(long infraredId, String remoteIndex, String keyId) {
        // Sends one key press for the given remote. A response that NetUtils.isHttpSuccess accepts
        // shows the success message, any other response shows its status, and a thrown error shows
        // its localized message.
        NetworkUtil.getInfraredGatewayApi().controlRemote(infraredId, remoteIndex, keyId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse>() {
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

    @SuppressLint("CheckResult")
    private void getKeyByIndex(long infraredId, String categoryId, String brandId, String remoteIndex) {
        // Fetches every key of this remote and hands only the keys that pass filterKey to
        // moreFragment. onViewClicked calls this each time the extra-keys panel opens, so the list
        // is reloaded on every open.
        NetworkUtil.getInfraredGatewayApi().getKeyByIndex(infraredId, categoryId, brandId, remoteIndex).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<List<RemoteKey>>>() {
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
     * Keeps, in input order, the keys whose code parsed as an integer is above 220. For example,
     * codes "12", "220" and "221" yield only "221". Each key string must be a decimal integer, and
     * an empty input gives an empty list.
     */
    private List<RemoteKey> filterKey(List<RemoteKey> keys) {
        List<RemoteKey> filterKeys = new ArrayList<>();
        for (RemoteKey key : keys) {
            if (Integer.valueOf(key.getKey()) > 220) {
                filterKeys.add(key);
            }
        }
        return filterKeys;
    }

    @Override
    public void initData() {
        // A missing gateway id defaults to 0. remoteBean is not checked here, yet later key
        // presses and the extra-keys panel call its getters.
        infraredId = getIntent().getLongExtra(EXTRA_INFRARED_ID, 0);
        remoteBean = getIntent().getParcelableExtra(EXTRA_REMOTE_BEAN);
    }

    @Override
    public void initView() {
        mainFragment = new TvAddMainFragment();
        moreFragment = new TvAddMoreFragment();
        numFragment = new TvAddNumFragment();
        // Only the main fragment is loaded at start. The other two are created now so that
        // onViewClicked can swap the same instances in and out.
        loadFragment(mainFragment);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tv_panel;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_tv;
    }

    @Override
    public void onTvAddMainFragmentInteraction(String key) {
        beforeControlRemote(key);
    }

    @Override
    public void onTvAddMoreFragmentInteraction(String key) {
        beforeControlRemote(key);
    }

    private void loadFragment(Fragment fragment) {
        // A null fragment is ignored. replace removes whatever fragment fl_content held, so one
        // panel is shown at a time.
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_content, fragment);
            transaction.commit();
        }
    }

    /**
     * Runs after every toggle so both icons match the flags: an open panel shows the take-back
     * icon and a closed one shows its own icon.
     */
    private void refreshNumAndMoreBtn() {
        refreshNumBtn();
        refreshMoreBtn();
    }

    private void refreshNumBtn() {
        if (isNumPanelOpen) {
            ivNum.setBackground(CommonUtils.getDrawable(R.drawable.selector_ic_remote_panel_takeback));
        } else {
            ivNum.setBackground(CommonUtils.getDrawable(R.drawable.selector_ic_remote_panel_num));
        }
    }

    private void refreshMoreBtn() {
        if (isMorePanelOpen) {
            ivMore.setBackground(CommonUtils.getDrawable(R.drawable.selector_ic_remote_panel_takeback));
        } else {
            ivMore.setBackground(CommonUtils.getDrawable(R.drawable.selector_ic_remote_panel_more2));
        }
    }

    @Override
    public void onTvAddNumFragmentInteraction(String key) {
        beforeControlRemote(key);
    }

    /**
     * Each button toggles its own panel and closes the other. Example: with the number pad open,
     * tapping more loads moreFragment, fetches its keys, sets isNumPanelOpen to false and
     * isMorePanelOpen to true, so iv_num returns to the number icon and iv_more shows take-back.
     * Tapping more again loads mainFragment and leaves both flags false.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_num:
                if (isNumPanelOpen) {
                    loadFragment(mainFragment);
                } else {
                    loadFragment(numFragment);
                }
                isMorePanelOpen = false;
                isNumPanelOpen = !isNumPanelOpen;
                refreshNumAndMoreBtn();
                break;
            case R.id.iv_more:
                if (isMorePanelOpen) {
                    loadFragment(mainFragment);
                } else {
                    loadFragment(moreFragment);
                    getKeyByIndex(infraredId, remoteBean.getCategory_id(), remoteBean.getBrand_id(), remoteBean.getRemote_index());
                }
                isNumPanelOpen = false;
                isMorePanelOpen = !isMorePanelOpen;
                refreshNumAndMoreBtn();
                break;
        }
    }
}
