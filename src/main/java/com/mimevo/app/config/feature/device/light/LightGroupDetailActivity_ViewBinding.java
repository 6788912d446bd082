/*
 * Binds the group detail screen's views into the activity's public fields by id. It gives five of
 * them a debouncing click listener that always calls the same onViewClicked(View), so that method
 * must tell the sources apart by the view it receives. The five clickable views are the name,
 * floor, room and bind-switch rows and the add-light button. unbind nulls every field and detaches
 * all five listeners, and throws if called a second time.
 */
package com.mimevo.app.config.feature.device.light;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class LightGroupDetailActivity_ViewBinding implements Unbinder {
  public LightGroupDetailActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener.
   */
  public View view7f0900c6;

  public View view7f0900b9;

  public View view7f0900cd;

  public View view7f0900ae;

  public View view7f090072;

  public LightGroupDetailActivity_ViewBinding(LightGroupDetailActivity target) {
    // The decor view covers the whole window, so ids are searched across the entire activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LightGroupDetailActivity_ViewBinding(final LightGroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views bound with findRequiredViewAsType get no listener here; tvLoop, switchLoop, clLoop and
    // llRoom are display-only as far as this binding goes.
    target.rvLight = Utils.findRequiredViewAsType(source, R.id.rv_light, "field 'rvLight'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLoop = Utils.findRequiredViewAsType(source, R.id.tv_loop, "field 'tvLoop'", TextView.class);
    target.switchLoop = Utils.findRequiredViewAsType(source, R.id.switch_loop, "field 'switchLoop'", Switch.class);
    target.clLoop = Utils.findRequiredViewAsType(source, R.id.cl_loop, "field 'clLoop'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // A missing cl_name or a wrong view type throws here, with the quoted text naming the field
    // and method.
    view = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
    target.clName = Utils.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
		  public void doClick(View v) {
            // Passes the tapped view itself, which is how onViewClicked distinguishes the five
            // sources.
            target.onViewClicked(v);
          }
        });
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_floor, "field 'clFloor' and method 'onViewClicked'");
    target.clFloor = Utils.castView(view, R.id.cl_floor, "field 'clFloor'", ConstraintLayout.class);
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
		  public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_room, "field 'clRoom' and method 'onViewClicked'");
    target.clRoom = Utils.castView(view, R.id.cl_room, "field 'clRoom'", ConstraintLayout.class);
    view7f0900cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
		  public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.tvBindSwitch = Utils.findRequiredViewAsType(source, R.id.tv_bind_switch, "field 'tvBindSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_bind_switch, "field 'clBindSwitch' and method 'onViewClicked'");
    target.clBindSwitch = Utils.castView(view, R.id.cl_bind_switch, "field 'clBindSwitch'", ConstraintLayout.class);
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
		  public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.llRoom = Utils.findRequiredViewAsType(source, R.id.ll_room, "field 'llRoom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_light, "field 'btnAddLight' and method 'onViewClicked'");
    target.btnAddLight = Utils.castView(view, R.id.btn_add_light, "field 'btnAddLight'", Button.class);
    view7f090072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
		  public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }

  @Override
  public void unbind() {
    LightGroupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLight = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvLoop = null;
    target.switchLoop = null;
    target.clLoop = null;
    target.tvName = null;
    target.clName = null;
    target.tvFloor = null;
    target.clFloor = null;
    target.tvRoom = null;
    target.clRoom = null;
    target.tvBindSwitch = null;
    target.clBindSwitch = null;
    target.llRoom = null;
    target.btnAddLight = null;

    // Each stored view has its listener cleared before the reference is dropped, so a tap after
    // unbind no longer reaches the activity.
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
  }
}
