/*
 * Groups property conditions by property kind, with one named slot per kind that matches the
 * upper-case keys shown in the comment below. Each slot holds at most one
 * LinkageConditionDeviceProperty, so a kind can have only one condition in this holder. A kind
 * absent from the data leaves its slot null, and nothing here fills defaults. Every getter and
 * setter just reads or writes its slot, so callers must null-check each slot before use.
 */
package com.mimevo.app.config.bean.linkage.condition;

public class LinkageConditionDevicePropertys {
    /**
     * ACTION : {"compare":"str","id":123,"linkage_condition_device_id":123,"property_id":123,"value":"str"}
     * ALARM : {"compare":"str","id":123,"linkage_condition_device_id":123,"property_id":123,"value":"str"}
     * BRIGHTNESS : {"compare":"str","id":123,"linkage_condition_device_id":123,"property_id":123,"value":"str"}
     * CCT : {"compare":"str","id":123,"linkage_condition_device_id":123,"property_id":123,"value":"str"}
     * COLOR : {"compare":"str","id":123,"linkage_condition_device_id":123,"property_id":123,"value":"str"}
     * HUMIDITY : {"compare":"str","id":123,"linkage_condition_device_id":123,"property_id":123,"value":"str"}
     * POSITION : {"compare":"str","id":123,"linkage_condition_device_id":123,"property_id":123,"value":"str"}
     * POWER : {"compare":"str","id":123,"linkage_condition_device_id":123,"property_id":123,"value":"str"}
     * TEMPERATURE : {"compare":"str","id":123,"linkage_condition_device_id":123,"property_id":123,"value":"str"}
     */

    public LinkageConditionDeviceProperty ACTION;
    public LinkageConditionDeviceProperty ALARM;
    public LinkageConditionDeviceProperty BRIGHTNESS;
    public LinkageConditionDeviceProperty CCT;
    public LinkageConditionDeviceProperty COLOR;
    public LinkageConditionDeviceProperty HUMIDITY;
    public LinkageConditionDeviceProperty POSITION;
    public LinkageConditionDeviceProperty POWER;
    /**
     * Field names match the listed keys character for character, including case. Renaming a field
     * breaks that correspondence, and the accessor names follow the field names.
     */
    public LinkageConditionDeviceProperty TEMPERATURE;

    /**
     * Each getter returns the object held in the slot, not a copy. Changing a returned condition
     * therefore changes what this holder contains.
     */
    public LinkageConditionDeviceProperty getACTION() {
        return ACTION;
    }

    public LinkageConditionDeviceProperty getALARM() {
        return ALARM;
    }

    public LinkageConditionDeviceProperty getBRIGHTNESS() {
        return BRIGHTNESS;
    }

    public LinkageConditionDeviceProperty getCCT() {
        return CCT;
    }

    public LinkageConditionDeviceProperty getCOLOR() {
        return COLOR;
    }

    public LinkageConditionDeviceProperty getHUMIDITY() {
        return HUMIDITY;
    }

    public LinkageConditionDeviceProperty getPOSITION() {
        return POSITION;
    }

    public LinkageConditionDeviceProperty getPOWER() {
        return POWER;
    }

    public LinkageConditionDeviceProperty getTEMPERATURE() {
        return TEMPERATURE;
    }

    /**
     * Each setter replaces any condition already in its slot. Passing null empties the slot, and
     * the same instance may be placed in several slots.
     */
    public void setACTION(LinkageConditionDeviceProperty ACTION) {
        this.ACTION = ACTION;
    }

    public void setALARM(LinkageConditionDeviceProperty ALARM) {
        this.ALARM = ALARM;
    }

    public void setBRIGHTNESS(LinkageConditionDeviceProperty BRIGHTNESS) {
        this.BRIGHTNESS = BRIGHTNESS;
    }

    public void setCCT(LinkageConditionDeviceProperty CCT) {
        this.CCT = CCT;
    }

    public void setCOLOR(LinkageConditionDeviceProperty COLOR) {
        this.COLOR = COLOR;
    }

    public void setHUMIDITY(LinkageConditionDeviceProperty HUMIDITY) {
        this.HUMIDITY = HUMIDITY;
    }

    public void setPOSITION(LinkageConditionDeviceProperty POSITION) {
        this.POSITION = POSITION;
    }

    public void setPOWER(LinkageConditionDeviceProperty POWER) {
        this.POWER = POWER;
    }

    public void setTEMPERATURE(LinkageConditionDeviceProperty TEMPERATURE) {
        this.TEMPERATURE = TEMPERATURE;
    }
}
