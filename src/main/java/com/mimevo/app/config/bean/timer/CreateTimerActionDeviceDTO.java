/*
 * Carries the values for attaching one device action to a timer. The nested Builder collects
 * delay, device id and type, num and timer id through chained calls that each return the same
 * builder, and build passes that builder to the constructor, which copies each field once. Later
 * changes to the builder do not reach an object already built.
 */
package com.mimevo.app.config.bean.timer;

public class CreateTimerActionDeviceDTO {

    public int delay;
    public long device_id;
    public String device_type;
    public int num;
    public long timer_id;

    /**
     * Public, so callers may also construct directly from a Builder; any builder field left unset
     * arrives as zero or null.
     */
    public CreateTimerActionDeviceDTO(Builder builder) {
        delay = builder.delay;
        device_id = builder.device_id;
        device_type = builder.device_type;
        num = builder.num;
        timer_id = builder.timer_id;
    }


    public static final class Builder{
        public int delay;
        public long device_id;
        public String device_type;
        public int num;
        public long timer_id;

        public Builder(){}
        public CreateTimerActionDeviceDTO build(){
            return new CreateTimerActionDeviceDTO(this);
        }

        public Builder delay(int val){
            delay = val;
            return this;
        }
        public Builder device_id(long val){
            device_id = val;
            return this;
        }

        public Builder device_type(String val){
            device_type = val;
            return this;
        }
        public Builder num(int val){
            this.num = val;
            return this;
        }
        public Builder timer_id(long val){
            timer_id = val;
            return this;
        }



    }
}
