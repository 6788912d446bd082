/*
 * Represents a stored property condition: a compare string and a value for one property, tied to a
 * condition device through linkage_condition_device_id. Alongside property_id it can carry the
 * DevProperty object itself. Its fields mirror CreateLinkageConditionDevicePropertyDTO plus a
 * record id, with plain public accessors.
 */
package com.mimevo.app.config.bean.linkage.condition;

import com.mimevo.app.config.bean.base.DevProperty;

public class LinkageConditionDeviceProperty{

    /**
     * compare : string
     * id : 0
     * linkage_condition_device_id : 0
     * property_id : 0
     * value : string
     */

    public String compare;
    /**
     * Set independently of property_id. The setters do not check that deviceProperty and
     * property_id describe the same property.
     */
    public DevProperty deviceProperty;
    public long id;
    public long linkage_condition_device_id;
    public long property_id;
    public String value;

    public String getCompare() {
        return compare;
    }

    public DevProperty getDeviceProperty() {
        return deviceProperty;
    }

    public long getId() {
        return id;
    }

    public long getLinkage_condition_device_id() {
        return linkage_condition_device_id;
    }

    public long getProperty_id() {
        return property_id;
    }

    public String getValue() {
        return value;
    }

    public void setCompare(String compare) {
        this.compare = compare;
    }

    public void setDeviceProperty(DevProperty deviceProperty) {
        this.deviceProperty = deviceProperty;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLinkage_condition_device_id(long linkage_condition_device_id) {
        this.linkage_condition_device_id = linkage_condition_device_id;
    }

    public void setProperty_id(long property_id) {
        this.property_id = property_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
