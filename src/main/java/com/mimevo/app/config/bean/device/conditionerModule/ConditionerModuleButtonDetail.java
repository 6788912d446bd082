/*
 * Bundles one ConditionerModuleButton with its DevFloorDO, DevRoomDO and
 * ConditionerModuleButtonProperties. Each is held by reference, with getters and setters that pass
 * it straight through and no checks. ConditionerModuleDetail keeps a list of these, one per
 * button.
 */
package com.mimevo.app.config.bean.device.conditionerModule;

import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevRoomDO;

public class ConditionerModuleButtonDetail {

    public DevFloorDO floorDO;

    public ConditionerModuleButtonProperties properties;

    public DevRoomDO roomDO;

    /**
     * Holds the button itself as a ConditionerModuleButton; its accessors keep the
     * conditionerModuleAddress name.
     */
    public ConditionerModuleButton conditionerModuleAddress;

    public ConditionerModuleButton getConditionerModuleAddress() {
        return conditionerModuleAddress;
    }

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public ConditionerModuleButtonProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public void setConditionerModuleAddress(ConditionerModuleButton conditionerModuleAddress) {
        this.conditionerModuleAddress = conditionerModuleAddress;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(ConditionerModuleButtonProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    @Override
    public String toString() {
        // Prints the button last, through its own toString, and prints any null part as the text
        // null.
        return "ConditionerModuleButtonDetail{" +
                "floorDO=" + floorDO +
                ", properties=" + properties +
                ", roomDO=" + roomDO +
                ", conditionerModuleAddress=" + conditionerModuleAddress +
                '}';
    }
}
