/*
 * Binds a sensor row's three views by id into the holder's fields; ButterKnife's
 * findRequiredViewAsType fails if an id is missing or its view has another type. unbind clears
 * those fields and its own target, so a second call throws IllegalStateException.
 */
package com.mimevo.app.config.feature.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class RoomSensorAdapter$DataViewHolder_ViewBinding implements Unbinder {
    public RoomSensorAdapter.DataViewHolder target;

    public RoomSensorAdapter$DataViewHolder_ViewBinding(RoomSensorAdapter.DataViewHolder holder, View source) {
        this.target = holder;
        // The quoted text only labels the field in the error raised when the view is missing or
        // has the wrong type.
        holder.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        holder.ivSensor = Utils.findRequiredViewAsType(source, R.id.iv_sensor, "field 'ivSensor'", ImageView.class);
        holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomSensorAdapter.DataViewHolder holder = this.target;
        if (holder != null) {
            this.target = null;
            holder.llItem = null;
            holder.ivSensor = null;
            holder.tvContent = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
