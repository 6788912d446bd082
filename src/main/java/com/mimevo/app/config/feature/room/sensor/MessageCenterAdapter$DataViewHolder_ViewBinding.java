/*
 * Fills the five view fields of a MessageCenterAdapter.DataViewHolder from a message row's root
 * view, and clears them on unbind. Each lookup is by id and is required, so a layout that lacks
 * one of these ids, or holds the wrong view type, fails when the holder is created. unbind nulls
 * every field, and calling it twice throws.
 */
package com.mimevo.app.config.feature.room.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class MessageCenterAdapter$DataViewHolder_ViewBinding implements Unbinder {
    public MessageCenterAdapter.DataViewHolder target;

    /**
     * Called through ButterKnife.bind in the holder's constructor, once per inflated row.
     */
    public MessageCenterAdapter$DataViewHolder_ViewBinding(MessageCenterAdapter.DataViewHolder target, View source) {
        this.target = target;

        target.ivSensor = Utils.findRequiredViewAsType(source, R.id.iv_sensor, "field 'ivSensor'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
        target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and then cleared, so the fields can still be nulled.
        MessageCenterAdapter.DataViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSensor = null;
        target.tvContent = null;
        target.tvRoom = null;
        target.tvDevice = null;
        target.ivMore = null;
    }
}
