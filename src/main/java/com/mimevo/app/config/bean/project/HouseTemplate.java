/*
 * Plain holder for id, name and floor_count, with getters, setters and a toString that quotes the
 * name, e.g. HouseTemplate{id=3, name='A', floor_count=2}.
 */
package com.mimevo.app.config.bean.project;

public class HouseTemplate{

    public long id;
    public String name;
    public int floor_count;

    public int getFloor_count() {
        return floor_count;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setFloor_count(int floor_count) {
        this.floor_count = floor_count;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "HouseTemplate{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", floor_count=" + floor_count +
                '}';
    }
}
