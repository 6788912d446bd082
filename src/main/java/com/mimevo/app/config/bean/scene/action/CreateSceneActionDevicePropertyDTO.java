/*
 * Request object for giving a value to one property of a scene action device. It is built through
 * the nested Builder. Its three fields match the same-named fields of SceneActionDeviceProperty,
 * without that class's id and deviceProperty.
 */
package com.mimevo.app.config.bean.scene.action;

public class CreateSceneActionDevicePropertyDTO {
    public long property_id;
    /**
     * The value is kept as a string whatever type the property has. It stays null if the builder
     * never sets it.
     */
    public String value;
    /**
     * A long that defaults to 0 when it is not set on the builder.
     */
    public long scene_action_device_id;

    public CreateSceneActionDevicePropertyDTO(Builder builder) {
        property_id = builder.property_id;
        value = builder.value;
        scene_action_device_id = builder.scene_action_device_id;
    }


    public long getProperty_id() {
        return property_id;
    }

    public long getScene_action_device_id() {
        return scene_action_device_id;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "CreateSceneActionDevicePropertyDTO{" +
                "property_id=" + property_id +
                ", value='" + value + '\'' +
                ", scene_action_device_id=" + scene_action_device_id +
                '}';
    }


    public static final class Builder {
        public long property_id;
        public String value;
        public long scene_action_device_id;

        public Builder() {
        }

        public Builder property_id(long val) {
            property_id = val;
            return this;
        }

        public Builder value(String val) {
            value = val;
            return this;
        }

        public Builder scene_action_device_id(long val) {
            scene_action_device_id = val;
            return this;
        }

        /**
         * Creates a new DTO from the builder's current values each time it is called.
         */
        public CreateSceneActionDevicePropertyDTO build() {
            return new CreateSceneActionDevicePropertyDTO(this);
        }
    }
}
