/*
 * Pairs one SmartGateway with a list of GatewayProperty entries. Both are stored by reference
 * through plain accessors, so the list is shared with whoever set it and stays null until set.
 */
package com.mimevo.app.config.bean.device.gateway;

import java.util.List;

public class GatewayDetail {

    public SmartGateway gateway;
    public List<GatewayProperty> gatewayProperties;


    public SmartGateway getGateway() {
        return gateway;
    }

    public void setGateway(SmartGateway gateway) {
        this.gateway = gateway;
    }

    public List<GatewayProperty> getGatewayProperties() {
        return gatewayProperties;
    }

    public void setGatewayProperties(List<GatewayProperty> gatewayProperties) {
        this.gatewayProperties = gatewayProperties;
    }


}
