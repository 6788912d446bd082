/*
 * Plain record for one slot of a socket, linked to its parent by socket_id; primitive fields
 * default to 0 or false and the two strings to null.
 */
package com.mimevo.app.config.bean.device.socket;

public class SocketSlotDO {
    public long id; //插口id

    public String name; //插口name

    public int type; //插口类型

    public String endpoint; //end_point名称

    /**
     * Links to the parent by number only, not by object reference.
     */
    public long socket_id; //智能插座总id

    public boolean enable; //插口状态

    public String getEndpoint() {
        return endpoint;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getSocket_id() {
        return socket_id;
    }

    public int getType() {
        return type;
    }

    /**
     * The boolean getter uses the is prefix, so bean tools see the property as enable.
     */
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSocket_id(long socket_id) {
        this.socket_id = socket_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Wraps name and endpoint in single quotes, so a null name prints as 'null'.
        return "SocketSlotDO{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", endpoint='" + endpoint + '\'' +
                ", socket_id=" + socket_id +
                ", enable=" + enable +
                '}';
    }
}
