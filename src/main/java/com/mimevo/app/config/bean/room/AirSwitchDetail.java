package com.mimevo.app.config.bean.room;

import java.util.List;

/**
 * Groups one AirSwitchBase with its list of AirSwitchChannel entries.
 */
public class AirSwitchDetail {
    /**
     * 空气开关详情
     */
    public AirSwitchBase airSwitch;
    /**
     * 空气开关子开关列表
     */
    public List<AirSwitchChannel> airSwitchChannelDetailList;

    /**
     * Get 空气开关
     *
     * @return 空气开关
     */
    public AirSwitchBase getAirSwitch() {
        return airSwitch;
    }

    /**
     * Get 空气开关子开关列表
     *
     * @return 空气开关子开关列表
     */
    public List<AirSwitchChannel> getAirSwitchChannelDetailList() {
        // Returns the stored list itself; it is null until set.
        return airSwitchChannelDetailList;
    }

    /**
     * Set 设置空气开关
     *
     * @param airSwitch 空气开关
     */
    public void setAirSwitch(AirSwitchBase airSwitch) {
        this.airSwitch = airSwitch;
    }

    /**
     * Set 设置空气开关子开关列表
     *
     * @param airSwitchChannelDetailList 空气开关子开关列表
     */
    public void setAirSwitchChannelDetailList(List<AirSwitchChannel> airSwitchChannelDetailList) {
        // Keeps the caller's list reference, so later changes to that list are visible here.
        this.airSwitchChannelDetailList = airSwitchChannelDetailList;
    }
}
