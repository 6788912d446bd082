/*
 * Represents a stored device condition of a linkage. It adds a record id to the fields of
 * CreateLinkageConditionDeviceDTO and can also carry the full DevInfo object for the device. Every
 * field is public with plain accessors, and there is no constructor logic or validation.
 */
package com.mimevo.app.config.bean.linkage.condition;

import com.mimevo.app.config.bean.base.DevInfo;

public class LinkageConditionDevice{

    /**
     * device_id : 0
     * device_type : string
     * id : 0
     * linkage_id : 0
     * num : 0
     */

    public DevInfo device;
    /**
     * Stored separately from device; no code here keeps device_id in step with the id inside an
     * attached DevInfo.
     */
    public long device_id;
    public String device_type;
    public long id;
    public long linkage_id;
    public int num;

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
