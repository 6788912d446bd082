/*
 * Describes a device action stored on a timer: its own id, the owning timer_id, the target device
 * by id and type plus an attached DevInfo, and the delay and num values. All fields are public and
 * mutable with matching getters and setters. Nothing here keeps device_id consistent with the
 * attached device object, so callers must set both themselves.
 */
package com.mimevo.app.config.bean.timer;

import com.mimevo.app.config.bean.base.DevInfo;

public class TimerActionDevice {

    public int delay;
    public DevInfo device;
    public long device_id;
    public String device_type;
    public long id;
    public int num;
    public long timer_id;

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

    public int getNum() {
        return num;
    }

    public long getTimer_id() {
        return timer_id;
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

    public void setNum(int num) {
        this.num = num;
    }

    public void setTimer_id(long timer_id) {
        this.timer_id = timer_id;
    }

    /**
     * device is printed through its own toString, so how much of it appears depends on DevInfo,
     * and a null device shows as null.
     */
    @Override
    public String toString() {
        return "TimerActionDevice{" +
                "delay=" + delay +
                ", device=" + device +
                ", device_id=" + device_id +
                ", device_type='" + device_type + '\'' +
                ", id=" + id +
                ", num=" + num +
                ", timer_id=" + timer_id +
                '}';
    }
}
