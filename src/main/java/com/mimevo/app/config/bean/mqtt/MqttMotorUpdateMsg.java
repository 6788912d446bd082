/*
 * Pairs a function name with a typed MqttMotorUpdate payload. Both start null, and the class has
 * no toString.
 */
package com.mimevo.app.config.bean.mqtt;

public class MqttMotorUpdateMsg {

    public MqttMotorUpdate data;
    public String function;

    public MqttMotorUpdate getData() {
        return data;
    }

    public String getFunction() {
        return function;
    }

    public void setData(MqttMotorUpdate data) {
        this.data = data;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}
