/*
 * Groups the device record of one door sensor with its floor, its room and its SensorProperties,
 * each held in a public field that also has a getter and setter.
 */
package com.mimevo.app.config.bean.device.sensor;

import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevRoomDO;

public class DoorSensorDO {

    /**
     * Read and written by getDevInfo and setDevInfo, so bean-style access sees this as devInfo
     * while direct field access sees doorSensorDO.
     */
    public DevInfo doorSensorDO;

    public DevFloorDO floorDO;

    public SensorProperties properties;

    public DevRoomDO roomDO;

    public DevInfo getDevInfo() {
        return doorSensorDO;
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

    public void setDevInfo(DevInfo doorSensorDO) {
        this.doorSensorDO = doorSensorDO;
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
