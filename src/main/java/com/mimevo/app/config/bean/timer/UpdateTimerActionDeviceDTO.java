/*
 * Update request for a timer action device carrying a delay and a num, built through a chained
 * Builder whose values the constructor copies in through the setters.
 */
package com.mimevo.app.config.bean.timer;

public class UpdateTimerActionDeviceDTO {

    public  int delay;
    /**
     * num is a boxed Integer while delay is a primitive, so an unset num stays null but an unset
     * delay becomes 0; only num can express that no value was given.
     */
    public Integer num;

    public UpdateTimerActionDeviceDTO(Builder builder) {
        setDelay(builder.delay);
        setNum(builder.num);
    }

    public int getDelay() {
        return delay;
    }

    public Integer getNum() {
        return num;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public static final class Builder{
        public  int delay;
        public  Integer num;

        public Builder(){}

        public UpdateTimerActionDeviceDTO build(){
            return new UpdateTimerActionDeviceDTO(this);
        }

        public Builder delay(int val){
            this.delay = val;
            return this;
        }
        public Builder num(Integer val){
            this.num = val;
            return this;
        }
    }
}
