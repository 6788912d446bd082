/*
 * Holds one remote-control record as six string fields and lets Android pass it between components
 * as a Parcelable. A parcel is filled by writeToParcel and turned back into an object by CREATOR,
 * which calls the Parcel constructor. Both sides handle the fields in the same fixed order, and
 * that shared order is the only thing that ties the bytes to the right fields.
 */
package com.mimevo.app.config.bean.room.irgateway;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoteBean implements Parcelable {
    /**
     * Android uses this factory to rebuild instances from a parcel and to allocate typed arrays.
     * newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<RemoteBean> CREATOR =
            new Parcelable.Creator<RemoteBean>() {
                @Override
                public RemoteBean createFromParcel(Parcel in) {
                    return new RemoteBean(in);
                }

                @Override
                public RemoteBean[] newArray(int size) {
                    return new RemoteBean[size];
                }
            };
    public String category_id;
    public String brand_id;
    public String remote_id;
    public String remote_name;
    public String remote_index;
    public String operator_id;

    /**
     * Leaves every field null, so it can be filled through the setters or the public fields.
     */
    public RemoteBean() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them: category, brand, remote id,
     * name, index, operator. If either order changes without the other, values land in the wrong
     * fields. A null that was written comes back as null.
     */
    public RemoteBean(Parcel in) {
        category_id = in.readString();
        brand_id = in.readString();
        remote_id = in.readString();
        remote_name = in.readString();
        remote_index = in.readString();
        operator_id = in.readString();
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public String getRemote_id() {
        return remote_id;
    }

    public String getRemote_index() {
        return remote_index;
    }

    public String getRemote_name() {
        return remote_name;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public void setRemote_id(String remote_id) {
        this.remote_id = remote_id;
    }

    public void setRemote_index(String remote_index) {
        this.remote_index = remote_index;
    }

    public void setRemote_name(String remote_name) {
        this.remote_name = remote_name;
    }

    @Override
    public String toString() {
        return "RemoteBean{" +
                "category_id='" + category_id + '\'' +
                ", brand_id='" + brand_id + '\'' +
                ", remote_id='" + remote_id + '\'' +
                ", remote_name='" + remote_name + '\'' +
                ", remote_index='" + remote_index + '\'' +
                ", operator_id='" + operator_id + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order the same as the reads in the Parcel constructor.
        dest.writeString(category_id);
        dest.writeString(brand_id);
        dest.writeString(remote_id);
        dest.writeString(remote_name);
        dest.writeString(remote_index);
        dest.writeString(operator_id);
    }
}
