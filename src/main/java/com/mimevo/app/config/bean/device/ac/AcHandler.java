/*
 * Holds one handler record, with id, name, serial, gateway id and product id, as a Parcelable with
 * public fields and accessors. writeToParcel writes long, string, string, long, string in that
 * order, and the Parcel constructor, which CREATOR calls, reads them back the same way. Unlike
 * AcChannel and AcChannelProperty, it has no toString, so printing it shows only the default
 * Object form.
 */
package com.mimevo.app.config.bean.device.ac;

import android.os.Parcel;
import android.os.Parcelable;

public class AcHandler implements Parcelable {

    public long id;
    public String name;
    public String serial;
    public long gateway_id;
    /**
     * product_id is a string while the other ids are longs, so it is written and read with the
     * string calls.
     */
    public String product_id;

    public AcHandler() {
    }

    /**
     * Must read in writeToParcel's order; swapping gateway_id with serial would read a string slot
     * as a long.
     */
    public AcHandler(Parcel in) {
        id = in.readLong();
        name = in.readString();
        serial = in.readString();
        gateway_id = in.readLong();
        product_id = in.readString();
    }

    public static final Creator<AcHandler> CREATOR = new Creator<AcHandler>() {
        @Override
        public AcHandler createFromParcel(Parcel in) {
            return new AcHandler(in);
        }

        @Override
        public AcHandler[] newArray(int size) {
            return new AcHandler[size];
        }
    };

    public long getGateway_id() {
        return gateway_id;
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

    public void setGateway_id(long gateway_id) {
        this.gateway_id = gateway_id;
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

    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(serial);
        dest.writeLong(gateway_id);
        dest.writeString(product_id);
    }
}
