/*
 * Looks up the room-detail screen's views by resource id under a root view and stores them in the
 * matching fields of a RoomDetailActivity. The text views for sensor values and device shortcuts
 * also get a debounced click listener, and each of those forwards the tapped view to the
 * activity's single onViewClicked method. Each clickable view is also kept in a field of this
 * object, so unbind can detach its listener later. One of the constructors must run before the
 * activity reads its view fields, and unbind may run only once per instance.
 */
package com.mimevo.app.config.feature.room;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;
import com.mimevo.app.config.view.pullextend.ExtendListHeader;
import com.mimevo.app.config.view.pullextend.ScrollExtendLayout;

/**
 * Holds the binding between one activity and its views; the instance also serves as the Unbinder
 * that the activity calls to release them.
 */
public class RoomDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and nulled by unbind, so a null value means the bindings are already
   * cleared and blocks a second unbind.
   */
  public RoomDetailActivity target;

  /**
   * Each of these fields keeps a view that has a click listener, so unbind can remove the listener
   * even after the target's own field for that view is nulled.
   */
  public View view7f0902d9;

  public View view7f0902bf;

  public View view7f090318;

  public View view7f0902c0;

  public View view7f09030a;

  public View view7f090332;

  public View view7f090301;

  public View view7f090321;

  public View view7f09033f;

  public View view7f090327;

  public View view7f090356;

  public View view7f0902d5;

  public View view7f0902be;

  public View view7f09036e;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole window; the activity's content view must already be set or the first required lookup
   * fails.
   */
  public RoomDetailActivity_ViewBinding(RoomDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id or a view of the wrong class throws at once, and
   * the quoted field name is used in that error's message.
   */
  public RoomDetailActivity_ViewBinding(final RoomDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the untyped view can be stored for unbind and given a
    // listener after it is cast into the target's field.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTemperatureValue = Utils.findRequiredViewAsType(source, R.id.tv_area_temperature, "field 'tvTemperatureValue'", TextView.class);
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
    // Finds the view without a type first, then casts it separately, because the same object is
    // needed both as a TextView field and as a plain View for the listener; the message names the
    // method too, since the binding fails if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_humidity_value, "field 'tvHumidityValue' and method 'onViewClicked'");
    target.tvHumidityValue = Utils.castView(view, R.id.tv_humidity_value, "field 'tvHumidityValue'", TextView.class);
    view7f09030a = view;
    // The debouncing listener drops a second click that arrives in quick succession, so a fast
    // double tap runs onViewClicked once; the activity tells the views apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLightness = Utils.findRequiredViewAsType(source, R.id.tv_lightness, "field 'tvLightness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lightness_value, "field 'tvLightnessValue' and method 'onViewClicked'");
    target.tvLightnessValue = Utils.castView(view, R.id.tv_lightness_value, "field 'tvLightnessValue'", TextView.class);
    view7f090318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'tvPm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pm_value, "field 'tvPmValue' and method 'onViewClicked'");
    target.tvPmValue = Utils.castView(view, R.id.tv_pm_value, "field 'tvPmValue'", TextView.class);
    view7f090332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCo2 = Utils.findRequiredViewAsType(source, R.id.tv_co2, "field 'tvCo2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_co2_value, "field 'tvCo2Value' and method 'onViewClicked'");
    target.tvCo2Value = Utils.castView(view, R.id.tv_co2_value, "field 'tvCo2Value'", TextView.class);
    view7f0902d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMethanal = Utils.findRequiredViewAsType(source, R.id.tv_methanal, "field 'tvMethanal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_methanal_value, "field 'tvMethanalValue' and method 'onViewClicked'");
    target.tvMethanalValue = Utils.castView(view, R.id.tv_methanal_value, "field 'tvMethanalValue'", TextView.class);
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These lists and the later layouts take no listener here, so they have no entry among this
    // object's view fields and unbind only nulls them on the target.
    target.rvButton = Utils.findRequiredViewAsType(source, R.id.rv_button, "field 'rvButton'", RecyclerView.class);
    target.rvCurtain = Utils.findRequiredViewAsType(source, R.id.rv_curtain, "field 'rvCurtain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_air_condition, "field 'tvAirCondition' and method 'onViewClicked'");
    target.tvAirCondition = Utils.castView(view, R.id.tv_air_condition, "field 'tvAirCondition'", TextView.class);
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heating, "field 'tvHeating' and method 'onViewClicked'");
    target.tvHeating = Utils.castView(view, R.id.tv_heating, "field 'tvHeating'", TextView.class);
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_wind, "field 'tvNewWind' and method 'onViewClicked'");
    target.tvNewWind = Utils.castView(view, R.id.tv_new_wind, "field 'tvNewWind'", TextView.class);
    view7f090327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_socket, "field 'tvSocket' and method 'onViewClicked'");
    target.tvSocket = Utils.castView(view, R.id.tv_socket, "field 'tvSocket'", TextView.class);
    view7f090356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_air_switch, "field 'tvAirSwitch' and method 'onViewClicked'");
    target.tvAirSwitch = Utils.castView(view, R.id.tv_air_switch, "field 'tvAirSwitch'", TextView.class);
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the plain lookups and the clickable ones are mixed; each clickable view still
    // follows the same find, cast, store and listen steps as above.
    target.tvAirTemperatureUnit = Utils.findRequiredViewAsType(source, R.id.tv_air_temperature_unit, "field 'tvAirTemperatureUnit'", TextView.class);
    target.extendHeader = Utils.findRequiredViewAsType(source, R.id.extend_header, "field 'extendHeader'", ExtendListHeader.class);
    target.clRoomTop = Utils.findRequiredViewAsType(source, R.id.cl_room_top, "field 'clRoomTop'", ConstraintLayout.class);
    target.rvSensor = Utils.findRequiredViewAsType(source, R.id.rv_sensor, "field 'rvSensor'", RecyclerView.class);
    target.roomPullExtend = Utils.findRequiredViewAsType(source, R.id.room_pull_extend, "field 'roomPullExtend'", ScrollExtendLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_remote_controller, "field 'tvRemoteController' and method 'onViewClicked'");
    target.tvRemoteController = Utils.castView(view, R.id.tv_remote_controller, "field 'tvRemoteController'", TextView.class);
    view7f09033f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvLight = Utils.findRequiredViewAsType(source, R.id.rv_light, "field 'rvLight'", RecyclerView.class);
    target.llBottomDevices = Utils.findRequiredViewAsType(source, R.id.ll_bottom_devices, "field 'llBottomDevices'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_clean_robot, "field 'tvCleanRobot' and method 'onViewClicked'");
    target.tvCleanRobot = Utils.castView(view, R.id.tv_clean_robot, "field 'tvCleanRobot'", TextView.class);
    view7f0902d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_air_cleaner, "field 'tvAirCleaner' and method 'onViewClicked'");
    target.tvAirCleaner = Utils.castView(view, R.id.tv_air_cleaner, "field 'tvAirCleaner'", TextView.class);
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    view7f09036e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the activity's view references and the click listeners so the views no longer point
   * back to the activity through the listeners.
   */
  @Override
  public void unbind() {
    // Copies the target to a local first, so the field can be cleared before the per-view work and
    // a repeat call sees null.
    RoomDetailActivity target = this.target;
    // A second call on the same instance ends here with an exception rather than failing later on
    // the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor set on the target, including those whose views had no
    // listener.
    target.tvTitle = null;
    target.toolbar = null;
    target.tvTemperatureValue = null;
    target.tvHumidity = null;
    target.tvHumidityValue = null;
    target.tvLightness = null;
    target.tvLightnessValue = null;
    target.tvPm = null;
    target.tvPmValue = null;
    target.tvCo2 = null;
    target.tvCo2Value = null;
    target.tvMethanal = null;
    target.tvMethanalValue = null;
    target.rvButton = null;
    target.rvCurtain = null;
    target.tvAirCondition = null;
    target.tvHeating = null;
    target.tvNewWind = null;
    target.tvSocket = null;
    target.tvAirSwitch = null;
    target.tvAirTemperatureUnit = null;
    target.extendHeader = null;
    target.clRoomTop = null;
    target.rvSensor = null;
    target.roomPullExtend = null;
    target.tvRemoteController = null;
    target.rvLight = null;
    target.llBottomDevices = null;
    target.tvCleanRobot = null;
    target.tvAirCleaner = null;
    target.tvVoice = null;

    // Each stored view has its listener set to null before the field is cleared; otherwise the
    // listener, which holds the target, would stay attached to the view.
    view7f09030a.setOnClickListener(null);
    view7f09030a = null;
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f090332.setOnClickListener(null);
    view7f090332 = null;
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
    view7f090327.setOnClickListener(null);
    view7f090327 = null;
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f09033f.setOnClickListener(null);
    view7f09033f = null;
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
    view7f09036e.setOnClickListener(null);
    view7f09036e = null;
  }
}
