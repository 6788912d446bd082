/*
 * Mirrors a nested gateway description: a SmartGateway, a PropertiesBean with SOFTWARE and
 * HARDWARE strings, and a ChannelsBean holding one LORA and one ZIGBEE entry. Each entry pairs a
 * ChannelBean of endpoint, id and gateway_id with its own PropertiesBean of four string settings.
 * Every class here is a plain holder with public fields and accessors that pass values straight
 * through, so any level can be null and nothing is checked.
 */
package com.mimevo.app.config.bean.device.gateway;

public class SmartGatewayDetail {

    public SmartGateway gateway;
    public PropertiesBean properties;
    public ChannelsBean channels;


    public SmartGateway getGateway() {
        return gateway;
    }

    public void setGateway(SmartGateway gateway) {
        this.gateway = gateway;
    }

    public PropertiesBean getProperties() {
        return properties;
    }

    public void setProperties(PropertiesBean properties) {
        this.properties = properties;
    }

    public ChannelsBean getChannels() {
        return channels;
    }

    public void setChannels(ChannelsBean channels) {
        this.channels = channels;
    }


    /**
     * This outer PropertiesBean holds only SOFTWARE and HARDWARE. It is a different class from
     * ChannelsBean.PropertiesBean.
     */
    public static class PropertiesBean {

        public String SOFTWARE;
        public String HARDWARE;

        public String getSOFTWARE() {
            return SOFTWARE;
        }

        public void setSOFTWARE(String SOFTWARE) {
            this.SOFTWARE = SOFTWARE;
        }

        public String getHARDWARE() {
            return HARDWARE;
        }

        public void setHARDWARE(String HARDWARE) {
            this.HARDWARE = HARDWARE;
        }


    }

    public static class ChannelsBean {

        /**
         * LORABean and ZIGBEEBean are separate classes with the same two fields, so code written
         * for one does not accept the other.
         */
        public LORABean LORA;
        public ZIGBEEBean ZIGBEE;

        public LORABean getLORA() {
            return LORA;
        }

        public void setLORA(LORABean LORA) {
            this.LORA = LORA;
        }

        public ZIGBEEBean getZIGBEE() {
            return ZIGBEE;
        }

        public void setZIGBEE(ZIGBEEBean ZIGBEE) {
            this.ZIGBEE = ZIGBEE;
        }

        /**
         * A getter returning null means that part was never set; getChannel and getProperties
         * create nothing on demand.
         */
        public static class LORABean {

            public ChannelBean channel;
            /**
             * Inside ChannelsBean the name PropertiesBean resolves to ChannelsBean.PropertiesBean,
             * the four-setting class, because the nearer member type hides
             * SmartGatewayDetail.PropertiesBean.
             */
            public PropertiesBean properties;

            public ChannelBean getChannel() {
                return channel;
            }

            public void setChannel(ChannelBean channel) {
                this.channel = channel;
            }

            public PropertiesBean getProperties() {
                return properties;
            }

            public void setProperties(PropertiesBean properties) {
                this.properties = properties;
            }
        }

        /**
         * Has the same three fields as GatewayChannel but is a separate nested class, so values
         * must be copied field by field to move between the two.
         */
        public static class ChannelBean {

            public String endpoint;
            public long id;
            public long gateway_id;

            public String getEndpoint() {
                return endpoint;
            }

            public void setEndpoint(String endpoint) {
                this.endpoint = endpoint;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getGateway_id() {
                return gateway_id;
            }

            public void setGateway_id(long gateway_id) {
                this.gateway_id = gateway_id;
            }


        }

        /**
         * All four settings are kept as strings, not numbers, and this class neither parses nor
         * checks them.
         */
        public static class PropertiesBean {

            public String FREQUENCY;
            public String SPREADINGFACTOR;
            public String TIMEFACTOR;
            public String BANDWIDTH;

            public String getFREQUENCY() {
                return FREQUENCY;
            }

            public void setFREQUENCY(String FREQUENCY) {
                this.FREQUENCY = FREQUENCY;
            }

            public String getSPREADINGFACTOR() {
                return SPREADINGFACTOR;
            }

            public void setSPREADINGFACTOR(String SPREADINGFACTOR) {
                this.SPREADINGFACTOR = SPREADINGFACTOR;
            }

            public String getTIMEFACTOR() {
                return TIMEFACTOR;
            }

            public void setTIMEFACTOR(String TIMEFACTOR) {
                this.TIMEFACTOR = TIMEFACTOR;
            }

            public String getBANDWIDTH() {
                return BANDWIDTH;
            }

            public void setBANDWIDTH(String BANDWIDTH) {
                this.BANDWIDTH = BANDWIDTH;
            }
        }

        public static class ZIGBEEBean {

            public ChannelBean channel;
            /**
             * Also of type ChannelsBean.PropertiesBean, as in LORABean.
             */
            public PropertiesBean properties;

            public ChannelBean getChannel() {
                return channel;
            }

            public void setChannel(ChannelBean channel) {
                this.channel = channel;
            }

            public PropertiesBean getProperties() {
                return properties;
            }

            public void setProperties(PropertiesBean properties) {
                this.properties = properties;
            }
        }
    }
}
