/*
 * Screen for picking lights to add to one light group, identified by a serial and name passed in
 * the starting Intent. Each resume reloads the group's lights for the current house into the list
 * adapter and starts MQTT, and each pause stops it. Rows the user checks collect in serialList,
 * which the adapter also holds. The add button turns that list into one request of group/light
 * serial pairs. MQTT messages whose function is "update_light_group_status" flip the group-success
 * flag of the matching light and redraw only that row.
 */
package com.mimevo.app.config.feature.device.light;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.light.GroupLightInfo;
import com.mimevo.app.config.bean.device.light.LightAndGroupSerial;
import com.mimevo.app.config.bean.mqtt.BaseMqttMsg;
import com.mimevo.app.config.bean.mqtt.MqttLightGroupUpdate;
import com.mimevo.app.config.bean.mqtt.MqttLightGroupUpdateMsg;
import com.mimevo.app.config.feature.device.config.MqttLifeControl;
import com.mimevo.app.config.mqtt.MqttManager;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.view.LoadingDialog;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

public class LightGroupAddLightActivity extends BaseActivity implements MqttLifeControl {

    /**
     * Intent extra keys that start writes and initData reads back. Both values are null if the
     * screen is opened without them.
     */
    public static final String EXTRA_GROUP_SERIAL = "EXTRA_GROUP_SERIAL";
    public static final String EXTRA_GROUP_NAME = "EXTRA_GROUP_NAME";

    public TextView tvLightGroup;
    public RecyclerView rvLight;
    public Button btnAddLights;
    public TextView tvTitle;
    public Toolbar toolbar;

    public String groupSerial;
    public String groupName;
    public LightGroupItemAdapter adapter;
    /**
     * Serials the user has checked. The same instance is handed to the adapter, so adds, removes
     * and clears here are seen there too. onSelect appends without a duplicate check, so a serial
     * reported twice is listed twice.
     */
    public List<String> serialList;
    /**
     * Lights of the group as last returned by the server. Each successful fetch replaces it, and
     * the MQTT handler searches and edits it in place.
     */
    public List<GroupLightInfo> groupLightInfoList;

    public static void start(Context context, String serial, String groupName) {
        Intent starter = new Intent(context, LightGroupAddLightActivity.class);
        starter.putExtra(EXTRA_GROUP_SERIAL, serial);
        starter.putExtra(EXTRA_GROUP_NAME, groupName);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_light_group_add_light;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_light_group_add_light;
    }

    @Override
    public void initData() {
        groupSerial = getIntent().getStringExtra(EXTRA_GROUP_SERIAL);
        groupName = getIntent().getStringExtra(EXTRA_GROUP_NAME);
        tvLightGroup.setText(groupName);
        serialList = new ArrayList<>();
        // Shares the list object rather than a copy, so the adapter and the activity always see
        // the same selection.
        adapter.selected = serialList;

        // Starts empty, so an MQTT update that arrives before the first fetch completes matches no
        // row and changes nothing.
        groupLightInfoList = new ArrayList<>();
    }

    @Override
    public void initView() {
        setupLightRecycler();
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with startMqtt in onResume, so status updates are only handled while the screen
        // is in front.
        stopMqtt();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, not only the first, so the list is rebuilt each time the user
        // comes back. The request is asynchronous, so MQTT starts before the rows are loaded.
        getLightsByGroupType(groupSerial, App.getInstance().getCurHouseId());
        startMqtt();
    }


    private void setupLightRecycler() {
        adapter = new LightGroupItemAdapter();
        rvLight.setLayoutManager(new LinearLayoutManager(this));
        rvLight.setAdapter(adapter);

        // Check and uncheck only edit serialList and send nothing. A remove request goes to the
        // server at once through removeLight.
        adapter.setListener(new LightGroupItemAdapter.GroupLightListener() {
            @Override
            public void onSelect(String serial) {
                serialList.add(serial);
            }

            @Override
            public void onRemove(String serial) {
                removeLight(serial);
            }

            @Override
            public void onDeselect(String serial) {
                serialList.remove(serial);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void getLightsByGroupType(String groupSerial, long houseId) {
        // Runs the request on the IO scheduler and delivers the result on the main thread, so the
        // adapter can be updated directly. A non-success response shows its status text, and a
        // thrown error shows the generic network error.
        NetworkUtil.getLightGroupApi()
                .getLightByGroupAndType(groupSerial, houseId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<GroupLightInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<GroupLightInfo>> dataRes) {
                        if (NetUtils.isHttpSuccess(dataRes)) {
                            // The adapter receives this same list object, so later in-place edits
                            // by the MQTT handler show up after notifyItemChanged.
                            groupLightInfoList = dataRes.getData();
                            loadLightAdapter(groupLightInfoList);
                        } else {
                            showToastMsg(dataRes.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                        LogUtils.d(throwable.toString());
                    }
                });
    }


    /**
     * Attached to the add button by the view binding class.
     */
    public void onViewClicked() {
        preAddLights();
    }


    /**
     * 添加成员准备
     */
    private void preAddLights() {
        // Nothing is sent when no light is checked; the user only gets a prompt.
        if (serialList.isEmpty()) {
            showToastMsg("请选择要绑定的灯具");
            return;
        }
        // Builds one pair per selected serial, all sharing this screen's group serial. For
        // example, group G with selection [A, B] gives (G, A) and (G, B), serialised into a single
        // request body.
        List<LightAndGroupSerial> serialGroups = new ArrayList<>();
        int size = serialList.size();
        for (int i = 0; i < size; i++) {
            LightAndGroupSerial lightAndGroupSerial = new LightAndGroupSerial.Builder()
                    .groupSerial(groupSerial)
                    .serial(serialList.get(i))
                    .build();

            serialGroups.add(lightAndGroupSerial);
        }
        addLights(NetUtils.getRequestBodyByDTO(serialGroups));
    }

    @SuppressLint("CheckResult")
    private void addLights(@retrofit2.http.Body RequestBody body) {
        // The dialog is shown before the request, and each of the three outcomes below dismisses
        // it.
        loadingDialog.show();

        NetworkUtil.getLightGroupApi()
                .addGroupModels(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse responseBody) {
                        LogUtils.d(responseBody.toString());
                        if (NetUtils.isHttpSuccess(responseBody)) {
                            // On success the dialog closes one second later, and the list is
                            // neither reloaded nor changed here. Row states change only through
                            // the MQTT handler or the next resume.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismiss();
                                }
                            }, 1000);

                        } else {
                            loadingDialog.dismiss();
                            showToastMsg(responseBody.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showNetworkError();
                        LogUtils.d(throwable.toString());
                    }
                });
    }


    private void loadLightAdapter(List<GroupLightInfo> groupLightInfoList) {
        adapter.setData(groupLightInfoList);
    }


    @SuppressLint("CheckResult")
    private void removeLight(String serial) {
        // Follows the same show, request and dismiss pattern as addLights. The first argument sent
        // is the fixed string shown, and the second is the tapped light's serial.
        loadingDialog.show();
        NetworkUtil.getLightGroupApi()
                .removeGroupModel("FFFFFFFFFFFF", serial)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismiss();
                                }
                            }, 1000);
                        } else {
                            loadingDialog.dismiss();
                            showToastMsg(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showNetworkError();
                        LogUtils.d(throwable.toString());
                    }
                });
    }


    /**
     * 开始监听mqtt
     */
    @Override
    public void startMqtt() {
        //设置mqtt监听
        MqttManager.getInstance()
                .setHouseId(App.getInstance().getCurHouseId())
                .startMqtt();

        //设置返回数据监听
        MqttManager.getInstance().setOnDataArrivedListener(new MqttManager.OnDataArrivedListener() {
            @Override
            public void onDataArrived(String data) {
                // Parsed once into the base type only to read the function name. Matching messages
                // are parsed again below into the full update type.
                BaseMqttMsg baseMqttMsg = new com.google.gson.Gson().fromJson(data, BaseMqttMsg.class);
                if ("update_light_group_status".equalsIgnoreCase(baseMqttMsg.getFunction())) {
                    try {
                        MqttLightGroupUpdateMsg msg = new com.google.gson.Gson().fromJson(data, MqttLightGroupUpdateMsg.class);
                        MqttLightGroupUpdate mqttLightGroupUpdate = msg.getData();
                        LogUtils.d(mqttLightGroupUpdate.toString());
                        // The group property's value is compared against each light's serial to
                        // find the row to update.
                        String serial = mqttLightGroupUpdate.getDeviceProperty().getGROUP().getValue();
                        int lightCount = groupLightInfoList.size();
                        for (int i = 0; i < lightCount; i++) {
                            if (serial.equals(groupLightInfoList.get(i).getSerial())) {
                                boolean success = groupLightInfoList.get(i).isGroupSuccess();
                                // Toggles the flag rather than setting it, so a second update for
                                // the same light undoes the first. For example, false becomes true
                                // and the row switches to its finished state.
                                groupLightInfoList.get(i).setGroupSuccess(!success);
                                // Clears the whole selection, not just this light. Because the
                                // adapter holds the same list, its selection is emptied as well.
                                serialList.clear();
                                int position = i;
                                // Adapter notifications must run on the main thread, and this
                                // listener is not assumed to be called there. position is copied
                                // into a local for use inside the Runnable.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.notifyItemChanged(position);
                                    }
                                });
                                // Stops at the first matching serial, so at most one row changes
                                // per message.
                                return;
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.i(e.getLocalizedMessage());
                    }
                } else {
                    LogUtils.i(baseMqttMsg.toString());
                }
            }
        });
    }


    /**
     * 关闭mqtt
     */
    @Override
    public void stopMqtt() {
        // Stops the shared MqttManager instance that startMqtt configured with the current house.
        MqttManager.getInstance().stopMqtt();
    }
}
