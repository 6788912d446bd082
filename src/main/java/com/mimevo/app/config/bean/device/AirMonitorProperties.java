/*
 * Holds five DevProperty readings for an air monitor, humidity, temperature and three particulate
 * values, as public fields with matching getters and setters. Nothing here fills or checks them,
 * so each stays null until set.
 */
package com.mimevo.app.config.bean.device;

import com.mimevo.app.config.bean.base.DevProperty;

public class AirMonitorProperties {
    /**
     * Field names are upper case and each getX/setX accessor repeats that spelling, so bean
     * property names derived from these getters keep it too, for example HUMIDITY rather than
     * humidity.
     */
    public DevProperty HUMIDITY;
    public DevProperty PM10;
    public DevProperty PM100;
    public DevProperty PM25;
    public DevProperty TEMPERATURE;

    public DevProperty getHUMIDITY() {
        return HUMIDITY;
    }

    public DevProperty getPM10() {
        return PM10;
    }

    public DevProperty getPM100() {
        return PM100;
    }

    public DevProperty getPM25() {
        return PM25;
    }

    public DevProperty getTEMPERATURE() {
        return TEMPERATURE;
    }

    public void setHUMIDITY(DevProperty HUMIDITY) {
        this.HUMIDITY = HUMIDITY;
    }

    public void setPM10(DevProperty PM10) {
        this.PM10 = PM10;
    }

    public void setPM100(DevProperty PM100) {
        this.PM100 = PM100;
    }

    public void setPM25(DevProperty PM25) {
        this.PM25 = PM25;
    }

    public void setTEMPERATURE(DevProperty TEMPERATURE) {
        this.TEMPERATURE = TEMPERATURE;
    }

    /**
     * Prints the readings in a different order from the declarations: humidity and temperature
     * first, then PM25, PM10 and PM100.
     */
    @Override
    public String toString() {
        return "AirMonitorProperties{" +
                "HUMIDITY=" + HUMIDITY +
                ", TEMPERATURE=" + TEMPERATURE +
                ", PM25=" + PM25 +
                ", PM10=" + PM10 +
                ", PM100=" + PM100 +
                '}';
    }
}
