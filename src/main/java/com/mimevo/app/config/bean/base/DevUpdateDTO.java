/*
 * Request body for updating a device's enable flag, room_id and name, built with the nested
 * Builder. Its chained setters feed a build call that copies the three values, and afterwards the
 * object exposes only getters.
 */
package com.mimevo.app.config.bean.base;

public class DevUpdateDTO {

    /**
     * enable : true
     * room_id : 2
     * name : name
     */

    public boolean enable;
    public long room_id;
    public String name;


    public DevUpdateDTO(Builder builder) {
        this.enable = builder.enable;
        this.name = builder.name;
        this.room_id = builder.room_id;
    }

    public static final class Builder{

        /**
         * Unset values keep Java defaults, enable false, room_id 0 and name null, and build passes
         * them on as they are.
         */
        public boolean enable;
        public long room_id;
        public String name;

        public DevUpdateDTO build(){
            return new DevUpdateDTO(this);
        }

        public DevUpdateDTO.Builder enable(boolean enable){
            this.enable=enable;
            return this;
        }

        public DevUpdateDTO.Builder name(String name){
            this.name=name;
            return this;
        }

        public DevUpdateDTO.Builder room_id(long room_id){
            this.room_id=room_id;
            return this;
        }
    }

    public String getName() {
        return name;
    }

    public long getRoom_id() {
        return room_id;
    }

    public boolean isEnable() {
        return enable;
    }
}
