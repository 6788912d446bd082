/*
 * Holds four DevProperty slots for a light (POWER, CCT, COLOR and BRIGHTNESS) as public fields,
 * with getters and setters. Its toString lists them in declaration order.
 */
package com.mimevo.app.config.bean.device.light;

import com.mimevo.app.config.bean.base.DevProperty;

/**
 * @ClassName LightProperties
 * @Description 灯属性
 */
public class LightProperties {
    /**
     * Any slot may be null, and nothing here relates the four values to one another or checks
     * them.
     */
    public DevProperty POWER;
    public DevProperty CCT;
    public DevProperty COLOR;
    public DevProperty BRIGHTNESS;

    public DevProperty getBRIGHTNESS() {
        return BRIGHTNESS;
    }

    public DevProperty getCCT() {
        return CCT;
    }

    public DevProperty getCOLOR() {
        return COLOR;
    }

    public DevProperty getPOWER() {
        return POWER;
    }

    public void setBRIGHTNESS(DevProperty BRIGHTNESS) {
        this.BRIGHTNESS = BRIGHTNESS;
    }

    public void setCCT(DevProperty CCT) {
        this.CCT = CCT;
    }

    public void setCOLOR(DevProperty COLOR) {
        this.COLOR = COLOR;
    }

    public void setPOWER(DevProperty POWER) {
        this.POWER = POWER;
    }

    @Override
    public String toString() {
        return "LightProperties{" +
                "POWER=" + POWER +
                ", CCT=" + CCT +
                ", COLOR=" + COLOR +
                ", BRIGHTNESS=" + BRIGHTNESS +
                '}';
    }
}
