/*
 * Groups the property values of one timer action device into ten named slots, each holding one
 * TimerActionDeviceProperty for a single kind of property. Each slot has a plain getter and
 * setter, and a slot with no value stays null, so a reader must check a slot before using it.
 * TimerActionDetail keeps one of these next to the device it describes.
 */
package com.mimevo.app.config.bean.timer;

public class TimerActionDevicePropertys {

    /**
     * The slots are fixed fields rather than a map, so adding a property kind means a new field, a
     * getter and setter pair, and a new toString entry.
     */
    public TimerActionDeviceProperty POSITION;
    public TimerActionDeviceProperty ACTION;
    public TimerActionDeviceProperty POWER;
    public TimerActionDeviceProperty ALARM;
    public TimerActionDeviceProperty BRIGHTNESS;
    public TimerActionDeviceProperty CCT;
    public TimerActionDeviceProperty COLOR;
    public TimerActionDeviceProperty TEMP;
    public TimerActionDeviceProperty MODE;
    /**
     * The spelling SOURSE is part of the field, getter and setter names and must be used exactly
     * as written.
     */
    public TimerActionDeviceProperty SOURSE;

    public TimerActionDeviceProperty getACTION() {
        return ACTION;
    }

    public TimerActionDeviceProperty getALARM() {
        return ALARM;
    }

    public TimerActionDeviceProperty getBRIGHTNESS() {
        return BRIGHTNESS;
    }

    public TimerActionDeviceProperty getCCT() {
        return CCT;
    }

    public TimerActionDeviceProperty getCOLOR() {
        return COLOR;
    }

    public TimerActionDeviceProperty getMODE() {
        return MODE;
    }

    public TimerActionDeviceProperty getPOSITION() {
        return POSITION;
    }

    public TimerActionDeviceProperty getPOWER() {
        return POWER;
    }

    public TimerActionDeviceProperty getSOURSE() {
        return SOURSE;
    }

    public TimerActionDeviceProperty getTEMP() {
        return TEMP;
    }

    public void setACTION(TimerActionDeviceProperty ACTION) {
        this.ACTION = ACTION;
    }

    public void setALARM(TimerActionDeviceProperty ALARM) {
        this.ALARM = ALARM;
    }

    public void setBRIGHTNESS(TimerActionDeviceProperty BRIGHTNESS) {
        this.BRIGHTNESS = BRIGHTNESS;
    }

    public void setCCT(TimerActionDeviceProperty CCT) {
        this.CCT = CCT;
    }

    public void setCOLOR(TimerActionDeviceProperty COLOR) {
        this.COLOR = COLOR;
    }

    public void setMODE(TimerActionDeviceProperty MODE) {
        this.MODE = MODE;
    }

    public void setPOSITION(TimerActionDeviceProperty POSITION) {
        this.POSITION = POSITION;
    }

    public void setPOWER(TimerActionDeviceProperty POWER) {
        this.POWER = POWER;
    }

    public void setSOURSE(TimerActionDeviceProperty SOURSE) {
        this.SOURSE = SOURSE;
    }

    public void setTEMP(TimerActionDeviceProperty TEMP) {
        this.TEMP = TEMP;
    }


    /**
     * Lists all ten slots in declaration order, each through TimerActionDeviceProperty.toString,
     * with empty slots printed as null.
     */
    @Override
    public String toString() {
        return "TimerActionDevicePropertys{" +
                "POSITION=" + POSITION +
                ", ACTION=" + ACTION +
                ", POWER=" + POWER +
                ", ALARM=" + ALARM +
                ", BRIGHTNESS=" + BRIGHTNESS +
                ", CCT=" + CCT +
                ", COLOR=" + COLOR +
                ", TEMP=" + TEMP +
                ", MODE=" + MODE +
                ", SOURSE=" + SOURSE +
                '}';
    }
}
