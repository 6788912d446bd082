/*
 * Bundles one linkage with its action and condition detail lists, so a full linkage can be read as
 * a single object. The three fields are set and read only through the accessors, with no checks,
 * and either list may be null.
 */
package com.mimevo.app.config.bean.linkage;

import com.mimevo.app.config.bean.linkage.action.LinkageActionDetail;
import com.mimevo.app.config.bean.linkage.condition.LinkageConditionDetail;

import java.util.List;

/**
 * 联动详情
 */
public class LinkageDetail {

    private Linkage linkageDO;
    private List<LinkageActionDetail> linkageActionDeviceDetails;
    private List<LinkageConditionDetail> linkageConditionDeviceDetails;

    /**
     * Accessor names differ from the field names (getLinkage reads linkageDO), so renaming a field
     * leaves the accessor names unchanged, and the reverse also holds.
     */
    public Linkage getLinkage() {
        return linkageDO;
    }

    public List<LinkageActionDetail> getLinkageActionDetailList() {
        return linkageActionDeviceDetails;
    }

    public List<LinkageConditionDetail> getLinkageConditionDetailList() {
        return linkageConditionDeviceDetails;
    }

    public void setLinkage(Linkage linkageDO) {
        this.linkageDO = linkageDO;
    }

    public void setLinkageActionDetailList(List<LinkageActionDetail> linkageActionDeviceDetails) {
        this.linkageActionDeviceDetails = linkageActionDeviceDetails;
    }

    public void setLinkageConditionDetailList(List<LinkageConditionDetail> linkageConditionDeviceDetails) {
        this.linkageConditionDeviceDetails = linkageConditionDeviceDetails;
    }

}
