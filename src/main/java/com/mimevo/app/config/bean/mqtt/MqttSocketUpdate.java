/*
 * Represents a socket update in three parts: the device as DevInfo, a property holder with a
 * single POWER slot, and a SocketSlotDO endpoint carried alongside them. MqttSocketUpdateMsg wraps
 * it with a function name.
 */
package com.mimevo.app.config.bean.mqtt;

import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevProperty;
import com.mimevo.app.config.bean.device.socket.SocketSlotDO;

public class MqttSocketUpdate {
    public DevInfo device;
    public DevicePropertyBean deviceProperty;
    /**
     * This third part sits beside device and deviceProperty. toString prints it last, and it stays
     * null when absent.
     */
    public SocketSlotDO endpoint;

    @Override
    public String toString() {
        return "MqttSocketUpdate{" +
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

    public SocketSlotDO getEndpoint() {
        return endpoint;
    }

    public void setDevice(DevInfo device) {
        this.device = device;
    }

    public void setDeviceProperty(DevicePropertyBean deviceProperty) {
        this.deviceProperty = deviceProperty;
    }

    public void setEndpoint(SocketSlotDO endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * Only POWER is held. The endpoint lives outside this holder, so the property and the endpoint
     * must be read from their separate fields.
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
