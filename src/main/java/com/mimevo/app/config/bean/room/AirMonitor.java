package com.mimevo.app.config.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one device record. id, gateway_id and room_id are longs; serial and
 * product_id are strings.
 */
public class AirMonitor implements Parcelable{
    /**
     * 新风系统数据库 Id
     */
    public long id;
    /**
     * 新风系统名称
     */
    public String name;
    /**
     * 新风系统序列号，用于通信
     */
    public String serial;
    /**
     * 新风系统所属控制面板数据库 Id
     */
    public long gateway_id;
    /**
     * 新风系统产品 Id
     */
    public String product_id;
    /**
     * 新风系统所在房间数据库 Id
     */
    public long room_id;

    /**
     * get 新风系统数据库 Id
     * @return 新风系统数据库 Id
     */
    public long getId() {
        return id;
    }

    /**
     * get 新风系统名称
     * @return 新风系统名称
     */
    public String getName() {
        return name;
    }

    /**
     * get 新风系统序列号，用于通信
     * @return 新风系统序列号，用于通信
     */
    public String getSerial() {
        return serial;
    }

    /**
     * get 新风系统所属控制面板数据库 Id
     * @return 新风系统所属控制面板数据库 Id
     */
    public long getGateway_id() {
        return gateway_id;
    }

    /**
     * get 新风系统产品 Id
     * @return 新风系统产品 Id
     */
    public String getProduct_id() {
        return product_id;
    }

    /**
     * get 新风系统所在房间数据库 Id
     * @return 新风系统所在房间数据库 Id
     */
    public long getRoom_id() {
        return room_id;
    }

    /**
     * set s 新风系统数据库 Id
     * @param id 新风系统数据库 Id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * set 新风系统名称
     * @param name 新风系统名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * set 新风系统序列号，用于通信
     * @param serial 新风系统序列号，用于通信
     */
    public void setSerial(String serial) {
        this.serial = serial;
    }

    /**
     * set 新风系统所属控制面板数据库 Id
     * @param gateway_id 新风系统所属控制面板数据库 Id
     */
    public void setGateway_id(long gateway_id) {
        this.gateway_id = gateway_id;
    }

    /**
     * set 新风系统产品 Id
     * @param product_id 新风系统产品 Id
     */
    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    /**
     * set 新风系统所在房间数据库 Id
     * @param room_id 新风系统所在房间数据库 Id
     */
    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    @Override
    public String toString() {
        return "AirMonitor{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", serial='" + serial + '\'' +
                ", gateway_id=" + gateway_id +
                ", product_id=" + product_id +
                ", room_id=" + room_id +
                '}';
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is long, String, String, long, String, long. The Parcel constructor reads
        // the same sequence, so any change must be made in both places.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(serial);
        dest.writeLong(gateway_id);
        dest.writeString(product_id);
        dest.writeLong(room_id);
    }

    /**
     * Declared explicitly because declaring the Parcel constructor removes the implicit
     * no-argument one.
     */
    public AirMonitor() {
    }

    /**
     * Strings that were null when written come back as null.
     */
    public AirMonitor(Parcel in) {
        id = in.readLong();
        name = in.readString();
        serial = in.readString();
        gateway_id = in.readLong();
        product_id = in.readString();
        room_id = in.readLong();
    }

    /**
     * Android looks this up by the name CREATOR, so it must stay public static final.
     */
    public static final Creator<AirMonitor> CREATOR = new Creator<AirMonitor>() {
        @Override
        public AirMonitor createFromParcel(Parcel in) {
            return new AirMonitor(in);
        }

        @Override
        public AirMonitor[] newArray(int size) {
            return new AirMonitor[size];
        }
    };
}
