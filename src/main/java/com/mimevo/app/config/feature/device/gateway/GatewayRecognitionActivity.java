/*
 * Checks a gateway's serial and product id against the server while a spinning indicator shows
 * that matching is in progress. The gateway arrives as a parcel in the intent; initData sends the
 * lookup, and the reply drives one of two end states. On a match the success views appear, and
 * half a second later DeviceCatalogActivity opens with the returned catalog while this screen
 * finishes. On a failed reply or an error, the failed views appear and the screen stays. Both
 * subscriptions are tracked in the inherited compositeDisposable.
 */
package com.mimevo.app.config.feature.device.gateway;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.DeviceCatalog;
import com.mimevo.app.config.bean.device.gateway.SmartGateway;
import com.mimevo.app.config.feature.device.DeviceCatalogActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * @desc 设备识别
 */

public class GatewayRecognitionActivity extends BaseActivity {

    /**
     * This intent key differs from GatewayConfigActivity's gateway key, so extras for one screen
     * are not read by the other.
     */
    public static final String EXTRA_GATEWAY = "extra_gateway";

    public TextView tvTitle;
    public Toolbar toolbar;
    public ImageView ivMatching;
    public TextView tvMatching;
    public ImageView ivSuccess;
    public TextView tvSuccess;
    public ImageView ivFailed;
    public TextView tvFailed;

    public static void actionStart(Context context, SmartGateway smartGateway) {
        Intent intent = new Intent(context, GatewayRecognitionActivity.class);
        intent.putExtra(EXTRA_GATEWAY, smartGateway);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gateway_recognition;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_gateway_recognition;
    }

    @Override
    public void initData() {
        // The serial and product id both come from the parcelled gateway the caller built, such as
        // the one from GatewayInputActivity.
        SmartGateway smartGateway = getIntent().getParcelableExtra(EXTRA_GATEWAY);
        getGatewayCatalogBySerialAndModel(smartGateway.getSerial(), smartGateway.getProduct_id());
    }

    @Override
    public void initView() {
        // Loads the rotate animation and swaps in a linear interpolator, so the spin runs at a
        // constant speed instead of easing in and out.
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.anim_round_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        ivMatching.startAnimation(rotate);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the spin once the screen is no longer visible.
        ivMatching.clearAnimation();
    }

    @SuppressLint("CheckResult")
    private void getGatewayCatalogBySerialAndModel(String serial, String productId) {
        // The query runs on an IO thread and its callbacks on the main thread, where they switch
        // the views.
        compositeDisposable.add(NetworkUtil.getSmartGatewayApi().querySerialDevice(serial, productId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<DeviceCatalog>>() {
                    @Override
                    public void accept(BaseResponse<DeviceCatalog> deviceCatalogBaseResponse) {
                        // A reply that NetUtils.isDataNotNull rejects counts as a failed match and
                        // its status text is shown; a thrown error also fails and shows the
                        // throwable's text.
                        if (NetUtils.isDataNotNull(deviceCatalogBaseResponse)) {
                            final DeviceCatalog deviceCatalog = deviceCatalogBaseResponse.getData();
                            showMatchingSuccess(deviceCatalog);
                        } else {
                            showMatchingFail();
                            showToastMsg(deviceCatalogBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showMatchingFail();
                        showToastMsg(throwable.toString());
                    }
                }));
    }

    @SuppressLint("CheckResult")
    private void showMatchingSuccess(final DeviceCatalog deviceCatalog) {
        // The animation is cleared before the indicator is hidden so it stops spinning, and then
        // the matching views are swapped for the success views.
        ivMatching.clearAnimation();
        ivMatching.setVisibility(View.INVISIBLE);
        tvMatching.setVisibility(View.INVISIBLE);
        ivSuccess.setVisibility(View.VISIBLE);
        tvSuccess.setVisibility(View.VISIBLE);

        // The 500 ms pause lets the success state be seen before the next screen opens. The
        // catalog is handed on, and this screen finishes so back does not return to it.
        compositeDisposable.add(Observable.timer(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                DeviceCatalogActivity.actionStart(GatewayRecognitionActivity.this, deviceCatalog);
                GatewayRecognitionActivity.this.finish();
            }
        }));
    }

    /**
     * Does the same swap as on success but to the failed views; nothing further is scheduled.
     */
    private void showMatchingFail() {
        ivMatching.clearAnimation();
        ivMatching.setVisibility(View.INVISIBLE);
        tvMatching.setVisibility(View.INVISIBLE);
        ivFailed.setVisibility(View.VISIBLE);
        tvFailed.setVisibility(View.VISIBLE);
    }

}
