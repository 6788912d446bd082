/*
 * Groups one device's DevInfo, floor and room records with a properties object whose type T the
 * caller chooses, each exposed as a public field with a getter and setter.
 */
package com.mimevo.app.config.bean.base;

/**
 * 详情
 * @param <T>
 */
public class DevDetail<T>  {
    public DevInfo devInfo;
    public DevFloorDO floorDO;
    public DevRoomDO roomDO;
    /**
     * Typed only by T; this class never reads it.
     */
    public T properties;

    public DevInfo getDevInfo() {
        return devInfo;
    }

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public T getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public void setDevInfo(DevInfo devInfo) {
        this.devInfo = devInfo;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(T properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    public static class PropertiesBean {

    }
}
