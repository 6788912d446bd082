/*
 * Holds one room template as an id and a name, with getters, setters and a toString. The id is a
 * primitive long, so an unset id reads as 0.
 */
package com.mimevo.app.config.bean.project;

/**
 * A server room template (GET /rooms/templates).
 */
public class RoomTemplate {
    public long id;
    /**
     * 房间名称
     */
    public String name;

    public RoomTemplate() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "RoomTemplate{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
