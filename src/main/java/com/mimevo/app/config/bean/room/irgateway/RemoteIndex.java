/*
 * Carries a single remote_index string, left null until it is set.
 */
package com.mimevo.app.config.bean.room.irgateway;

public class RemoteIndex {
    public String remote_index;

    public String getRemote_index() {
        return remote_index;
    }

    public void setRemote_index(String remote_index) {
        this.remote_index = remote_index;
    }
}
