/*
 * Collects one infrared gateway's device record with its floor, its room and a DevPropertyIP
 * properties object, as public fields with getters and setters that do no checking.
 */
package com.mimevo.app.config.bean.device;

import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevPropertyIP;
import com.mimevo.app.config.bean.base.DevRoomDO;

public class IRGatewayDetailDO {

    public DevFloorDO floorDO;
    public DevRoomDO roomDO;
    public DevInfo infraredGatewayDO;
    public DevPropertyIP properties;

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    /**
     * This accessor pair is named InfraredControllerDO while the field is infraredGatewayDO, so
     * getter-based and field-based readers see different property names for the same value.
     */
    public DevInfo getInfraredControllerDO() {
        return infraredGatewayDO;
    }

    public DevPropertyIP getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setInfraredControllerDO(DevInfo infraredControllerDO) {
        this.infraredGatewayDO = infraredControllerDO;
    }

    public void setProperties(DevPropertyIP properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }
}
