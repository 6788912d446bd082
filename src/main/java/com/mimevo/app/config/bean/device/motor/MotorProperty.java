/*
 * Represents one named value that belongs to a motor, which motor_id links back to. It is
 * Parcelable so that MotorDetail can carry a list of these entries. The value is always held as a
 * String, with value_type kept beside it as an int that nothing in this class interprets.
 * writeToParcel and the Parcel constructor must keep the same six-field order.
 */
package com.mimevo.app.config.bean.device.motor;

import android.os.Parcel;
import android.os.Parcelable;

public class MotorProperty implements Parcelable {
    public long id;
    public String name;
    public String chs_name;
    public int value_type;
    /**
     * The value is stored as text whatever value_type says, so any conversion is up to the code
     * that reads it.
     */
    public String value;
    public long motor_id;

    public String getChs_name() {
        return chs_name;
    }

    public long getId() {
        return id;
    }

    public long getMotor_id() {
        return motor_id;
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

    public void setChs_name(String chs_name) {
        this.chs_name = chs_name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMotor_id(long motor_id) {
        this.motor_id = motor_id;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, name, chs_name, value_type, value, motor_id is the whole wire
        // format. The constructor reads the same sequence, so changing one side alone misaligns
        // every later field.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.chs_name);
        dest.writeInt(this.value_type);
        dest.writeString(this.value);
        dest.writeLong(this.motor_id);
    }

    public MotorProperty() {
    }

    /**
     * Reached through CREATOR, including once for each element when MotorDetail reads its list
     * with readList.
     */
    public MotorProperty(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.chs_name = in.readString();
        this.value_type = in.readInt();
        this.value = in.readString();
        this.motor_id = in.readLong();
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild entries; newArray supplies
     * typed arrays.
     */
    public static final Parcelable.Creator<MotorProperty> CREATOR = new Parcelable.Creator<MotorProperty>() {
        @Override
        public MotorProperty createFromParcel(Parcel source) {
            return new MotorProperty(source);
        }

        @Override
        public MotorProperty[] newArray(int size) {
            return new MotorProperty[size];
        }
    };
}
