/*
 * Describes one catalog entry as five strings, catalog, model, name, serial and logo, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes the five strings in a
 * fixed order, and the Parcel constructor, which CREATOR calls, reads them back in that same
 * order. The empty constructor and the setters allow building an entry field by field.
 */
package com.mimevo.app.config.bean.device;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceCatalog implements Parcelable {

    public String catalog;
    public String model;
    public String name;
    public String serial;
    public String logo;

    public DeviceCatalog() {
    }

    public DeviceCatalog(String catalog, String model, String name, String serial, String logo) {
        this.catalog = catalog;
        this.model = model;
        this.name = name;
        this.serial = serial;
        this.logo = logo;
    }

    /**
     * Reads must follow the exact order used in writeToParcel: catalog, model, name, serial, logo.
     * Reordering or adding a field on only one side shifts every value after it, so, for example,
     * the model would land in name.
     */
    public DeviceCatalog(Parcel in) {
        catalog = in.readString();
        model = in.readString();
        name = in.readString();
        serial = in.readString();
        logo = in.readString();
    }

    public static final Creator<DeviceCatalog> CREATOR = new Creator<DeviceCatalog>() {
        @Override
        public DeviceCatalog createFromParcel(Parcel in) {
            return new DeviceCatalog(in);
        }

        @Override
        public DeviceCatalog[] newArray(int size) {
            return new DeviceCatalog[size];
        }
    };

    public String getCatalog() {
        return catalog;
    }

    public String getLogo() {
        return logo;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getSerial() {
        return serial;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    @Override
    public String toString() {
        return "DeviceCatalog{" +
                "catalog='" + catalog + '\'' +
                ", model='" + model + '\'' +
                ", name='" + name + '\'' +
                ", serial='" + serial + '\'' +
                ", logo='" + logo + '\'' +
                '}';
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(catalog);
        dest.writeString(model);
        dest.writeString(name);
        dest.writeString(serial);
        dest.writeString(logo);
    }
}
