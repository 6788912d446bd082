/*
 * Binds ColorPickActivity's view fields to the views in its layout by id and sends clicks on the
 * two tab views to onViewClicked. The one-argument constructor uses the window's decor view as the
 * root, and the two-argument constructor does every lookup. A required view that is missing makes
 * the lookup throw, and the quoted field text is used in that error. unbind clears the fields and
 * click listeners, and a second call throws IllegalStateException.
 */
package com.mimevo.app.config.feature.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.christophesmet.android.views.colorpicker.ColorPickerView;
import com.mimevo.app.config.R;

public class ColorPickActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    public ColorPickActivity target;

    /**
     * The tab views are kept so unbind can remove their click listeners.
     */
    public View viewTabColorClick;
    public View viewTabCctClick;

    public ColorPickActivity_ViewBinding(ColorPickActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ColorPickActivity_ViewBinding(final ColorPickActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.colorPickerView, "field 'colorPickerView'", ColorPickerView.class);
        target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
        target.sbRgbSaturation = Utils.findRequiredViewAsType(source, R.id.sb_rgb_saturation, "field 'sbRgbSaturation'", SeekBar.class);
        target.sbRgbBrightness = Utils.findRequiredViewAsType(source, R.id.sb_rgb_brightness, "field 'sbRgbBrightness'", SeekBar.class);
        target.llRgb = Utils.findRequiredViewAsType(source, R.id.llRgb, "field 'llRgb'", LinearLayout.class);
        target.sbCct = Utils.findRequiredViewAsType(source, R.id.sb_cct, "field 'sbCct'", SeekBar.class);
        target.sbCctBrightness = Utils.findRequiredViewAsType(source, R.id.sb_cct_brightness, "field 'sbCctBrightness'", SeekBar.class);
        target.llCct = Utils.findRequiredViewAsType(source, R.id.llCct, "field 'llCct'", LinearLayout.class);
        View view;
        // Looked up as a plain View first so the same reference can be stored, cast to TextView
        // and given a click listener.
        view = Utils.findRequiredView(source, R.id.tv_tab_color, "field 'tvTabColor' and method 'onViewClicked'");
        target.tvTabColor = Utils.castView(view, R.id.tv_tab_color, "field 'tvTabColor'", TextView.class);
        viewTabColorClick = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_cct, "field 'tvTabCct' and method 'onViewClicked'");
        target.tvTabCct = Utils.castView(view, R.id.tv_tab_cct, "field 'tvTabCct'", TextView.class);
        viewTabCctClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.switchRecycle = Utils.findRequiredViewAsType(source, R.id.switch_recycle, "field 'switchRecycle'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        ColorPickActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.colorPickerView = null;
        target.ivPreview = null;
        target.sbRgbSaturation = null;
        target.sbRgbBrightness = null;
        target.llRgb = null;
        target.sbCct = null;
        target.sbCctBrightness = null;
        target.llCct = null;
        target.tvTabColor = null;
        target.tvTabCct = null;
        target.switchRecycle = null;

        // Removing the listeners drops their references to the activity.
        viewTabColorClick.setOnClickListener(null);
        viewTabColorClick = null;
        viewTabCctClick.setOnClickListener(null);
        viewTabCctClick = null;
    }
}
