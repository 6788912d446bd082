/*
 * Holds the two tokens of a login or refresh reply as plain String fields with getters, setters
 * and a toString.
 */
package com.mimevo.app.config.bean.login;

/**
 * The token pair returned by /accounts/login and /accounts/refresh_token.
 */
public class AccountLogin {
    /**
     * Both tokens start null, since the constructor sets nothing. They are filled only by a setter
     * or a direct field write.
     */
    public String access_token;
    public String refresh_token;

    public AccountLogin() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    @Override
    public String toString() {
        return "AccountLogin{" +
                "access_token='" + access_token + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                '}';
    }
}
