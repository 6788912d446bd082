/*
 * Request body for updating a Yk device's name and enable flag, made with a fluent Builder whose
 * build() copies both values into a new DTO.
 */
package com.mimevo.app.config.bean.device.ykdevice;

public class UpdateYkDeviceDTO {

    public boolean enable;
    public String name;

    public String getName() {
        return name;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This is the only constructor, so an instance needs a Builder. enable defaults to false and
     * name to null when they are not set.
     */
    public UpdateYkDeviceDTO(Builder builder) {
        setEnable(builder.enable);
        setName(builder.name);
    }

    public static final class Builder {
        public boolean enable;
        public String name;

        public Builder() {
        }

        public UpdateYkDeviceDTO build() {
            return new UpdateYkDeviceDTO(this);
        }

        public Builder enable(boolean val) {
            enable = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }
    }
}
