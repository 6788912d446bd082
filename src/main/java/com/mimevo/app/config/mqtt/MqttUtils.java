package com.mimevo.app.config.mqtt;

import com.mimevo.app.config.bean.device.socket.SocketSlotDetail;
import com.mimevo.app.config.bean.device.switches.SwitchButtonsDetail;
import com.mimevo.app.config.bean.room.RoomDetail;

import java.util.List;

/**
 * Finds the row an MQTT update belongs to. Each method returns the index of the first entry
 * with the given id, or -1 when there is none or the list is still null (MQTT can arrive
 * before the first load).
 */
public class MqttUtils {

    public static int getButtonPositionInSwitch(List<RoomDetail.SmartSwitchButtonDetailsBean> list, long buttonId) {
        if (list == null) {
            return -1;
        }
        for (int i = 0, size = list.size(); i < size; i++) {
            if (list.get(i).getSmartSwitchButton() != null && list.get(i).getSmartSwitchButton().getId() == buttonId) {
                return i;
            }
        }
        return -1;
    }

    public static int getFullButtonPositionInSwitch(List<SwitchButtonsDetail> list, long buttonId) {
        if (list == null) {
            return -1;
        }
        for (int i = 0, size = list.size(); i < size; i++) {
            if (list.get(i).getSmartSwitchButtonDO() != null && list.get(i).getSmartSwitchButtonDO().getId() == buttonId) {
                return i;
            }
        }
        return -1;
    }

    public static int getMotorPosition(List<RoomDetail.SmartMotorDetailsBean> list, long motorId) {
        if (list == null) {
            return -1;
        }
        for (int i = 0, size = list.size(); i < size; i++) {
            if (list.get(i).getSmartMotor() != null && list.get(i).getSmartMotor().getId() == motorId) {
                return i;
            }
        }
        return -1;
    }

    public static int getSlotPositionInSocket(List<SocketSlotDetail> list, long slotId) {
        if (list == null) {
            return -1;
        }
        for (int i = 0, size = list.size(); i < size; i++) {
            if (list.get(i).getSmartSocketSlot() != null && list.get(i).getSmartSocketSlot().getId() == slotId) {
                return i;
            }
        }
        return -1;
    }
}
