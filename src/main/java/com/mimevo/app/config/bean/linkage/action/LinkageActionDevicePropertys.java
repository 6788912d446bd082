/*
 * Groups the property values of one action device by property kind, with one
 * LinkageActionDeviceProperty slot for each of ACTION, ALARM, BRIGHTNESS, CCT, COLOR, MODE,
 * POSITION, POWER, SOURSE and TEMP. Each slot has its own getter and setter, and the slots are
 * independent. A kind that was never set stays null, so a caller must check each getter before
 * use. Field names are upper case to match the keys in the sample comment.
 */
package com.mimevo.app.config.bean.linkage.action;

/**
 * 联动内的action设备条件属性
 */

public class LinkageActionDevicePropertys {
    /**
     * ACTION : {"id":0,"linkage_action_device_id":0,"property_id":0,"value":"string"}
     * ALARM : {"id":0,"linkage_action_device_id":0,"property_id":0,"value":"string"}
     * BRIGHTNESS : {"id":0,"linkage_action_device_id":0,"property_id":0,"value":"string"}
     * CCT : {"id":0,"linkage_action_device_id":0,"property_id":0,"value":"string"}
     * COLOR : {"id":0,"linkage_action_device_id":0,"property_id":0,"value":"string"}
     * MODE : {"id":0,"linkage_action_device_id":0,"property_id":0,"value":"string"}
     * POSITION : {"id":0,"linkage_action_device_id":0,"property_id":0,"value":"string"}
     * POWER : {"id":0,"linkage_action_device_id":0,"property_id":0,"value":"string"}
     * SOURSE : {"id":0,"linkage_action_device_id":0,"property_id":0,"value":"string"}
     * TEMP : {"id":0,"linkage_action_device_id":0,"property_id":0,"value":"string"}
     */

    private LinkageActionDeviceProperty ACTION;
    /**
     * Each slot holds at most one property value, so a second value for the same kind replaces the
     * first.
     */
    private LinkageActionDeviceProperty ALARM;
    private LinkageActionDeviceProperty BRIGHTNESS;
    private LinkageActionDeviceProperty CCT;
    private LinkageActionDeviceProperty COLOR;
    private LinkageActionDeviceProperty MODE;
    private LinkageActionDeviceProperty POSITION;
    private LinkageActionDeviceProperty POWER;
    /**
     * Spelled SOURSE here; the getter and setter use the same spelling, and the sample comment
     * uses that key.
     */
    private LinkageActionDeviceProperty SOURSE;
    private LinkageActionDeviceProperty TEMP;

    /**
     * Getters return the stored object, or null when that kind is absent.
     */
    public LinkageActionDeviceProperty getACTION() {
        return ACTION;
    }

    public LinkageActionDeviceProperty getALARM() {
        return ALARM;
    }

    public LinkageActionDeviceProperty getBRIGHTNESS() {
        return BRIGHTNESS;
    }

    public LinkageActionDeviceProperty getCCT() {
        return CCT;
    }

    public LinkageActionDeviceProperty getCOLOR() {
        return COLOR;
    }

    public LinkageActionDeviceProperty getMODE() {
        return MODE;
    }

    public LinkageActionDeviceProperty getPOSITION() {
        return POSITION;
    }

    public LinkageActionDeviceProperty getPOWER() {
        return POWER;
    }

    public LinkageActionDeviceProperty getSOURSE() {
        return SOURSE;
    }

    public LinkageActionDeviceProperty getTEMP() {
        return TEMP;
    }

    /**
     * Setters accept null, which clears that kind.
     */
    public void setACTION(LinkageActionDeviceProperty ACTION) {
        this.ACTION = ACTION;
    }

    public void setALARM(LinkageActionDeviceProperty ALARM) {
        this.ALARM = ALARM;
    }

    public void setBRIGHTNESS(LinkageActionDeviceProperty BRIGHTNESS) {
        this.BRIGHTNESS = BRIGHTNESS;
    }

    public void setCCT(LinkageActionDeviceProperty CCT) {
        this.CCT = CCT;
    }

    public void setCOLOR(LinkageActionDeviceProperty COLOR) {
        this.COLOR = COLOR;
    }

    public void setMODE(LinkageActionDeviceProperty MODE) {
        this.MODE = MODE;
    }

    public void setPOSITION(LinkageActionDeviceProperty POSITION) {
        this.POSITION = POSITION;
    }

    public void setPOWER(LinkageActionDeviceProperty POWER) {
        this.POWER = POWER;
    }

    public void setSOURSE(LinkageActionDeviceProperty SOURSE) {
        this.SOURSE = SOURSE;
    }

    public void setTEMP(LinkageActionDeviceProperty TEMP) {
        this.TEMP = TEMP;
    }


}
