/*
 * Parcelable record of a smart switch, with enable flag, gateway channel id, id, name, product id
 * and serial, so it can be passed between Android components. A Parcel carries no field names, so
 * writeToParcel and the Parcel constructor must keep the same field order and types. CREATOR calls
 * that constructor when unparceling.
 */
package com.mimevo.app.config.bean.device.switches;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartSwitch implements Parcelable {
    public boolean enable;
    public long gateway_channel_id;
    public long id;
    public String name;
    public String product_id;
    public String serial;

    public SmartSwitch() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: enable, gateway_channel_id, id,
     * name, product_id, serial. Reordering one side alone shifts every later read.
     */
    public SmartSwitch(Parcel in) {
        // enable travels as one byte, and any nonzero byte reads as true, so the 1 written for
        // true comes back true and 0 comes back false.
        enable = in.readByte() != 0;
        gateway_channel_id = in.readLong();
        id = in.readLong();
        name = in.readString();
        product_id = in.readString();
        serial = in.readString();
    }

    public static final Creator<SmartSwitch> CREATOR = new Creator<SmartSwitch>() {
        @Override
        public SmartSwitch createFromParcel(Parcel in) {
            return new SmartSwitch(in);
        }

        @Override
        public SmartSwitch[] newArray(int size) {
            return new SmartSwitch[size];
        }
    };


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

    public void setSerial(String serial) {
        this.serial = serial;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flag is reported.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeLong(gateway_channel_id);
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(product_id);
        dest.writeString(serial);
    }
}
