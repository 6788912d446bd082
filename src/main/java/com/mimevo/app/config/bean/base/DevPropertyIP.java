/*
 * Wraps one DevProperty held in the public field ip.
 */
package com.mimevo.app.config.bean.base;

public class DevPropertyIP {

    public DevProperty ip;

    public DevProperty getIp() {
        return ip;
    }

    public void setIp(DevProperty ip) {
        this.ip = ip;
    }
}
