/*
 * Holds one heating device's record in four public references: its DevInfo, its floor, its room
 * and a HeatingProperties bundle. It offers getters, setters and a toString that joins all four.
 * Callers may use the accessors or the fields directly. Nothing is validated or defaulted, so any
 * field never assigned stays null.
 */
package com.mimevo.app.config.bean.device.heating;

import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevRoomDO;

/**
 * @ClassName HeatingDetail
 * @Description 地暖详情
 */
public class HeatingDetail {
    public DevInfo floorHeatingDO;
    public DevFloorDO floorDO;
    public HeatingProperties properties;
    public DevRoomDO roomDO;

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public DevInfo getFloorHeatingDO() {
        return floorHeatingDO;
    }

    public HeatingProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setFloorHeatingDO(DevInfo floorHeatingDO) {
        this.floorHeatingDO = floorHeatingDO;
    }

    public void setProperties(HeatingProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    @Override
    public String toString() {
        // Concatenation calls each nested object's own toString, so the text depth depends on
        // those classes; a null field prints as null instead of throwing.
        return "HeatingDetail{" +
                "floorHeatingDO=" + floorHeatingDO +
                ", floorDO=" + floorDO +
                ", properties=" + properties +
                ", roomDO=" + roomDO +
                '}';
    }
}
