/*
 * Holds a user account's profile fields and makes them Parcelable so an AccountInfo can be passed
 * between Android components. writeToParcel writes the eight fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The two
 * sequences must match field for field in type and position, or values land in the wrong fields.
 * Plain getters, setters and toString cover the rest.
 */
package com.mimevo.app.config.bean.login;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountInfo implements Parcelable{

    /**
     * id : int64
     * mobile : str
     * name : str
     * sex : int8
     * birthday : str
     * enable : int8
     * register_time : int64
     * head : str
     */

    public long id;
    public String mobile;
    public String name;
    public int sex;
    public String birthday;
    public int enable;
    public long register_time;
    public String head;

    /**
     * Returns the same CREATOR instance that Android looks up by that field name when
     * unparcelling.
     */
    public static Parcelable.Creator<AccountInfo> getCREATOR() {
        return CREATOR;
    }

    public long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getEnable() {
        return enable;
    }

    public long getRegister_time() {
        return register_time;
    }

    public String getHead() {
        return head;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setRegister_time(long register_time) {
        this.register_time = register_time;
    }

    public void setHead(String head) {
        this.head = head;
    }

    @Override
    public String toString() {
        return "AccountInfo{" +
                "id=" + id +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", sex=" + sex +
                ", birthday='" + birthday + '\'' +
                ", enable=" + enable +
                ", register_time=" + register_time +
                ", head='" + head + '\'' +
                '}';
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: long, string, string, int,
     * string, int, long, string. Adding a field means inserting the matching read here and the
     * matching write at the same position there.
     */
    public AccountInfo(Parcel source) {
        id = source.readLong();
        mobile = source.readString();
        name = source.readString();
        sex = source.readInt();
        birthday = source.readString();
        enable = source.readInt();
        register_time = source.readLong();
        head = source.readString();
    }
    public static final  Creator<AccountInfo> CREATOR=
            new Creator<AccountInfo>() {
                @Override
                public AccountInfo createFromParcel(Parcel source) {
                    return new AccountInfo(source);
                }

                @Override
                public AccountInfo[] newArray(int size) {
                    return new AccountInfo[size];
                }
            };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the layout that the Parcel constructor reads back; the flags
        // argument is not used. Null strings are written as null and read back as null.
        dest.writeLong(id);
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeInt(sex);
        dest.writeString(birthday);
        dest.writeInt(enable);
        dest.writeLong(register_time);
        dest.writeString(head);
    }
}
