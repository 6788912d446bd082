/*
 * Carries the values needed to create a project: address, latitude, longitude, master_mobile,
 * master_name and project_name. A caller sets them on the nested Builder and calls build(), or
 * rebuilds an instance from an Android Parcel. Fields never set keep Java defaults, so strings are
 * null and the coordinates are 0.0. writeToParcel and the Parcel constructor must handle the same
 * six fields in the same order, because a Parcel stores values by position and not by field name.
 */
package com.mimevo.app.config.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateProjectDTO implements Parcelable {
    /**
     * 方案地址
     */
    public String address;
    /**
     * 方案纬度
     */
    public double latitude;
    /**
     * 方案经度
     */
    public double longitude;
    public String master_mobile;
    public String master_name;
    /**
     * 方案名称
     */
    public String project_name;

    /**
     * Copies every builder field into the new object, so later changes to the builder do not reach
     * an object that was already built.
     */
    public CreateProjectDTO(Builder builder) {
        this.address = builder.address;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.master_mobile = builder.master_mobile;
        this.master_name = builder.master_name;
        this.project_name = builder.project_name;
    }

    /**
     * The fields are public, so they can be assigned directly or through the setters. Each setter
     * returns this so calls chain, e.g. new Builder().project_name("A").latitude(31.2).build().
     */
    public static final class Builder {

        /**
         * 方案地址
         */
        public String address;
        /**
         * 方案纬度
         */
        public double latitude;
        /**
         * 方案经度
         */
        public double longitude;
        public String master_mobile;
        public String master_name;
        /**
         * 方案名称
         */
        public String project_name;

        /**
         * 设置方案地址
         * @param address 方案地址
         * @return 方案生成类
         */
        public Builder address(String address) {
            this.address = address;
            return this;
        }

        /**
         * 设置方案纬度
         * @param latitude 方案纬度
         * @return 方案生成类
         */
        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        /**
         * 设置方案经度
         * @param longitude 方案经度
         * @return 方案生成类
         */
        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder master_mobile(String master_mobile) {
            this.master_mobile = master_mobile;
            return this;
        }

        public Builder master_name(String master_name) {
            this.master_name = master_name;
            return this;
        }

        /**
         * 设置方案名称
         * @param project_name 方案名称
         * @return 方案生成类
         */
        public Builder project_name(String project_name) {
            this.project_name = project_name;
            return this;
        }

        /**
         * Can be called more than once. Each call gives a separate object holding the builder's
         * current values.
         */
        public CreateProjectDTO build() {
            return new CreateProjectDTO(this);
        }
    }

    /**
     * Reads in the same order writeToParcel writes: string, double, double, string, string,
     * string. If either side is reordered, values land in the wrong fields.
     */
    public CreateProjectDTO(Parcel in) {
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        master_mobile = in.readString();
        master_name = in.readString();
        project_name = in.readString();

    }

    /**
     * Android finds this field by name to unparcel the type, so it must stay public static final
     * and be named CREATOR.
     */
    public static final Creator<CreateProjectDTO> CREATOR = new Creator<CreateProjectDTO>() {
        @Override
        public CreateProjectDTO createFromParcel(Parcel in) {
            return new CreateProjectDTO(in);
        }

        @Override
        public CreateProjectDTO[] newArray(int size) {
            return new CreateProjectDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, and readString returns it, so unset strings come back
        // as null after a round trip.
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(master_mobile);
        dest.writeString(master_name);
        dest.writeString(project_name);
    }
}
