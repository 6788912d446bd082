/*
 * Holds the editable profile fields birthday, name and sex. Every instance comes from a Builder,
 * because the only constructor takes one and copies its three values. There are no getters, so
 * callers read the public fields directly; sex is 0 when the builder never set it.
 */
package com.mimevo.app.config.bean.login;

public class AccountDTO {
    /**
     * birthday : string
     * name : string
     * sex : 0
     */

    public String birthday;
    public String name;
    public int sex;

    public AccountDTO(Builder builder) {
        this.birthday=builder.birthday;
        this.name=builder.name;
        this.sex=builder.sex;
    }

    public static final class Builder {
        public String birthday;
        public String name;
        public int sex;

        public Builder() {
        }

        public Builder birthday(String val) {
            birthday = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder sex(int val) {
            sex = val;
            return this;
        }

        public AccountDTO build() {
            return new AccountDTO(this);
        }
    }
}
