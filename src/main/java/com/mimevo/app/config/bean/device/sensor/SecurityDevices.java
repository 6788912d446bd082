/*
 * Gathers the DevInfo records of five sensor kinds (door, gas, infrared, smoke and water) into
 * separate lists. Unlike the single-sensor classes beside it, it carries no floor, room or
 * property data, only the bare device records.
 */
package com.mimevo.app.config.bean.device.sensor;

import com.mimevo.app.config.bean.base.DevInfo;

import java.util.List;

/**
 * Holds one DevInfo list per security sensor kind, water sensors included. Getters
 * return the stored list itself, so caller edits change this object. An unset list is null.
 */
public class SecurityDevices {
    /**
     * Setters store the caller's list reference, so later changes by the caller show here too, and
     * passing null clears that kind.
     */
    public List<DevInfo> doorSensorList;

    public List<DevInfo> gasSensorList;

    public List<DevInfo> infraredSensorList;

    public List<DevInfo> smokeSensorList;

    public List<DevInfo> waterSensorList;

    public List<DevInfo> getWaterSensorList() {
        return waterSensorList;
    }

    public void setWaterSensorList(List<DevInfo> waterSensorList) {
        this.waterSensorList = waterSensorList;
    }

    public List<DevInfo> getDoorSensorList() {
        return doorSensorList;
    }

    public List<DevInfo> getGasSensorList() {
        return gasSensorList;
    }

    public List<DevInfo> getInfraredSensorList() {
        return infraredSensorList;
    }

    public List<DevInfo> getSmokeSensorList() {
        return smokeSensorList;
    }

    public void setDoorSensorList(List<DevInfo> doorSensorList) {
        this.doorSensorList = doorSensorList;
    }

    public void setGasSensorList(List<DevInfo> gasSensorList) {
        this.gasSensorList = gasSensorList;
    }

    public void setInfraredSensorList(List<DevInfo> infraredSensorList) {
        this.infraredSensorList = infraredSensorList;
    }

    public void setSmokeSensorList(List<DevInfo> smokeSensorList) {
        this.smokeSensorList = smokeSensorList;
    }
}
