/*
 * Copies the four values of a new sweeping robot from a Builder into a request object. Each
 * Builder method stores one value and returns the same Builder so the calls chain. build() hands
 * the Builder to the constructor, which copies model, name, house_id and serial in one step. The
 * DTO offers getters and no setters, though its fields stay public, and toString prints all four
 * values.
 */
package com.mimevo.app.config.bean.device.cleanrobot;

/**
 * Body of POST /sweepingrobots (SWEEPING_ROBOT). Unlike DevCreateDTO it has no channel id. Built only through Builder.
 */
public class CreateSweepingRobotDTO {

    public String model;
    public String name;
    /**
     * A boxed Long, so a house id the Builder never received stays null instead of defaulting to
     * 0.
     */
    public Long house_id;
    public String serial;

    public CreateSweepingRobotDTO() {
    }

    /**
     * Reads the Builder's values at construction time; changing the Builder afterwards leaves this
     * object as it was.
     */
    public CreateSweepingRobotDTO(Builder builder) {
        this.model = builder.model;
        this.name = builder.name;
        this.house_id = builder.house_id;
        this.serial = builder.serial;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public Long getHouse_id() {
        return house_id;
    }

    public String getSerial() {
        return serial;
    }

    public static final class Builder {

        public String model;
        public String name;
        public Long house_id;
        public String serial;

        /**
         * Every call builds a fresh DTO from the current Builder values, so the Builder can be
         * reused. Any value never set is null in the result.
         */
        public CreateSweepingRobotDTO build() {
            return new CreateSweepingRobotDTO(this);
        }

        public Builder model(String model) {
            this.model = model;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder house_id(Long house_id) {
            this.house_id = house_id;
            return this;
        }

        public Builder serial(String serial) {
            this.serial = serial;
            return this;
        }
    }

    @Override
    public String toString() {
        return "CreateSweepingRobotDTO{" +
                "model='" + model + '\'' +
                ", name='" + name + '\'' +
                ", house_id=" + house_id +
                ", serial='" + serial + '\'' +
                '}';
    }
}
