/*
 * Wraps one DevProperty held in the public field POWER.
 */
package com.mimevo.app.config.bean.base;

public class DevPropertyPower {
    public DevProperty POWER;

    public DevProperty getPOWER() {
        return POWER;
    }

    public void setPOWER(DevProperty POWER) {
        this.POWER = POWER;
    }
}
