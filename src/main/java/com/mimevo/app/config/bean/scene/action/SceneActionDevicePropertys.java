/*
 * Gives each property of a scene action device its own named slot. Each of the ten fields holds
 * one SceneActionDeviceProperty, or null when that property is not part of the action. A caller
 * must check each slot for null before using it, because any slot may be missing. Each getter and
 * setter reads or writes only its own field, with no cross-checks.
 */
package com.mimevo.app.config.bean.scene.action;

public class SceneActionDevicePropertys {
    /**
     * No check ties a slot to the property it holds, so putting a brightness value in POWER is not
     * caught here.
     */
    public SceneActionDeviceProperty POWER;
    public SceneActionDeviceProperty ALARM;
    public SceneActionDeviceProperty BRIGHTNESS;
    public SceneActionDeviceProperty CCT;
    public SceneActionDeviceProperty TEMP;
    public SceneActionDeviceProperty ACTION;
    public SceneActionDeviceProperty COLOR;
    /**
     * The name is used by its getter and setter as written. Renaming it would change getSOURSE and
     * setSOURSE.
     */
    public SceneActionDeviceProperty SOURSE;
    public SceneActionDeviceProperty MODE;
    public SceneActionDeviceProperty POSITION;

    /**
     * Accessors are listed alphabetically, not in field order.
     */
    public SceneActionDeviceProperty getACTION() {
        return ACTION;
    }

    public SceneActionDeviceProperty getALARM() {
        return ALARM;
    }

    public SceneActionDeviceProperty getBRIGHTNESS() {
        return BRIGHTNESS;
    }

    public SceneActionDeviceProperty getCCT() {
        return CCT;
    }

    public SceneActionDeviceProperty getCOLOR() {
        return COLOR;
    }

    public SceneActionDeviceProperty getMODE() {
        return MODE;
    }

    public SceneActionDeviceProperty getPOSITION() {
        return POSITION;
    }

    public SceneActionDeviceProperty getPOWER() {
        return POWER;
    }

    public SceneActionDeviceProperty getSOURSE() {
        return SOURSE;
    }

    public SceneActionDeviceProperty getTEMP() {
        return TEMP;
    }

    public void setACTION(SceneActionDeviceProperty ACTION) {
        this.ACTION = ACTION;
    }

    public void setALARM(SceneActionDeviceProperty ALARM) {
        this.ALARM = ALARM;
    }

    public void setBRIGHTNESS(SceneActionDeviceProperty BRIGHTNESS) {
        this.BRIGHTNESS = BRIGHTNESS;
    }

    public void setCCT(SceneActionDeviceProperty CCT) {
        this.CCT = CCT;
    }

    public void setCOLOR(SceneActionDeviceProperty COLOR) {
        this.COLOR = COLOR;
    }

    public void setMODE(SceneActionDeviceProperty MODE) {
        this.MODE = MODE;
    }

    public void setPOSITION(SceneActionDeviceProperty POSITION) {
        this.POSITION = POSITION;
    }

    public void setPOWER(SceneActionDeviceProperty POWER) {
        this.POWER = POWER;
    }

    public void setSOURSE(SceneActionDeviceProperty SOURSE) {
        this.SOURSE = SOURSE;
    }

    public void setTEMP(SceneActionDeviceProperty TEMP) {
        this.TEMP = TEMP;
    }
}
