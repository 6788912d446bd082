/*
 * Device record with public fields, getters and setters, which Android can pass through a Parcel.
 * writeToParcel writes the twelve fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR is the entry point the platform uses to rebuild instances and
 * arrays, while the no-argument constructor gives an empty record to fill through setters.
 */
package com.mimevo.app.config.bean.base;

import android.os.Parcel;
import android.os.Parcelable;

public class DevInfo implements Parcelable {
    /**
     * id : 1
     * name : MiniGateway
     * serial : xxxxxx
     * product_id : 曲线test
     * gateway_channel_id : 2
     * room_id : 4
     * enable : true
     * did : 123
     * mac : q23
     * rid : q3
     * type : 1
     * rssi : 123
     */

    public long id;
    public String name;
    public String serial;
    public String product_id;
    public long gateway_channel_id;
    public long room_id;
    public boolean enable;
    public String did;
    public String mac;
    public String rid;
    public int type;
    public String rssi;

    /**
     * Reads must follow writeToParcel step for step; reading a long where a String was written, or
     * skipping a field, shifts every later value.
     */
    public DevInfo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        serial = in.readString();
        product_id = in.readString();
        gateway_channel_id = in.readLong();
        room_id = in.readLong();
        // enable travels as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        enable = in.readByte() != 0;
        did = in.readString();
        mac = in.readString();
        rid = in.readString();
        type = in.readInt();
        rssi = in.readString();
    }

    /**
     * Needed because a Parcel constructor is declared, so the class has no implicit default
     * constructor.
     */
    public DevInfo(){}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(serial);
        dest.writeString(product_id);
        dest.writeLong(gateway_channel_id);
        dest.writeLong(room_id);
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeString(did);
        dest.writeString(mac);
        dest.writeString(rid);
        dest.writeInt(type);
        dest.writeString(rssi);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this static CREATOR field by name to rebuild DevInfo objects; newArray
     * only allocates an empty array of the given size.
     */
    public static final Creator<DevInfo> CREATOR = new Creator<DevInfo>() {
        @Override
        public DevInfo createFromParcel(Parcel in) {
            return new DevInfo(in);
        }

        @Override
        public DevInfo[] newArray(int size) {
            return new DevInfo[size];
        }
    };

    public String getDid() {
        return did;
    }

    public long getGateway_channel_id() {
        return gateway_channel_id;
    }

    public long getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getRid() {
        return rid;
    }

    public long getRoom_id() {
        return room_id;
    }

    public String getRssi() {
        return rssi;
    }

    public String getSerial() {
        return serial;
    }

    public int getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setGateway_channel_id(long gateway_channel_id) {
        this.gateway_channel_id = gateway_channel_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setType(int type) {
        this.type = type;
    }
}
