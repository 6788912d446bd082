package com.mimevo.app.config.feature.room.bottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

/**
 * Binds the detail screen's views and sends clicks on open, close, up, down and source to
 * onViewClicked.
 */
public class SmartAudioDetailActivity_ViewBinding implements Unbinder {
  public SmartAudioDetailActivity target;

  /**
   * These five fields keep the clickable views only so that unbind can detach their listeners.
   */
  public View view7f090329;

  public View view7f0902d6;

  public View view7f09036a;

  public View view7f0902f4;

  public View view7f090358;

  /**
   * Uses the window's decor view as the root, so it must run after the content view has been set.
   */
  public SmartAudioDetailActivity_ViewBinding(SmartAudioDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every click listener below captures it.
   */
  public SmartAudioDetailActivity_ViewBinding(final SmartAudioDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivVoice = c_2.b(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvVoiceTitle = c_2.b(source, R.id.tv_voice_title, "field 'tvVoiceTitle'", TextView.class);
    target.sbVoice = c_2.b(source, R.id.sb_voice, "field 'sbVoice'", SeekBar.class);
    // The view fetched here is the same object stored in the field, kept in view7f090329, and
    // given the listener. That way the click source and the field always match.
    view = c_2.a(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = c_2.a(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    view7f090329 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.a(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = c_2.a(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    view7f0902d6 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.a(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = c_2.a(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    view7f09036a = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.a(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = c_2.a(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    view7f0902f4 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.a(source, R.id.tv_source, "field 'tvSource' and method 'onViewClicked'");
    target.tvSource = c_2.a(view, R.id.tv_source, "field 'tvSource'", TextView.class);
    view7f090358 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmartAudioDetailActivity target = this.target;
    // Unbinding is allowed once. A second call throws IllegalStateException.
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

    // The listeners are removed as well as the fields cleared. Each listener captures the
    // activity, so leaving it on a view would keep the activity reachable from that view.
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
