/*
 * Pairs one LocalFloor with the list of LocalRoom objects under it, and reports whether any of
 * those rooms is checked by calling each room's isChecked().
 */
package com.mimevo.app.config.bean.project;

import java.util.List;

public class FloorAndRoom {

    /**
     * 楼层
     */
    public LocalFloor floor;
    /**
     * 楼层下的房间
     */
    public List<LocalRoom> rooms;

    /**
     * 获取楼层
     *
     * @return 楼层 entity
     */

    public LocalFloor getFloor() {
        return floor;
    }

    /**
     * 获取楼层下的房间集合
     *
     * @return 楼层下房间的集合
     */
    public List<LocalRoom> getRooms() {
        return rooms;
    }

    /**
     * Returns true at the first checked room and stops there. An empty list gives false. A null
     * rooms list throws NullPointerException, because size() is called without a check.
     */
    public boolean hasRoomChecked() {
        int size = rooms.size();
        for (int i = 0; i < size; i++) {
            if (rooms.get(i).isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置楼层
     *
     * @param floor 楼层
     */
    public void setFloor(LocalFloor floor) {
        this.floor = floor;
    }

    /**
     * 设置楼层下的房间
     *
     * @param rooms 楼层下的房间集合
     */
    public void setRooms(List<LocalRoom> rooms) {
        this.rooms = rooms;
    }

    @Override
    public String toString() {
        return "FloorAndRoom{" +
                "floor=" + floor +
                ", rooms=" + rooms +
                '}';
    }
}
