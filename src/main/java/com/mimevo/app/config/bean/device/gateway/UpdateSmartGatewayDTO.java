/*
 * Carries the values for updating a smart gateway: name, enable flag and house_id, set through its
 * Builder. Unlike CreateSmartGatewayDTO it has no getters and is not Parcelable.
 */
package com.mimevo.app.config.bean.device.gateway;

public class UpdateSmartGatewayDTO {

    public String name ;
    public boolean enable ;
    public long house_id ;

    /**
     * Copies the builder's three fields at call time, so later builder changes do not reach this
     * object.
     */
    public UpdateSmartGatewayDTO(Builder builder) {
        this.enable = builder.enable ;
        this.house_id = builder.house_id ;
        this.name = builder.name ;
    }

    public static final class Builder{
        public String name ;
        public boolean enable ;
        public long house_id ;

        /**
         * Each call builds a new DTO. Values never set reach it as null, false and 0.
         */
        public UpdateSmartGatewayDTO build(){
            return new UpdateSmartGatewayDTO(this) ;
        }

        public Builder name(String name){
            this.name = name ;
            return this ;
        }

        public Builder enable(boolean enable){
            this.enable = enable ;
            return this ;
        }

        public Builder house_id(long house_id){
            this.house_id = house_id ;
            return this ;
        }

    }
}
