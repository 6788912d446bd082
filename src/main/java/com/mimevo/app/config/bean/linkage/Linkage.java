/*
 * A linkage record that can travel between Android components as a Parcelable. It holds an id,
 * house id, name, start and end time strings and an enable flag. Getters and setters expose every
 * field, and writeToParcel with the private Parcel constructor turns the object into a parcel and
 * back. Those two methods must keep the same field order.
 */
package com.mimevo.app.config.bean.linkage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 联动
 */
public class Linkage implements Parcelable {

    /**
     * id : 0
     * house_id : 0
     * name : string
     * enable : true
     */

    private long id;
    private long house_id;
    private String name;
    /**
     * Start and end times are kept as strings; nothing in this class parses or checks their
     * format.
     */
    private String start_time;//"00:00:00",// 生效开始时间
    private String end_time;//"00:00:00",// 生效结束时间
    private boolean enable;

    /**
     * The public no-argument constructor leaves the ids at 0, the strings null and enable false.
     */
    public Linkage() {
    }


    public String getEnd_time() {
        return end_time;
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

    public String getStart_time() {
        return start_time;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Android uses CREATOR to rebuild Linkage objects and arrays from a parcel; newArray returns
     * an array of nulls of the given size.
     */
    public static final Creator<Linkage> CREATOR = new Parcelable.Creator<Linkage>() {

        @Override
        public Linkage createFromParcel(Parcel source) {
            return new Linkage(source);
        }

        @Override
        public Linkage[] newArray(int size) {
            return new Linkage[size];
        }
    };
    /**
     * Reads must run in exactly the order writeToParcel writes: id, name, house_id, start_time,
     * end_time, enable. Swapping any two reads would shift every value after them.
     */
    private Linkage(Parcel parcel) {
        id = parcel.readLong();
        name = parcel.readString();

        house_id = parcel.readLong();
        start_time = parcel.readString();
        end_time = parcel.readString();

        // Enable goes through the parcel as a byte, so any nonzero byte reads back as true.
        enable = parcel.readByte() != 0;

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeLong(house_id);
        parcel.writeString(start_time);
        parcel.writeString(end_time);
        parcel.writeByte((byte) (enable ? 1 : 0));     //if myBoolean == true, byte == 1
    }

    @Override
    public int describeContents() {
        // Returning 0 says the parcel holds no file descriptors.
        return 0;
    }
}
