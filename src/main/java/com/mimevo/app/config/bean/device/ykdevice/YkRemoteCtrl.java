/*
 * Parcelable description of a remote control tied to a Yk device, with did, id, mac, name, rid and
 * type. Instances come either from the Builder, whose build() hands itself to the copying
 * constructor, or from CREATOR reading a Parcel. writeToParcel and the Parcel constructor share
 * one order, and id goes through writeValue and readValue so that a null Long survives the round
 * trip. YkRemoteCtrlDetail carries this record as remoteCtrlDTO.
 */
package com.mimevo.app.config.bean.device.ykdevice;

import android.os.Parcel;
import android.os.Parcelable;

public class YkRemoteCtrl implements Parcelable {

    public String did;
    /**
     * Boxed Long rather than long, so an absent id can stay null; callers that unbox it must check
     * for null first.
     */
    public Long id;
    public String mac;
    public String name;
    public String rid;
    public int type;


    public String getDid() {
        return did;
    }

    public Long getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getRid() {
        return rid;
    }

    public int getType() {
        return type;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "YkRemoteCtrl{" +
                "did='" + did + '\'' +
                ", id=" + id +
                ", mac='" + mac + '\'' +
                ", name='" + name + '\'' +
                ", rid='" + rid + '\'' +
                ", type=" + type +
                '}';
    }

    /**
     * Copies all six builder values through the setters. Unset strings and id stay null, and type
     * stays 0.
     */
    public YkRemoteCtrl(Builder builder) {
        setDid(builder.did);
        setId(builder.id);
        setMac(builder.mac);
        setName(builder.name);
        setRid(builder.rid);
        setType(builder.type);
    }


    /**
     * Reads did, id, mac, name, rid, type in the order writeToParcel writes them. id is read as a
     * nullable Long value.
     */
    public YkRemoteCtrl(Parcel in) {
        did = in.readString();
        id = (Long) in.readValue(Long.class.getClassLoader());
        mac = in.readString();
        name = in.readString();
        rid = in.readString();
        type = in.readInt();
    }

    public static final Creator<YkRemoteCtrl> CREATOR = new Creator<YkRemoteCtrl>() {
        @Override
        public YkRemoteCtrl createFromParcel(Parcel in) {
            return new YkRemoteCtrl(in);
        }

        @Override
        public YkRemoteCtrl[] newArray(int size) {
            return new YkRemoteCtrl[size];
        }
    };

    /**
     * Builder fields mirror the outer class, including the boxed id.
     */
    public static final class Builder {
        public String did;
        public Long id;
        public String mac;
        public String name;
        public String rid;
        public int type;

        public Builder() {
        }

        public YkRemoteCtrl build() {
            return new YkRemoteCtrl(this);
        }

        public Builder did(String val) {
            did = val;
            return this;
        }

        public Builder id(Long val) {
            id = val;
            return this;
        }

        public Builder mac(String val) {
            mac = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder rid(String val) {
            rid = val;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(did);
        // writeValue writes a type tag before the value, which lets readValue return null for a
        // null id; writeLong could not carry null.
        dest.writeValue(id);
        dest.writeString(mac);
        dest.writeString(name);
        dest.writeString(rid);
        // type is last both here and in the Parcel constructor. A field added to one method needs
        // the same position in the other.
        dest.writeInt(type);
    }
}
