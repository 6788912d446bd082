/*
 * Builds the nested floors-then-rooms tree of a house request. The top object holds a list of
 * FloorsBean; each FloorsBean holds a name and a list of RoomsBean, and each RoomsBean holds only
 * a name. Both nested classes are static, so they are created on their own and then attached with
 * setFloors and setRooms. The toString methods nest, so printing the top object prints every floor
 * and room.
 */
package com.mimevo.app.config.bean.project;

import java.util.List;

/**
 * Body of POST /houses/{house_id}: {"floors":[{"name":"1层","rooms":[{"name":"客厅"}]}]}.
 */
public class CreateHouseWithFloorsDTO {
    /**
     * Null until setFloors is called, because the constructor creates no list.
     */
    public List<FloorsBean> floors;

    public CreateHouseWithFloorsDTO() {
    }

    public List<FloorsBean> getFloors() {
        return floors;
    }

    public void setFloors(List<FloorsBean> floors) {
        this.floors = floors;
    }

    public static class FloorsBean {
        public String name;
        public List<RoomsBean> rooms;

        public FloorsBean() {
        }

        /**
         * Sets only the name and leaves rooms null; call setRooms to give this floor its rooms.
         */
        public FloorsBean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public List<RoomsBean> getRooms() {
            return rooms;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRooms(List<RoomsBean> rooms) {
            this.rooms = rooms;
        }

        public static class RoomsBean {
            public String name;

            public RoomsBean() {
            }

            /**
             * A room carries nothing but its name, so this constructor fills the whole object.
             */
            public RoomsBean(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                return "RoomsBean{" +
                        "name='" + name + '\'' +
                        '}';
            }
        }

        @Override
        public String toString() {
            return "FloorsBean{" +
                    "name='" + name + '\'' +
                    ", rooms=" + rooms +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "CreateHouseWithFloorsDTO{" +
                "floors=" + floors +
                '}';
    }
}
