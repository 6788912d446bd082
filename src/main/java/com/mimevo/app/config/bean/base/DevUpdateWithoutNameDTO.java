/*
 * Same shape and Builder as DevUpdateDTO: chained setters fill enable, room_id and name, build
 * copies them into the object, and afterwards only getters read them.
 */
package com.mimevo.app.config.bean.base;

public class DevUpdateWithoutNameDTO {

    /**
     * enable : true
     * room_id : 2
     * name : name
     */

    public boolean enable;
    public long room_id;
    public String name;


    /**
     * Public, and copies its values only from a Builder.
     */
    public DevUpdateWithoutNameDTO(Builder builder) {
        this.enable = builder.enable;
        this.name = builder.name;
        this.room_id = builder.room_id;
    }

    public static final class Builder{

        /**
         * Without setter calls, build yields enable false, room_id 0 and name null, since these
         * are Java field defaults.
         */
        public boolean enable;
        public long room_id;
        public String name;

        public DevUpdateWithoutNameDTO build(){
            return new DevUpdateWithoutNameDTO(this);
        }

        public DevUpdateWithoutNameDTO.Builder enable(boolean enable){
            this.enable=enable;
            return this;
        }

        public DevUpdateWithoutNameDTO.Builder name(String name){
            this.name=name;
            return this;
        }

        public DevUpdateWithoutNameDTO.Builder room_id(long room_id){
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
