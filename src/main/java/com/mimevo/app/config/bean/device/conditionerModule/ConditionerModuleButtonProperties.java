/*
 * Holds five DevProperty slots for a conditioner module button, each a public field with a getter
 * and setter that pass the reference straight through. A slot that is never set stays null.
 * ConditionerModuleButtonDetail keeps one instance as its properties field.
 */
package com.mimevo.app.config.bean.device.conditionerModule;

import com.mimevo.app.config.bean.base.DevProperty;

public class ConditionerModuleButtonProperties {

    /**
     * These five names also appear in ConditionerProperties, but the two classes share no type, so
     * one cannot stand in for the other.
     */
    public DevProperty POWER;

    public DevProperty TEMP;

    public DevProperty CURRENTTEMP;

    public DevProperty WIND;

    public DevProperty MODE;


    public DevProperty getTEMP() {
        return TEMP;
    }

    public void setTEMP(DevProperty TEMP) {
        this.TEMP = TEMP;
    }

    public DevProperty getCURRENTTEMP() {
        return CURRENTTEMP;
    }

    public void setCURRENTTEMP(DevProperty CURRENTTEMP) {
        this.CURRENTTEMP = CURRENTTEMP;
    }

    public DevProperty getPOWER() {
        return POWER;
    }

    public void setPOWER(DevProperty POWER) {
        this.POWER = POWER;
    }

    public DevProperty getWIND() {
        return WIND;
    }

    public void setWIND(DevProperty WIND) {
        this.WIND = WIND;
    }

    public DevProperty getMODE() {
        return MODE;
    }

    public void setMODE(DevProperty MODE) {
        this.MODE = MODE;
    }

    @Override
    public String toString() {
        // Prints the slots in declaration order, POWER first, unlike the getter order above.
        return "ConditionerModuleButtonProperties{" +
                "POWER=" + POWER +
                ", TEMP=" + TEMP +
                ", CURRENTTEMP=" + CURRENTTEMP +
                ", WIND=" + WIND +
                ", MODE=" + MODE +
                '}';
    }
}
