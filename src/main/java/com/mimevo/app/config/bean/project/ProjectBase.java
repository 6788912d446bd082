/*
 * Plain holder for house_id, id and name, with accessors that only read or assign the fields.
 * toString prints them as ProjectBase{house_id=1, id=2, name='A'}. Unset ids read 0.
 */
package com.mimevo.app.config.bean.project;

public class ProjectBase {
    /**
     * 所属方案 Id
     */
    public long house_id;

    /**
     * 楼层数据库 Id
     */
    public long id;
    /**
     * 楼层名称
     */
    public String name;

    public long getHouse_id() {
        return house_id;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setHouse_id(long house_id) {
        this.house_id = house_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ProjectBase{" +
                "house_id=" + house_id +
                ", id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
