/*
 * Keeps one process-wide MQTT client that subscribes to a house's resource topic and passes each
 * message payload, as a string, to listeners. setHouseId must set a nonzero id before startMqtt,
 * which otherwise does nothing. startMqtt creates or reuses the client, connects and subscribes on
 * a new thread. Each message arrives through mqttCallback and goes to analyzeMsg, which calls the
 * single listener first and then every listener in the list. A later startMqtt with a different
 * house moves the subscription to the new topic.
 */
package com.mimevo.app.config.mqtt;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.network.UrlConfig;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttManager {
    public static final String TAG = "MqttManager";
    public static final boolean DEBUG = false;

    /**
     * The instance is created when Holder is first loaded, and class initialization makes that
     * creation happen once even with concurrent callers.
     */
    public static class Holder {

        public static final MqttManager INSTANCE = new MqttManager();

        public static MqttManager get() {
            return Holder.INSTANCE;
        }
    }


    public MqttClient mqttClient;
    public String broker;
    public String topic;
    public long houseId;

    /**
     * The single listener is replaced by each setOnDataArrivedListener call and is separate from
     * the list below.
     */
    public OnDataArrivedListener listener;
    /**
     * A copy-on-write list lets analyzeMsg iterate on the MQTT thread while other threads add or
     * remove listeners, without a ConcurrentModificationException.
     */
    public List<OnDataArrivedListener> listenerList = new CopyOnWriteArrayList<>();

    public static MqttManager getInstance() {
        return Holder.get();
    }

    public MqttManager setHouseId(long houseId) {
        this.houseId = houseId;
        return this;
    }

    public void setOnDataArrivedListener(OnDataArrivedListener listener) {
        this.listener = listener;
    }

    public MqttCallbackExtended mqttCallback = new MqttCallbackExtended() {
        @Override
        public void connectionLost(Throwable throwable) {

        }

        @Override
        public void messageArrived(String s, MqttMessage mqttMessage) {
            // The payload bytes are decoded with the platform's default charset.
            String data = new String(mqttMessage.getPayload());
            analyzeMsg(data);
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
        }
    };

    public void startMqtt() {
        // A zero id means no house has been set, so nothing is started.
        if (houseId == 0) {
            return;
        }
        // Creating, connecting and subscribing all block, so they run on a new thread rather than
        // the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initMqtt();
            }
        }).start();
    }

    private void initMqtt() {
        if (houseId == 0) {
            return;
        }
        broker = UrlConfig.MQTT_BROKER;
        MemoryPersistence memoryPersistence = new MemoryPersistence();
        try {
            // 23 letters and digits at most, the length every MQTT 3.1.1 broker must accept.
            String clientId = "AndroidConfig" + UUID.randomUUID().toString().replace("-", "").substring(0, 10);
            // Reuses an existing client when there is one; each new client gets its own id.
            mqttClient = getMqttClient(broker, clientId, memoryPersistence);
            MqttConnectOptions options = new MqttConnectOptions();
            // With a clean session the broker keeps no subscriptions between connections, so every
            // run subscribes again below.
            options.setCleanSession(true);

            mqttClient.setCallback(mqttCallback);
            // A client that is already connected is reused without reconnecting.
            if (!mqttClient.isConnected()) {
                mqttClient.connect(options);
            }

            String newTopic = "/cloud/resource/house/" + houseId;
            // Going from house 5 to house 7 unsubscribes "/cloud/resource/house/5" and then
            // subscribes "/cloud/resource/house/7". With the same house, the same topic is
            // subscribed again.
            if (topic != null && !topic.equals(newTopic)) {
                mqttClient.unsubscribe(topic);
            }
            topic = newTopic;
            mqttClient.subscribe(topic);

        } catch (Exception e) {
            // Errors from creating, connecting or subscribing are only logged, and nothing retries
            // them.
            LogUtils.d(e.toString());
        }
    }

    public void stopMqtt() {

    }

    public void addOnDataArrivedListener(OnDataArrivedListener l) {
        // The contains check keeps a listener from being added twice, so it is called once per
        // message.
        if (!listenerList.contains(l)) {
            listenerList.add(l);
        }
    }

    public void removeOnDataArrivedListener(OnDataArrivedListener l) {
        listenerList.remove(l);
    }

    /**
     * 对数据进行分析
     */
    private void analyzeMsg(String msg) {
        // Reading the field into a local once means a concurrent setOnDataArrivedListener cannot
        // change it between the null check and the call.
        OnDataArrivedListener listener = this.listener;
        if (listener != null) {
            listener.onDataArrived(msg);
        }

        for (OnDataArrivedListener l : listenerList) {
            l.onDataArrived(msg);
        }

    }

    /**
     * 获取客户端
     */
    private MqttClient getMqttClient(String broker, String clientId, MemoryPersistence persistence) {
        // A new client is returned, not stored, and initMqtt assigns it. If creation fails, the
        // error is logged and null is returned.
        if (mqttClient == null) {
            try {
                return new MqttClient(broker, clientId, persistence);
            } catch (MqttException e) {
                LogUtils.d(e.getLocalizedMessage());
            }
        }
        return mqttClient;
    }

    public interface OnDataArrivedListener {
        void onDataArrived(String msg);
    }

}
