/*
 * Finds ProtocolActivity's title, toolbar and WebView by id inside a root view, writes them into
 * the activity's public fields, and unbind nulls them again. The single-argument constructor uses
 * the window's decor view as the root, so it must run after the content view is set.
 */
package com.mimevo.app.config.feature.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class ProtocolActivity_ViewBinding implements Unbinder {

    public ProtocolActivity target;

    public ProtocolActivity_ViewBinding(ProtocolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookups throw if the id is missing or the view has another type;
        // the quoted field name goes into that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.wvProtocol = Utils.findRequiredViewAsType(source, R.id.wv_protocol, "field 'wvProtocol'", WebView.class);
    }

    @Override
    public void unbind() {
        ProtocolActivity target = this.target;
        // target is nulled below, so calling unbind a second time throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.wvProtocol = null;
    }
}
