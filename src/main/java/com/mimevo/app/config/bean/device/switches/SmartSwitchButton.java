/*
 * Parcelable record of one button on a smart switch, carrying its id, name, endpoint, type, owning
 * switch id, room id and enable flag. The Parcel constructor and writeToParcel form a matched pair
 * whose order (id, name, endpoint, type, switch_id, room_id, enable) differs from the field
 * declaration order; only the agreement between the two methods matters. ButtonBindLight and
 * SwitchButtonsDetail both carry this record.
 */
package com.mimevo.app.config.bean.device.switches;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartSwitchButton implements Parcelable {

    public boolean enable;
    public String endpoint;
    public long id;
    public String name;
    public long room_id;
    public int type;
    public long switch_id;

    public SmartSwitchButton() {
    }

    /**
     * Mirror of writeToParcel. Each read must match the type and position of its write, because
     * reading a String where a long was written misaligns everything after it.
     */
    public SmartSwitchButton(Parcel in) {
        id = in.readLong();
        name = in.readString();
        endpoint = in.readString();
        type = in.readInt();
        switch_id = in.readLong();
        room_id = in.readLong();
        // The last byte decodes the enable flag; nonzero means true.
        enable = in.readByte() != 0;
    }

    public static final Creator<SmartSwitchButton> CREATOR = new Creator<SmartSwitchButton>() {
        @Override
        public SmartSwitchButton createFromParcel(Parcel in) {
            return new SmartSwitchButton(in);
        }

        @Override
        public SmartSwitchButton[] newArray(int size) {
            return new SmartSwitchButton[size];
        }
    };

    public String getEndpoint() {
        return endpoint;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getRoom_id() {
        return room_id;
    }

    public long getSwitch_id() {
        return switch_id;
    }

    public int getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setSwitch_id(long switch_id) {
        this.switch_id = switch_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Debug text listing every field in parcel order; name and endpoint are quoted, so an
        // unset one shows as 'null'.
        return "SmartSwitchButton{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", type=" + type +
                ", switch_id=" + switch_id +
                ", room_id=" + room_id +
                ", enable=" + enable +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(endpoint);
        dest.writeInt(type);
        dest.writeLong(switch_id);
        dest.writeLong(room_id);
        dest.writeByte((byte) (enable ? 1 : 0));
    }
}
