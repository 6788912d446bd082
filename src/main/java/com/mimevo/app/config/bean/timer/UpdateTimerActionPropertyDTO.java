/*
 * Update request for one stored property value, identified by id, with its property id and new
 * string value. The Builder collects the three through chained calls and build copies them into
 * public fields; unset ids arrive as zero and an unset value as null.
 */
package com.mimevo.app.config.bean.timer;

public class UpdateTimerActionPropertyDTO {

    public long id;
    public long property_id;
    public String value;

    public UpdateTimerActionPropertyDTO(Builder builder) {
        id = builder.id;
        property_id = builder.property_id;
        value = builder.value;
    }

    public static final class Builder{
        public long id;
        public  long  property_id;
        public  String value;

        public Builder(){}
        public Builder id(long val){
            id = val;
            return this;
        }
        public Builder  property_id(long val){
            property_id = val;
            return this;
        }
        public Builder  value(String val){
            value = val;
            return this;
        }

        public UpdateTimerActionPropertyDTO build(){
            return new UpdateTimerActionPropertyDTO(this);
        }
    }


}
