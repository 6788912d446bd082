/*
 * Pairs a function name with a typed MqttLightUpdate payload. Both start null, and the class has
 * no toString.
 */
package com.mimevo.app.config.bean.mqtt;

public class MqttLightUpdateMsg {

    public MqttLightUpdate data;
    public String function;

    public MqttLightUpdate getData() {
        return data;
    }

    public String getFunction() {
        return function;
    }

    public void setData(MqttLightUpdate data) {
        this.data = data;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}
