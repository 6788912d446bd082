/*
 * Request body for updating a linkage action device's delay and num. It is built only through the
 * nested Builder and has getters and setters. delay is a primitive int, so it always has a value,
 * while num is an Integer and may be null.
 */
package com.mimevo.app.config.bean.linkage.action;

/**
 * 联动action设备
 */

public class UpdateLinkageActionDeviceDTO {


    /**
     * delay : 0
     * num : 0
     */


    private int delay;
    /**
     * Integer, so an unset num is null, while delay falls back to 0.
     */
    private Integer num;

    public int getDelay() {
        return delay;
    }

    public Integer getNum() {
        return num;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    /**
     * Prints delay and num; num shows as null when unset.
     */
    @Override
    public String toString() {
        return "UpdateSceneActionDeviceDTO{" +
                "delay=" + delay +
                ", num=" + num +
                '}';
    }

    private UpdateLinkageActionDeviceDTO(final Builder builder) {
        this.delay = builder.delay;
        this.num = builder.num;
    }

    public static final class Builder {
        private int delay;
        private Integer num;

        public Builder() {
        }

        public UpdateLinkageActionDeviceDTO build() {
            return new UpdateLinkageActionDeviceDTO(this);
        }

        /**
         * For example, new Builder().num(3).build() gives delay 0 and num 3.
         */
        public Builder delay(int val) {
            delay = val;
            return this;
        }

        public Builder num(Integer val) {
            num = val;
            return this;
        }
    }

}
