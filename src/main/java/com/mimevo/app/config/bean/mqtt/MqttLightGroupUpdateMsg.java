/*
 * Pairs a function name with a typed MqttLightGroupUpdate payload. Both fields start null, and the
 * class has no toString of its own.
 */
package com.mimevo.app.config.bean.mqtt;

public class MqttLightGroupUpdateMsg {

    public MqttLightGroupUpdate data;
    public String function;

    public MqttLightGroupUpdate getData() {
        return data;
    }

    public String getFunction() {
        return function;
    }

    public void setData(MqttLightGroupUpdate data) {
        this.data = data;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}
