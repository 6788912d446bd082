/*
 * Wraps one air-switch channel in an outer object whose only field, airSwitchChannel, holds the
 * channel data in the nested static AirSwitchChannelBean. The bean ties the channel to its parent
 * switch through switch_id and orders it by num, alongside its own id and name. Both classes are
 * mutable with getters and setters, and the outer toString prints the inner bean through its own
 * toString.
 */
package com.mimevo.app.config.bean.room;

/**
 * One channel (sub-switch) of an air switch.
 */
public class AirSwitchChannel {
    /**
     * 子开关
     */
    public AirSwitchChannelBean airSwitchChannel;

    public AirSwitchChannel() {
    }

    public AirSwitchChannelBean getAirSwitchChannel() {
        return airSwitchChannel;
    }

    public void setAirSwitchChannel(AirSwitchChannelBean airSwitchChannel) {
        this.airSwitchChannel = airSwitchChannel;
    }

    /**
     * Static, so a bean can be made without an outer instance and then set through
     * setAirSwitchChannel.
     */
    public static class AirSwitchChannelBean {
        public long id;
        /**
         * 所属空气开关 Id
         */
        public long switch_id;
        /**
         * 子开关序号
         */
        public int num;
        /**
         * name is the only reference field in the bean; id, switch_id and num are primitives that
         * read as 0 when unset.
         */
        public String name;

        public AirSwitchChannelBean() {
        }

        public long getId() {
            return id;
        }

        public long getSwitch_id() {
            return switch_id;
        }

        public int getNum() {
            return num;
        }

        public String getName() {
            return name;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setSwitch_id(long switch_id) {
            this.switch_id = switch_id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "AirSwitchChannelBean{" +
                    "id=" + id +
                    ", switch_id=" + switch_id +
                    ", num=" + num +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "AirSwitchChannel{" +
                "airSwitchChannel=" + airSwitchChannel +
                '}';
    }
}
