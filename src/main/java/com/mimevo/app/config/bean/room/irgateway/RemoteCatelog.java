/*
 * Holds one category as a String id and a String name, with getters, setters and a toString.
 */
package com.mimevo.app.config.bean.room.irgateway;

/**
 * One remote-control category ("1" set-top box, "2" TV, "5" air conditioner).
 */
public class RemoteCatelog {
    /**
     * The id is kept as text, so a category is matched by string equality, for example
     * "5".equals(category_id), not by a numeric compare.
     */
    public String category_id;
    public String category_name;

    public RemoteCatelog() {
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    @Override
    public String toString() {
        return "RemoteCatelog{" +
                "category_id='" + category_id + '\'' +
                ", category_name='" + category_name + '\'' +
                '}';
    }
}
