/*
 * Holds the POWER DevProperty of a remote control, read and set through the getter and setter.
 */
package com.mimevo.app.config.bean.device.ykdevice;

import com.mimevo.app.config.bean.base.DevProperty;

public class YkRemoteCtrlProperties {

    public DevProperty POWER;

    public DevProperty getPOWER() {
        return POWER;
    }

    public void setPOWER(DevProperty POWER) {
        this.POWER = POWER;
    }
}
