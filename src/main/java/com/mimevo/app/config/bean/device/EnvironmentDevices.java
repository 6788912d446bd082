/*
 * Groups environment devices into two lists of device records, air monitors and humidity sensors,
 * exposed both as public fields and through getters and setters that store and return the same
 * list references.
 */
package com.mimevo.app.config.bean.device;

import com.mimevo.app.config.bean.base.DevInfo;

import java.util.List;

public class EnvironmentDevices {

    public List<DevInfo> airMonitorList;
    public List<DevInfo> humiditySensorList;

    public List<DevInfo> getAirMonitorList() {
        return airMonitorList;
    }

    public List<DevInfo> getHumiditySensorList() {
        return humiditySensorList;
    }

    public void setAirMonitorList(List<DevInfo> airMonitorList) {
        this.airMonitorList = airMonitorList;
    }

    public void setHumiditySensorList(List<DevInfo> humiditySensorList) {
        this.humiditySensorList = humiditySensorList;
    }
}
