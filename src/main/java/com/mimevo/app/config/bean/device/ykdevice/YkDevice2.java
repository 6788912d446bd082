/*
 * Keeps the IR-blaster record of a house as a mutable bean, with a getter and setter for each of
 * its seven fields and a toString that prints them all. It pairs the server ids, id and house_id,
 * with the device's own identifiers did, mac and model, all kept as strings. The enable flag is
 * read through isEnable rather than a get method.
 */
package com.mimevo.app.config.bean.device.ykdevice;

/**
 * The IR-blaster base device of a house (the /YkDevice endpoints).
 */
public class YkDevice2 {
    /**
     * id and house_id are primitive longs, so values that were never set read as 0 rather than
     * null.
     */
    public long id;
    public String name;
    public String did;
    public String mac;
    public String model;
    public long house_id;
    /**
     * A primitive boolean, so a record whose flag was never set reads as false.
     */
    public boolean enable;

    public YkDevice2() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDid() {
        return did;
    }

    public String getMac() {
        return mac;
    }

    public String getModel() {
        return model;
    }

    public long getHouse_id() {
        return house_id;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setHouse_id(long house_id) {
        this.house_id = house_id;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        return "YkDevice2{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", did='" + did + '\'' +
                ", mac='" + mac + '\'' +
                ", model='" + model + '\'' +
                ", house_id=" + house_id +
                ", enable=" + enable +
                '}';
    }
}
