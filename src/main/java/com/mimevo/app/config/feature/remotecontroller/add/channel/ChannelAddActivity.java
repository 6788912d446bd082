/*
 * Lets the user try each infrared remote index the server offers for a chosen catalog and brand,
 * then save the one that works. The launch extras give the gateway, catalog and brand ids.
 * initData fetches the index list, and initIndexData selects the current index that tv_next steps
 * through. Each change of power, temperature, mode or wind updates local state, then
 * beforeControlChannel sends the whole state for the current index to the gateway and flashes the
 * signal icon. tv_can_use registers the current index as a remote and, on success, returns to
 * RemoteControllerActivity.
 */
package com.mimevo.app.config.feature.remotecontroller.add.channel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.room.irgateway.RemoteIndex;
import com.mimevo.app.config.feature.remotecontroller.RemoteControllerActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ChannelAddActivity extends BaseActivity {

    /**
     * Intent extra keys written by actionStart and read back in initData.
     */
    public static final String EXTRA_INFRARED_ID = "extra_infrared_id";
    public static final String EXTRA_CATALOG_ID = "extra_catalog_id";
    public static final String EXTRA_BRAND_ID = "extra_brand_id";

    /**
     * Gateway id sent with every request; it is 0 when the extra is missing.
     */
    public long infraredId;

    public String catalogId;

    public String brandId;

    /**
     * Candidate indexes from the server; null until getRemoteIndexList succeeds.
     */
    public List<RemoteIndex> remoteIndexList;

    /**
     * Size of remoteIndexList, used as the upper bound for indexNo.
     */
    public int indexCount;

    /**
     * One-based position of curRemoteIndex in remoteIndexList, running from 1 to indexCount.
     */
    public int indexNo = 1;

    //------------------------------------------------------------------------------
    //      Current info
    // ------------------------------------------------------------------------------

    // 0：关，1：开
    public int curPower = 0;

    // 16 -> 30, 默认16
    public int curTemp = 16;

    // 0 -> 4
    public int curMode = 0;

    // 0 -> 3
    public int curWind = 0;

    /**
     * Index currently being tried. It stays null until a non-empty list arrives, and while it is
     * null beforeControlChannel and the tv_can_use branch do nothing.
     */
    public RemoteIndex curRemoteIndex;

    /**
     * Launches the screen with the three values initData expects.
     */
    public static void actionStart(Context context, long infraredId, String catalogId, String brandId) {
        Intent intent = new Intent(context, ChannelAddActivity.class);
        intent.putExtra(EXTRA_INFRARED_ID, infraredId);
        intent.putExtra(EXTRA_CATALOG_ID, catalogId);
        intent.putExtra(EXTRA_BRAND_ID, brandId);
        context.startActivity(intent);
    }

    public TextView tvReduce;
    public TextView tvTemperature;
    public TextView tvAdd;
    public TextView tvPower;
    public TextView tvSchema;
    public TextView tvSpeed;
    public TextView tvMore;
    public TextView tvTitle;
    public ImageView ivSignal;
    public Toolbar toolbar;
    public TextView tvHint;
    public TextView tvCanUse;
    public TextView tvNext;
    public ConstraintLayout clBottom;

    @Override
    public void initData() {
        // The ids are stored in fields before the fetch so that the request and all later clicks
        // use the same values.
        infraredId = getIntent().getLongExtra(EXTRA_INFRARED_ID, 0);
        catalogId = getIntent().getStringExtra(EXTRA_CATALOG_ID);
        brandId = getIntent().getStringExtra(EXTRA_BRAND_ID);

        getRemoteIndexList(infraredId, catalogId, brandId);
    }

    @Override
    public void initView() {
        // Shows the starting state: 16 degrees and the icons for mode 0 and wind 0.
        tvTemperature.setText("" + curTemp);
        showModeIcon();
        showWindIcon();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_channel_add;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_channel;
    }

    /**
     * Shared click handler for all bound views. Each control branch changes one part of the state
     * and then resends the full state.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reduce:
                // Temperature stays within 16..30. At 16, a reduce tap only shows a toast and
                // sends nothing.
                if (curTemp > 16) {
                    curTemp --;
                    tvTemperature.setText("" + curTemp);
                    beforeControlChannel();
                } else {
                    showToastMsg("已是最低温度");
                }
                break;
            case R.id.tv_add:
                if (curTemp < 30) {
                    curTemp ++;
                    tvTemperature.setText("" + curTemp);
                    beforeControlChannel();
                } else {
                    showToastMsg("已是最高温度");
                }
                break;
            case R.id.tv_power:
                // Toggles between 0 and 1.
                if (curPower == 0) {
                    curPower = 1;
                } else {
                    curPower = 0;
                }
                beforeControlChannel();
                break;
            case R.id.tv_schema:
                // Cycles 0, 1, 2, 3, 4, 0. The icon is refreshed before sending because
                // showModeIcon reads curMode.
                if (curMode < 4) {
                    curMode ++;
                } else {
                    curMode = 0;
                }
                showModeIcon();
                beforeControlChannel();
                break;
            case R.id.tv_speed:
                // Cycles 0..3 and wraps back to 0.
                if (curWind < 3) {
                    curWind ++;
                } else {
                    curWind = 0;
                }
                showWindIcon();
                beforeControlChannel();
                break;
            // This control has no action.
            case R.id.tv_more:
                break;
            case R.id.tv_can_use:
                // Saving needs a current index, so taps made before the list has loaded are
                // ignored.
                if (curRemoteIndex == null) {
                    break;
                }
                addRemote(infraredId, catalogId, brandId, curRemoteIndex.getRemote_index(), "空调");
                break;
            case R.id.tv_next:
                // Steps through the candidates and wraps: with indexCount 3, indexNo goes 1, 2, 3,
                // 1. With an empty list it resets to 1 and initIndexData returns early.
                if (indexNo < indexCount) {
                    indexNo ++;
                } else {
                    indexNo = 1;
                }
                initIndexData(indexNo);
                break;
            default:
                break;
        }
    }

    /**
     * Registers the chosen index with the gateway. On success it shows a message and finishes the
     * activities above RemoteControllerActivity while keeping that activity. Otherwise it shows
     * the status or the exception message.
     */
    @SuppressLint("CheckResult")
    private void addRemote(long infraredId, String catalogId, String brandId, String remoteIndex, String remoteName) {
        NetworkUtil.getInfraredGatewayApi()
                .addRemote(infraredId, catalogId, brandId, remoteIndex, remoteName)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
                            com.blankj.utilcode.util.ActivityUtils.finishToActivity(RemoteControllerActivity.class, false);
                        } else {
                            showApiError(response.getStatus());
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
     * Sends the state only when an index is selected, marks the signal icon pressed, and clears it
     * about one second later on the main thread. Each tap schedules its own reset, so with taps at
     * 0 ms and 500 ms the icon is cleared at 1000 ms.
     */
    @SuppressLint("CheckResult")
    private void beforeControlChannel() {
        if (curRemoteIndex == null) {
            return;
        }
        // Values are sent as decimal strings; for example, power 1 and temperature 24 become "1"
        // and "24".
        controlChannel(infraredId,
                curRemoteIndex.getRemote_index(), curPower + "", curTemp + "", curMode + "", curWind + "");

        // 更新信号图标
        ivSignal.setPressed(true);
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
     * Posts one full control state for a remote index. The result is only reported to the user;
     * local state is left as is when the request fails.
     */
    @SuppressLint("CheckResult")
    private void controlChannel(long infraredId, String remoteIndex, String power, String temp,
                                String mode, String wind) {
        NetworkUtil.getInfraredGatewayApi()
                .controlChannelRemote(infraredId, remoteIndex, power, temp, mode, wind)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
                        } else {
                            showApiError(response.getStatus());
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
     * Loads candidate indexes for the catalog and brand. On success it stores the list and its
     * size and selects the first entry, which makes curRemoteIndex usable.
     */
    @SuppressLint("CheckResult")
    private void getRemoteIndexList(long infraredId, String catalogId,String brandId) {
        NetworkUtil.getInfraredGatewayApi()
                .getIndexByBrand(infraredId, catalogId, brandId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<RemoteIndex>>>() {
                    @Override
                    public void accept(BaseResponse<List<RemoteIndex>> response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            remoteIndexList = response.getData();
                            indexCount = remoteIndexList.size();
                            initIndexData(1);
                        } else {
                            showApiError(response.getStatus());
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
     * Selects the candidate at the one-based indexNo and shows the position in tvNext; for
     * example, indexNo 2 with indexCount 5 shows (2/5).
     */
    private void initIndexData(int indexNo) {
        if (remoteIndexList == null || remoteIndexList.isEmpty()) {
            return;
        }
        String tvStr = String.format(Locale.CHINA, "下一个(%d/%d)", indexNo, indexCount);
        tvNext.setText(tvStr);
        // indexNo - 1 converts the one-based counter into a list position.
        curRemoteIndex = remoteIndexList.get(indexNo - 1);
    }

    /**
     * Picks the mode icon from a typed array resource by curMode, so the array needs an entry for
     * each mode value 0..4.
     */
    private void showModeIcon() {
        TypedArray iconArray = CommonUtils.getIconArray(R.array.ic_remote_channel_mode);
        @SuppressLint("ResourceType")
        Drawable drawable = CommonUtils.getDrawable(iconArray.getResourceId(curMode, 0));
        // The typed array is recycled once the id has been read, since nothing else is needed from
        // it.
        iconArray.recycle();
        // Bounds must be set explicitly because setCompoundDrawables draws the drawable at its
        // current bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSchema.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Works like showModeIcon, but indexes the wind icon array by curWind, covering values 0..3.
     */
    private void showWindIcon() {
        TypedArray iconArray = CommonUtils.getIconArray(R.array.ic_remote_channel_wind);
        @SuppressLint("ResourceType")
        Drawable drawable = CommonUtils.getDrawable(iconArray.getResourceId(curWind, 0));
        iconArray.recycle();
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSpeed.setCompoundDrawables(null, drawable, null, null);
    }
}
