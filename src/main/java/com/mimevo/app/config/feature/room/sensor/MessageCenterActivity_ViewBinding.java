/*
 * Fills the title, toolbar and message list fields of a MessageCenterActivity from its view tree,
 * and clears them on unbind. A missing view or a wrong view type fails in the constructor. A
 * second unbind throws because target is already null.
 */
package com.mimevo.app.config.feature.room.sensor;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
    public MessageCenterActivity target;

    /**
     * Uses the window's decor view as the search root, so the views are found anywhere in the
     * activity's layout.
     */
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields so that a repeated call hits the
        // IllegalStateException.
        MessageCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.rvMessage = null;
    }
}
