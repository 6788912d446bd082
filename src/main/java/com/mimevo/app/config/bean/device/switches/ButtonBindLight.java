/*
 * Holder pairing one switch button with a DevInfo record for its switch; both fields are public,
 * so direct field access and the getters and setters reach the same state.
 */
package com.mimevo.app.config.bean.device.switches;

import com.mimevo.app.config.bean.base.DevInfo;

public class ButtonBindLight {

    public SmartSwitchButton smartSwitchButtonDO;
    public DevInfo smartSwitchDO;

    public SmartSwitchButton getSmartSwitchButtonDO() {
        return smartSwitchButtonDO;
    }

    public DevInfo getSmartSwitchDO() {
        return smartSwitchDO;
    }

    public void setSmartSwitchButtonDO(SmartSwitchButton smartSwitchButtonDO) {
        this.smartSwitchButtonDO = smartSwitchButtonDO;
    }

    public void setSmartSwitchDO(DevInfo smartSwitchDO) {
        this.smartSwitchDO = smartSwitchDO;
    }
}
