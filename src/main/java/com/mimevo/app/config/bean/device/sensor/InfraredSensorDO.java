/*
 * Bundles an infrared sensor's device record with its floor, room and SensorProperties, in the
 * same shape as the door, gas, smoke and water sensor classes.
 */
package com.mimevo.app.config.bean.device.sensor;

import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevRoomDO;

public class InfraredSensorDO {
    public DevInfo infraredSensorDO;

    public DevFloorDO floorDO;

    public SensorProperties properties;

    public DevRoomDO roomDO;

    /**
     * Returns the infraredSensorDO field, which is null until setDevInfo or a direct assignment
     * fills it, since no default is supplied.
     */
    public DevInfo getDevInfo() {
        return infraredSensorDO;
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

    public void setDevInfo(DevInfo infraredSensorDO) {
        this.infraredSensorDO = infraredSensorDO;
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
