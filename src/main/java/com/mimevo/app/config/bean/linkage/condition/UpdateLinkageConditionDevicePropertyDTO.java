/*
 * Carries the changes for an existing property condition, identified by id: the property, the
 * value and the compare string. Unlike the create variant, it has no linkage_condition_device_id,
 * so the condition device it belongs to cannot be changed through this object. Build it with the
 * nested Builder or fill it through setters; toString prints the four fields in declaration order.
 */
package com.mimevo.app.config.bean.linkage.condition;

public class UpdateLinkageConditionDevicePropertyDTO {
    /**
     * id : 0
     * property_id : 0
     * value : str
     * compare : str
     */

    public long id;
    public long property_id;
    public String value;
    public String compare;

    public String getCompare() {
        return compare;
    }

    public long getId() {
        return id;
    }

    public long getProperty_id() {
        return property_id;
    }

    public String getValue() {
        return value;
    }

    public void setCompare(String compare) {
        this.compare = compare;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setProperty_id(long property_id) {
        this.property_id = property_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "UpdateLinkageConditionDevicePropertyDTO{" +
                "id=" + id +
                ", property_id=" + property_id +
                ", value='" + value + '\'' +
                ", compare='" + compare + '\'' +
                '}';
    }

    /**
     * The setters can be called in any order and each returns this builder. If left out, id and
     * property_id default to 0, and value and compare default to null, with no check before
     * build().
     */
    public static final class Builder {
        public long id;
        public long property_id;
        public String value;
        public String compare;

        public Builder() {
        }

        public UpdateLinkageConditionDevicePropertyDTO.Builder compare(String val) {
            compare = val;
            return this;
        }

        public UpdateLinkageConditionDevicePropertyDTO.Builder id(long val) {
            id = val;
            return this;
        }

        public UpdateLinkageConditionDevicePropertyDTO.Builder property_id(long val) {
            property_id = val;
            return this;
        }

        public UpdateLinkageConditionDevicePropertyDTO.Builder value(String val) {
            value = val;
            return this;
        }

        public UpdateLinkageConditionDevicePropertyDTO build() {
            return new UpdateLinkageConditionDevicePropertyDTO(this);
        }
    }

    /**
     * Copies the four builder values directly. Later changes to the same builder do not affect an
     * object that has already been built.
     */
    public UpdateLinkageConditionDevicePropertyDTO(UpdateLinkageConditionDevicePropertyDTO.Builder builder) {
        id = builder.id;
        property_id = builder.property_id;
        value = builder.value;
        compare = builder.compare;
    }
}
