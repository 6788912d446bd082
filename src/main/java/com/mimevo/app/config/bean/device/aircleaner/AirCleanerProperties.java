/*
 * Holds the full set of air cleaner attributes, one DevProperty per attribute, and each slot is
 * null until it is assigned. Fields are public and mirrored by plain getters and setters with no
 * checks, so a value set through either route is seen by both. Unlike the clean robot property
 * set, this class defines no toString, so printing it yields only Object's default class-and-hash
 * text.
 */
package com.mimevo.app.config.bean.device.aircleaner;

import com.mimevo.app.config.bean.base.DevProperty;

/**
 * 空气净化器详情页(总指令集)
 */
public class AirCleanerProperties {
    //属性
    public DevProperty air_quality;    //空气质量
    /**
     * Field names use snake_case and the accessors keep the underscore, as in getAir_quality and
     * getCountdown_left, so bean-style property names match these field names exactly. Renaming a
     * field means renaming its getter and setter together.
     */
    public DevProperty anion;    //负离子
    /**
     * countdown and countdown_left are separate slots with no link between them in this class, so
     * updating one leaves the other unchanged.
     */
    public DevProperty countdown;    //倒计时
    public DevProperty countdown_left;    //剩余时间
    /**
     * The three filter slots are likewise independent: setting filter_reset does not alter filter
     * or filter_days here.
     */
    public DevProperty filter;    //滤芯寿命
    public DevProperty filter_days;    //滤芯天数
    public DevProperty filter_reset; // 滤芯重置
    public DevProperty humidity; //湿度
    public DevProperty light; //indicator-light
    public DevProperty lock; //child-lock
    public DevProperty mode; //mode
    public DevProperty pm25; //pm25
    public DevProperty power; //power
    public DevProperty speed; //speed
    public DevProperty temp; //temp
    public DevProperty total_pm; //累计净化
    public DevProperty total_time; //total-runtime
    public DevProperty uv; //uv
    public DevProperty wet; //spray

    /**
     * Each getter returns the stored reference itself rather than a copy, and returns null when
     * the slot was never set.
     */
    public DevProperty getAir_quality() {
        return air_quality;
    }

    public DevProperty getAnion() {
        return anion;
    }

    public DevProperty getCountdown() {
        return countdown;
    }

    public DevProperty getCountdown_left() {
        return countdown_left;
    }

    public DevProperty getFilter() {
        return filter;
    }

    public DevProperty getFilter_days() {
        return filter_days;
    }

    public DevProperty getFilter_reset() {
        return filter_reset;
    }

    public DevProperty getHumidity() {
        return humidity;
    }

    public DevProperty getLight() {
        return light;
    }

    public DevProperty getLock() {
        return lock;
    }

    public DevProperty getMode() {
        return mode;
    }

    public DevProperty getPm25() {
        return pm25;
    }

    public DevProperty getPower() {
        return power;
    }

    public DevProperty getSpeed() {
        return speed;
    }

    public DevProperty getTemp() {
        return temp;
    }

    public DevProperty getTotal_pm() {
        return total_pm;
    }

    public DevProperty getTotal_time() {
        return total_time;
    }

    public DevProperty getUv() {
        return uv;
    }

    public DevProperty getWet() {
        return wet;
    }

    /**
     * Setters assign without validation, so passing null clears the slot and the matching getter
     * then returns null.
     */
    public void setAir_quality(DevProperty air_quality) {
        this.air_quality = air_quality;
    }

    public void setAnion(DevProperty anion) {
        this.anion = anion;
    }

    public void setCountdown(DevProperty countdown) {
        this.countdown = countdown;
    }

    public void setCountdown_left(DevProperty countdown_left) {
        this.countdown_left = countdown_left;
    }

    public void setFilter(DevProperty filter) {
        this.filter = filter;
    }

    public void setFilter_days(DevProperty filter_days) {
        this.filter_days = filter_days;
    }

    public void setFilter_reset(DevProperty filter_reset) {
        this.filter_reset = filter_reset;
    }

    public void setHumidity(DevProperty humidity) {
        this.humidity = humidity;
    }

    public void setLight(DevProperty light) {
        this.light = light;
    }

    public void setLock(DevProperty lock) {
        this.lock = lock;
    }

    public void setMode(DevProperty mode) {
        this.mode = mode;
    }

    public void setPm25(DevProperty pm25) {
        this.pm25 = pm25;
    }

    public void setPower(DevProperty power) {
        this.power = power;
    }

    public void setSpeed(DevProperty speed) {
        this.speed = speed;
    }

    public void setTemp(DevProperty temp) {
        this.temp = temp;
    }

    public void setTotal_pm(DevProperty total_pm) {
        this.total_pm = total_pm;
    }

    public void setTotal_time(DevProperty total_time) {
        this.total_time = total_time;
    }

    public void setUv(DevProperty uv) {
        this.uv = uv;
    }

    public void setWet(DevProperty wet) {
        this.wet = wet;
    }
}
