/*
 * Describes a smart socket as a whole: its device record, floor, room and a single DevProperty,
 * plus one SocketSlotDetail per slot. Each slot detail pairs slot data with its own power
 * properties. toString walks this whole tree, so printing a socket also prints every slot.
 */
package com.mimevo.app.config.bean.device.socket;

import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevProperty;
import com.mimevo.app.config.bean.base.DevRoomDO;

import java.util.List;

public class SocketDetailDO {
    public DevFloorDO floorDO;

    /**
     * A single DevProperty for the whole socket, while each slot carries its own DevPropertyPower.
     */
    public DevProperty properties;

    public DevRoomDO roomDO;

    public DevInfo smartSocketDO;

    /**
     * Stored as given and null until set, in which case toString prints null for it.
     */
    public List<SocketSlotDetail> socketSlotDetails;

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public DevProperty getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public DevInfo getSmartSocketDO() {
        return smartSocketDO;
    }

    public List<SocketSlotDetail> getSocketSlotDetails() {
        return socketSlotDetails;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(DevProperty properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    public void setSmartSocketDO(DevInfo smartSocketDO) {
        this.smartSocketDO = smartSocketDO;
    }

    public void setSocketSlotDetails(List<SocketSlotDetail> socketSlotDetails) {
        this.socketSlotDetails = socketSlotDetails;
    }

    @Override
    public String toString() {
        // Null fields render as the text null, and the slot list renders through each
        // SocketSlotDetail's own toString.
        return "SocketDetailDO{" +
                "floorDO=" + floorDO +
                ", properties=" + properties +
                ", roomDO=" + roomDO +
                ", smartSocketDO=" + smartSocketDO +
                ", socketSlotDetails=" + socketSlotDetails +
                '}';
    }
}
