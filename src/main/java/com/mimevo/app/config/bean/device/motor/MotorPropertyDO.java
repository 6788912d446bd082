/*
 * Holds a motor's ACTION and POSITION as two DevProperty slots with plain accessors; each slot is
 * null until assigned.
 */
package com.mimevo.app.config.bean.device.motor;

import com.mimevo.app.config.bean.base.DevProperty;

public class MotorPropertyDO {
    public DevProperty ACTION;
    public DevProperty POSITION;

    public DevProperty getACTION() {
        return ACTION;
    }

    public DevProperty getPOSITION() {
        return POSITION;
    }

    public void setACTION(DevProperty ACTION) {
        this.ACTION = ACTION;
    }

    public void setPOSITION(DevProperty POSITION) {
        this.POSITION = POSITION;
    }
}
