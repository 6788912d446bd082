/*
 * Holds one named property of a gateway as a mutable bean, with a getter and setter for each of
 * its six fields. The no-argument constructor leaves every field at its default, and toString
 * prints them all. The value is kept as a String next to an int value_type, and gateway_id links
 * the property back to its gateway.
 */
package com.mimevo.app.config.bean.device.gateway;

/**
 * One property of a gateway.
 */
public class GatewayProperty {
    /**
     * id and gateway_id are primitive longs, so an id that was never set reads as 0, not null.
     */
    public long id;
    public String name;
    public String chs_name;
    /**
     * Stored as received; nothing in this class checks it or uses it to parse value.
     */
    public int value_type;
    public String value;
    public long gateway_id;

    public GatewayProperty() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getChs_name() {
        return chs_name;
    }

    public int getValue_type() {
        return value_type;
    }

    public String getValue() {
        return value;
    }

    public long getGateway_id() {
        return gateway_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChs_name(String chs_name) {
        this.chs_name = chs_name;
    }

    public void setValue_type(int value_type) {
        this.value_type = value_type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setGateway_id(long gateway_id) {
        this.gateway_id = gateway_id;
    }

    @Override
    public String toString() {
        return "GatewayProperty{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", chs_name='" + chs_name + '\'' +
                ", value_type=" + value_type +
                ", value='" + value + '\'' +
                ", gateway_id=" + gateway_id +
                '}';
    }
}
