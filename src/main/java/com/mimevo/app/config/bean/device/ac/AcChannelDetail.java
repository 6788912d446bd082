/*
 * Pairs one AcChannel with its list of AcChannelProperty entries and is Parcelable, so the pair
 * can travel between Android components. The channel is written as a nested Parcelable and then
 * the list as a typed list, and the Parcel constructor reads them back in that same order.
 */
package com.mimevo.app.config.bean.device.ac;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AcChannelDetail implements Parcelable {

    public AcChannel acChannel;
    public List<AcChannelProperty> channelPropertyList;

    public AcChannelDetail() {
    }

    public AcChannelDetail(Parcel in) {
        // readParcelable needs AcChannel's class loader to find its CREATOR; the channel is read
        // first because writeToParcel writes it first.
        acChannel = in.readParcelable(AcChannel.class.getClassLoader());
        // createTypedArrayList pairs with writeTypedList below and uses AcChannelProperty's
        // CREATOR for each element; a null list written there reads back as null here.
        channelPropertyList = in.createTypedArrayList(AcChannelProperty.CREATOR);
    }

    public static final Creator<AcChannelDetail> CREATOR = new Creator<AcChannelDetail>() {
        @Override
        public AcChannelDetail createFromParcel(Parcel in) {
            return new AcChannelDetail(in);
        }

        @Override
        public AcChannelDetail[] newArray(int size) {
            return new AcChannelDetail[size];
        }
    };

    public AcChannel getAcChannel() {
        return acChannel;
    }

    public List<AcChannelProperty> getChannelPropertyList() {
        return channelPropertyList;
    }

    public void setAcChannel(AcChannel acChannel) {
        this.acChannel = acChannel;
    }

    public void setChannelPropertyList(List<AcChannelProperty> channelPropertyList) {
        this.channelPropertyList = channelPropertyList;
    }

    @Override
    public String toString() {
        return "AcChannelDetail{" +
                "acChannel=" + acChannel +
                ", channelPropertyList=" + channelPropertyList +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing a null acChannel is allowed, and readParcelable then returns null for it on the
        // reading side.
        dest.writeParcelable(acChannel, flags);
        dest.writeTypedList(channelPropertyList);
    }
}
