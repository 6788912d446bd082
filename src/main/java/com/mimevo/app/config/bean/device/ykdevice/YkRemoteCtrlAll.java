/*
 * Groups DevInfo lists by remote control kind: air conditioning, TV box and TV. Each list is
 * stored and returned as the same reference, without a copy, and stays null until its setter runs,
 * so callers must handle a null list as well as an empty one.
 */
package com.mimevo.app.config.bean.device.ykdevice;

import com.mimevo.app.config.bean.base.DevInfo;

import java.util.List;

public class YkRemoteCtrlAll {

    public List<DevInfo> airConditioningRemoteCtrlDTO;
    public List<DevInfo> tvboxRemoteCtrlDTO;
    public List<DevInfo> tvremoteCtrlDTO;

    public List<DevInfo> getAirConditioningRemoteCtrlDTO() {
        return airConditioningRemoteCtrlDTO;
    }

    public List<DevInfo> getTvboxRemoteCtrlDTO() {
        return tvboxRemoteCtrlDTO;
    }

    public List<DevInfo> getTvremoteCtrlDTO() {
        return tvremoteCtrlDTO;
    }

    public void setAirConditioningRemoteCtrlDTO(List<DevInfo> airConditioningRemoteCtrlDTO) {
        this.airConditioningRemoteCtrlDTO = airConditioningRemoteCtrlDTO;
    }

    public void setTvboxRemoteCtrlDTO(List<DevInfo> tvboxRemoteCtrlDTO) {
        this.tvboxRemoteCtrlDTO = tvboxRemoteCtrlDTO;
    }

    public void setTvremoteCtrlDTO(List<DevInfo> tvremoteCtrlDTO) {
        this.tvremoteCtrlDTO = tvremoteCtrlDTO;
    }
}
