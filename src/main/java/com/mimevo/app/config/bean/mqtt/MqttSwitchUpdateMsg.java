/*
 * Pairs a function name with a typed MqttSwitchUpdate payload. Unlike the other typed wrappers
 * here, it overrides toString.
 */
package com.mimevo.app.config.bean.mqtt;

public class MqttSwitchUpdateMsg {

    public MqttSwitchUpdate data;
    public String function;

    public MqttSwitchUpdate getData() {
        return data;
    }

    public String getFunction() {
        return function;
    }

    public void setData(MqttSwitchUpdate data) {
        this.data = data;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    /**
     * Prints function before data and calls MqttSwitchUpdate's toString, so the output shows the
     * whole nested update, with null for any unset part.
     */
    @Override
    public String toString() {
        return "MqttSwitchUpdateMsg{" +
                "function='" + function + '\'' +
                ", data=" + data +
                '}';
    }
}
