/*
 * Carries one device reading for a room (device id, name, type, property, value, a time and an
 * image URL) and lets it pass between Android components as a Parcelable. writeToParcel writes the
 * seven fields in a fixed order. The Parcel constructor, reached through CREATOR, reads them back
 * in that same order, so the two must change together.
 */
package com.mimevo.app.config.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomSensor implements Parcelable{
    public long deviceId; //设备
    public String deviceName;
    public String deviceType;
    public String deviceProperty;
    public String deviceValue;
    public long   time;
    public String imageUrl;

    public RoomSensor() {
    }

    /**
     * Reads a long, four strings, a long and a string; adding or reordering a field here without
     * the same change in writeToParcel shifts every later read onto the wrong value.
     */
    public RoomSensor(Parcel in) {
        deviceId = in.readLong();
        deviceName = in.readString();
        deviceType = in.readString();
        deviceProperty = in.readString();
        deviceValue = in.readString();
        time = in.readLong();
        imageUrl = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild RoomSensor objects and arrays of them
     * from a Parcel; without it, unparceling fails.
     */
    public static final Creator<RoomSensor> CREATOR = new Creator<RoomSensor>() {
        @Override
        public RoomSensor createFromParcel(Parcel in) {
            return new RoomSensor(in);
        }

        @Override
        public RoomSensor[] newArray(int size) {
            return new RoomSensor[size];
        }
    };

    public long getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceProperty() {
        return deviceProperty;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceValue() {
        return deviceValue;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getTime() {
        return time;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceProperty(String deviceProperty) {
        this.deviceProperty = deviceProperty;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceValue(String deviceValue) {
        this.deviceValue = deviceValue;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "RoomSensor{" +
                "deviceId=" + deviceId +
                ", deviceName='" + deviceName + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceProperty='" + deviceProperty + '\'' +
                ", deviceValue='" + deviceValue + '\'' +
                ", time=" + time +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; a null string is written as null and readString gives it
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(deviceId);
        parcel.writeString(deviceName);
        parcel.writeString(deviceType);
        parcel.writeString(deviceProperty);
        parcel.writeString(deviceValue);
        parcel.writeLong(time);
        parcel.writeString(imageUrl);
    }
}
