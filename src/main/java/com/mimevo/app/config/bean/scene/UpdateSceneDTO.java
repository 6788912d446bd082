/*
 * Request object for changing a scene's icon and name, built through the nested Builder in the
 * same way as CreateSceneDTO.
 */
package com.mimevo.app.config.bean.scene;

public class UpdateSceneDTO {
    /**
     * Boxed, so a field the builder never set stays null rather than 0.
     */
    public Integer icon;
    public String name;

    public UpdateSceneDTO(Builder builder) {
        icon = builder.icon;
        name = builder.name;
    }


    @Override
    public String toString() {
        return "UpdateSceneDTO{" +
                "icon=" + icon +
                ", name='" + name + '\'' +
                '}';
    }

    public static final class Builder {
        public Integer icon;
        public String name;

        public Builder() {
        }

        public Builder icon(Integer val) {
            icon = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        /**
         * Returns a new DTO on every call, taken from the builder's values at that moment.
         */
        public UpdateSceneDTO build() {
            return new UpdateSceneDTO(this);
        }
    }
}
