/*
 * Pairs one timer action device with its set of property slots, both exposed through getters and
 * setters. Either part may be null; toString then prints null for it instead of failing, because
 * string concatenation turns a null reference into that text.
 */
package com.mimevo.app.config.bean.timer;

public class TimerActionDetail {

     public TimerActionDevice timerActionDevice;
     public TimerActionDevicePropertys timerActionDevicePropertys;

    public TimerActionDevice getTimerActionDevice() {
        return timerActionDevice;
    }

    public TimerActionDevicePropertys getTimerActionDevicePropertys() {
        return timerActionDevicePropertys;
    }

    public void setTimerActionDevice(TimerActionDevice timerActionDevice) {
        this.timerActionDevice = timerActionDevice;
    }

    public void setTimerActionDevicePropertys(TimerActionDevicePropertys timerActionDevicePropertys) {
        this.timerActionDevicePropertys = timerActionDevicePropertys;
    }

    @Override
    public String toString() {
        return "TimerActionDetail{" +
                "timerActionDevice=" + timerActionDevice +
                ", timerActionDevicePropertys=" + timerActionDevicePropertys +
                '}';
    }
}
