/*
 * Pairs one action device of a linkage with its grouped property values, so a caller can read a
 * device and its settings together.
 */
package com.mimevo.app.config.bean.linkage.action;

/**
 * 联动内的action详情
 */

public class LinkageActionDetail {




    /**
     * linkageActionDevice : {"id":0,"linkage_id":0,"device_id":0,"device_type":"string","num":0,"delay":0}
     * linkageActionDevicePropertys : [{"id":0,"linkage_action_device_id":0,"property_id":0,"value":"string"}]
     */

    private LinkageActionDevice linkageActionDevice;
    /**
     * Holds a single LinkageActionDevicePropertys with one slot per property kind, not a list, as
     * the sample comment shows.
     */
    private LinkageActionDevicePropertys linkageActionDevicePropertys;

    public LinkageActionDevice getLinkageActionDevice() {
        return linkageActionDevice;
    }

    public LinkageActionDevicePropertys getLinkageActionDevicePropertys() {
        return linkageActionDevicePropertys;
    }

    public void setLinkageActionDevice(LinkageActionDevice linkageActionDevice) {
        this.linkageActionDevice = linkageActionDevice;
    }

    public void setLinkageActionDevicePropertys(LinkageActionDevicePropertys linkageActionDevicePropertys) {
        this.linkageActionDevicePropertys = linkageActionDevicePropertys;
    }


}
