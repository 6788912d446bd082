/*
 * Binds SmartAudioDetailActivity's views to its fields and attaches click listeners to the five
 * clickable text views, each forwarding to onViewClicked. The constructor finds every id under the
 * source view and throws if a required view is missing or has the wrong type. Each clickable view
 * is also kept in a field of this binding, so that unbind can detach its listener after nulling
 * the activity's fields. unbind works once; a second call throws.
 */
package com.mimevo.app.config.feature.room.bottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SmartAudioDetailActivity_ViewBinding implements Unbinder {
  public SmartAudioDetailActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners; each is assigned in the constructor
   * next to the matching activity field.
   */
  public View view7f090329;

  public View view7f0902d6;

  public View view7f09036a;

  public View view7f0902f4;

  public View view7f090358;

  public SmartAudioDetailActivity_ViewBinding(SmartAudioDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmartAudioDetailActivity_ViewBinding(final SmartAudioDetailActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view before it is cast and stored.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvVoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_voice_title, "field 'tvVoiceTitle'", TextView.class);
    target.sbVoice = Utils.findRequiredViewAsType(source, R.id.sb_voice, "field 'sbVoice'", SeekBar.class);
    // Clickable views use findRequiredView and then castView, so the uncast View can also be saved
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    view7f090329 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap does not send two commands.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    view7f09036a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_source, "field 'tvSource' and method 'onViewClicked'");
    target.tvSource = Utils.castView(view, R.id.tv_source, "field 'tvSource'", TextView.class);
    view7f090358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmartAudioDetailActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.ivVoice = null;
    target.tvVoiceTitle = null;
    target.sbVoice = null;
    target.tvOpen = null;
    target.tvClose = null;
    target.tvUp = null;
    target.tvDown = null;
    target.tvSource = null;

    // The listeners are removed before the fields are cleared, so the views stop holding the
    // activity through each listener's captured target.
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f09036a.setOnClickListener(null);
    view7f09036a = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f090358.setOnClickListener(null);
    view7f090358 = null;
  }
}
