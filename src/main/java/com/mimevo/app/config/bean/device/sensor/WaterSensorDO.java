/*
 * Holds one water sensor's device record along with the floor, room and SensorProperties that go
 * with it.
 */
package com.mimevo.app.config.bean.device.sensor;

import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevRoomDO;

public class WaterSensorDO {
    /**
     * Reached by getDevInfo and setDevInfo, so code that maps by field name sees waterSensorDO
     * while accessor-based mapping sees devInfo.
     */
    public DevInfo waterSensorDO;

    public DevFloorDO floorDO;

    public SensorProperties properties;

    public DevRoomDO roomDO;

    public DevInfo getDevInfo() {
        return waterSensorDO;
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

    public void setDevInfo(DevInfo waterSensorDO) {
        this.waterSensorDO = waterSensorDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    /**
     * Shares the SensorProperties type with the door, gas, infrared and smoke sensors.
     */
    public void setProperties(SensorProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }
}
