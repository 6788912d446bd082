/*
 * Holds sixteen DevProperty slots describing a clean robot's state and commands. Each is a public
 * field mirrored by a getter and setter, and each is null until set. The accessors are sorted
 * alphabetically rather than in declaration order, and toString uses a third order. All three
 * lists must be kept in step by hand when a property is added or removed.
 */
package com.mimevo.app.config.bean.device.cleanrobot;

import com.mimevo.app.config.bean.base.DevProperty;

/**
 * 扫地机 详情页属性集
 */
public class CleanRobotProperties {

    /**
     * Field names are snake_case and the accessors keep the underscore, as in getDirection_control
     * and setPower_go, so each bean property name equals its field name.
     */
    public DevProperty direction_control;
    public DevProperty clean_time;
    public DevProperty clean_area;
    public DevProperty clean_record;
    public DevProperty electricity_left;
    /**
     * The three reset slots, for the roll brush, the filter and the edge brush, are independent of
     * each other and of every other field, and nothing in this class reacts when one of them is
     * set.
     */
    public DevProperty reset_roll_brush;
    public DevProperty reset_filter;
    public DevProperty suction;
    public DevProperty reset_edge_brush;
    public DevProperty fault;
    public DevProperty volume;
    /**
     * power and power_go are two distinct slots, and setting one leaves the other untouched.
     */
    public DevProperty power_go;
    public DevProperty seek;
    public DevProperty mode;
    public DevProperty status;
    public DevProperty power;




    /**
     * Getters return the stored reference itself, or null when the slot was never assigned.
     */
    public DevProperty getClean_area() {
        return clean_area;
    }

    public DevProperty getClean_record() {
        return clean_record;
    }

    public DevProperty getClean_time() {
        return clean_time;
    }

    public DevProperty getDirection_control() {
        return direction_control;
    }

    public DevProperty getElectricity_left() {
        return electricity_left;
    }

    public DevProperty getFault() {
        return fault;
    }

    public DevProperty getMode() {
        return mode;
    }

    public DevProperty getPower() {
        return power;
    }

    public DevProperty getPower_go() {
        return power_go;
    }

    public DevProperty getReset_edge_brush() {
        return reset_edge_brush;
    }

    public DevProperty getReset_filter() {
        return reset_filter;
    }

    public DevProperty getReset_roll_brush() {
        return reset_roll_brush;
    }

    public DevProperty getSeek() {
        return seek;
    }

    public DevProperty getStatus() {
        return status;
    }

    public DevProperty getSuction() {
        return suction;
    }

    public DevProperty getVolume() {
        return volume;
    }

    /**
     * Setters assign without validation, so null clears a slot and a later toString prints it as
     * null.
     */
    public void setClean_area(DevProperty clean_area) {
        this.clean_area = clean_area;
    }

    public void setClean_record(DevProperty clean_record) {
        this.clean_record = clean_record;
    }

    public void setClean_time(DevProperty clean_time) {
        this.clean_time = clean_time;
    }

    public void setDirection_control(DevProperty direction_control) {
        this.direction_control = direction_control;
    }

    public void setElectricity_left(DevProperty electricity_left) {
        this.electricity_left = electricity_left;
    }

    public void setFault(DevProperty fault) {
        this.fault = fault;
    }

    public void setMode(DevProperty mode) {
        this.mode = mode;
    }

    public void setPower(DevProperty power) {
        this.power = power;
    }

    public void setPower_go(DevProperty power_go) {
        this.power_go = power_go;
    }

    public void setReset_edge_brush(DevProperty reset_edge_brush) {
        this.reset_edge_brush = reset_edge_brush;
    }

    public void setReset_filter(DevProperty reset_filter) {
        this.reset_filter = reset_filter;
    }

    public void setReset_roll_brush(DevProperty reset_roll_brush) {
        this.reset_roll_brush = reset_roll_brush;
    }

    public void setSeek(DevProperty seek) {
        this.seek = seek;
    }

    public void setStatus(DevProperty status) {
        this.status = status;
    }

    public void setSuction(DevProperty suction) {
        this.suction = suction;
    }

    public void setVolume(DevProperty volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        // Lists all sixteen fields in an order that matches neither the declarations nor the
        // accessors. Each value comes from DevProperty's own toString, and a field added to the
        // class but not to this chain would be absent from the text.
        return "CleanRobotProperties{" +
                "reset_roll_brush=" + reset_roll_brush +
                ", suction=" + suction +
                ", fault=" + fault +
                ", clean_record=" + clean_record +
                ", seek=" + seek +
                ", power_go=" + power_go +
                ", mode=" + mode +
                ", volume=" + volume +
                ", clean_area=" + clean_area +
                ", reset_edge_brush=" + reset_edge_brush +
                ", electricity_left=" + electricity_left +
                ", power=" + power +
                ", reset_filter=" + reset_filter +
                ", clean_time=" + clean_time +
                ", direction_control=" + direction_control +
                ", status=" + status +
                '}';
    }
}
