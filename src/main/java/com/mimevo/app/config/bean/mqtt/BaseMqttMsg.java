/*
 * Generic message shape that pairs a function name with an untyped payload. Its toString prints
 * both, showing null for unset fields.
 */
package com.mimevo.app.config.bean.mqtt;

public class BaseMqttMsg {

    @Override
    public String toString() {
        return "BaseMqttMsg{" +
                "function='" + function + '\'' +
                ", data=" + data +
                '}';
    }

    public String function;
    /**
     * Typed as Object, so any use of the payload needs a cast or conversion, unlike the data
     * fields of the typed wrapper classes.
     */
    public Object data;

    public Object getData() {
        return data;
    }

    public String getFunction() {
        return function;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}
