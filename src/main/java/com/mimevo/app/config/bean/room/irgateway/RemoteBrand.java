/*
 * Holds one brand as a pair of strings, brand_id and brand_name, with getters, setters and a
 * toString.
 */
package com.mimevo.app.config.bean.room.irgateway;

/**
 * One remote-control brand of a category.
 */
public class RemoteBrand {
    /**
     * The id is a String, not a number, so comparisons must use equals rather than ==.
     */
    public String brand_id;
    public String brand_name;

    public RemoteBrand() {
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    @Override
    public String toString() {
        return "RemoteBrand{" +
                "brand_id='" + brand_id + '\'' +
                ", brand_name='" + brand_name + '\'' +
                '}';
    }
}
