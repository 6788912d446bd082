/*
 * Groups three lists of device records, for infrared gateways, air purifiers and sweeping robots,
 * each held as a public field with a getter and setter. The setters keep the caller's list
 * reference rather than copying it, and a list that is never set stays null rather than empty.
 */
package com.mimevo.app.config.bean.device;

import com.mimevo.app.config.bean.base.DevInfo;

import java.util.List;

public class OtherDevices {

    public List<DevInfo> infraredGatewayList;
    public List<DevInfo> airPurifierList;
    public List<DevInfo> sweepingRobotList;

    public List<DevInfo> getAirPurifierList() {
        return airPurifierList;
    }

    public List<DevInfo> getInfraredGatewayList() {
        return infraredGatewayList;
    }

    public List<DevInfo> getSweepingRobotList() {
        return sweepingRobotList;
    }

    public void setAirPurifierList(List<DevInfo> airPurifierList) {
        this.airPurifierList = airPurifierList;
    }

    public void setInfraredGatewayList(List<DevInfo> infraredGatewayList) {
        this.infraredGatewayList = infraredGatewayList;
    }

    public void setSweepingRobotList(List<DevInfo> sweepingRobotList) {
        this.sweepingRobotList = sweepingRobotList;
    }
}
