/*
 * Pairs one condition device record with its per-kind property conditions, held in a
 * LinkageConditionDevicePropertys, so both travel as a single detail object. Both parts are plain
 * references that stay null until set, so callers must check each one before use.
 */
package com.mimevo.app.config.bean.linkage.condition;

public class LinkageConditionDetail {
    public LinkageConditionDevice linkageConditionDevice;

    public LinkageConditionDevicePropertys linkageConditionDevicePropertys;

    public LinkageConditionDevice getLinkageConditionDevice() {
        return linkageConditionDevice;
    }

    public LinkageConditionDevicePropertys getLinkageConditionDevicePropertys() {
        return linkageConditionDevicePropertys;
    }

    public void setLinkageConditionDevice(LinkageConditionDevice linkageConditionDevice) {
        this.linkageConditionDevice = linkageConditionDevice;
    }

    public void setLinkageConditionDevicePropertys(LinkageConditionDevicePropertys linkageConditionDevicePropertys) {
        this.linkageConditionDevicePropertys = linkageConditionDevicePropertys;
    }
}
