/*
 * Stores a house as a mutable bean holding an id, a name, an address and a latitude and longitude
 * pair. Each field has a getter and a setter, and toString prints every field.
 */
package com.mimevo.app.config.bean.home;

/**
 * A house record (one per project).
 */
public class House {
    /**
     * 房屋 Id
     */
    public long id;
    /**
     * 房屋名称
     */
    public String name;
    /**
     * 地址
     */
    public String address;
    /**
     * The coordinates are primitive doubles, so a house with no position reads as 0.0, 0.0. These
     * fields alone cannot tell that apart from a real point at that location.
     */
    public double latitude;
    public double longitude;

    public House() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "House{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
