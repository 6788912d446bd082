/*
 * Binds a LinkageAddActivity's views with ButterKnife. The constructor looks up four required
 * views under source, stores them in the activity's fields and sends clicks on the name view to
 * target.onViewClicked(). unbind reverses this and may run only once per binding.
 */
package com.mimevo.app.config.feature.linkage;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class LinkageAddActivity_ViewBinding implements Unbinder {
  public LinkageAddActivity target;

  /**
   * Keeps the view that got the click listener so unbind can remove that listener after the
   * activity's own fields have been nulled.
   */
  public View view7f090325;

  public LinkageAddActivity_ViewBinding(LinkageAddActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public LinkageAddActivity_ViewBinding(final LinkageAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view7f090325 = view;
    // The debouncing listener ignores a click that arrives right after one it already handled, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LinkageAddActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-nulled listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvNameTitle = null;
    target.tvName = null;

    view7f090325.setOnClickListener(null);
    view7f090325 = null;
  }
}
