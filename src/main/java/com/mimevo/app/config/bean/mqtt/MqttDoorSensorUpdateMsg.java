/*
 * Pairs a function name with a typed MqttDoorSensorUpdate payload. Both fields start null, and the
 * class has no toString of its own.
 */
package com.mimevo.app.config.bean.mqtt;

public class MqttDoorSensorUpdateMsg {

    public MqttDoorSensorUpdate data;
    public String function;

    public MqttDoorSensorUpdate getData() {
        return data;
    }

    public String getFunction() {
        return function;
    }

    public void setData(MqttDoorSensorUpdate data) {
        this.data = data;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}
