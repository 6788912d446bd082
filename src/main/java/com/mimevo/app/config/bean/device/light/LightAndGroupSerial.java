/*
 * Carries a light-panel code and a light code, built through the nested Builder. Each Builder
 * method stores its value and returns the same Builder so that calls chain, and build() copies
 * both values into a new instance.
 */
package com.mimevo.app.config.bean.device.light;

public class LightAndGroupSerial {

    // 灯盘编码
    public String groupSerial;
    // 灯编码
    public String serial;

    /**
     * The constructor is public, so a Builder can also be passed in directly; a Builder with
     * nothing set gives two null fields.
     */
    public LightAndGroupSerial(Builder builder) {
        groupSerial = builder.groupSerial;
        serial = builder.serial;
    }

    public static final class Builder {
        public String groupSerial;
        public String serial;

        public Builder() {
        }

        public LightAndGroupSerial build() {
            return new LightAndGroupSerial(this);
        }

        public Builder groupSerial(String val) {
            groupSerial = val;
            return this;
        }

        public Builder serial(String val) {
            serial = val;
            return this;
        }
    }
}
