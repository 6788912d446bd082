/*
 * Holds one stored property value for a timer action device: its own id, the property id, the
 * string value and an attached DevProperty, with the owning action's id kept in
 * scene_action_device_id. Getters and setters are plain field access with no checks.
 */
package com.mimevo.app.config.bean.timer;

import com.mimevo.app.config.bean.base.DevProperty;

public class TimerActionDeviceProperty {

    public long id;
    public long scene_action_device_id;
    public long property_id;
    public String value;
    /**
     * Attached property object held by reference beside property_id; the two are set separately
     * and never compared against each other.
     */
    public DevProperty deviceProperty;

    public DevProperty getDeviceProperty() {
        return deviceProperty;
    }

    public long getId() {
        return id;
    }

    public long getProperty_id() {
        return property_id;
    }

    public long getScene_action_device_id() {
        return scene_action_device_id;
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

    public void setProperty_id(long property_id) {
        this.property_id = property_id;
    }

    public void setScene_action_device_id(long scene_action_device_id) {
        this.scene_action_device_id = scene_action_device_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "SceneActionDeviceProperty{" +
                "id=" + id +
                ", scene_action_device_id=" + scene_action_device_id +
                ", property_id=" + property_id +
                ", value='" + value + '\'' +
                ", deviceProperty=" + deviceProperty +
                '}';
    }
}
