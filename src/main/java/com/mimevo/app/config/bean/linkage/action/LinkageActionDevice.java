/*
 * One device action inside a linkage: its own id, the linkage id, the device id and type, a num
 * value, a delay, and an optional DevInfo object for the device. Every field has a plain getter
 * and setter with no checks.
 */
package com.mimevo.app.config.bean.linkage.action;

import com.mimevo.app.config.bean.base.DevInfo;

/**
 * 联动内的action设备
 */

public class LinkageActionDevice {

    /**
     * id : 0
     * linkage_id : 0
     * device_id : 0
     * device_type : string
     * num : 0
     * delay : 0
     */

    private long id;
    private long linkage_id;
    private long device_id;
    /**
     * device and device_id are set separately; nothing keeps them in step, so the DevInfo may be
     * null or describe a different id.
     */
    private DevInfo device;
    private String device_type;
    private int num;
    /**
     * Delay is an int with no unit fixed by this class.
     */
    private int delay;

    public int getDelay() {
        return delay;
    }

    public DevInfo getDevice() {
        return device;
    }

    public long getDevice_id() {
        return device_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public long getId() {
        return id;
    }

    public long getLinkage_id() {
        return linkage_id;
    }

    public int getNum() {
        return num;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setDevice(DevInfo device) {
        this.device = device;
    }

    public void setDevice_id(long device_id) {
        this.device_id = device_id;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLinkage_id(long linkage_id) {
        this.linkage_id = linkage_id;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
