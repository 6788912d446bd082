/*
 * Models one smart gateway with an id, name, serial, house_id, enable flag and product_id. It can
 * be made empty, from a Builder, or from a Parcel. It has getters only, so after construction its
 * values change only through the public fields. GatewayDetail and SmartGatewayDetail each hold one
 * as their gateway field.
 */
package com.mimevo.app.config.bean.device.gateway;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartGateway implements Parcelable {
    public long id ;
    public String name ;
    public String serial ;
    public long house_id ;
    public boolean enable ;
    public String product_id ;

    public long getHouse_id() {
        return house_id;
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

    public boolean isEnable() {
        return enable;
    }

    @Override
    public String toString() {
        return "SmartGateway{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", serial='" + serial + '\'' +
                ", house_id=" + house_id +
                ", enable=" + enable +
                ", product_id='" + product_id + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, name, serial, house_id, enable, product_id. The Parcel
        // constructor reads the same six fields in the same order, so both sides must change
        // together.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.serial);
        dest.writeLong(this.house_id);
        // Stored as byte 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        dest.writeString(this.product_id);
    }

    /**
     * Leaves id and house_id at 0, the strings null and enable false.
     */
    public SmartGateway() {
    }

    /**
     * Copies all six builder fields, so the builder can be changed or reused afterwards without
     * affecting this gateway.
     */
    public SmartGateway(Builder builder) {
        this.id = builder.id ;
        this.name = builder.name ;
        this.serial = builder.serial ;
        this.house_id = builder.house_id ;
        this.enable = builder.enable ;
        this.product_id = builder.product_id ;
    }

    public static final class Builder{

        public long id ;
        public String name ;
        public String serial ;
        public long house_id ;
        public boolean enable ;
        public String product_id ;

        /**
         * Builds a new gateway on each call, and setters left uncalled give 0, null or false. For
         * example, new Builder().id(5).name("hall").build() gives id 5, name hall, serial null,
         * house_id 0 and enable false.
         */
        public SmartGateway build(){
            return new SmartGateway(this);
        }

        public Builder id(long id){
            this.id = id ;
            return this ;
        }

        public Builder name(String name){
            this.name = name ;
            return this ;
        }

        public Builder serial(String serial){
            this.serial = serial ;
            return this ;
        }

        public Builder house_id(long house_id){
            this.house_id = house_id ;
            return this ;
        }

        public Builder enable(boolean enable){
            this.enable = enable ;
            return this ;
        }

        public Builder product_id(String product_id){
            this.product_id = product_id ;
            return this ;
        }
    }

    public SmartGateway(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.serial = in.readString();
        this.house_id = in.readLong();
        this.enable = in.readByte() != 0;
        this.product_id = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name; newArray returns an array of nulls of
     * the given size.
     */
    public static final Creator<SmartGateway> CREATOR = new Creator<SmartGateway>() {
        @Override
        public SmartGateway createFromParcel(Parcel source) {
            return new SmartGateway(source);
        }

        @Override
        public SmartGateway[] newArray(int size) {
            return new SmartGateway[size];
        }
    };
}
