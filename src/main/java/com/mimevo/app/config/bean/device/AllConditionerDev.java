/*
 * Carries two separate lists of device records, one for conditioner modules and one for water air
 * conditioners, as public fields with accessors. The setters store the caller's list reference as
 * is, so later changes to that list show through here, and an unset list stays null rather than
 * empty.
 */
package com.mimevo.app.config.bean.device;

import com.mimevo.app.config.bean.base.DevInfo;

import java.util.List;

public class AllConditionerDev {

    public List<DevInfo> conditionerModules;
    public List<DevInfo> waterAirConditioners;

    public List<DevInfo> getConditionerModules() {
        return conditionerModules;
    }

    public List<DevInfo> getWaterAirConditioners() {
        return waterAirConditioners;
    }

    public void setConditionerModules(List<DevInfo> conditionerModules) {
        this.conditionerModules = conditionerModules;
    }

    public void setWaterAirConditioners(List<DevInfo> waterAirConditioners) {
        this.waterAirConditioners = waterAirConditioners;
    }
}
