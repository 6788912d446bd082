/*
 * Carries the values for creating a smart gateway: a house_id and the gateway's serial, name and
 * model. Instances come from Builder.build, which copies the builder's four fields, or from a
 * Parcel. The class has getters but no setters. writeToParcel and the Parcel constructor share one
 * field order, which differs from the declaration order.
 */
package com.mimevo.app.config.bean.device.gateway;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateSmartGatewayDTO implements Parcelable {

    public long house_id ;
    public String serial ;
    public String name ;
    public String model ;


    public long getHouse_id() {
        return house_id;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes house_id, name, serial, model, and the Parcel constructor reads in the same
        // order. Swapping the two middle strings on one side only would swap name and serial.
        dest.writeLong(this.house_id);
        dest.writeString(this.name);
        dest.writeString(this.serial);
        dest.writeString(this.model);
    }

    /**
     * Reads the builder at call time, so later changes to the builder do not reach this object.
     */
    public CreateSmartGatewayDTO(Builder builder) {
        this.house_id = builder.house_id ;
        this.name = builder.name ;
        this.serial = builder.serial ;
        this.model = builder.model ;
    }


    public static final class Builder{
        public long house_id ;
        public String serial ;
        public String name ;
        public String model ;

        /**
         * Each call builds a new object from the current values. Fields left unset give house_id 0
         * and null strings.
         */
        public CreateSmartGatewayDTO build(){
            return new CreateSmartGatewayDTO(this);
        }

        public  Builder house_id(long house_id){
            this.house_id = house_id ;
            return this ;
        }

        public  Builder serial(String serial){
            this.serial = serial ;
            return this ;
        }

        public  Builder name(String name){
            this.name = name ;
            return this ;
        }

        public  Builder model(String model){
            this.model = model ;
            return this ;
        }
    }

    public CreateSmartGatewayDTO(Parcel in) {
        this.house_id = in.readLong();
        this.name = in.readString();
        this.serial = in.readString();
        this.model = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the object through the Parcel
     * constructor.
     */
    public static final Creator<CreateSmartGatewayDTO> CREATOR = new Creator<CreateSmartGatewayDTO>() {
        @Override
        public CreateSmartGatewayDTO createFromParcel(Parcel source) {
            return new CreateSmartGatewayDTO(source);
        }

        @Override
        public CreateSmartGatewayDTO[] newArray(int size) {
            return new CreateSmartGatewayDTO[size];
        }
    };

    public static Creator<CreateSmartGatewayDTO> getCREATOR() {
        return CREATOR;
    }
}
