/*
 * Request body for setting one property value on a linkage action device. It links the
 * action-device id and a property id to a string value. Objects are made through the nested
 * Builder, because the constructor is private, but they keep public setters, so a built object can
 * still be changed. toString lists the three fields for logging.
 */
package com.mimevo.app.config.bean.linkage.action;

/**
 * 联动action的设备属性
 */

public class CreateLinkageActionDevicePropertyDTO {

    /**
     * linkage_action_device_id : 0
     * property_id : 0
     * value : string
     */

    private long linkage_action_device_id;
    /**
     * Both ids are primitive longs, so an unset id reads as 0 rather than null.
     */
    private long property_id;
    /**
     * The value is kept as text whatever the property's type; this class does no conversion.
     */
    private String value;

    public long getLinkage_action_device_id() {
        return linkage_action_device_id;
    }

    public long getProperty_id() {
        return property_id;
    }

    public String getValue() {
        return value;
    }

    public void setLinkage_action_device_id(long linkage_action_device_id) {
        this.linkage_action_device_id = linkage_action_device_id;
    }

    public void setProperty_id(long property_id) {
        this.property_id = property_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The value is quoted, so a null prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "CreateLinkageActionDevicePropertyDTO{" +
                "linkage_action_device_id=" + linkage_action_device_id +
                ", property_id=" + property_id +
                ", value='" + value + '\'' +
                '}';
    }

    /**
     * Copies fields directly instead of going through the setters.
     */
    private CreateLinkageActionDevicePropertyDTO(final Builder builder) {
        this.linkage_action_device_id = builder.linkage_action_device_id;
        this.property_id = builder.property_id;
        this.value = builder.value;
    }

    /**
     * For example, new Builder().property_id(7).value("1").build() gives property_id 7, value "1"
     * and linkage_action_device_id 0.
     */
    public static final class Builder {
        private long linkage_action_device_id;
        private long property_id;
        private String value;

        public Builder() {
        }

        public CreateLinkageActionDevicePropertyDTO build() {
            return new CreateLinkageActionDevicePropertyDTO(this);
        }

        public Builder linkage_action_device_id(long val) {
            linkage_action_device_id = val;
            return this;
        }

        public Builder property_id(long val) {
            property_id = val;
            return this;
        }

        public Builder value(String val) {
            value = val;
            return this;
        }
    }

}
