/*
 * Room record with public fields, getters and setters, which Android can pass through a Parcel.
 * writeToParcel and the Parcel constructor move the five fields in one shared order, and CREATOR
 * rebuilds instances for the platform.
 */
package com.mimevo.app.config.bean.base;

import android.os.Parcel;
import android.os.Parcelable;

public class DevRoomDO  implements Parcelable {
    public long id;
    public String name;
    public String background;
    public long floor_id;
    public int status;

    public String getBackground() {
        return background;
    }

    public long getFloor_id() {
        return floor_id;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setFloor_id(long floor_id) {
        this.floor_id = floor_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Prints fields in the same order they travel through the parcel.
     */
    @Override
    public String toString() {
        return "DevRoomDO{" +
                "background='" + background + '\'' +
                ", floor_id=" + floor_id +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * Parcel order is background, floor_id, id, name, status, not the declaration order. The
     * constructor and writeToParcel must keep the same sequence; swapping floor_id and id in only
     * one of them would silently exchange the two values.
     */
    public DevRoomDO(Parcel in) {
        background = in.readString();
        floor_id = in.readLong();
        id = in.readLong();
        name = in.readString();
        status = in.readInt();
    }

    /**
     * Required because the Parcel constructor removes the implicit default one.
     */
    public DevRoomDO(){}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(background);
        dest.writeLong(floor_id);
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DevRoomDO> CREATOR = new Creator<DevRoomDO>() {
        @Override
        public DevRoomDO createFromParcel(Parcel in) {
            return new DevRoomDO(in);
        }

        @Override
        public DevRoomDO[] newArray(int size) {
            return new DevRoomDO[size];
        }
    };


}
