/*
 * Request object for creating a scene, filled through the nested Builder. Callers chain the
 * builder's setters and then call build, and the constructor copies each builder field once. Later
 * changes to the builder do not reach a DTO that was already built.
 */
package com.mimevo.app.config.bean.scene;

public class CreateSceneDTO {
    /**
     * Boxed types let a field stay null when the builder never set it, so "not given" is kept
     * apart from 0.
     */
    public Long account_id;
    public Long area_id;
    public Integer area_type;
    public Integer icon;
    public String name;

    /**
     * Copies all five fields from the builder. Passing a null builder throws NullPointerException.
     */
    public CreateSceneDTO(Builder builder) {
        account_id = builder.account_id;
        area_id = builder.area_id;
        area_type = builder.area_type;
        icon = builder.icon;
        name = builder.name;
    }



    @Override
    public String toString() {
        return "CreateSceneDTO{" +
                "account_id=" + account_id +
                ", area_id=" + area_id +
                ", area_type=" + area_type +
                ", icon=" + icon +
                ", name='" + name + '\'' +
                '}';
    }


    public static final class Builder {
        public Long account_id;
        public Long area_id;
        public Integer area_type;
        public Integer icon;
        public String name;

        public Builder() {
        }

        public Builder account_id(Long val) {
            account_id = val;
            return this;
        }

        public Builder area_id(Long val) {
            area_id = val;
            return this;
        }

        public Builder area_type(Integer val) {
            area_type = val;
            return this;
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
         * Each call makes a new DTO from the builder's current values, so one builder can produce
         * several objects.
         */
        public CreateSceneDTO build() {
            return new CreateSceneDTO(this);
        }
    }
}
