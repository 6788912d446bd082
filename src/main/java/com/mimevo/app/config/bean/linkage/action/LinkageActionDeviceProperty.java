/*
 * One property value set on an action device, with its own id, the owning action-device id, the
 * property id, the value as a string, and an optional DevProperty object. Every field has a plain
 * getter and setter with no checks.
 */
package com.mimevo.app.config.bean.linkage.action;

import com.mimevo.app.config.bean.base.DevProperty;

/**
 * 联动内的action设备条件属性
 */

public class LinkageActionDeviceProperty {

    /**
     * id : 0
     * linkage_action_device_id : 0
     * property_id : 0
     * value : string
     */

    private long id;
    private long linkage_action_device_id;
    private long property_id;
    private String value;
    /**
     * deviceProperty and property_id are set independently; nothing here checks that they refer to
     * the same property.
     */
    private DevProperty deviceProperty;

    public DevProperty getDeviceProperty() {
        return deviceProperty;
    }

    public long getId() {
        return id;
    }

    public long getLinkage_action_device_id() {
        return linkage_action_device_id;
    }

    public long getProperty_id() {
        return property_id;
    }

    public String getValue() {
        return value;
    }

    public void setDeviceProperty(DevProperty deviceProperty) {
        this.deviceProperty = deviceProperty;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLinkage_action_device_id(long linkage_action_device_id) {
        this.linkage_action_device_id = linkage_action_device_id;
    }

    public void setProperty_id(long property_id) {
        this.property_id = property_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
