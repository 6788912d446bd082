/*
 * Pairs a YkRemoteCtrl, held as remoteCtrlDTO, with its YkRemoteCtrlProperties. Both stay null
 * until set, and nothing here ties the two to each other.
 */
package com.mimevo.app.config.bean.device.ykdevice;

public class YkRemoteCtrlDetail {


    public YkRemoteCtrlProperties properties;
    public YkRemoteCtrl remoteCtrlDTO;

    public YkRemoteCtrlProperties getProperties() {
        return properties;
    }

    public YkRemoteCtrl getRemoteCtrlDTO() {
        return remoteCtrlDTO;
    }

    public void setProperties(YkRemoteCtrlProperties properties) {
        this.properties = properties;
    }

    public void setRemoteCtrlDTO(YkRemoteCtrl remoteCtrlDTO) {
        this.remoteCtrlDTO = remoteCtrlDTO;
    }
}
