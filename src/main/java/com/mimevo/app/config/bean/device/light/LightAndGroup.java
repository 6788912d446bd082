/*
 * Pairs two DevInfo lists, one of lights and one of light panels, with plain accessors. The
 * setters keep the caller's list reference as given, not a copy, and a list never set stays null.
 */
package com.mimevo.app.config.bean.device.light;

import com.mimevo.app.config.bean.base.DevInfo;

import java.util.List;

public class LightAndGroup {

    // 灯
    public List<DevInfo> smartLightDTOs;
    // 灯盘
    public List<DevInfo> smartLightGroupDTOs;

    public List<DevInfo> getSmartLightDTOs() {
        return smartLightDTOs;
    }

    public List<DevInfo> getSmartLightGroupDTOs() {
        return smartLightGroupDTOs;
    }

    public void setSmartLightDTOs(List<DevInfo> smartLightDTOs) {
        this.smartLightDTOs = smartLightDTOs;
    }

    public void setSmartLightGroupDTOs(List<DevInfo> smartLightGroupDTOs) {
        this.smartLightGroupDTOs = smartLightGroupDTOs;
    }
}
