package com.mimevo.app.config.bean.login;

/**
 * Carries a login request made with a mobile number and a code, together with the appid and
 * appkey. It is populated only through the nested Builder, since its one constructor copies the
 * builder's four fields. There are no getters or setters, so the public fields are read directly.
 */
public class CreateAccountLoginDTO{

    public String appid;
    public String appkey;
    public String code;
    public String mobile;

    @Override
    public String toString() {
        return "CreateAccountLoginDTO{" +
                "appid='" + appid + '\'' +
                ", appkey='" + appkey + '\'' +
                ", code='" + code + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }

    public static final class Builder {
        public String appid;
        public String appkey;
        public String code;
        public String mobile;

        public Builder() {
        }

        public Builder appid(String val) {
            appid = val;
            return this;
        }

        public Builder appkey(String val) {
            appkey = val;
            return this;
        }

        public Builder code(String val) {
            code = val;
            return this;
        }

        public Builder mobile(String val) {
            mobile = val;
            return this;
        }

        /**
         * Returns a new object on each call, so one builder can produce several independent
         * copies.
         */
        public CreateAccountLoginDTO build() {
            return new CreateAccountLoginDTO(this);
        }
    }

    public CreateAccountLoginDTO(Builder builder) {
        appid = builder.appid;
        appkey = builder.appkey;
        code = builder.code;
        mobile = builder.mobile;
    }
}
