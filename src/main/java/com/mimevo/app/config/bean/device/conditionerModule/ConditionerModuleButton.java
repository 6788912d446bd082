/*
 * Describes one conditioner module button with three long ids, a name, an endpoint string, an int
 * type and an enable flag. Besides plain accessors it implements Parcelable. writeToParcel and the
 * Parcel constructor must walk the seven fields in the same order, and CREATOR connects that
 * constructor to Android's unmarshalling. ConditionerModuleButtonDetail wraps one instance.
 */
package com.mimevo.app.config.bean.device.conditionerModule;

import android.os.Parcel;
import android.os.Parcelable;

//通用空调模块的按钮
public class ConditionerModuleButton implements Parcelable {

    public long id ;
    public String name ;
    public String endpoint ;
    public int type ;
    public long device_id ;//设备模块的ID
    public long room_id ;
    public boolean enable ;

    public long getDevice_id() {
        return device_id;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getRoom_id() {
        return room_id;
    }

    public int getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setDevice_id(long device_id) {
        this.device_id = device_id;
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

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ConditionerModuleButton{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", type=" + type +
                ", device_id=" + device_id +
                ", room_id=" + room_id +
                ", enable=" + enable +
                '}';
    }


    @Override
    public int describeContents() {
        // Returns 0 because only primitives and strings are written, with no file descriptors to
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.endpoint);
        dest.writeInt(this.type);
        dest.writeLong(this.device_id);
        dest.writeLong(this.room_id);
        // The boolean is stored as one byte, 1 or 0, and the Parcel constructor turns any non-zero
        // byte back into true.
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
    }

    /**
     * Lets code create an empty button and fill it through the setters. Numbers start at 0,
     * strings at null and enable at false.
     */
    public ConditionerModuleButton() {
    }

    /**
     * Reads in exactly the write order: long, two strings, int, two longs, byte. Moving or adding
     * a field on one side only would shift every later read.
     */
    public ConditionerModuleButton(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.endpoint = in.readString();
        this.type = in.readInt();
        this.device_id = in.readLong();
        this.room_id = in.readLong();
        this.enable = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by name; newArray returns an array of nulls of
     * the given size.
     */
    public static final Parcelable.Creator<ConditionerModuleButton> CREATOR = new Parcelable.Creator<ConditionerModuleButton>() {
        @Override
        public ConditionerModuleButton createFromParcel(Parcel source) {
            return new ConditionerModuleButton(source);
        }

        @Override
        public ConditionerModuleButton[] newArray(int size) {
            return new ConditionerModuleButton[size];
        }
    };
}
