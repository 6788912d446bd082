package com.mimevo.app.config.feature.project.adapter;

import com.mimevo.app.config.bean.base.DevRoomDO;

/**
 * One row per room of a floor, showing its name and an edit button. A tap on the edit button renames the room and a long press deletes it.
 */
public class EditRoomAdapter extends EditNameAdapter<DevRoomDO> {

    @Override
    protected String nameOf(DevRoomDO item) {
        return item.getName();
    }
}
