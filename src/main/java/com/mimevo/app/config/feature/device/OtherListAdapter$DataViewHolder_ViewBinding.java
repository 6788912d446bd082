/*
 * Fills the four view fields of one OtherListAdapter.DataViewHolder from its inflated row view,
 * and clears them on unbind. ButterKnife.bind in DataViewHolder's constructor finds this class by
 * the holder's class name, so there is one instance per holder. Unlike the activity bindings there
 * is no window-based constructor, because a holder has no window.
 */
package com.mimevo.app.config.feature.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class OtherListAdapter$DataViewHolder_ViewBinding implements Unbinder {
    public OtherListAdapter.DataViewHolder target;

    public OtherListAdapter$DataViewHolder_ViewBinding(OtherListAdapter.DataViewHolder target, View source) {
        this.target = target;

        target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
        target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
        target.tvRssi = Utils.findRequiredViewAsType(source, R.id.tv_rssi, "field 'tvRssi'", TextView.class);
        // cl_item must be a ConstraintLayout; the adapter sets its row click listener on it.
        target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        OtherListAdapter.DataViewHolder target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDevice = null;
        target.tvDevice = null;
        target.tvRssi = null;
        target.clItem = null;
    }
}
