/*
 * Carries the fields used to create one device condition of a linkage: a device id, a device type
 * string, the linkage id and an int count. You can fill it through its public fields, its setters,
 * or the nested Builder. Builder.build() passes the builder to the constructor, which copies each
 * value through the setters. toString lists all four fields, with device_type quoted.
 */
package com.mimevo.app.config.bean.linkage.condition;

public class CreateLinkageConditionDeviceDTO {
    /**
     * device_id : 0
     * device_type : string
     * linkage_id : 0
     * num : 0
     */

    public long device_id;
    public String device_type;
    public long linkage_id;
    public int num;

    public long getDevice_id() {
        return device_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public long getLinkage_id() {
        return linkage_id;
    }

    public int getNum() {
        return num;
    }

    public void setDevice_id(long device_id) {
        this.device_id = device_id;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setLinkage_id(long linkage_id) {
        this.linkage_id = linkage_id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return "CreateLinkageConditionDeviceDTO{" +
                "device_id=" + device_id +
                ", device_type='" + device_type + '\'' +
                ", linkage_id=" + linkage_id +
                ", num=" + num +
                '}';
    }

    /**
     * Builder fields start at Java defaults: 0 for the numbers and null for device_type. Any field
     * not set before build() carries that default into the DTO, and nothing checks for it. Each
     * setter returns the same builder, so calls can be chained in any order.
     */
    public static final class Builder {
        public long device_id;
        public String device_type;
        public long linkage_id;
        public int num;

        public Builder() {
        }

        public CreateLinkageConditionDeviceDTO.Builder device_id(long val) {
            device_id = val;
            return this;
        }

        public CreateLinkageConditionDeviceDTO.Builder device_type(String val) {
            device_type = val;
            return this;
        }

        public CreateLinkageConditionDeviceDTO.Builder linkage_id(long val) {
            linkage_id = val;
            return this;
        }

        public CreateLinkageConditionDeviceDTO.Builder num(int val) {
            num = val;
            return this;
        }

        public CreateLinkageConditionDeviceDTO build() {
            return new CreateLinkageConditionDeviceDTO(this);
        }
    }

    /**
     * Copies each builder value through the setters rather than by direct assignment. Only
     * primitives and a String reference are taken, so later changes to the builder do not reach
     * the built object.
     */
    public CreateLinkageConditionDeviceDTO(CreateLinkageConditionDeviceDTO.Builder builder) {
        setDevice_id(builder.device_id);
        setDevice_type(builder.device_type);
        setLinkage_id(builder.linkage_id);
        setNum(builder.num);
    }
}
