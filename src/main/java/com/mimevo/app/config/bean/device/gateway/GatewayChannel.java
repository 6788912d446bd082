/*
 * Plain record for a gateway channel: an endpoint string, its own id and a gateway_id, each a
 * public field with accessors that pass values straight through.
 */
package com.mimevo.app.config.bean.device.gateway;

public class GatewayChannel {

    public String endpoint;
    public long id;
    public long gateway_id;

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGateway_id() {
        return gateway_id;
    }

    public void setGateway_id(long gateway_id) {
        this.gateway_id = gateway_id;
    }


}
