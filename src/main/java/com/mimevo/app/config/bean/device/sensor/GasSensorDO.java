/*
 * Pairs one gas sensor's device record with the floor and room it sits in and its alarm, battery,
 * start and stop properties.
 */
package com.mimevo.app.config.bean.device.sensor;

import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevRoomDO;

public class GasSensorDO {
    /**
     * Exposed through getDevInfo and setDevInfo rather than accessors named after the field; the
     * setter stores the given reference as is, without copying.
     */
    public DevInfo gasSensorDO;

    public DevFloorDO floorDO;

    public SensorProperties properties;

    public DevRoomDO roomDO;

    public DevInfo getDevInfo() {
        return gasSensorDO;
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

    public void setDevInfo(DevInfo gasSensorDO) {
        this.gasSensorDO = gasSensorDO;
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
