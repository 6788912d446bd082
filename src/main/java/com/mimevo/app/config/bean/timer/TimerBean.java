/*
 * Represents one timer of a house with its id, name, time string, enabled flag and num, and
 * implements Parcelable so it can be passed between Android components. writeToParcel and the
 * Parcel constructor must handle the same six fields in the same order, since a Parcel stores no
 * field names. CREATOR ties that constructor into the Parcelable machinery, and TimerDetail wraps
 * one instance as timerDO.
 */
package com.mimevo.app.config.bean.timer;

import android.os.Parcel;
import android.os.Parcelable;

public class TimerBean implements Parcelable {

    public boolean enable;
    public long house_id;
    public long id;
    public String name;
    public String time;
    public int num;

    public TimerBean() {
    }

    public long getHouse_id() {
        return house_id;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getTime() {
        return time;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setHouse_id(long house_id) {
        this.house_id = house_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "TimerBean{" +
                "enable=" + enable +
                ", house_id=" + house_id +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", time='" + time + '\'' +
                ", num=" + num +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // enable is written as one byte, 1 for true and 0 for false, and the constructor reads any
        // nonzero byte back as true.
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        dest.writeLong(this.house_id);
        dest.writeLong(this.id);
        // writeString accepts null, so a missing name or time comes back as null after the round
        // trip.
        dest.writeString(this.name);
        dest.writeString(this.time);
        dest.writeInt(this.num);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: byte, long, long, string, string, int.
     * Reordering either side shifts every later value.
     */
    public TimerBean(Parcel in) {
        this.enable = in.readByte() != 0;
        this.house_id = in.readLong();
        this.id = in.readLong();
        this.name = in.readString();
        this.time = in.readString();
        this.num = in.readInt();
    }

    public static final Parcelable.Creator<TimerBean> CREATOR = new Parcelable.Creator<TimerBean>() {
        @Override
        public TimerBean createFromParcel(Parcel source) {
            return new TimerBean(source);
        }

        @Override
        public TimerBean[] newArray(int size) {
            return new TimerBean[size];
        }
    };
}
