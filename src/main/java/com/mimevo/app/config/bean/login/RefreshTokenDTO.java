/*
 * Groups a refresh_token string with an appid and appkey. It is built with the nested Builder,
 * whose build() passes itself to the constructor, which copies the three values through the
 * setters. The getters and setters remain usable on the built object, and toString prints all
 * three values quoted.
 */
package com.mimevo.app.config.bean.login;

public class RefreshTokenDTO {
    /**
     * appid : appid
     * appkey : appkey
     * refresh_token : refresh_token
     */

    public String appid;
    public String appkey;
    public String refresh_token;

    public String getAppid() {
        return appid;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    @Override
    public String toString() {
        return "RefreshTokenDTO{" +
                "appid='" + appid + '\'' +
                ", appkey='" + appkey + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                '}';
    }

    /**
     * Fields not set before build() stay null in the result, and nothing checks that refresh_token
     * is present.
     */
    public static final class Builder {
        public String appid;
        public String appkey;
        public String refresh_token;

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

        public Builder refresh_token(String val) {
            refresh_token = val;
            return this;
        }

        public RefreshTokenDTO build() {
            return new RefreshTokenDTO(this);
        }
    }

    /**
     * Goes through the setters, so all three values are in place once construction returns. It
     * keeps no reference to the builder afterwards.
     */
    public RefreshTokenDTO(Builder builder) {
        setAppid(builder.appid);
        setAppkey(builder.appkey);
        setRefresh_token(builder.refresh_token);
    }
}
