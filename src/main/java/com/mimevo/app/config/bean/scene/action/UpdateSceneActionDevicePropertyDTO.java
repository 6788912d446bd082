/*
 * Request object for changing one property value of a scene action. It carries the value's own id,
 * the property id and the new string value. It is created through the nested Builder and has no
 * setters or getters.
 */
package com.mimevo.app.config.bean.scene.action;

public class UpdateSceneActionDevicePropertyDTO {
    /**
     * A primitive, so an id the builder never sets is 0, the same as property_id.
     */
    public long id;
    public long property_id;
    /**
     * The only field that can be null, which happens when the builder never sets it.
     */
    public String value;

    public UpdateSceneActionDevicePropertyDTO(Builder builder) {
        id = builder.id;
        property_id = builder.property_id;
        value = builder.value;
    }

    @Override
    public String toString() {
        return "UpdateSceneActionDevicePropertyDTO{" +
                "id=" + id +
                ", property_id=" + property_id +
                ", value='" + value + '\'' +
                '}';
    }


    public static final class Builder {
        public long id;
        public long property_id;
        public String value;

        public Builder() {
        }

        public Builder id(long val) {
            id = val;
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

        /**
         * Copies the builder's three fields into a new object on each call.
         */
        public UpdateSceneActionDevicePropertyDTO build() {
            return new UpdateSceneActionDevicePropertyDTO(this);
        }
    }
}
