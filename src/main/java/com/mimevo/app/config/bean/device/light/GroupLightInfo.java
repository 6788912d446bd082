/*
 * Describes one light as flat primitive and String fields that can pass between Android components
 * as a Parcelable. Parcel data carries no field names, so writeToParcel and the Parcel constructor
 * must handle the same nine fields in the same order: enable, gateway_channel_id, id, name,
 * product_id, room_id, serial, rssi and groupSuccess. CREATOR connects the reading side to the
 * framework. Booleans travel as single bytes.
 */
package com.mimevo.app.config.bean.device.light;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName GroupLightInfo
 * @Description 组播详情
 */
public class GroupLightInfo implements Parcelable {
    public boolean enable;
    public long gateway_channel_id;
    public long id;
    public String name;
    public String product_id;
    public long room_id;
    public String serial;
    /**
     * rssi is a String rather than a number, so it goes through writeString and may be null,
     * unlike the long ids beside it.
     */
    public String rssi;
    /**
     * groupSuccess is written and read like the other fields, so its value survives being passed
     * to another component.
     */
    public boolean groupSuccess;

    /**
     * Static accessor that returns the same CREATOR instance declared at the end of the class.
     */
    public static Parcelable.Creator<GroupLightInfo> getCREATOR() {
        return CREATOR;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public long getGateway_channel_id() {
        return gateway_channel_id;
    }

    public void setGateway_channel_id(long gateway_channel_id) {
        this.gateway_channel_id = gateway_channel_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public long getRoom_id() {
        return room_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public boolean isGroupSuccess() {
        return groupSuccess;
    }

    public void setGroupSuccess(boolean groupSuccess) {
        this.groupSuccess = groupSuccess;
    }

    @Override
    public String toString() {
        return "GroupLightInfo{" +
                "enable=" + enable +
                ", gateway_channel_id=" + gateway_channel_id +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", product_id='" + product_id + '\'' +
                ", room_id=" + room_id +
                ", serial='" + serial + '\'' +
                ", rssi='" + rssi + '\'' +
                ", groupSuccess=" + groupSuccess +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as byte 1 or 0; the reading side treats any nonzero byte as true.
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        dest.writeLong(this.gateway_channel_id);
        dest.writeLong(this.id);
        // writeString accepts null, so name, product_id, serial and rssi may be null and come back
        // as null.
        dest.writeString(this.name);
        dest.writeString(this.product_id);
        dest.writeLong(this.room_id);
        dest.writeString(this.serial);
        dest.writeString(this.rssi);
        dest.writeByte(this.groupSuccess ? (byte) 1 : (byte) 0);

    }

    /**
     * Leaves every field at its Java default (false, 0 or null), ready for the setters or direct
     * field writes.
     */
    public GroupLightInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Adding or moving a field on one side only
     * shifts every later read onto the wrong value, for example a long read from where a String
     * was written.
     */
    public GroupLightInfo(Parcel in) {
        this.enable = in.readByte() != 0;
        this.gateway_channel_id = in.readLong();
        this.id = in.readLong();
        this.name = in.readString();
        this.product_id = in.readString();
        this.room_id = in.readLong();
        this.serial = in.readString();
        this.rssi = in.readString();
        this.groupSuccess = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels the object;
     * newArray lets it build typed arrays.
     */
    public static final Parcelable.Creator<GroupLightInfo> CREATOR = new Parcelable.Creator<GroupLightInfo>() {
        @Override
        public GroupLightInfo createFromParcel(Parcel source) {
            return new GroupLightInfo(source);
        }

        @Override
        public GroupLightInfo[] newArray(int size) {
            return new GroupLightInfo[size];
        }
    };
}
