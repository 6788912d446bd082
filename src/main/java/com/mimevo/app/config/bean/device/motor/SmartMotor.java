/*
 * Describes one motor device by its id, name, serial, product, gateway channel, room and an enable
 * flag. It is Parcelable so that it can be nested in MotorDetail or sent on its own. The seven
 * fields go into the parcel in declaration order, and the Parcel constructor reads them back in
 * that order. The boolean travels as one byte.
 */
package com.mimevo.app.config.bean.device.motor;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartMotor implements Parcelable {

    public long id;
    public String name;
    public String serial;
    public String product_id;
    public long gateway_channel_id;
    public long room_id;
    public boolean enable;

    public long getGateway_channel_id() {
        return gateway_channel_id;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public long getRoom_id() {
        return room_id;
    }

    public String getSerial() {
        return serial;
    }

    public boolean isEnable() {
        return enable;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence (id, name, serial, product_id, gateway_channel_id, room_id, enable) is the
        // wire format; the Parcel constructor must read the same sequence.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.serial);
        dest.writeString(this.product_id);
        dest.writeLong(this.gateway_channel_id);
        dest.writeLong(this.room_id);
        // enable becomes byte 1 or 0; the reading side maps any nonzero byte to true.
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves ids at 0, strings null and enable false until the setters or direct field writes fill
     * them in.
     */
    public SmartMotor() {
    }

    /**
     * Must mirror writeToParcel field for field. MotorDetail's constructor reaches it through
     * CREATOR when it reads its nested motor, so a mismatch here corrupts MotorDetail too.
     */
    public SmartMotor(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.serial = in.readString();
        this.product_id = in.readString();
        this.gateway_channel_id = in.readLong();
        this.room_id = in.readLong();
        this.enable = in.readByte() != 0;
    }

    /**
     * readParcelable finds this public static CREATOR by name to rebuild a SmartMotor; newArray
     * supplies typed arrays.
     */
    public static final Parcelable.Creator<SmartMotor> CREATOR = new Parcelable.Creator<SmartMotor>() {
        @Override
        public SmartMotor createFromParcel(Parcel source) {
            return new SmartMotor(source);
        }

        @Override
        public SmartMotor[] newArray(int size) {
            return new SmartMotor[size];
        }
    };
}
