/*
 * Request body for adding a device action to a linkage. It carries the device id and type, the
 * linkage id, a num value and a delay. Objects come only from the nested Builder, because the
 * constructor is private, and once built they have getters but no setters. toString lists every
 * field for logging.
 */
package com.mimevo.app.config.bean.linkage.action;

/**
 * 联动action的设备
 */

public class CreateLinkageActionDeviceDTO {

    /**
     * device_id : 0
     * device_type : string
     * linkage_id : 0
     * num : 0
     * delay : 0
     */

    private long device_id;
    /**
     * device_type is a free string; the class never checks it against the device_id.
     */
    private String device_type;
    private long linkage_id;
    private int num;
    private int delay;

    public int getDelay() {
        return delay;
    }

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

    /**
     * device_type is printed between single quotes, so a null shows as 'null' and an empty string
     * as ''.
     */
    @Override
    public String toString() {
        return "CreateLinkageActionDeviceDTO{" +
                "device_id=" + device_id +
                ", device_type='" + device_type + '\'' +
                ", linkage_id=" + linkage_id +
                ", num=" + num +
                ", delay=" + delay +
                '}';
    }

    /**
     * Copies the builder's five values directly into the fields.
     */
    private CreateLinkageActionDeviceDTO(final Builder builder) {
        this.device_id = builder.device_id;
        this.device_type = builder.device_type;
        this.linkage_id = builder.linkage_id;
        this.num = builder.num;
        this.delay = builder.delay;
    }

    /**
     * Unset builder fields keep Java defaults, so new Builder().device_id(5).build() gives
     * device_id 5, linkage_id 0, num 0, delay 0 and device_type null.
     */
    public static final class Builder {
        private long device_id;
        private String device_type;
        private long linkage_id;
        private int num;
        private int delay;

        public Builder() {
        }

        /**
         * Each build makes a new, independent object from the builder's current values.
         */
        public CreateLinkageActionDeviceDTO build() {
            return new CreateLinkageActionDeviceDTO(this);
        }

        public Builder delay(int val) {
            delay = val;
            return this;
        }

        public Builder device_id(long val) {
            device_id = val;
            return this;
        }

        public Builder device_type(String val) {
            device_type = val;
            return this;
        }

        public Builder linkage_id(long val) {
            linkage_id = val;
            return this;
        }

        public Builder num(int val) {
            num = val;
            return this;
        }
    }

}
