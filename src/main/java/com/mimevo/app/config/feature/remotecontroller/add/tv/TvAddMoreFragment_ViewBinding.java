/*
 * Looks up rv_more in the inflated layout and assigns it to TvAddMoreFragment.rvMore, failing at
 * bind time if it is missing or is not a RecyclerView. unbind nulls the field and throws if called
 * twice.
 */
package com.mimevo.app.config.feature.remotecontroller.add.tv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class TvAddMoreFragment_ViewBinding implements Unbinder {

    public TvAddMoreFragment target;

    public TvAddMoreFragment_ViewBinding(TvAddMoreFragment fragment, View source) {

        target = fragment;

        fragment.rvMore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'rvMore'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TvAddMoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMore = null;
    }
}
