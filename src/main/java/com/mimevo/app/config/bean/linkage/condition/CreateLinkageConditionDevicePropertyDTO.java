/*
 * Holds the data for creating one property condition on a linkage condition device. It names the
 * property by property_id and gives a value to compare against, with the comparison kind held as a
 * free-form compare string. You can fill it through setters or the nested Builder, whose build()
 * hands itself to the constructor. The linkage_condition_device_id field matches the field of the
 * same name in LinkageConditionDeviceProperty.
 */
package com.mimevo.app.config.bean.linkage.condition;

public class CreateLinkageConditionDevicePropertyDTO {
    /**
     * compare : str
     * linkage_condition_device_id : 0
     * property_id : 0
     * value : str
     */

    public String compare;
    public long linkage_condition_device_id;
    public long property_id;
    public String value;

    public String getCompare() {
        return compare;
    }

    public long getLinkage_condition_device_id() {
        return linkage_condition_device_id;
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

    public void setLinkage_condition_device_id(long linkage_condition_device_id) {
        this.linkage_condition_device_id = linkage_condition_device_id;
    }

    public void setProperty_id(long property_id) {
        this.property_id = property_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Prints the fields in a different order from their declaration, with compare last. String
        // values are wrapped in single quotes, so a null value shows as 'null'.
        return "CreateLinkageConditionDevicePropertyDTO{" +
                "linkage_condition_device_id=" + linkage_condition_device_id +
                ", property_id=" + property_id +
                ", value='" + value + '\'' +
                ", compare='" + compare + '\'' +
                '}';
    }

    /**
     * Values not set before build() keep their defaults: 0 for both ids and null for compare and
     * value. Nothing requires any field to be present, and the setters can be chained in any
     * order.
     */
    public static final class Builder {
        public String compare;
        public long linkage_condition_device_id;
        public long property_id;
        public String value;

        public Builder() {
        }

        public CreateLinkageConditionDevicePropertyDTO.Builder compare(String val) {
            compare = val;
            return this;
        }

        public CreateLinkageConditionDevicePropertyDTO.Builder linkage_condition_device_id(long val) {
            linkage_condition_device_id = val;
            return this;
        }

        public CreateLinkageConditionDevicePropertyDTO.Builder property_id(long val) {
            property_id = val;
            return this;
        }

        public CreateLinkageConditionDevicePropertyDTO.Builder value(String val) {
            value = val;
            return this;
        }

        public CreateLinkageConditionDevicePropertyDTO build() {
            return new CreateLinkageConditionDevicePropertyDTO(this);
        }
    }

    /**
     * Assigns the builder values directly rather than through the setters, unlike
     * CreateLinkageConditionDeviceDTO. A builder whose compare or value was never set therefore
     * yields null in those fields.
     */
    public CreateLinkageConditionDevicePropertyDTO(CreateLinkageConditionDevicePropertyDTO.Builder builder) {
        linkage_condition_device_id = builder.linkage_condition_device_id;
        property_id = builder.property_id;
        value = builder.value;
        compare = builder.compare;
    }
}
