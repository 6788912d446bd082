/*
 * Holds one named property of a channel: id, name, chs_name, an int value_type, the value as a
 * string, and channel_id. As a Parcelable it writes long, string, string, int, string, long in
 * that order, and its Parcel constructor reads them back the same way. AcChannelDetail relies on
 * its CREATOR to rebuild whole lists of these entries.
 */
package com.mimevo.app.config.bean.device.ac;

import android.os.Parcel;
import android.os.Parcelable;

public class AcChannelProperty implements Parcelable {

    public long id;
    public String name;
    public String chs_name;
    public int value_type;
    /**
     * value is stored as text whatever value_type holds, so any conversion to another type happens
     * outside this class.
     */
    public String value;
    public long channel_id;

    public AcChannelProperty() {
    }

    /**
     * Read order and types must match writeToParcel exactly: reading a long where the int
     * value_type was written, or swapping two strings, misaligns every later field.
     */
    public AcChannelProperty(Parcel in) {
        id = in.readLong();
        name = in.readString();
        chs_name = in.readString();
        value_type = in.readInt();
        value = in.readString();
        channel_id = in.readLong();
    }

    public static final Creator<AcChannelProperty> CREATOR = new Creator<AcChannelProperty>() {
        @Override
        public AcChannelProperty createFromParcel(Parcel in) {
            return new AcChannelProperty(in);
        }

        @Override
        public AcChannelProperty[] newArray(int size) {
            return new AcChannelProperty[size];
        }
    };

    public long getChannel_id() {
        return channel_id;
    }

    public String getChs_name() {
        return chs_name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getValue_type() {
        return value_type;
    }

    public void setChannel_id(long channel_id) {
        this.channel_id = channel_id;
    }

    public void setChs_name(String chs_name) {
        this.chs_name = chs_name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValue_type(int value_type) {
        this.value_type = value_type;
    }

    /**
     * Prints the strings quoted and the numbers bare, for example value_type=1 and value='on'.
     */
    @Override
    public String toString() {
        return "AcChannelProperty{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", chs_name='" + chs_name + '\'' +
                ", value_type=" + value_type +
                ", value='" + value + '\'' +
                ", channel_id=" + channel_id +
                '}';
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(chs_name);
        dest.writeInt(value_type);
        dest.writeString(value);
        dest.writeLong(channel_id);
    }
}
