/*
 * Request body for creating a device, assembled through the nested Builder. Each Builder setter
 * stores one value and returns the same Builder for chaining. build passes the builder to the
 * constructor, which copies all six values, and fields never set stay null.
 */
package com.mimevo.app.config.bean.base;

public class DevCreateDTO {

    /**
     * channel_id : 11
     * house_id : 11
     * model : model
     * name : name
     * serial : serail
     * imei : 2222111
     */

     public Long channel_id;
     /**
      * channel_id and house_id are boxed Longs, so an unset id stays null instead of becoming 0.
      */
     public Long house_id;
     public String model;
     public String name;
     public String serial;
     public String imei;

    /**
     * Public, so a DTO can also be made directly from a Builder instance.
     */
    public DevCreateDTO(Builder builder) {
        this.channel_id = builder.channel_id;
        this.house_id = builder.house_id;
        this.model = builder.model;
        this.name = builder.name;
        this.serial = builder.serial;
        this.imei = builder.imei;
    }

    public static final class Builder{

        public Long channel_id;
        public Long house_id;
        public String model;
        public String name;
        public String serial;
        public String imei;

        /**
         * Each call creates a new DTO from the builder's current values, so later setter calls on
         * the builder do not change DTOs already built.
         */
        public DevCreateDTO build(){
            return new DevCreateDTO(this);
        }

        public Builder channel_id(Long channel_id){
            this.channel_id = channel_id;
            return this;
        }
        public Builder house_id(Long house_id){
            this.house_id = house_id;
            return this;
        }

        public Builder model(String model){
            this.model = model;
            return this;
        }
        public Builder name(String name){
            this.name = name;
            return this;
        }
        public Builder serial(String serial){
            this.serial = serial;
            return this;
        }
        public Builder imei(String imei){
            this.imei = imei;
            return this;
        }
    }

    @Override
    public String toString() {
        return "DevCreateDTO{" +
                "channel_id=" + channel_id +
                ", house_id=" + house_id +
                ", model='" + model + '\'' +
                ", name='" + name + '\'' +
                ", serial='" + serial + '\'' +
                ", imei='" + imei + '\'' +
                '}';
    }

}
