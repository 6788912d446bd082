/*
 * Aggregates what belongs to one switch button: its floor and room, its ACTION and POWER
 * properties, a linked scene and the SmartSwitchButton record itself. SwitchDetailDO holds a list
 * of these, one per button of a switch. All five fields are public and start as null until set,
 * and nothing here checks them.
 */
package com.mimevo.app.config.bean.device.switches;

import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevRoomDO;
import com.mimevo.app.config.bean.scene.SceneBean;

public class SwitchButtonsDetail {
    public DevFloorDO floorDO;
    public SwitchButtonProperties properties;
    public DevRoomDO roomDO;
    public SceneBean sceneDO;
    public SmartSwitchButton smartSwitchButtonDO;

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public SwitchButtonProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public SceneBean getSceneDO() {
        return sceneDO;
    }

    public SmartSwitchButton getSmartSwitchButtonDO() {
        return smartSwitchButtonDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(SwitchButtonProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    public void setSceneDO(SceneBean sceneDO) {
        this.sceneDO = sceneDO;
    }

    public void setSmartSwitchButtonDO(SmartSwitchButton smartSwitchButtonDO) {
        this.smartSwitchButtonDO = smartSwitchButtonDO;
    }

    @Override
    public String toString() {
        // The printed label is SwitchButtonsBean. Nested fields print through their own toString,
        // and unset ones print as null.
        return "SwitchButtonsBean{" +
                "floorDO=" + floorDO +
                ", properties=" + properties +
                ", roomDO=" + roomDO +
                ", sceneDO=" + sceneDO +
                ", smartSwitchButtonDO=" + smartSwitchButtonDO +
                '}';
    }
}
