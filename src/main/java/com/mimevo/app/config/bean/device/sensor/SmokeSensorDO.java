/*
 * Ties one smoke sensor's device record to its floor, its room and its SensorProperties, with
 * public fields and matching accessors.
 */
package com.mimevo.app.config.bean.device.sensor;

import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevRoomDO;

public class SmokeSensorDO {
    public DevInfo smokeSensorDO;

    public DevFloorDO floorDO;

    public SensorProperties properties;

    public DevRoomDO roomDO;

    /**
     * Returns the smokeSensorDO field; the accessor name does not follow the field name.
     */
    public DevInfo getDevInfo() {
        return smokeSensorDO;
    }

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public SensorProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    /**
     * Stores the reference without copying, so later edits to the passed DevInfo show through this
     * object.
     */
    public void setDevInfo(DevInfo smokeSensorDO) {
        this.smokeSensorDO = smokeSensorDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(SensorProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }
}
