/*
 * Represents a switch update in the same three-part shape as the socket update: a DevInfo device,
 * a holder with only a POWER slot, and an endpoint that here is a SmartSwitchButton.
 * MqttSwitchUpdateMsg wraps it with a function name.
 */
package com.mimevo.app.config.bean.mqtt;

import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevProperty;
import com.mimevo.app.config.bean.device.switches.SmartSwitchButton;

public class MqttSwitchUpdate {
    public DevInfo device;
    public DevicePropertyBean deviceProperty;
    /**
     * Printed last by toString. Its accessors come after the device and property ones, and it is
     * null until set.
     */
    public SmartSwitchButton endpoint;

    @Override
    public String toString() {
        return "MqttSwitchUpdate{" +
                "device=" + device +
                ", deviceProperty=" + deviceProperty +
                ", endpoint=" + endpoint +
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

    public SmartSwitchButton getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(SmartSwitchButton endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * Has the same single POWER slot as the socket holder but is a separate nested class, so the
     * two types cannot be swapped even though their fields match.
     */
    public static class DevicePropertyBean {
        public DevProperty POWER;

        public DevProperty getPOWER() {
            return POWER;
        }

        public void setPOWER(DevProperty POWER) {
            this.POWER = POWER;
        }

        @Override
        public String toString() {
            return "DevicePropertyBean{" +
                    "POWER=" + POWER +
                    '}';
        }
    }
}
