/*
 * Holds the audio device's four attributes as public DevProperty slots, mirrored by getters and
 * setters that keep the upper-case field spelling, including SOURSE. Callers must therefore use
 * names such as getPOWER and setSOURSE.
 */
package com.mimevo.app.config.bean.device.audio;

import com.mimevo.app.config.bean.base.DevProperty;

public class AudioProperties {

    public DevProperty POWER;
    public DevProperty RSSI;
    public DevProperty SOURSE;

    public DevProperty VOLUME;


    public DevProperty getPOWER() {
        return POWER;
    }

    public DevProperty getRSSI() {
        return RSSI;
    }

    public DevProperty getSOURSE() {
        return SOURSE;
    }

    public DevProperty getVOLUME() {
        return VOLUME;
    }

    public void setPOWER(DevProperty POWER) {
        this.POWER = POWER;
    }

    public void setRSSI(DevProperty RSSI) {
        this.RSSI = RSSI;
    }

    public void setSOURSE(DevProperty SOURSE) {
        this.SOURSE = SOURSE;
    }

    public void setVOLUME(DevProperty VOLUME) {
        this.VOLUME = VOLUME;
    }

}
