/*
 * Bundles a date string, a weekday string and a list of RoomSensor entries into one record, built
 * through its single constructor and read or replaced through public fields or accessors.
 */
package com.mimevo.app.config.bean.message;

import com.mimevo.app.config.bean.room.RoomSensor;

import java.util.List;

public class SensorLog {

    /**
     * As the only constructor, it removes the no-arg form. The list is kept by reference, so later
     * changes to it show through here. Date and weekday are not checked against each other.
     */
    public SensorLog(String date, String weekday, List<RoomSensor> roomSensors) {
        this.date = date;
        this.weekday = weekday;
        this.roomSensors = roomSensors;
    }

    public String date;
    public String weekday;
    public List<RoomSensor> roomSensors;

    public String getDate() {
        return date;
    }

    public List<RoomSensor> getRoomSensors() {
        return roomSensors;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRoomSensors(List<RoomSensor> roomSensors) {
        this.roomSensors = roomSensors;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }
}
