/*
 * Bundles one audio device's info record, floor, room and AudioProperties into a single holder
 * with public fields and accessors.
 */
package com.mimevo.app.config.bean.device.audio;

import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevRoomDO;

public class AudioDetail {

    public DevInfo audioDO;
    public DevFloorDO floorDO;
    public AudioProperties properties;
    public DevRoomDO roomDO;

    /**
     * The accessor pair is named devInfo while the field is audioDO, so name-based bean tools see
     * a property called devInfo, whereas direct field access uses audioDO.
     */
    public DevInfo getDevInfo() {
        return audioDO;
    }

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public AudioProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public void setDevInfo(DevInfo audioDO) {
        this.audioDO = audioDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(AudioProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    @Override
    public String toString() {
        // Builds the text from each part's own toString, and null parts print as null.
        // AudioProperties defines no toString, so its portion is Object's default text.
        return "AudioDetail{" +
                "audioDO=" + audioDO +
                ", floorDO=" + floorDO +
                ", properties=" + properties +
                ", roomDO=" + roomDO +
                '}';
    }
}
