/*
 * Groups one motor's DevInfo with its floor, its room and a MotorPropertyDO in public fields, with
 * getters and setters. Unlike MotorDetail it is not Parcelable, so it cannot be put into a Parcel
 * as it stands. toString prints each field through that field's own toString.
 */
package com.mimevo.app.config.bean.device.motor;

import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevRoomDO;

public class MotorDetailDO {
    public DevInfo smartMotorDO;
    public DevFloorDO floorDO;
    public MotorPropertyDO properties;
    public DevRoomDO roomDO;

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public MotorPropertyDO getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public DevInfo getSmartMotorDO() {
        return smartMotorDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(MotorPropertyDO properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    public void setSmartMotorDO(DevInfo smartMotorDO) {
        this.smartMotorDO = smartMotorDO;
    }

    @Override
    public String toString() {
        return "MotorDetailDO{" +
                "smartMotorDO=" + smartMotorDO +
                ", floorDO=" + floorDO +
                ", properties=" + properties +
                ", roomDO=" + roomDO +
                '}';
    }
}
