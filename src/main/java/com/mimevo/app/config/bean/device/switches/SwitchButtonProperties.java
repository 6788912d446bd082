/*
 * Holds the ACTION and POWER DevProperty values of a switch button; SwitchButtonsDetail carries it
 * as its properties field.
 */
package com.mimevo.app.config.bean.device.switches;

import com.mimevo.app.config.bean.base.DevProperty;

public class SwitchButtonProperties {
    public DevProperty ACTION;
    public DevProperty POWER;

    public DevProperty getACTION() {
        return ACTION;
    }

    public DevProperty getPOWER() {
        return POWER;
    }

    public void setACTION(DevProperty ACTION) {
        this.ACTION = ACTION;
    }

    public void setPOWER(DevProperty POWER) {
        this.POWER = POWER;
    }
}
