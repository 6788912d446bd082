/*
 * Request body for updating one property value of a linkage action device, holding an id, a
 * property id and a string value. The constructor is private, so objects come from the nested
 * Builder, but public setters can still change them. All fields may be null.
 */
package com.mimevo.app.config.bean.linkage.action;

/**
 * 联动内设备属性
 */

public class UpdateLinkageActionDevicePropertyDTO {

    /**
     * id : 0
     * property_id : 0
     * value : string
     */

    private Long id;
    /**
     * Both ids are Long, so an id that was never set stays null instead of becoming 0.
     */
    private Long property_id;
    private String value;

    public Long getId() {
        return id;
    }

    public Long getProperty_id() {
        return property_id;
    }

    public String getValue() {
        return value;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setProperty_id(Long property_id) {
        this.property_id = property_id;
    }

    public void setValue(String value) {
        this.value = value;
    }


    /**
     * The value is printed between single quotes; the ids print as numbers or null.
     */
    @Override
    public String toString() {
        return "UpdateLinkageActionDevicePropertyDTO{" +
                "id=" + id +
                ", property_id=" + property_id +
                ", value='" + value + '\'' +
                '}';
    }

    /**
     * Copies builder values directly, with no checks.
     */
    private UpdateLinkageActionDevicePropertyDTO(final Builder builder) {
        this.id = builder.id;
        this.property_id = builder.property_id;
        this.value = builder.value;
    }

    /**
     * For example, new Builder().id(2L).value("on").build() gives id 2, value "on" and property_id
     * null.
     */
    public static final class Builder {
        private Long id;
        private Long property_id;
        private String value;

        public Builder() {
        }

        public UpdateLinkageActionDevicePropertyDTO build() {
            return new UpdateLinkageActionDevicePropertyDTO(this);
        }

        public Builder id(Long val) {
            id = val;
            return this;
        }

        public Builder property_id(Long val) {
            property_id = val;
            return this;
        }

        public Builder value(String val) {
            value = val;
            return this;
        }
    }

}
