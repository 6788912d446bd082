/*
 * Bundles one smart light's DevInfo with its floor, its room and its LightProperties in four
 * public fields, in the same shape as HeatingDetail and MotorDetailDO. The accessors only read or
 * assign. No field is checked or defaulted, so code that reads properties must handle null when it
 * was never filled.
 */
package com.mimevo.app.config.bean.device.light;

import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevRoomDO;

/**
 * @ClassName LightDetailDO
 * @Description 智能灯详情
 */
public class LightDetailDO {
    public DevInfo smartLightDO;
    public DevFloorDO floorDO;
    public LightProperties properties;
    public DevRoomDO roomDO;

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public LightProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public DevInfo getSmartLightDO() {
        return smartLightDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(LightProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    public void setSmartLightDO(DevInfo smartLightDO) {
        this.smartLightDO = smartLightDO;
    }

    @Override
    public String toString() {
        // Delegates to each field's own toString; a null field prints as null.
        return "LightDetailDO{" +
                "smartLightDO=" + smartLightDO +
                ", floorDO=" + floorDO +
                ", properties=" + properties +
                ", roomDO=" + roomDO +
                '}';
    }
}
