/*
 * Carries the humidity and temperature values of a humiture sensor as two DevProperty fields, each
 * null until set.
 */
package com.mimevo.app.config.bean.device.sensor;

import com.mimevo.app.config.bean.base.DevProperty;

public class HumitureProperties {
    public DevProperty HUMIDITY; //湿度

    public DevProperty TEMPERATURE; //温度

    /**
     * Accessor names keep the upper-case field names, so bean tools see properties named HUMIDITY
     * and TEMPERATURE.
     */
    public DevProperty getHUMIDITY() {
        return HUMIDITY;
    }

    public DevProperty getTEMPERATURE() {
        return TEMPERATURE;
    }

    public void setHUMIDITY(DevProperty HUMIDITY) {
        this.HUMIDITY = HUMIDITY;
    }

    public void setTEMPERATURE(DevProperty TEMPERATURE) {
        this.TEMPERATURE = TEMPERATURE;
    }
}
