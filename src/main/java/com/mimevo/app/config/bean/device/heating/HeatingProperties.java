/*
 * Groups a heating device's values into eight DevProperty slots, one public field each, with
 * getters, setters and a toString that lists them all. The all-capital field names appear as they
 * are in the accessor names and in the toString labels, so renaming a field changes both. Every
 * slot is null until assigned.
 */
package com.mimevo.app.config.bean.device.heating;

import com.mimevo.app.config.bean.base.DevProperty;

/**
 * @ClassName HeatingProperties
 * @Description 地暖属性
 */
public class HeatingProperties {
    public DevProperty POWER;
    public DevProperty TEMP;
    public DevProperty CURRENTTEMP;
    public DevProperty CHILDLOCK;
    public DevProperty DEVADDR;
    public DevProperty DEVEUI;
    /**
     * Nothing in this class relates LOWTEMP and UPTEMP to TEMP or CURRENTTEMP, so any range check
     * on a set temperature has to happen where these values are used.
     */
    public DevProperty LOWTEMP; //低端温度
    public DevProperty UPTEMP; //上限温度

    public DevProperty getCHILDLOCK() {
        return CHILDLOCK;
    }

    public DevProperty getCURRENTTEMP() {
        return CURRENTTEMP;
    }

    public DevProperty getDEVADDR() {
        return DEVADDR;
    }

    public DevProperty getDEVEUI() {
        return DEVEUI;
    }

    public DevProperty getLOWTEMP() {
        return LOWTEMP;
    }

    public DevProperty getPOWER() {
        return POWER;
    }

    public DevProperty getTEMP() {
        return TEMP;
    }

    public DevProperty getUPTEMP() {
        return UPTEMP;
    }

    public void setCHILDLOCK(DevProperty CHILDLOCK) {
        this.CHILDLOCK = CHILDLOCK;
    }

    public void setCURRENTTEMP(DevProperty CURRENTTEMP) {
        this.CURRENTTEMP = CURRENTTEMP;
    }

    public void setDEVADDR(DevProperty DEVADDR) {
        this.DEVADDR = DEVADDR;
    }

    public void setDEVEUI(DevProperty DEVEUI) {
        this.DEVEUI = DEVEUI;
    }

    public void setLOWTEMP(DevProperty LOWTEMP) {
        this.LOWTEMP = LOWTEMP;
    }

    public void setPOWER(DevProperty POWER) {
        this.POWER = POWER;
    }

    public void setTEMP(DevProperty TEMP) {
        this.TEMP = TEMP;
    }

    public void setUPTEMP(DevProperty UPTEMP) {
        this.UPTEMP = UPTEMP;
    }

    @Override
    public String toString() {
        // Labels follow field declaration order (POWER, TEMP, CURRENTTEMP, CHILDLOCK, DEVADDR,
        // DEVEUI, LOWTEMP, UPTEMP), not the alphabetical order in which the accessors are written.
        return "HeatingProperties{" +
                "POWER=" + POWER +
                ", TEMP=" + TEMP +
                ", CURRENTTEMP=" + CURRENTTEMP +
                ", CHILDLOCK=" + CHILDLOCK +
                ", DEVADDR=" + DEVADDR +
                ", DEVEUI=" + DEVEUI +
                ", LOWTEMP=" + LOWTEMP +
                ", UPTEMP=" + UPTEMP +
                '}';
    }
}
