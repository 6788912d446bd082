/*
 * Describes a house together with its floors, for reading a nested house layout. The house itself
 * is a House object, and floorDetails is a list of FloorDetailsBean. Each FloorDetailsBean pairs
 * one FloorBean (house id, floor id, name) with the RoomDetail list for that floor. Every level is
 * a plain bean with getters and setters and no checks, so any part may be null when it was never
 * set.
 */
package com.mimevo.app.config.bean.home;

import com.mimevo.app.config.bean.room.RoomDetail;

import java.util.List;

/**
 * data
 */
public class HouseDetail {
    

    /**
     * floor : {"house_id":1,"id":1,"name":"一楼"}
     * roomDetails : [{"apartment":false,"creator":1,"house_id":1,"id":1,"icon":"",
     * "name":"","nameContainDeviceNums":"一楼客厅","room":{"house_id":1,"id":1,"name":"客厅"}}]
     */

    private List<FloorDetailsBean> floorDetails;
    /**
     * The house record sits beside the floor list; nothing here checks that each floor's house_id
     * matches it.
     */
    private House house;
   
    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<FloorDetailsBean> getFloorDetails() {
        return floorDetails;
    }
    
    public House getHouse() {
        return house;
    }
    
    public void setFloorDetails(List<FloorDetailsBean> floorDetails) {
        this.floorDetails = floorDetails;
    }
    
    public void setHouse(House house) {
        this.house = house;
    }
    
    /**
     * One floor entry, which ties a floor to its rooms so a caller can walk from floor to room
     * without a separate lookup.
     */
    public static class FloorDetailsBean {
        /**
         * house_id : 1
         * id : 1
         * name : 一楼
         */
        
        private FloorBean floor;
        /**
         * apartment : false
         * creator : 1
         * house_id : 1
         * id : 1
         * icon :
         * name :
         * nameContainDeviceNums : 一楼客厅
         * room : {"house_id":1,"id":1,"name":"客厅"}
         */
        
        private List<RoomDetail> roomDetails;
        
        public FloorBean getFloor() {
            return floor;
        }
        
        public List<RoomDetail> getRoomDetails() {
            return roomDetails;
        }
        
        public void setFloor(FloorBean floor) {
            this.floor = floor;
        }
        
        public void setRoomDetails(List<RoomDetail> roomDetails) {
            this.roomDetails = roomDetails;
        }
        
        
        /**
         * Floor ids and house_id are ints here, while other beans in this set use long for
         * house_id.
         */
        public static class FloorBean {
            private int house_id;
            private int id;
            private String name;
            
            public int getHouse_id() {
                return house_id;
            }
            
            public int getId() {
                return id;
            }
            
            public String getName() {
                return name;
            }
            
            public void setHouse_id(int house_id) {
                this.house_id = house_id;
            }
            
            public void setId(int id) {
                this.id = id;
            }
            
            public void setName(String name) {
                this.name = name;
            }
        }
        
        
    }
}
