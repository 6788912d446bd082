/*
 * Request object for changing a scene action device's delay and num, built through the nested
 * Builder. Unlike the other DTOs here, it also has setters, so it can be changed after build.
 */
package com.mimevo.app.config.bean.scene.action;

public class UpdateSceneActionDeviceDTO {
    /**
     * A primitive, so it is sent as 0 when it is not set. num is boxed and stays null instead.
     */
    public int delay;
    public Integer num;

    public UpdateSceneActionDeviceDTO(Builder builder) {
        delay = builder.delay;
        num = builder.num;
    }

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

    @Override
    public String toString() {
        return "UpdateSceneActionDeviceDTO{" +
                "delay=" + delay +
                ", num=" + num +
                '}';
    }


    public static final class Builder {
        public int delay;
        public Integer num;

        public Builder() {
        }

        public Builder delay(int val) {
            delay = val;
            return this;
        }

        public Builder num(Integer val) {
            num = val;
            return this;
        }

        /**
         * Builds a new DTO from the builder's current values each time it is called.
         */
        public UpdateSceneActionDeviceDTO build() {
            return new UpdateSceneActionDeviceDTO(this);
        }
    }
}
