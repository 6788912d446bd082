/*
 * Plain record for one conditioner module: a numeric id, a name, a serial, a product_id kept as a
 * string, a long gateway_channel_id and an enable flag. Fields are public and the accessors pass
 * values straight through, so nothing is validated. Unlike ConditionerModuleButton it is not
 * Parcelable.
 */
package com.mimevo.app.config.bean.device.conditionerModule;

public class ConditionerModuleDO {
    public long id ;
    public String name ;
    public String serial ;
    public String product_id ;
    /**
     * Defaults to 0 when never set, the same as id.
     */
    public long gateway_channel_id ;
    public boolean enable ;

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
        // Wraps the three string fields in single quotes, so a null name prints as name='null',
        // which looks the same as the four-letter text null.
        return "ConditionerModuleDO{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", serial='" + serial + '\'' +
                ", product_id='" + product_id + '\'' +
                ", gateway_channel_id=" + gateway_channel_id +
                ", enable=" + enable +
                '}';
    }
}
