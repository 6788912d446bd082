/*
 * Holds one floor template as an id and a name, with getters, setters and a toString. The id is a
 * primitive long, so an unset id reads as 0.
 */
package com.mimevo.app.config.bean.project;

/**
 * A server floor template (GET /floors/templates).
 */
public class FloorTemplate {
    public long id;
    /**
     * 楼层名称
     */
    public String name;

    public FloorTemplate() {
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
        return "FloorTemplate{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
