/*
 * Combines a timer's own record, timerDO, with the list of its action details, each pairing a
 * device with its property slots. The list is held by reference and may be null or empty; toString
 * prints the timer first, then each detail.
 */
package com.mimevo.app.config.bean.timer;

import java.util.List;

public class TimerDetail {

    public List<TimerActionDetail> timerActionDevices;
    public TimerBean timerDO;

    public List<TimerActionDetail> getTimerActionDevices() {
        return timerActionDevices;
    }

    public TimerBean getTimerDO() {
        return timerDO;
    }

    public void setTimerActionDevices(List<TimerActionDetail> timerActionDevices) {
        this.timerActionDevices = timerActionDevices;
    }

    public void setTimerDO(TimerBean timerDO) {
        this.timerDO = timerDO;
    }

    @Override
    public String toString() {
        return "TimerDetail{" +
                "timerDO=" + timerDO +
                ", timerActionDevices=" + timerActionDevices +
                '}';
    }
}
