/*
 * Represents a motor update: the device as DevInfo, plus a property holder with ACTION and
 * POSITION slots, each a DevProperty. MqttMotorUpdateMsg wraps it with a function name.
 */
package com.mimevo.app.config.bean.mqtt;

import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevProperty;

public class MqttMotorUpdate {
    public DevInfo device;
    public DevicePropertyBean deviceProperty;

    @Override
    public String toString() {
        return "MqttMotorUpdate{" +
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
     * The two slots are set separately, so an update may hold ACTION, POSITION, both or neither. A
     * missing slot reads as null from its getter and prints as null.
     */
    public static class DevicePropertyBean {
        public DevProperty ACTION;
        public DevProperty POSITION;

        public DevProperty getACTION() {
            return ACTION;
        }

        public DevProperty getPOSITION() {
            return POSITION;
        }

        public void setACTION(DevProperty ACTION) {
            this.ACTION = ACTION;
        }

        public void setPOSITION(DevProperty POSITION) {
            this.POSITION = POSITION;
        }

        @Override
        public String toString() {
            return "DevicePropertyBean{" +
                    "ACTION=" + ACTION +
                    ", POSITION=" + POSITION +
                    '}';
        }
    }
}
