/*
 * Groups four DevProperty values named alarm, battery, start and stop, shared by the door, gas,
 * infrared, smoke and water sensor classes; any of them may be null.
 */
package com.mimevo.app.config.bean.device.sensor;

import com.mimevo.app.config.bean.base.DevProperty;

public class SensorProperties {
    public DevProperty ALARM;

    public DevProperty BATTERY; //电池

    public DevProperty START;

    public DevProperty STOP;

    /**
     * Upper-case accessor names map to bean properties ALARM, BATTERY, START and STOP.
     */
    public DevProperty getALARM() {
        return ALARM;
    }

    public DevProperty getBATTERY() {
        return BATTERY;
    }

    public DevProperty getSTART() {
        return START;
    }

    public DevProperty getSTOP() {
        return STOP;
    }

    public void setALARM(DevProperty ALARM) {
        this.ALARM = ALARM;
    }

    public void setBATTERY(DevProperty BATTERY) {
        this.BATTERY = BATTERY;
    }

    public void setSTART(DevProperty START) {
        this.START = START;
    }

    public void setSTOP(DevProperty STOP) {
        this.STOP = STOP;
    }
}
