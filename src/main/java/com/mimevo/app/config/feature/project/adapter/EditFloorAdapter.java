package com.mimevo.app.config.feature.project.adapter;

import com.mimevo.app.config.bean.base.DevFloorDO;

/**
 * One row per floor of the house, showing its name and an edit button. A tap on the row opens the floor's rooms, a tap on the edit button renames it, and a long press deletes it.
 */
public class EditFloorAdapter extends EditNameAdapter<DevFloorDO> {

    @Override
    protected String nameOf(DevFloorDO item) {
        return item.getName();
    }
}
