/*
 * Models a light group update in two parts: a DeviceBean describing the device, and a
 * DevicePropertyBean whose single GROUP slot holds a GROUPBean with the property's ids, names,
 * value and update time. The sibling update classes reuse DevInfo and DevProperty, but this one
 * declares both shapes inline as nested classes, so changes to those shared types do not reach it.
 * MqttLightGroupUpdateMsg wraps an instance with a function name. Each class here exposes public
 * fields alongside getter/setter pairs, and each toString calls the inner toString methods, so one
 * call prints the whole tree.
 */
package com.mimevo.app.config.bean.mqtt;

public class MqttLightGroupUpdate {
    /**
     * Null until set; toString then prints device=null instead of failing.
     */
    public DeviceBean device;
    public DevicePropertyBean deviceProperty;

    @Override
    public String toString() {
        return "MqttLightGroupUpdate{" +
                "device=" + device +
                ", deviceProperty=" + deviceProperty +
                '}';
    }

    public DeviceBean getDevice() {
        return device;
    }

    public DevicePropertyBean getDeviceProperty() {
        return deviceProperty;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }

    public void setDeviceProperty(DevicePropertyBean deviceProperty) {
        this.deviceProperty = deviceProperty;
    }

    /**
     * Flat device description with an enable flag, numeric ids tying the device to a gateway
     * channel and a room, and a text name, product id and serial. Primitive fields default to
     * false or 0, so an id of 0 cannot be told apart from one that was never set.
     */
    public static class DeviceBean {
        public boolean enable;
        public long gateway_channel_id;
        public long id;
        public String name;
        /**
         * Kept as text, while the other identifiers are long.
         */
        public String product_id;
        public long room_id;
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

        public long getRoom_id() {
            return room_id;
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

        public void setRoom_id(long room_id) {
            this.room_id = room_id;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        /**
         * String fields are wrapped in single quotes and numbers are not, so a null name prints as
         * name='null'.
         */
        @Override
        public String toString() {
            return "DeviceBean{" +
                    "enable=" + enable +
                    ", gateway_channel_id=" + gateway_channel_id +
                    ", id=" + id +
                    ", name='" + name + '\'' +
                    ", product_id='" + product_id + '\'' +
                    ", room_id=" + room_id +
                    ", serial='" + serial + '\'' +
                    '}';
        }
    }

    /**
     * Holds exactly one property, GROUP, and nothing else from the update is kept here.
     */
    public static class DevicePropertyBean {
        public GROUPBean GROUP;

        public GROUPBean getGROUP() {
            return GROUP;
        }

        public void setGROUP(GROUPBean GROUP) {
            this.GROUP = GROUP;
        }

        @Override
        public String toString() {
            return "DevicePropertyBean{" +
                    "GROUP=" + GROUP +
                    '}';
        }

        /**
         * One property record: its own id, the id of the device it belongs to, a name and a
         * chs_name, a controllable flag, an update time, and a value with its value_type.
         */
        public static class GROUPBean {
            public String chs_name;
            public boolean controllable;
            public long device_id;
            public long id;
            public String name;
            /**
             * No unit is fixed here, and the value is 0 when never set.
             */
            public long update_time;
            /**
             * Stored as a String whatever its kind. Nothing here parses it or checks it against
             * value_type, so callers must convert it themselves.
             */
            public String value;
            public int value_type;

            public String getChs_name() {
                return chs_name;
            }

            public long getDevice_id() {
                return device_id;
            }

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public long getUpdate_time() {
                return update_time;
            }

            public String getValue() {
                return value;
            }

            public int getValue_type() {
                return value_type;
            }

            public boolean isControllable() {
                return controllable;
            }

            public void setChs_name(String chs_name) {
                this.chs_name = chs_name;
            }

            public void setControllable(boolean controllable) {
                this.controllable = controllable;
            }

            public void setDevice_id(long device_id) {
                this.device_id = device_id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUpdate_time(long update_time) {
                this.update_time = update_time;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setValue_type(int value_type) {
                this.value_type = value_type;
            }

            /**
             * Prints every field in declaration order and quotes the three String fields.
             */
            @Override
            public String toString() {
                return "GROUPBean{" +
                        "chs_name='" + chs_name + '\'' +
                        ", controllable=" + controllable +
                        ", device_id=" + device_id +
                        ", id=" + id +
                        ", name='" + name + '\'' +
                        ", update_time=" + update_time +
                        ", value='" + value + '\'' +
                        ", value_type=" + value_type +
                        '}';
            }
        }
    }
}
