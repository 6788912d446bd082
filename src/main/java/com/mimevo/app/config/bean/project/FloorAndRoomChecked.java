/*
 * Pairs a floor's checked flag with a list of per-room Boolean flags. hasRoomChecked reports
 * whether any room flag is true.
 */
package com.mimevo.app.config.bean.project;

import java.util.List;

public class FloorAndRoomChecked {
    /**
     * 楼层 checked
     */
    public boolean floorChecked;
    /**
     * 楼层下房间 checked 集合
     */
    public List<Boolean> roomCheckeds;

    public List<Boolean> getRoomCheckeds() {
        return roomCheckeds;
    }

    /**
     * Stops at the first true entry and returns false for an empty list. floorChecked is not
     * consulted. Each element is unboxed, so a null entry or a null list throws
     * NullPointerException.
     */
    public boolean hasRoomChecked() {
        int size = roomCheckeds.size();
        for (int i = 0; i < size; i++) {
            if (roomCheckeds.get(i)) {
                return true;
            }
        }
        return false;
    }

    public boolean isFloorChecked() {
        return floorChecked;
    }

    public void setFloorChecked(boolean floorChecked) {
        this.floorChecked = floorChecked;
    }

    public void setRoomCheckeds(List<Boolean> roomCheckeds) {
        this.roomCheckeds = roomCheckeds;
    }

    @Override
    public String toString() {
        return "FloorAndRoomChecked{" +
                "floorChecked=" + floorChecked +
                ", roomCheckeds=" + roomCheckeds +
                '}';
    }
}
