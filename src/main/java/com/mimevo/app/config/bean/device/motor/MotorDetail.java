/*
 * Wraps a SmartMotor and its list of MotorProperty entries so that both can cross Android
 * component boundaries as one Parcelable. writeToParcel writes the motor as a nested Parcelable
 * and then writes the list. The Parcel constructor reads them back in that same order, using each
 * class's own class loader.
 */
package com.mimevo.app.config.bean.device.motor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MotorDetail implements Parcelable {
    public SmartMotor motor;
    public List<MotorProperty> motorPropertyList;

    public SmartMotor getMotor() {
        return motor;
    }

    public List<MotorProperty> getMotorPropertyList() {
        return motorPropertyList;
    }

    public void setMotor(SmartMotor motor) {
        this.motor = motor;
    }

    public void setMotorPropertyList(List<MotorProperty> motorPropertyList) {
        this.motorPropertyList = motorPropertyList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the motor's class name ahead of its data, which is why the
        // reading side needs a class loader to rebuild it.
        dest.writeParcelable(this.motor, flags);
        dest.writeList(this.motorPropertyList);
    }

    public MotorDetail() {
    }

    public MotorDetail(Parcel in) {
        this.motor = in.readParcelable(SmartMotor.class.getClassLoader());
        // A new ArrayList is created before readList fills it, so after unparceling the field
        // holds a list object rather than null.
        this.motorPropertyList = new ArrayList<MotorProperty>();
        in.readList(this.motorPropertyList, MotorProperty.class.getClassLoader());
    }

    public static final Parcelable.Creator<MotorDetail> CREATOR = new Parcelable.Creator<MotorDetail>() {
        @Override
        public MotorDetail createFromParcel(Parcel source) {
            return new MotorDetail(source);
        }

        @Override
        public MotorDetail[] newArray(int size) {
            return new MotorDetail[size];
        }
    };
}
