/*
 * Binds the single text view of a TvAddMoreAdapter row holder to its tvButton field and clears it
 * on unbind. A missing or non-TextView tv_button throws during binding, and a second unbind throws
 * IllegalStateException.
 */
package com.mimevo.app.config.feature.remotecontroller.add.tv;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class TvAddMoreAdapter$DataViewHolder_ViewBinding implements Unbinder {

    public TvAddMoreAdapter.DataViewHolder target;

    public TvAddMoreAdapter$DataViewHolder_ViewBinding(TvAddMoreAdapter.DataViewHolder holder, View source) {

        target = holder;

        holder.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    }

    @Override
    public void unbind() {
        TvAddMoreAdapter.DataViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvButton = null;
    }
}
