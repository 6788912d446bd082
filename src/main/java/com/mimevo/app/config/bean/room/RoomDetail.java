/*
 * Holds everything shown for one room: the room record, a list of detail entries per device kind,
 * sensor status messages and one room-level air monitor properties object. Each device entry is a
 * nested static bean that pairs a device record with a properties bean made of DevProperty values
 * under upper-case names. State lives in public fields, and the getters and setters read and write
 * those same fields, so either path sees the other's changes. Nothing is validated, copied or
 * defaulted, and every field starts as null until set.
 */
package com.mimevo.app.config.bean.room;

import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevProperty;
import com.mimevo.app.config.bean.base.DevRoomDO;
import com.mimevo.app.config.bean.device.motor.SmartMotor;
import com.mimevo.app.config.bean.device.socket.SocketSlotDO;
import com.mimevo.app.config.bean.device.switches.SmartSwitchButton;
import com.mimevo.app.config.bean.device.switches.SwitchButtonProperties;
import com.mimevo.app.config.bean.scene.SceneBean;

import java.util.List;

public class RoomDetail {

    /**
     * The room this detail describes; toString prints it first, and it stays null until setRoom or
     * a direct field write fills it.
     */
    public DevRoomDO room;


    /**
     * The seven lists below start as null, not empty, so callers must check for null before
     * iterating; an unset device kind and a kind with no devices look different.
     */
    public List<AirMonitorDetailBean>        airMonitorDetails;    //空气检测模块列表
    public List<SceneBean>                      sceneDetails;       //场景列表
    public List<SmartSwitchButtonDetailsBean> smartSwitchButtonDetails;   //智能墙壁开关列表
    public List<SmartMotorDetailsBean>  smartMotorDetails;   //智能窗帘列表
    public List<SmartSocketDetailsBean> smartSocketDetails;   //智能插座列表
    public List<LightDetailsBean> lightDetails;   //智能灯列表
    public List<SensorMsg>        messageDetails;   //状态列表
    /**
     * Room-level air monitor properties, separate from the per-device properties inside each
     * AirMonitorDetailBean; toString does not print this field.
     */
    public AirMonitorPropertiesBean     airMonitorProperties;//空气检测模块属性

    /**
     * Each getter returns the stored list itself, so adding to or removing from the result changes
     * this RoomDetail.
     */
    public List<AirMonitorDetailBean> getAirMonitorDetails() {
        return airMonitorDetails;
    }

    public AirMonitorPropertiesBean getAirMonitorProperties() {
        return airMonitorProperties;
    }

    public List<LightDetailsBean> getLightDetails() {
        return lightDetails;
    }

    public List<SensorMsg> getMessageDetails() {
        return messageDetails;
    }

    public DevRoomDO getRoom() {
        return room;
    }

    public List<SceneBean> getSceneDetails() {
        return sceneDetails;
    }

    public List<SmartMotorDetailsBean> getSmartMotorDetails() {
        return smartMotorDetails;
    }

    public List<SmartSocketDetailsBean> getSmartSocketDetails() {
        return smartSocketDetails;
    }

    public List<SmartSwitchButtonDetailsBean> getSmartSwitchButtonDetails() {
        return smartSwitchButtonDetails;
    }

    /**
     * Each setter keeps the caller's reference, so a later change to the passed list shows up here
     * too; passing null clears the field.
     */
    public void setAirMonitorDetails(List<AirMonitorDetailBean> airMonitorDetails) {
        this.airMonitorDetails = airMonitorDetails;
    }

    public void setAirMonitorProperties(
            AirMonitorPropertiesBean airMonitorProperties) {
        this.airMonitorProperties = airMonitorProperties;
    }

    public void setLightDetails(List<LightDetailsBean> lightDetails) {
        this.lightDetails = lightDetails;
    }

    public void setMessageDetails(List<SensorMsg> messageDetails) {
        this.messageDetails = messageDetails;
    }

    public void setRoom(DevRoomDO room) {
        this.room = room;
    }

    public void setSceneDetails(List<SceneBean> sceneDetails) {
        this.sceneDetails = sceneDetails;
    }

    public void setSmartMotorDetails(List<SmartMotorDetailsBean> smartMotorDetails) {
        this.smartMotorDetails = smartMotorDetails;
    }

    public void setSmartSocketDetails(
            List<SmartSocketDetailsBean> smartSocketDetails) {
        this.smartSocketDetails = smartSocketDetails;
    }

    public void setSmartSwitchButtonDetails(
            List<SmartSwitchButtonDetailsBean> smartSwitchButtonDetails) {
        this.smartSwitchButtonDetails = smartSwitchButtonDetails;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null" and each list through its own
        // toString. Nested beans that do not override toString, such as the air monitor, motor and
        // socket entries, therefore appear as class name and hash code.
        return "RoomDetail{" +
                "room=" + room +
                ", airMonitorDetails=" + airMonitorDetails +
                ", sceneDetails=" + sceneDetails +
                ", smartSwitchButtonDetails=" + smartSwitchButtonDetails +
                ", smartMotorDetails=" + smartMotorDetails +
                ", smartSocketDetails=" + smartSocketDetails +
                ", lightDetails=" + lightDetails +
                ", messageDetails=" + messageDetails +
                '}';
    }

    /**
     * Pairs one air monitor's DevInfo record with its readings; either half may be null, since
     * nothing links them beyond being set on the same object.
     */
    public static class AirMonitorDetailBean  {
        public DevInfo                   airMonitor;
        public AirMonitorPropertiesBean      airMonitorProperties;

        public DevInfo getAirMonitor() {
            return airMonitor;
        }

        public AirMonitorPropertiesBean getAirMonitorProperties() {
            return airMonitorProperties;
        }

        public void setAirMonitor(DevInfo airMonitor) {
            this.airMonitor = airMonitor;
        }

        public void setAirMonitorProperties(
                AirMonitorPropertiesBean airMonitorProperties) {
            this.airMonitorProperties = airMonitorProperties;
        }
    }


    /**
     * Five air readings, each a DevProperty. The accessors keep the upper-case field names, so
     * humidity is read with getHUMIDITY and written with setHUMIDITY. The same type serves both
     * the per-device entries and RoomDetail.airMonitorProperties.
     */
    public static  class AirMonitorPropertiesBean {
        public DevProperty TEMPERATURE;
        public DevProperty HUMIDITY;
        public DevProperty PM10;
        public DevProperty PM25;
        public DevProperty PM100;

        public DevProperty getHUMIDITY() {
            return HUMIDITY;
        }

        public DevProperty getPM10() {
            return PM10;
        }

        public DevProperty getPM100() {
            return PM100;
        }

        public DevProperty getPM25() {
            return PM25;
        }

        public DevProperty getTEMPERATURE() {
            return TEMPERATURE;
        }

        public void setHUMIDITY(DevProperty HUMIDITY) {
            this.HUMIDITY = HUMIDITY;
        }

        public void setPM10(DevProperty PM10) {
            this.PM10 = PM10;
        }

        public void setPM100(DevProperty PM100) {
            this.PM100 = PM100;
        }

        public void setPM25(DevProperty PM25) {
            this.PM25 = PM25;
        }

        public void setTEMPERATURE(DevProperty TEMPERATURE) {
            this.TEMPERATURE = TEMPERATURE;
        }
    }


    /**
     * One light entry pairing the light's DevInfo record with its SmartLightPropertiesBean, which
     * is nested here and so is named LightDetailsBean.SmartLightPropertiesBean from other code.
     */
    public static class LightDetailsBean {
        public SmartLightPropertiesBean smartLightProperties;
        public DevInfo smartLight;

        public DevInfo getSmartLight() {
            return smartLight;
        }

        public SmartLightPropertiesBean getSmartLightProperties() {
            return smartLightProperties;
        }

        public void setSmartLight(DevInfo smartLight) {
            this.smartLight = smartLight;
        }

        public void setSmartLightProperties(
                SmartLightPropertiesBean smartLightProperties) {
            this.smartLightProperties = smartLightProperties;
        }

        @Override
        public String toString() {
            // Prints the device first and then the properties, whose own toString lists POWER,
            // CCT, COLOR and BRIGHTNESS in that order.
            return "LightDetailsBean{" +
                    "smartLight=" + smartLight +
                    ", smartLightProperties=" + smartLightProperties +
                    '}';
        }

        /**
         * Four DevProperty values for one light, stored under upper-case field names that the
         * getters and setters repeat.
         */
        public  static class SmartLightPropertiesBean  {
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
                return "SmartLightPropertiesBean{" +
                        "POWER=" + POWER +
                        ", CCT=" + CCT +
                        ", COLOR=" + COLOR +
                        ", BRIGHTNESS=" + BRIGHTNESS +
                        '}';
            }
        }


    }

    /**
     * One curtain motor entry; its device half is a SmartMotor rather than the DevInfo used by the
     * light and air monitor entries.
     */
    public static  class SmartMotorDetailsBean {
        public SmartMotor smartMotor;
        public SmartMotorPropertiesBean smartMotorProperties;

        public SmartMotor getSmartMotor() {
            return smartMotor;
        }

        public SmartMotorPropertiesBean getSmartMotorProperties() {
            return smartMotorProperties;
        }

        public void setSmartMotor(SmartMotor smartMotor) {
            this.smartMotor = smartMotor;
        }

        public void setSmartMotorProperties(
                SmartMotorPropertiesBean smartMotorProperties) {
            this.smartMotorProperties = smartMotorProperties;
        }

        /**
         * Holds the motor's POSITION and ACTION as DevProperty values; both stay null unless set.
         */
        public static class SmartMotorPropertiesBean {
            public DevProperty POSITION;
            public DevProperty ACTION;

            public DevProperty getACTION() {
                return ACTION;
            }

            public DevProperty getPOSITION() {
                return POSITION;
            }


            public void setACTION(DevProperty ACTION) {
                this.ACTION = ACTION;
            }

            public void setPOSITION(DevProperty POSITION) {
                this.POSITION = POSITION;
            }
        }
    }

    /**
     * One socket entry, keyed by a SocketSlotDO slot rather than a whole device record, with its
     * properties in a PropertiesBeanX.
     */
    public static  class SmartSocketDetailsBean {
        public PropertiesBeanX properties;
        public SocketSlotDO smartSocketSlot;

        public PropertiesBeanX getProperties() {
            return properties;
        }

        public SocketSlotDO getSmartSocketSlot() {
            return smartSocketSlot;
        }

        public void setProperties(PropertiesBeanX properties) {
            this.properties = properties;
        }

        public void setSmartSocketSlot(SocketSlotDO smartSocketSlot) {
            this.smartSocketSlot = smartSocketSlot;
        }

        /**
         * Carries only the slot's POWER property.
         */
        public static class PropertiesBeanX {
            public DevProperty POWER;

            public DevProperty getPOWER() {
                return POWER;
            }

            public void setPOWER(DevProperty POWER) {
                this.POWER = POWER;
            }
        }
    }

    /**
     * One wall switch entry; unlike the light and motor entries, its properties type is a class
     * from the switches package rather than a bean nested here.
     */
    public static  class SmartSwitchButtonDetailsBean {
        public SmartSwitchButton smartSwitchButton;
        public SwitchButtonProperties     properties;

        public SwitchButtonProperties getProperties() {
            return properties;
        }

        public SmartSwitchButton getSmartSwitchButton() {
            return smartSwitchButton;
        }

        public void setProperties(SwitchButtonProperties properties) {
            this.properties = properties;
        }

        public void setSmartSwitchButton(
                SmartSwitchButton smartSwitchButton) {
            this.smartSwitchButton = smartSwitchButton;
        }



        @Override
        public String toString() {
            // Prints both halves through their own toString, with "null" for any half not yet set.
            return "SmartSwitchButtonDetailsBean{" +
                    "smartSwitchButton=" + smartSwitchButton +
                    ", properties=" + properties +
                    '}';
        }
    }
}
