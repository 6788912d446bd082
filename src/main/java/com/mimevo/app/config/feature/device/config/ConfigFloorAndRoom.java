/*
 * Declares the floor-then-room picking steps: fetch a house's floors or a floor's rooms, receive
 * the loaded lists, and show each list as a pick dialog of labels.
 */
package com.mimevo.app.config.feature.device.config;

import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevRoomDO;

import java.util.List;

public interface ConfigFloorAndRoom {
    void getFloorData(long houseId);

    void showFloorSelectedDialog(CharSequence[] array);

    void getRoomData(long floorId);

    void showRoomSelectedDialog(CharSequence[] array);

    void initFloorList(List<DevFloorDO> list);

    void initRoomList(List<DevRoomDO> list);
}
