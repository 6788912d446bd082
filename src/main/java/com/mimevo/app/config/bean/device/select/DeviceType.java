package com.mimevo.app.config.bean.device.select;

/**
 * A device type shown in the type list: a name from R.array.device_icon_name and its device_type from R.array.device_icon_type.
 */
public class DeviceType {
    /**
     * 类型名称
     */
    public String name;
    /**
     * 设备类型, e.g. LIGHT
     */
    public String type;

    public DeviceType() {
    }

    public DeviceType(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "DeviceType{" +
                "name='" + name + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
