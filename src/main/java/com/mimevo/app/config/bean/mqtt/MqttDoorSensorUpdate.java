/*
 * Carries a door sensor update: the device as DevInfo plus a property holder with a single ALARM
 * slot. MqttDoorSensorUpdateMsg wraps it with a function name, and toString nests both parts.
 */
package com.mimevo.app.config.bean.mqtt;

import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevProperty;

public class MqttDoorSensorUpdate {
    public DevInfo device;
    public DevicePropertyBean deviceProperty;

    @Override
    public String toString() {
        return "MqttDoorSensorUpdate{" +
                "device=" + device +
                ", deviceProperty=" + deviceProperty +
                '}';
    }

    public DevInfo getDevice() {
        return device;
    }

    public DevicePropertyBean getDeviceProperty() {
        return deviceProperty;
    }

    public void setDevice(DevInfo device) {
        this.device = device;
    }

    public void setDeviceProperty(DevicePropertyBean deviceProperty) {
        this.deviceProperty = deviceProperty;
    }

    /**
     * Only ALARM is held, so any other property on the same update has no place in this object.
     * getALARM returns null when it was never set.
     */
    public static class DevicePropertyBean {
        public DevProperty ALARM;

        @Override
        public String toString() {
            return "DevicePropertyBean{" +
                    "ALARM=" + ALARM +
                    '}';
        }

        public DevProperty getALARM() {
            return ALARM;
        }

        public void setALARM(DevProperty ALARM) {
            this.ALARM = ALARM;
        }
    }
}
