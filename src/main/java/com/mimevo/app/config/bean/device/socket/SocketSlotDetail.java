/*
 * Pairs one socket slot's SocketSlotDO with its DevPropertyPower readings; SocketDetailDO keeps a
 * list of these.
 */
package com.mimevo.app.config.bean.device.socket;

import com.mimevo.app.config.bean.base.DevPropertyPower;

public class SocketSlotDetail {

    public DevPropertyPower properties;

    public SocketSlotDO smartSocketSlot;

    public DevPropertyPower getProperties() {
        return properties;
    }

    public SocketSlotDO getSmartSocketSlot() {
        return smartSocketSlot;
    }

    public void setProperties(DevPropertyPower properties) {
        this.properties = properties;
    }

    public void setSmartSocketSlot(SocketSlotDO smartSocketSlot) {
        this.smartSocketSlot = smartSocketSlot;
    }

    @Override
    public String toString() {
        // Prints the slot before its properties, the reverse of field order; either part prints as
        // null if unset.
        return "SocketSlotDetail{" +
                "smartSocketSlot=" + smartSocketSlot +
                ", properties=" + properties +
                '}';
    }
}
