/*
 * Request object for adding one device action to a scene, filled through the nested Builder. The
 * constructor copies the five builder fields, and getters read them back. The class has no
 * setters, but the fields are public and can still be assigned directly.
 */
package com.mimevo.app.config.bean.scene.action;

public class CreateSceneActionDeviceDTO {
    /**
     * Primitive fields default to 0 when the builder never sets them, so 0 cannot be told apart
     * from "not set". A new Builder().scene_id(5).build() therefore gives device_id 0, delay 0,
     * num 0 and a null device_type.
     */
    public int delay;
    public long device_id;
    public String device_type;
    public int num;
    public long scene_id;

    /**
     * Takes a snapshot of the builder. Changing the builder afterwards does not affect this
     * object.
     */
    public CreateSceneActionDeviceDTO(Builder builder) {
        delay = builder.delay;
        device_id = builder.device_id;
        device_type = builder.device_type;
        num = builder.num;
        scene_id = builder.scene_id;
    }

    public int getDelay() {
        return delay;
    }

    public long getDevice_id() {
        return device_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public int getNum() {
        return num;
    }

    public long getScene_id() {
        return scene_id;
    }

    @Override
    public String toString() {
        return "CreateSceneActionDeviceDTO{" +
                "delay=" + delay +
                ", device_id=" + device_id +
                ", device_type='" + device_type + '\'' +
                ", num=" + num +
                ", scene_id=" + scene_id +
                '}';
    }


    /**
     * Each setter returns the same builder, which allows chained calls in any order. Setting a
     * field twice keeps the last value.
     */
    public static final class Builder {
        public int delay;
        public long device_id;
        public String device_type;
        public int num;
        public long scene_id;

        public Builder() {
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

        public Builder num(int val) {
            num = val;
            return this;
        }

        public Builder scene_id(long val) {
            scene_id = val;
            return this;
        }

        public CreateSceneActionDeviceDTO build() {
            return new CreateSceneActionDeviceDTO(this);
        }
    }
}
