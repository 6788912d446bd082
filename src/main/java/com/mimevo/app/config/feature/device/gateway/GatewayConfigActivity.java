/*
 * Shows one smart gateway's serial, name and product picture, and lets the user rename it and
 * save, or delete it. The gateway comes either as a parcel in the intent or as an id that
 * getGateway fetches. Both paths end in showGatewayData and leave the object in the gateway field,
 * which the finish button and the delete menu read later. Saving and deleting each show the
 * loading dialog, call the gateway API on an IO thread, handle the reply on the main thread and
 * close the screen on success. Editing the name row changes only the on-screen text; nothing is
 * sent until finish is pressed.
 */
package com.mimevo.app.config.feature.device.gateway;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.gateway.SmartGateway;
import com.mimevo.app.config.bean.device.gateway.UpdateSmartGatewayDTO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.ImageLoaderUtils;
import com.mimevo.app.config.view.LoadingDialog;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.concurrent.TimeUnit;

/**
 * @desc 网关配置
 */

public class GatewayConfigActivity extends BaseActivity {

    /**
     * Intent keys: a caller passes either an id or a whole gateway, and initData checks the
     * gateway key first.
     */
    public static final String EXTRA_GATEWAY_ID = "gateway_ID";
    public static final String EXTRA_GATEWAY = "gateway";

    public TextView tvTitle;
    public Toolbar toolbar;
    public ImageView ivTop;
    public TextView tvName;
    public ConstraintLayout clName;
    public Button btnFinish;
    public TextView tvSerial;

    /**
     * Gateway being edited; null until it is loaded from the intent or the network, and the save
     * and delete actions do nothing while it is null.
     */
    public SmartGateway gateway;

    /**
     * Starts the screen with only an id, so the screen must fetch the gateway itself; initData
     * treats an id of 0 as absent.
     */
    public static void actionStart(Context context, long gatewayId) {
        Intent intent = new Intent(context, GatewayConfigActivity.class);
        intent.putExtra(EXTRA_GATEWAY_ID, gatewayId);
        context.startActivity(intent);
    }

    /**
     * Starts the screen with a full gateway object, which is shown without any network call.
     */
    public static void actionStart(Context context, SmartGateway gateway) {
        Intent intent = new Intent(context, GatewayConfigActivity.class);
        intent.putExtra(EXTRA_GATEWAY, gateway);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gateway_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_gateway;
    }

    @Override
    public void initData() {

        // Prefers the parcelled gateway and falls back to the id only when it is absent. The id
        // defaults to 0, meaning no fetch: an id of 42 triggers getGateway(42), while a missing id
        // leaves the screen empty.
        gateway = getIntent().getParcelableExtra(EXTRA_GATEWAY);
        if (gateway != null) {
            showGatewayData(gateway);
        } else {
            long gatewayId = getIntent().getLongExtra(EXTRA_GATEWAY_ID, 0);
            if (gatewayId != 0) {
                getGateway(gatewayId);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void getGateway(long gatewayId) {
        // Both callbacks dismiss the dialog, so either outcome closes it.
        loadingDialog.show();

        // The request runs on an IO thread and its result is delivered on the main thread, where
        // the views can be updated.
        NetworkUtil.getSmartGatewayApi()
                .getGateway(gatewayId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SmartGateway>>() {
                    @Override
                    public void accept(BaseResponse<SmartGateway> gatewayBaseResponse) {
                        loadingDialog.dismiss();
                        // When NetUtils.isDataNotNull accepts the reply, its data becomes the
                        // current gateway and is shown; otherwise the screen stays unchanged and
                        // no message appears.
                        if (NetUtils.isDataNotNull(gatewayBaseResponse)) {
                            gateway = gatewayBaseResponse.getData();
                            showGatewayData(gateway);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showNetworkError();
                    }
                });
    }

    @Override
    public void initView() {
        // loadingDialog is an inherited field created here; every request method calls show on it,
        // so it must exist before any of them runs.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_device, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_delete_device) {
            // Passes the current field, so pressing delete before the gateway is loaded does
            // nothing because showDeleteDialog returns on null.
            showDeleteDialog(gateway);
        }

        return super.onOptionsItemSelected(item);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_name:
                // The dialog receives tvName; confirming only writes the new text back into
                // tvName, which the finish button reads later.
                DialogUtils.showEditNameDialog(GatewayConfigActivity.this, tvName, new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String name) {
                        tvName.setText(name);
                    }
                });
                break;
            case R.id.btn_finish:
                // The name is trimmed both for this check and for the request: "  Hall  " is saved
                // as "Hall", and an all-space name is rejected with a toast.
                if (TextUtils.isEmpty(tvName.getText().toString().trim())) {
                    showToastMsg("网关名不能为空");
                    return;
                }
                if (gateway == null) {
                    return;
                }
                // The id and serial come from the loaded gateway and the name from the text view.
                updateGateway(gateway.getId(), tvName.getText().toString().trim(), gateway.getSerial());
                break;
        }
    }

    /**
     * The gateway is captured as final, so the dialog's callback deletes the one that was current
     * when the dialog opened.
     */
    private void showDeleteDialog(final SmartGateway gateway) {
        if (gateway == null) {
            return;
        }

        DialogUtils.showDeleteDialog(this, "是否要删除该网关及其所属设备?",
                new DialogUtils.OnDeleteClickListener() {
                    @Override
                    public void onDeleteClick() {
                        deleteGateway(gateway.getId());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void deleteGateway(long id) {
        loadingDialog.show();

        NetworkUtil.getSmartGatewayApi()
                .deleteGateway(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        loadingDialog.dismiss();

                        // On success the screen shows a success notice and closes; otherwise the
                        // reply's status text is shown as a toast and the screen stays open.
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showOperationSuccess();
                            finish();
                        } else {
                            showToastMsg(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showNetworkError();
                    }
                });
    }

    private void showGatewayData(SmartGateway gateway) {
        // Concatenating with "" turns each value into text, so a null serial or name appears as
        // the word "null".
        tvSerial.setText(gateway.getSerial() + "");
        tvName.setText(gateway.getName() + "");

        // The product id is inserted into the UrlConfig.PIC_URL pattern to build the picture
        // address, which is logged and then loaded into ivTop.
        String imgUrl = String.format(UrlConfig.PIC_URL, gateway.getProduct_id());
        LogUtils.d("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
    }

    @SuppressLint("CheckResult")
    private void updateGateway(long id, String gatewayName, String serialId) {
        loadingDialog.show();

        // The body always sets enable to true, sets house_id to the app's current house and
        // carries the new name. It is serialised with Gson and sent as UTF-8 JSON.
        UpdateSmartGatewayDTO gatewayDTO = new UpdateSmartGatewayDTO.Builder()
                .enable(true)
                .house_id(App.getInstance().getCurHouseId())
                .name(gatewayName)
                .build();
        String json = new com.google.gson.Gson().toJson(gatewayDTO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        NetworkUtil.getSmartGatewayApi()
                .updateGateway(id, body)
                .delay(1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse gatewayBase) {
                        loadingDialog.dismiss();
                        // Same outcome handling as delete: on success show a notice and finish,
                        // otherwise toast the status.
                        if (NetUtils.isHttpSuccess(gatewayBase)) {
                            showOperationSuccess();
                            GatewayConfigActivity.this.finish();
                        } else {
                            showToastMsg(gatewayBase.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showNetworkError();
                    }
                });
    }

}
