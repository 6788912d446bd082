/*
 * One named property of a device. Its value is held as a String next to an int value_type, a
 * compare string, a controllable flag, update_time and the owning device_id. All fields are public
 * and mirrored by getters and setters.
 */
package com.mimevo.app.config.bean.base;

public class DevProperty {
    public long id;
    public String name;
    public String chs_name;
    public String compare;
    public boolean controllable;
    /**
     * Stored as text whatever value_type says; this class never converts or checks it.
     */
    public String value;
    public int value_type;
    /**
     * Kept as a raw long; nothing here converts it.
     */
    public long update_time;
    /**
     * Links the property to a device by id; nothing here checks that it matches a DevInfo.
     */
    public long device_id;

    public String getChs_name() {
        return chs_name;
    }

    public String getCompare() {
        return compare;
    }

    public long getDevice_id() {
        return device_id;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getValue() {
        return value;
    }

    public int getValue_type() {
        return value_type;
    }

    public boolean isControllable() {
        return controllable;
    }

    public void setChs_name(String chs_name) {
        this.chs_name = chs_name;
    }

    public void setCompare(String compare) {
        this.compare = compare;
    }

    public void setControllable(boolean controllable) {
        this.controllable = controllable;
    }

    public void setDevice_id(long device_id) {
        this.device_id = device_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValue_type(int value_type) {
        this.value_type = value_type;
    }

    /**
     * Lists every field except compare, quoting the string ones, e.g. name='x'.
     */
    @Override
    public String toString() {
        return "DevProperty{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", chs_name='" + chs_name + '\'' +
                ", controllable=" + controllable +
                ", value='" + value + '\'' +
                ", value_type=" + value_type +
                ", update_time=" + update_time +
                ", device_id=" + device_id +
                '}';
    }
}
