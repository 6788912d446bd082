/*
 * Holds a scene's stored fields, its id, owner account, area, area type, icon and name, read and
 * written through getters and setters. Unlike CreateSceneDTO, the numbers are primitives, so any
 * number never set reads as 0 instead of null.
 */
package com.mimevo.app.config.bean.scene;

public class SceneBean {
    public long account_id;
    public long area_id;
    public int area_type;
    public int icon;
    /**
     * The primary id, which CreateSceneDTO does not carry.
     */
    public long id;
    public String name;

    public long getAccount_id() {
        return account_id;
    }

    public long getArea_id() {
        return area_id;
    }

    public int getArea_type() {
        return area_type;
    }

    public int getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }

    public void setArea_id(long area_id) {
        this.area_id = area_id;
    }

    public void setArea_type(int area_type) {
        this.area_type = area_type;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SceneBean{" +
                "account_id=" + account_id +
                ", area_id=" + area_id +
                ", area_type=" + area_type +
                ", icon=" + icon +
                ", id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
