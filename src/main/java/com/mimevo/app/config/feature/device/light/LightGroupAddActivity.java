/*
 * Collects a name, a type, a gateway and a channel for a new light group and submits them to the
 * server. On each resume the house's gateways are fetched and the first one is selected. Selecting
 * a gateway, automatically or from the dialog, clears the channel and fetches that gateway's
 * channels, and the first of them becomes the current channel. The Next menu item checks the
 * inputs and posts the group. On success the new group's serial and name go to
 * LightGroupAddLightActivity and this screen finishes.
 */
package com.mimevo.app.config.feature.device.light;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.gateway.GatewayChannel;
import com.mimevo.app.config.bean.device.gateway.SmartGateway;
import com.mimevo.app.config.bean.device.light.LightDetailDO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class LightGroupAddActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.rb_0)
    public RadioButton rb0;
    @BindView(R.id.rb_1)
    public RadioButton rb1;
    @BindView(R.id.rb_2)
    public RadioButton rb2;
    @BindView(R.id.rb_3)
    public RadioButton rb3;
    @BindView(R.id.rg_type)
    public RadioGroup rgType;
    @BindView(R.id.tv_gateway_title)
    public TextView tvGatewayTitle;
    @BindView(R.id.tv_gateway)
    public TextView tvGateway;
    @BindView(R.id.tv_channel_title)
    public TextView tvChannelTitle;
    @BindView(R.id.tv_channel)
    public TextView tvChannel;

    /**
     * Takes values 0 to 3, matching rb_0 to rb_3; its default of 0 agrees with rb_0 being checked
     * in initView.
     */
    public int groupType;

    /**
     * curGateway decides which channels are loaded; curChannel supplies the channel id sent with
     * the new group and is null until a channel list arrives.
     */
    public SmartGateway curGateway;
    public GatewayChannel curChannel;
    public List<SmartGateway> gatewayList;
    public List<GatewayChannel> channelList;

    /**
     * Labels for the selection dialogs, built from gatewayList and channelList, so a dialog index
     * picks the matching list entry.
     */
    public CharSequence[] gatewayNames;
    public CharSequence[] channelNames;

    public static void start(Context context) {
        Intent intent = new Intent(context, LightGroupAddActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_light_group_add;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_light_group_add;
    }

    @Override
    public void initData() {
        // Starting with empty lists lets the dialog guards call size() before any response has
        // arrived.
        gatewayList = new ArrayList<>();
        channelList = new ArrayList<>();
    }

    @Override
    public void initView() {
        // rb_0 is checked before the listener is attached, so this call does not pass through the
        // switch and groupType keeps its default of 0.
        rgType.check(R.id.rb_0);
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other id leaves groupType unchanged.
                switch (i) {
                    case R.id.rb_0:
                        groupType = 0;
                        break;
                    case R.id.rb_1:
                        groupType = 1;
                        break;
                    case R.id.rb_2:
                        groupType = 2;
                        break;
                    case R.id.rb_3:
                        groupType = 3;
                        break;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_next) {
            preAddLightGroup();
        }
        // Every item, including Next, is still passed to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, coming back to the screen selects the first gateway
        // and its first channel again, replacing any choice made in the dialogs.
        getGatewayByHouseId(App.getInstance().getCurHouseId());
    }

    private void preAddLightGroup() {
        // The checks run in the order name, type, channel and stop with a toast at the first
        // failure; a name of only spaces is empty after trim.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToastMsg("请输入灯组名");
            return;
        }
        if (groupType < 0) {
            showToastMsg("请选择灯组类型");
            return;
        }
        if (curChannel == null) {
            showToastMsg("请先选择网关和通道");
            return;
        }
        addLightGroup(curChannel.getId(), name, App.getInstance().getCurHouseId(), groupType);
    }

    @SuppressLint("CheckResult")
    private void addLightGroup(long curChannelId, String name, long houseId, int groupType) {
        // On success, the serial and name of the returned smart light object go to the next
        // screen, and finish removes this form from the back stack.
        Disposable disposable = NetworkUtil.getLightGroupApi().addLightGroup(curChannelId, name, houseId, groupType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LightDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<LightDetailDO> response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            LightGroupAddLightActivity.start(LightGroupAddActivity.this, response.getData().getSmartLightDO().getSerial(), response.getData().getSmartLightDO().getName());
                            finish();
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                        // Besides the message to the user, the error text is also written to the
                        // log.
                        LogUtils.w(throwable.toString());
                    }
                });
        compositeDisposable.add(disposable);
    }


    @SuppressLint("CheckResult")
    private void getGatewayByHouseId(long houseId) {
        Disposable disposable = NetworkUtil.getSmartGatewayApi().getGatewaysByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<SmartGateway>>>() {
                    @Override
                    public void accept(BaseResponse<List<SmartGateway>> response) {
                        // An empty or failed response leaves the earlier gateway list and
                        // selection in place, and no message is shown.
                        if (NetUtils.isListNotEmpty(response)) {
                            initGatewayList(response.getData());
                            // The first gateway is selected automatically, which in turn starts
                            // the channel request.
                            initGateway(response.getData().get(0));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    private void getGatewayChannel(long gatewayId) {
        Disposable disposable = NetworkUtil.getSmartGatewayApi().getGatewayChannel(gatewayId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<GatewayChannel>>>() {
                    @Override
                    public void accept(BaseResponse<List<GatewayChannel>> response) {
                        if (NetUtils.isListNotEmpty(response)) {
                            initChannelList(response.getData());
                            initChannel(response.getData().get(0));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void initGatewayList(List<SmartGateway> gateways) {
        gatewayList = gateways;
        // Example: gateways A and B give the names {A, B}; tapping item 1 in the dialog selects
        // gatewayList.get(1), which is gateway B.
        gatewayNames = new CharSequence[gatewayList.size()];
        int size = gatewayList.size();
        for (int i = 0; i < size; i++) {
            gatewayNames[i] = gatewayList.get(i).getName();
        }
    }

    private void initChannelList(List<GatewayChannel> channels) {
        channelList = channels;
        channelNames = new CharSequence[channelList.size()];
        int size = channelList.size();
        for (int i = 0; i < size; i++) {
            // Channels are labelled by endpoint, the same text that tvChannel shows once a channel
            // is chosen.
            channelNames[i] = channelList.get(i).getEndpoint();
        }
    }

    private void initGateway(SmartGateway curGateway) {
        this.curGateway = curGateway;
        tvGateway.setText(this.curGateway.getName());
        // The previous gateway's channels are cleared; curChannel is set again only when this
        // gateway's channel list arrives and is non-empty.
        this.curChannel = null;
        channelList = new ArrayList<>();
        tvChannel.setText("请选择通道");
        // The channel request starts only after the old channel state has been reset, so its
        // result fills a cleared state.
        getGatewayChannel(this.curGateway.getId());
    }

    private void initChannel(GatewayChannel curChannel) {
        this.curChannel = curChannel;
        // The id of the automatically chosen channel is also stored on App.
        App.getInstance().setCurChannelId(curChannel.getId());
        tvChannel.setText(this.curChannel.getEndpoint());
    }

    @OnClick({R.id.tv_gateway, R.id.tv_channel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gateway:
                showGatewaySelectedDialog();
                break;
            case R.id.tv_channel:
                showChannelSelectedDialog();
                break;
        }
    }

    private void showGatewaySelectedDialog() {
        // This guard stops a dialog from being built from the null gatewayNames array before any
        // gateway has loaded.
        if (gatewayList.size() == 0) {
            showToastMsg("暂无网关，请先添加");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择网关");
        builder.setItems(gatewayNames, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                SmartGateway gateway = gatewayList.get(which);
                initGateway(gateway);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showChannelSelectedDialog() {
        if (channelList.size() == 0) {
            showToastMsg("暂无网关，请先添加");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择通道");
        builder.setItems(channelNames, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes channelList and channelNames alike, because both were filled from
                // the same response.
                curChannel = channelList.get(which);
                tvChannel.setText(curChannel.getEndpoint());
                curChannel.getEndpoint();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
