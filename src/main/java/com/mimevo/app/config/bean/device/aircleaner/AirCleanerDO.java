/*
 * Groups one air cleaner's info record, its floor and room placement and its property set into one
 * holder. Every part is a public field that is also reachable through a getter and setter pair, so
 * both routes read and write the same reference.
 */
package com.mimevo.app.config.bean.device.aircleaner;

import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevRoomDO;

/**
 * 设备信息
 */
public class AirCleanerDO {
    public DevInfo airPurifierDO;
    public DevFloorDO floorDO;
    public AirCleanerProperties properties;
    public DevRoomDO roomDO;

    public DevInfo getAirPurifierDO() {
        return airPurifierDO;
    }

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public AirCleanerProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    /**
     * Setters store the given reference as is, with no null check and no copy.
     */
    public void setAirPurifierDO(DevInfo airPurifierDO) {
        this.airPurifierDO = airPurifierDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(AirCleanerProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }
}
