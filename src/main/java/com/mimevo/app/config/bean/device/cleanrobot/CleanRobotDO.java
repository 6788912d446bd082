/*
 * Groups a clean robot's info record, floor, room and CleanRobotProperties into one holder. The
 * fields are public and also exposed through getters and setters, so either route reads and writes
 * the same references.
 */
package com.mimevo.app.config.bean.device.cleanrobot;

import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevRoomDO;

public class CleanRobotDO {
    public DevInfo sweepingRobotDO;
    public DevFloorDO floorDO;
    public CleanRobotProperties properties;
    public DevRoomDO roomDO;

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public CleanRobotProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    /**
     * This accessor pair uses the field name sweepingRobotDO, unlike AudioDetail, whose info
     * accessors are named devInfo.
     */
    public DevInfo getSweepingRobotDO() {
        return sweepingRobotDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(CleanRobotProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    public void setSweepingRobotDO(DevInfo sweepingRobotDO) {
        this.sweepingRobotDO = sweepingRobotDO;
    }

    @Override
    public String toString() {
        // The nested output is detailed because CleanRobotProperties overrides toString to list
        // every property, and any part that is null prints as null.
        return "CleanRobotDO{" +
                "sweepingRobotDO=" + sweepingRobotDO +
                ", floorDO=" + floorDO +
                ", properties=" + properties +
                ", roomDO=" + roomDO +
                '}';
    }
}
