/*
 * Pairs a function name with a typed MqttSocketUpdate payload. Both start null, and the class has
 * no toString.
 */
package com.mimevo.app.config.bean.mqtt;

public class MqttSocketUpdateMsg {

    public MqttSocketUpdate data;
    public String function;

    public MqttSocketUpdate getData() {
        return data;
    }

    public String getFunction() {
        return function;
    }

    public void setData(MqttSocketUpdate data) {
        this.data = data;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}
