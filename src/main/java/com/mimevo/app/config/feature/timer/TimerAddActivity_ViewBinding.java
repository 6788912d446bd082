package com.mimevo.app.config.feature.timer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

/**
 * Binds the add screen's views. A click on tv_name calls onViewClicked(), which opens the name
 * dialog.
 */
public class TimerAddActivity_ViewBinding implements Unbinder {
  public TimerAddActivity target;

  public View view7f090325;

  public TimerAddActivity_ViewBinding(TimerAddActivity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TimerAddActivity_ViewBinding(final TimerAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNameTitle = c_2.b(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    view = c_2.a(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");

    target.tvName = c_2.a(view, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view is kept so unbind() can remove its click listener, which holds the activity.
    view7f090325 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TimerAddActivity target = this.target;
    // unbind() runs once. A later call throws.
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
