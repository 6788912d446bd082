/*
 * Holds one humiture sensor's device record, floor and room, using HumitureProperties in place of
 * the SensorProperties set that the other sensor classes in this package carry.
 */
package com.mimevo.app.config.bean.device.sensor;

import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevRoomDO;

public class HumitureSensorDO {

    /**
     * Read and written through getDevInfo and setDevInfo, so this field's name and its bean
     * property name differ.
     */
    public DevInfo humiditySensorDO;

    public DevFloorDO floorDO;

    public HumitureProperties properties;

    public DevRoomDO roomDO;

    public DevInfo getDevInfo() {
        return humiditySensorDO;
    }

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public HumitureProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public void setDevInfo(DevInfo humiditySensorDO) {
        this.humiditySensorDO = humiditySensorDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(HumitureProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }
}
