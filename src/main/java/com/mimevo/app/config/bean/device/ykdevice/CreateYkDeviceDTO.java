/*
 * Request body for creating a Yk device, built through a fluent Builder. Each Builder method sets
 * one value and returns the same Builder, and build() copies all five values into a new DTO. The
 * DTO keeps public setters, so its values can still change after build().
 */
package com.mimevo.app.config.bean.device.ykdevice;

public class CreateYkDeviceDTO {

    public String did;
    public long houseId;
    public String mac;
    public String model;
    public String name;

    public String getDid() {
        return did;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getMac() {
        return mac;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "CreateYkDeviceDTO{" +
                "did='" + did + '\'' +
                ", houseId=" + houseId +
                ", mac='" + mac + '\'' +
                ", model='" + model + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * Copies the values through the setters. Fields not set on the builder arrive as null, and
     * houseId arrives as 0.
     */
    public CreateYkDeviceDTO(Builder builder) {
        setDid(builder.did);
        setHouseId(builder.houseId);
        setMac(builder.mac);
        setModel(builder.model);
        setName(builder.name);
    }

    /**
     * One Builder can call build() more than once, and each call makes a new DTO from the values
     * set so far.
     */
    public static final class Builder {
        public String did;
        public long houseId;
        public String mac;
        public String model;
        public String name;

        public Builder() {
        }

        public CreateYkDeviceDTO build() {
            return new CreateYkDeviceDTO(this);
        }

        public Builder did(String val) {
            did = val;
            return this;
        }

        /**
         * houseId is a primitive long, so it cannot signal absence; an unset id stays 0.
         */
        public Builder houseId(long val) {
            houseId = val;
            return this;
        }

        public Builder mac(String val) {
            mac = val;
            return this;
        }

        public Builder model(String val) {
            model = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }
    }
}
