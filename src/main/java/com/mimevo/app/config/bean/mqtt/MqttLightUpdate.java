/*
 * Describes a light update: the device as DevInfo, plus a property holder with four DevProperty
 * slots named BRIGHTNESS, CCT, COLOR and POWER. MqttLightUpdateMsg wraps it with a function name,
 * and toString nests both parts.
 */
package com.mimevo.app.config.bean.mqtt;

import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevProperty;

public class MqttLightUpdate {
    public DevInfo device;
    public DevicePropertyBean deviceProperty;

    @Override
    public String toString() {
        return "MqttLightUpdate{" +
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
     * Each of the four slots is set on its own and may be null, so an update can carry any subset
     * of them. Readers must null-check each one before using it.
     */
    public static class DevicePropertyBean {
        public DevProperty BRIGHTNESS;
        public DevProperty CCT;
        public DevProperty COLOR;
        public DevProperty POWER;

        public DevProperty getBRIGHTNESS() {
            return BRIGHTNESS;
        }

        public DevProperty getCCT() {
            return CCT;
        }

        public DevProperty getCOLOR() {
            return COLOR;
        }

        public DevProperty getPOWER() {
            return POWER;
        }

        public void setBRIGHTNESS(DevProperty BRIGHTNESS) {
            this.BRIGHTNESS = BRIGHTNESS;
        }

        public void setCCT(DevProperty CCT) {
            this.CCT = CCT;
        }

        public void setCOLOR(DevProperty COLOR) {
            this.COLOR = COLOR;
        }

        public void setPOWER(DevProperty POWER) {
            this.POWER = POWER;
        }

        /**
         * Prints the slots as POWER, COLOR, CCT, BRIGHTNESS, the reverse of their declaration
         * order, with null for any slot that is missing.
         */
        @Override
        public String toString() {
            return "DevicePropertyBean{" +
                    "POWER=" + POWER +
                    ", COLOR=" + COLOR +
                    ", CCT=" + CCT +
                    ", BRIGHTNESS=" + BRIGHTNESS +
                    '}';
        }
    }
}
