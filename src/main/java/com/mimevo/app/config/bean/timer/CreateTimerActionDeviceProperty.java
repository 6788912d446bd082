/*
 * Describes one property value to set on a timer's device action, linking a property id to a timer
 * action device id. Instances come from the nested Builder, whose chained calls fill its own
 * fields before build hands it to the constructor. The built object keeps public setters, so its
 * values can still change after building.
 */
package com.mimevo.app.config.bean.timer;

public class CreateTimerActionDeviceProperty {

    public long property_id;
    public long timer_action_device_id;
    public String value;

    public long getProperty_id() {
        return property_id;
    }

    public long getTimer_action_device_id() {
        return timer_action_device_id;
    }

    public String getValue() {
        return value;
    }

    public void setProperty_id(long property_id) {
        this.property_id = property_id;
    }

    public void setTimer_action_device_id(long timer_action_device_id) {
        this.timer_action_device_id = timer_action_device_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Copies through the setters rather than by direct assignment; value is stored as given,
     * including null.
     */
    public CreateTimerActionDeviceProperty(Builder builder){
        setProperty_id(builder.property_id);
        setTimer_action_device_id(builder.timer_action_device_id);
        setValue(builder.value);
    }

    public static final class Builder{
        public  long  property_id;
        public  long  timer_action_device_id;
        public  String value;

        public Builder(){}

        public CreateTimerActionDeviceProperty build(){
            return new CreateTimerActionDeviceProperty(this);
        }

        public Builder property_id(long val){
            property_id = val;
           return this;
        }
        public Builder timer_action_device_id(long val){
            timer_action_device_id = val;
            return this;
        }
        public Builder value(String val){
            value = val;
            return this;
        }

    }
}
