/*
 * Holds one sensor status message (device id, name, property, type, value and time), with the same
 * fields mirrored in a nested Builder. The only constructor takes a Builder, so a message is made
 * by chaining Builder setters and calling build, which copies the builder's fields into a new
 * SensorMsg.
 */
package com.mimevo.app.config.bean.room;

public class SensorMsg {
    public long   deviceId;
    public String deviceName;
    public String deviceProperty;
    public String deviceType;
    public String deviceValue;
    public long time;

    public long getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceProperty() {
        return deviceProperty;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceValue() {
        return deviceValue;
    }

    public long getTime() {
        return time;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceProperty(String deviceProperty) {
        this.deviceProperty = deviceProperty;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceValue(String deviceValue) {
        this.deviceValue = deviceValue;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "SensorMsg{" +
                "deviceId=" + deviceId +
                ", deviceName='" + deviceName + '\'' +
                ", deviceProperty='" + deviceProperty + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceValue='" + deviceValue + '\'' +
                ", time=" + time +
                '}';
    }

    /**
     * Copies each builder field through the matching setter; fields never set on the builder
     * arrive as 0 or null, and a null builder throws NullPointerException.
     */
    public SensorMsg(Builder builder) {
        setDeviceId(builder.deviceId);
        setDeviceName(builder.deviceName);
        setDeviceProperty(builder.deviceProperty);
        setDeviceType(builder.deviceType);
        setDeviceValue(builder.deviceValue);
        setTime(builder.time);
    }


    /**
     * Each setter stores its value and returns the same builder; for example, new
     * Builder().deviceId(7).time(1000L).build() yields a message with id 7, time 1000 and all
     * strings null.
     */
    public static final class Builder {
        public long   deviceId;
        public String deviceName;
        public String deviceProperty;
        public String deviceType;
        public String deviceValue;
        public long time;

        public Builder() {
        }

        public Builder deviceId(long val) {
            deviceId = val;
            return this;
        }

        public Builder deviceName(String val) {
            deviceName = val;
            return this;
        }

        public Builder deviceProperty(String val) {
            deviceProperty = val;
            return this;
        }

        public Builder deviceType(String val) {
            deviceType = val;
            return this;
        }

        public Builder deviceValue(String val) {
            deviceValue = val;
            return this;
        }

        public Builder time(long val) {
            time = val;
            return this;
        }

        /**
         * Copies values at call time, so the builder can be changed and built again without
         * altering messages already built.
         */
        public SensorMsg build() {
            return new SensorMsg(this);
        }
    }
}
