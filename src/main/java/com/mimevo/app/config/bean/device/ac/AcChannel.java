/*
 * Models one channel record with its id, name, outdoor and indoor numbers, the id of its handler
 * and the id of its room. It is Parcelable: it writes three longs and three strings in declaration
 * order, so the Parcel constructor, reached through CREATOR, can read them back in that same
 * order. The no-argument constructor and the setters let it be filled field by field, starting
 * from zero ids and null strings.
 */
package com.mimevo.app.config.bean.device.ac;

import android.os.Parcel;
import android.os.Parcelable;

public class AcChannel implements Parcelable {

    public long id;
    public String name;
    /**
     * outdoor_no and indoor_no are strings rather than numbers, so leading zeros or letters are
     * kept exactly as given.
     */
    public String outdoor_no;
    public String indoor_no;
    public long achandler_id;
    public long room_id;

    public AcChannel() {
    }

    /**
     * Reads must mirror writeToParcel exactly: long id, name, outdoor_no, indoor_no, long
     * achandler_id, long room_id. A mismatch in order or type misreads every field after it.
     */
    public AcChannel(Parcel in) {
        id = in.readLong();
        name = in.readString();
        outdoor_no = in.readString();
        indoor_no = in.readString();
        achandler_id = in.readLong();
        room_id = in.readLong();
    }

    public static final Creator<AcChannel> CREATOR = new Creator<AcChannel>() {
        @Override
        public AcChannel createFromParcel(Parcel in) {
            return new AcChannel(in);
        }

        @Override
        public AcChannel[] newArray(int size) {
            return new AcChannel[size];
        }
    };

    public long getAchandler_id() {
        return achandler_id;
    }

    public long getId() {
        return id;
    }

    public String getIndoor_no() {
        return indoor_no;
    }

    public String getName() {
        return name;
    }

    public String getOutdoor_no() {
        return outdoor_no;
    }

    public long getRoom_id() {
        return room_id;
    }

    public void setAchandler_id(long achandler_id) {
        this.achandler_id = achandler_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIndoor_no(String indoor_no) {
        this.indoor_no = indoor_no;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutdoor_no(String outdoor_no) {
        this.outdoor_no = outdoor_no;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    @Override
    public String toString() {
        return "AcChannel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", outdoor_no='" + outdoor_no + '\'' +
                ", indoor_no='" + indoor_no + '\'' +
                ", achandler_id=" + achandler_id +
                ", room_id=" + room_id +
                '}';
    }

    /**
     * Returns 0 because only longs and strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(outdoor_no);
        dest.writeString(indoor_no);
        dest.writeLong(achandler_id);
        dest.writeLong(room_id);
    }
}
