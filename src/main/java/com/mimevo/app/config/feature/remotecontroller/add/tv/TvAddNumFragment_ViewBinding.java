/*
 * Binds fifteen image buttons from a layout to fields of a TvAddNumFragment and sends every click
 * on them to the fragment's single onViewClicked handler. The constructor looks up each view by id
 * in the given root view, casts it to ImageView, stores it both on the fragment and in a matching
 * field here, and attaches a debouncing click listener. After binding, unbind must be called
 * exactly once: it clears the fragment's fields and removes each listener, and a second call
 * throws.
 */
package com.mimevo.app.config.feature.remotecontroller.add.tv;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class TvAddNumFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses this field to detect whether the bindings
   * were already cleared.
   */
  public TvAddNumFragment target;

  /**
   * Each of the fifteen view fields holds one clickable view so that unbind can remove its
   * listener even after the fragment's own field has been set to null.
   */
  public View view7f090162;

  public View view7f090171;

  public View view7f09016b;

  public View view7f090170;

  public View view7f090182;

  public View view7f09017f;

  public View view7f09015e;

  public View view7f09015c;

  public View view7f09017c;

  public View view7f090179;

  public View view7f090158;

  public View view7f09016d;

  public View view7f090183;

  public View view7f090186;

  public View view7f090165;

  /**
   * Source must contain every one of the fifteen ids as an ImageView, otherwise Butter Knife's
   * lookup or cast throws and binding stops partway; the quoted strings only name the field and
   * method in that error message.
   */
  public TvAddNumFragment_ViewBinding(final TvAddNumFragment target, View source) {
    this.target = target;

    View view;
    // The same local is reused for each view, so its value is first cast and stored on the
    // fragment, then saved in this binding's field, before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    view7f090162 = view;
    // Butter Knife's debouncing listener drops a further click that arrives before the previous
    // click has been handled, so rapid taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners call the same method with the clicked view, so the fragment has to
        // tell the buttons apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_power, "field 'ivPower' and method 'onViewClicked'");
    target.ivPower = Utils.castView(view, R.id.iv_power, "field 'ivPower'", ImageView.class);
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'onViewClicked'");
    target.ivOne = Utils.castView(view, R.id.iv_one, "field 'ivOne'", ImageView.class);
    view7f090170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two, "field 'ivTwo' and method 'onViewClicked'");
    target.ivTwo = Utils.castView(view, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    view7f090182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three, "field 'ivThree' and method 'onViewClicked'");
    target.ivThree = Utils.castView(view, R.id.iv_three, "field 'ivThree'", ImageView.class);
    view7f09017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four, "field 'ivFour' and method 'onViewClicked'");
    target.ivFour = Utils.castView(view, R.id.iv_four, "field 'ivFour'", ImageView.class);
    view7f09015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_five, "field 'ivFive' and method 'onViewClicked'");
    target.ivFive = Utils.castView(view, R.id.iv_five, "field 'ivFive'", ImageView.class);
    view7f09015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_six, "field 'ivSix' and method 'onViewClicked'");
    target.ivSix = Utils.castView(view, R.id.iv_six, "field 'ivSix'", ImageView.class);
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seven, "field 'ivSeven' and method 'onViewClicked'");
    target.ivSeven = Utils.castView(view, R.id.iv_seven, "field 'ivSeven'", ImageView.class);
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eight, "field 'ivEight' and method 'onViewClicked'");
    target.ivEight = Utils.castView(view, R.id.iv_eight, "field 'ivEight'", ImageView.class);
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nine, "field 'ivNine' and method 'onViewClicked'");
    target.ivNine = Utils.castView(view, R.id.iv_nine, "field 'ivNine'", ImageView.class);
    view7f09016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This two-digit button is bound in the same way as the single digits and shares the same
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_twodigit, "field 'ivTwodigit' and method 'onViewClicked'");
    target.ivTwodigit = Utils.castView(view, R.id.iv_twodigit, "field 'ivTwodigit'", ImageView.class);
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Zero is bound after the two-digit button; the order of binding here does not affect
    // behaviour, because each button is wired independently.
    view = Utils.findRequiredView(source, R.id.iv_zero, "field 'ivZero' and method 'onViewClicked'");
    target.ivZero = Utils.castView(view, R.id.iv_zero, "field 'ivZero'", ImageView.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info, "field 'ivInfo' and method 'onViewClicked'");
    target.ivInfo = Utils.castView(view, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings; calling it again, or after construction failed to finish, cannot reach
   * the cleanup below.
   */
  @Override
  public void unbind() {
    TvAddNumFragment target = this.target;
    // Guards against a second unbind: target is set to null on the first call, so a repeated call
    // throws instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views after they are released; the
    // fragment must not touch them after this point.
    target.ivHome = null;
    target.ivPower = null;
    target.ivMenu = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.ivFive = null;
    target.ivSix = null;
    target.ivSeven = null;
    target.ivEight = null;
    target.ivNine = null;
    target.ivTwodigit = null;
    target.ivZero = null;
    target.ivInfo = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener, and nulling the field lets the view be collected.
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f09017f.setOnClickListener(null);
    view7f09017f = null;
    view7f09015e.setOnClickListener(null);
    view7f09015e = null;
    view7f09015c.setOnClickListener(null);
    view7f09015c = null;
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f09016d.setOnClickListener(null);
    view7f09016d = null;
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
  }
}
