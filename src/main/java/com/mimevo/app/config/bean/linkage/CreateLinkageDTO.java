/*
 * Request body for creating a linkage, holding an enable flag, a house id and a name. Instances
 * come only from the nested Builder, because the constructor is private. The Builder collects the
 * values, and build() copies them through the setters; after that the setters can still change the
 * object.
 */
package com.mimevo.app.config.bean.linkage;

/**
 * 创建联动
 */
public class CreateLinkageDTO {

    /**
     * enable : true
     * house_id : 0
     * name : string
     */

    private boolean enable;
    private long house_id;
    private String name;

    public long getHouse_id() {
        return house_id;
    }

    public String getName() {
        return name;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setHouse_id(long house_id) {
        this.house_id = house_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The constructor copies through the setters, so any logic later added to a setter also runs
     * on build.
     */
    private CreateLinkageDTO(final Builder builder) {
        this.setEnable(builder.enable);
        this.setHouse_id(builder.house_id);
        this.setName(builder.name);

    }

    /**
     * 建造者模式
     */
    public static final class Builder {
        /**
         * Builder fields start at Java defaults, so new Builder().build() yields enable false,
         * house_id 0 and name null.
         */
        private boolean enable;
        private long house_id;
        private String name;

        public Builder() {
        }

        /**
         * Each call makes a new object from the builder's current values, so one builder can
         * produce several independent objects.
         */
        public CreateLinkageDTO build() {
            return new CreateLinkageDTO(this);
        }

        public Builder enable(boolean val) {
            enable = val;
            return this;
        }

        public Builder house_id(long val) {
            house_id = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }
    }

}
