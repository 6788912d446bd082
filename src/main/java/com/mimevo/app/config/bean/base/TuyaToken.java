package com.mimevo.app.config.bean.base;

/**
 * The search/pairing session token returned by the start_search endpoints.
 */
public class TuyaToken {
    /**
     * 配网 token
     */
    public String token;

    public TuyaToken() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "TuyaToken{" +
                "token='" + token + '\'' +
                '}';
    }
}
