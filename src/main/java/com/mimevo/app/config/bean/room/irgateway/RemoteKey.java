/*
 * Describes one remote key as three strings, key, desc and key_name. All three start as null and
 * are changed only through the setters or the public fields.
 */
package com.mimevo.app.config.bean.room.irgateway;

public class RemoteKey {
    public String key;
    public String desc;
    public String key_name;

    public String getDesc() {
        return desc;
    }

    public String getKey() {
        return key;
    }

    public String getKey_name() {
        return key_name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKey_name(String key_name) {
        this.key_name = key_name;
    }

    @Override
    public String toString() {
        // Quotes each field, so a value that was never set prints as 'null' inside the quotes.
        return "RemoteKey{" +
                "key='" + key + '\'' +
                ", desc='" + desc + '\'' +
                ", key_name='" + key_name + '\'' +
                '}';
    }
}
