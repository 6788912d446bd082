/*
 * Update request for a timer's enabled flag, name, time string and num, assembled through a
 * chained Builder whose build copies all four fields. The primitive fields cannot signal absence:
 * an unset enable arrives as false and num as zero, while an unset name or time stays null.
 */
package com.mimevo.app.config.bean.timer;

public class UpdateTimerDTO {

    public boolean enable;
    public String name;
    public String time;
    public int num;

    public UpdateTimerDTO(Builder builder){
        enable = builder.enable;
        name = builder.name;
        time = builder.time;
        num = builder.num;
    }


    public static final class Builder{
        public  boolean enable;
        public  String name;
        public  String time;
        public int num;

        public  Builder(){


        }
        public Builder enable(boolean val){
            enable = val;
            return this;
        }
        public Builder name(String val){
            name = val;
            return this;
        }
        public Builder time(String val){
            time = val;
            return this;
        }
        public Builder num(int val){
            num = val;
            return this;
        }
        public UpdateTimerDTO build(){
            return new UpdateTimerDTO(this);
        }


    }
}
