/*
 * Plain holder for three string values named ID, IMEI and CCID, with a getter and setter for each
 * and a toString for logging. The fields are public too, so they can be set either directly or
 * through the setters.
 */
package com.mimevo.app.config.feature.device;

public class NbDeviceBean {

    public String ID;
    public String IMEI;
    public String CCID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getCCID() {
        return CCID;
    }

    public void setCCID(String CCID) {
        this.CCID = CCID;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an unset field prints as ID='null'.
        return "NbDeviceBean{" +
                "ID='" + ID + '\'' +
                ", IMEI='" + IMEI + '\'' +
                ", CCID='" + CCID + '\'' +
                '}';
    }
}
