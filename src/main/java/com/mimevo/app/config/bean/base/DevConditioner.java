/*
 * Plain data holder for a device's id, name, product_id and device_type, read and written through
 * public fields or matching getters and setters, with a toString that prints all four.
 */
package com.mimevo.app.config.bean.base;

public class DevConditioner {

    /**
     * id : 1
     * name : MiniGateway
     * product_id : 曲线test
     * device_type : 温湿度传感器:
     */

    public long id;
    public String name;
    public String product_id;
    public String device_type;

    public String getDevice_type() {
        return device_type;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    /**
     * String fields are quoted and id is not, so a null name prints as name='null', e.g.
     * DevConditioner{id=1, name='null', ...}.
     */
    @Override
    public String toString() {
        return "DevConditioner{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", product_id='" + product_id + '\'' +
                ", device_type='" + device_type + '\'' +
                '}';
    }
}
