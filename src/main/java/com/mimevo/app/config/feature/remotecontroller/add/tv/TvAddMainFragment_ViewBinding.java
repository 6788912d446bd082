/*
 * Connects the views of TvAddMainFragment's layout to its fields and its clicks to its handler,
 * then undoes both on request. The constructor looks up every required id in the inflated view and
 * stores the cast view in the fragment's field. For every button except the volume and channel
 * labels, it also installs a debouncing click listener that calls fragment.onViewClicked. It keeps
 * its own reference to each clickable view, because unbind nulls the fragment's fields before it
 * detaches listeners. unbind may run only once, and the fragment calls it from onDestroyView.
 */
package com.mimevo.app.config.feature.remotecontroller.add.tv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class TvAddMainFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields are managed; it is null after unbind, which is how a second unbind
     * is detected.
     */
    public TvAddMainFragment target;

    /**
     * Runs during ButterKnife.bind(this, view) in onCreateView, with source as the freshly
     * inflated layout. A missing id or wrong view type throws here with the quoted description,
     * such as "field 'ivHome' and method 'onViewClicked'", so the layout and the fields must stay
     * in step.
     */
    public TvAddMainFragment_ViewBinding(final TvAddMainFragment fragment, View source) {

        target = fragment;

        // Reused for each clickable view: the view is looked up once, cast into the fragment
        // field, remembered in the matching View field and given its listener.
        View view;
        // findRequiredView fails rather than returning null, so every step below can assume a
        // non-null view.
        view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onViewClicked'");
        fragment.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
        ivHomeView = view;
        // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
        // handled, so a quick double tap sends one code rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_power, "field 'ivPower' and method 'onViewClicked'");
        fragment.ivPower = Utils.castView(view, R.id.iv_power, "field 'ivPower'", ImageView.class);
        ivPowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
        fragment.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        ivMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_volume_add, "field 'tvVolumeAdd' and method 'onViewClicked'");
        fragment.tvVolumeAdd = Utils.castView(view, R.id.tv_volume_add, "field 'tvVolumeAdd'", TextView.class);
        tvVolumeAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        // Display-only: the view is looked up and type-checked in one call and gets no listener,
        // so it has no View field here and no listener to clear in unbind.
        fragment.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_volume_reduce, "field 'tvVolumeReduce' and method 'onViewClicked'");
        fragment.tvVolumeReduce = Utils.castView(view, R.id.tv_volume_reduce, "field 'tvVolumeReduce'", TextView.class);
        tvVolumeReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_channel_add, "field 'tvChannelAdd' and method 'onViewClicked'");
        fragment.tvChannelAdd = Utils.castView(view, R.id.tv_channel_add, "field 'tvChannelAdd'", TextView.class);
        tvChannelAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        // Bound like tvVolume, without a click listener.
        fragment.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_channel_reduce, "field 'tvChannelReduce' and method 'onViewClicked'");
        fragment.tvChannelReduce = Utils.castView(view, R.id.tv_channel_reduce, "field 'tvChannelReduce'", TextView.class);
        tvChannelReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_silence, "field 'ivSilence' and method 'onViewClicked'");
        fragment.ivSilence = Utils.castView(view, R.id.iv_silence, "field 'ivSilence'", ImageView.class);
        ivSilenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onViewClicked'");
        fragment.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
        ivExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        // The wheel gets a listener like the other buttons, but onViewClicked sends nothing for
        // its id, so its taps are consumed without producing a code.
        view = Utils.findRequiredView(source, R.id.iv_wheel, "field 'ivWheel' and method 'onViewClicked'");
        fragment.ivWheel = Utils.castView(view, R.id.iv_wheel, "field 'ivWheel'", ImageView.class);
        ivWheelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        // The same pattern repeats for OK and the four direction buttons, and each adds one View
        // field that unbind must clear.
        view = Utils.findRequiredView(source, R.id.iv_ok, "field 'ivOk' and method 'onViewClicked'");
        fragment.ivOk = Utils.castView(view, R.id.iv_ok, "field 'ivOk'", ImageView.class);
        ivOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
        fragment.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
        tvUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
        fragment.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
        tvDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        fragment.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        fragment.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
    }

    /**
     * Detaches in two passes. First it nulls the fragment's seventeen view fields, then it removes
     * the listeners on the fifteen clickable views through the references kept here.
     */
    @Override
    public void unbind() {
        TvAddMainFragment target = this.target;
        // A second call finds target null and throws IllegalStateException, so the fragment must
        // not unbind twice for one bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first also releases this object's hold on the fragment.
        this.target = null;

        target.ivHome = null;
        target.ivPower = null;
        target.ivMenu = null;
        target.tvVolumeAdd = null;
        target.tvVolume = null;
        target.tvVolumeReduce = null;
        target.tvChannelAdd = null;
        target.tvChannel = null;
        target.tvChannelReduce = null;
        target.ivSilence = null;
        target.ivExit = null;
        target.ivWheel = null;
        target.ivOk = null;
        target.tvUp = null;
        target.tvDown = null;
        target.tvLeft = null;
        target.tvRight = null;

        // Clearing the listener releases the anonymous listener that captures the fragment;
        // without this step the view would keep the fragment reachable.
        ivHomeView.setOnClickListener(null);
        ivHomeView = null;

        ivPowerView.setOnClickListener(null);
        ivPowerView = null;

        ivMenuView.setOnClickListener(null);
        ivMenuView = null;

        tvVolumeAddView.setOnClickListener(null);
        tvVolumeAddView = null;

        tvVolumeReduceView.setOnClickListener(null);
        tvVolumeReduceView = null;

        tvChannelAddView.setOnClickListener(null);
        tvChannelAddView = null;

        tvChannelReduceView.setOnClickListener(null);
        tvChannelReduceView = null;

        ivSilenceView.setOnClickListener(null);
        ivSilenceView = null;

        ivExitView.setOnClickListener(null);
        ivExitView = null;

        ivWheelView.setOnClickListener(null);
        ivWheelView = null;

        ivOkView.setOnClickListener(null);
        ivOkView = null;

        tvUpView.setOnClickListener(null);
        tvUpView = null;

        tvDownView.setOnClickListener(null);
        tvDownView = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;

        tvRightView.setOnClickListener(null);
        tvRightView = null;

    }

    /**
     * These references are needed because the fragment's fields are already null when unbind
     * removes the listeners. Adding a clickable button means adding a field here, a lookup in the
     * constructor and a clearing pair in unbind.
     */
    public View ivHomeView;
    public View ivPowerView;
    public View ivMenuView;
    public View tvVolumeAddView;
    public View tvVolumeReduceView;
    public View tvChannelAddView;
    public View tvChannelReduceView;
    public View ivSilenceView;
    public View ivExitView;
    public View ivWheelView;
    public View ivOkView;
    public View tvUpView;
    public View tvDownView;
    public View tvLeftView;
    public View tvRightView;
}
