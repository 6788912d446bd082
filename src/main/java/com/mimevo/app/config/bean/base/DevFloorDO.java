package com.mimevo.app.config.bean.base;

/**
 * One floor of a house, as returned by the floor endpoints, e.g. {"house_id":1,"id":1,"name":"一楼"}.
 */
public class DevFloorDO {
    /**
     * 楼层 Id
     */
    public long id;
    /**
     * 所属房屋 Id
     */
    public long house_id;
    /**
     * 楼层名称
     */
    public String name;

    public DevFloorDO() {
    }

    public long getId() {
        return id;
    }

    public long getHouse_id() {
        return house_id;
    }

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setHouse_id(long house_id) {
        this.house_id = house_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "DevFloorDO{" +
                "id=" + id +
                ", house_id=" + house_id +
                ", name='" + name + '\'' +
                '}';
    }
}
