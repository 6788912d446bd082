/*
 * Groups one air monitor's device record with the floor and room it sits in and its measured
 * properties into a single mutable holder. Every field is public and also has a plain getter and
 * setter, so callers may use either; nothing here validates a value, and each field stays null
 * until something sets it.
 */
package com.mimevo.app.config.bean.device;

import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevRoomDO;

public class AirMonitorDetail {

    public DevFloorDO floorDO;
    public DevRoomDO roomDO;
    /**
     * The accessor pair for this field is named getDevInfo/setDevInfo, so code that reads bean
     * properties by getter name sees devInfo while code that reads fields directly sees
     * airMonitorDO for the same value.
     */
    public DevInfo airMonitorDO;
    public AirMonitorProperties properties;

    public DevInfo getDevInfo() {
        return airMonitorDO;
    }

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public AirMonitorProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public void setDevInfo(DevInfo airMonitorDO) {
        this.airMonitorDO = airMonitorDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(AirMonitorProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    @Override
    public String toString() {
        return "AirMonitorDetail{" +
                "airMonitorDO=" + airMonitorDO +
                ", floorDO=" + floorDO +
                ", properties=" + properties +
                ", roomDO=" + roomDO +
                '}';
    }
}
