/*
 * Combines a ConditionerModuleDO with a list of ConditionerModuleButtonDetail entries, one per
 * button, plus a PropertiesBean. All three are public references with accessors that pass them
 * straight through. The list is stored as given, so a caller that changes it after
 * setConditionerModuleAddresses also changes what this object returns.
 */
package com.mimevo.app.config.bean.device.conditionerModule;

import java.util.List;

public class ConditionerModuleDetail {
    public ConditionerModuleDO conditionerModuleDO;
    public PropertiesBean properties;
    /**
     * Null until set; nothing here creates a list.
     */
    public List<ConditionerModuleButtonDetail> conditionerModuleAddresses;

    public List<ConditionerModuleButtonDetail> getConditionerModuleAddresses() {
        return conditionerModuleAddresses;
    }

    public ConditionerModuleDO getConditionerModuleDO() {
        return conditionerModuleDO;
    }

    public PropertiesBean getProperties() {
        return properties;
    }

    public void setConditionerModuleAddresses(List<ConditionerModuleButtonDetail> conditionerModuleAddresses) {
        this.conditionerModuleAddresses = conditionerModuleAddresses;
    }

    public void setConditionerModuleDO(ConditionerModuleDO conditionerModuleDO) {
        this.conditionerModuleDO = conditionerModuleDO;
    }

    public void setProperties(PropertiesBean properties) {
        this.properties = properties;
    }

    @Override
    public String toString() {
        // Each part prints through its own toString, and any unset part prints as null.
        return "ConditionerModuleDetail{" +
                "conditionerModuleDO=" + conditionerModuleDO +
                ", properties=" + properties +
                ", conditionerModuleAddresses=" + conditionerModuleAddresses +
                '}';
    }

    public static class PropertiesBean {
    }
}
