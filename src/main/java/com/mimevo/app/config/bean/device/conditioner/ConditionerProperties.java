/*
 * Groups eight DevProperty slots for one conditioner, each named in upper case and exposed as a
 * public field plus a getter and setter that pass the reference straight through. A slot that is
 * never set stays null, and ConditionerDetail keeps one instance as its properties field.
 */
package com.mimevo.app.config.bean.device.conditioner;

import com.mimevo.app.config.bean.base.DevProperty;

public class ConditionerProperties {

    /**
     * This set has the same five slots as ConditionerModuleButtonProperties, plus CHILDLOCK,
     * DEVADDR and DEVEUI.
     */
    public DevProperty POWER;
    public DevProperty TEMP;
    public DevProperty CURRENTTEMP;
    public DevProperty WIND;
    public DevProperty CHILDLOCK;
    public DevProperty MODE;
    /**
     * DEVADDR and DEVEUI share the DevProperty type with the other slots, so they are read and set
     * the same way as POWER or TEMP.
     */
    public DevProperty DEVADDR;
    public DevProperty DEVEUI;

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

    public DevProperty getMODE() {
        return MODE;
    }

    public DevProperty getPOWER() {
        return POWER;
    }

    public DevProperty getTEMP() {
        return TEMP;
    }

    public DevProperty getWIND() {
        return WIND;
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

    public void setMODE(DevProperty MODE) {
        this.MODE = MODE;
    }

    public void setPOWER(DevProperty POWER) {
        this.POWER = POWER;
    }

    public void setTEMP(DevProperty TEMP) {
        this.TEMP = TEMP;
    }

    public void setWIND(DevProperty WIND) {
        this.WIND = WIND;
    }

    @Override
    public String toString() {
        // Prints the eight slots in declaration order, each through DevProperty's own toString,
        // with null for an unset slot. The accessors above are in a different, alphabetical order.
        return "ConditionerProperties{" +
                "POWER=" + POWER +
                ", TEMP=" + TEMP +
                ", CURRENTTEMP=" + CURRENTTEMP +
                ", WIND=" + WIND +
                ", CHILDLOCK=" + CHILDLOCK +
                ", MODE=" + MODE +
                ", DEVADDR=" + DEVADDR +
                ", DEVEUI=" + DEVEUI +
                '}';
    }
}
