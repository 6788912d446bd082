/*
 * Detail view of one smart switch: the switch record, its properties and the list of per-button
 * details. SmartSwitchDOBean holds the same six fields as SmartSwitch but is not Parcelable, and
 * PropertiesBean holds the switch's ip as a DevProperty. Both nested classes are static, so they
 * can be created without an outer instance.
 */
package com.mimevo.app.config.bean.device.switches;

import com.mimevo.app.config.bean.base.DevProperty;

import java.util.List;

public class SwitchDetailDO {
    public SmartSwitchDOBean smartSwitchDO;
    public PropertiesBean properties;
    /**
     * One SwitchButtonsDetail per button. The setter stores the given list itself, without a copy,
     * and the field stays null until set.
     */
    public List<SwitchButtonsDetail> switchButtons;

    public PropertiesBean getProperties() {
        return properties;
    }

    public SmartSwitchDOBean getSmartSwitchDO() {
        return smartSwitchDO;
    }

    public List<SwitchButtonsDetail> getSwitchButtons() {
        return switchButtons;
    }

    public void setProperties(PropertiesBean properties) {
        this.properties = properties;
    }

    public void setSmartSwitchDO(SmartSwitchDOBean smartSwitchDO) {
        this.smartSwitchDO = smartSwitchDO;
    }

    public void setSwitchButtons(List<SwitchButtonsDetail> switchButtons) {
        this.switchButtons = switchButtons;
    }

    @Override
    public String toString() {
        // Prints the button list through the list's toString, which calls each
        // SwitchButtonsDetail.toString; a null list prints as null.
        return "SwitchDetailDO{" +
                "smartSwitchDO=" + smartSwitchDO +
                ", properties=" + properties +
                ", switchButtons=" + switchButtons +
                '}';
    }

    /**
     * Switch record with enable flag, gateway channel id, id, name, product id and serial; unlike
     * SmartSwitch it cannot be written to a Parcel.
     */
    public static class SmartSwitchDOBean {
        public boolean enable;
        public long gateway_channel_id;
        public long id;
        public String name;
        public String product_id;
        public String serial;

        public long getGateway_channel_id() {
            return gateway_channel_id;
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

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setGateway_channel_id(long gateway_channel_id) {
            this.gateway_channel_id = gateway_channel_id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        @Override
        public String toString() {
            // Prints fields in a different order from their declaration: id first, then name,
            // serial, product id, gateway channel id and enable.
            return "SmartSwitchDOBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", serial='" + serial + '\'' +
                    ", product_id='" + product_id + '\'' +
                    ", gateway_channel_id=" + gateway_channel_id +
                    ", enable=" + enable +
                    '}';
        }
    }

    /**
     * Wraps the single ip DevProperty of the switch.
     */
    public static class PropertiesBean {

        public DevProperty ip;

        public DevProperty getIp() {
            return ip;
        }

        public void setIp(DevProperty ip) {
            this.ip = ip;
        }
    }
}
