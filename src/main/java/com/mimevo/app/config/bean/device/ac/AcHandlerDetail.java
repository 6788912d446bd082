/*
 * Pairs one AcHandler with the AcChannelDetail entries under it and makes the whole tree
 * Parcelable, so a handler travels with its channels and each channel's properties. writeToParcel
 * writes the handler first and then the list, and the Parcel constructor reads them back in that
 * same order.
 */
package com.mimevo.app.config.bean.device.ac;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AcHandlerDetail implements Parcelable {

    public AcHandler acHandler;
    public List<AcChannelDetail> acChannelDetailList;

    public AcHandlerDetail() {
    }

    public AcHandlerDetail(Parcel in) {
        acHandler = in.readParcelable(AcHandler.class.getClassLoader());
        // The list is created before reading because readList fills an existing list rather than
        // making one. A null list written by writeList reads back as an empty list here, not null.
        acChannelDetailList = new ArrayList<>();
        in.readList(acChannelDetailList, AcChannelDetail.class.getClassLoader());
    }

    public static final Creator<AcHandlerDetail> CREATOR = new Creator<AcHandlerDetail>() {
        @Override
        public AcHandlerDetail createFromParcel(Parcel in) {
            return new AcHandlerDetail(in);
        }

        @Override
        public AcHandlerDetail[] newArray(int size) {
            return new AcHandlerDetail[size];
        }
    };

    public List<AcChannelDetail> getAcChannelDetailList() {
        return acChannelDetailList;
    }

    public AcHandler getAcHandler() {
        return acHandler;
    }

    public void setAcChannelDetailList(List<AcChannelDetail> acChannelDetailList) {
        this.acChannelDetailList = acChannelDetailList;
    }

    public void setAcHandler(AcHandler acHandler) {
        this.acHandler = acHandler;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(acHandler, flags);
        // writeList writes each element with a type tag and then its parcel data; the class loader
        // passed to readList is used to find AcChannelDetail's CREATOR when the list is read back.
        dest.writeList(acChannelDetailList);
    }
}
