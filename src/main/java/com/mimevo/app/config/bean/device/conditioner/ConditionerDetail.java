/*
 * Holds one conditioner record as four public references: a DevInfo, a DevFloorDO, a DevRoomDO and
 * a ConditionerProperties. Each is reachable by field or by a plain getter and setter. Nothing is
 * checked or copied, so any part may stay null and callers share the stored objects.
 */
package com.mimevo.app.config.bean.device.conditioner;

import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevRoomDO;

public class ConditionerDetail {
    public DevInfo waterAirConditionerDO;
    public DevFloorDO floorDO;
    public ConditionerProperties properties;
    public DevRoomDO roomDO;


    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public ConditionerProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public DevInfo getWaterAirConditionerDO() {
        return waterAirConditionerDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(ConditionerProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    public void setWaterAirConditionerDO(DevInfo waterAirConditionerDO) {
        this.waterAirConditionerDO = waterAirConditionerDO;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString, so properties expands into all eight
        // ConditionerProperties entries. A null field prints as the text null.
        return "ConditionerDetail{" +
                "waterAirConditionerDO=" + waterAirConditionerDO +
                ", floorDO=" + floorDO +
                ", properties=" + properties +
                ", roomDO=" + roomDO +
                '}';
    }
}
