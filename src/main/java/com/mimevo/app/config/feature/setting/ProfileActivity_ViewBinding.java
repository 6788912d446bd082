/*
 * Each required lookup throws if its id is missing or the view has the wrong type, naming the
 * field in the message. Four row views are kept after construction so that unbind can detach their
 * listeners. unbind clears every field it set on the activity and refuses a second call, since the
 * target reference is nulled on the first.
 */
package com.mimevo.app.config.feature.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the ProfileActivity views by id and routes clicks on the profile, gender, birthday and
 * certification rows to onViewClicked.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, which is how a repeated unbind is detected.
   */
  public ProfileActivity target;

  /**
   * The four row views below are held only to remove their click listeners in unbind.
   */
  public View view7f0900cb;

  public View view7f0900b1;

  public View viewClGender;

  public View viewClBirthday;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivChevron = Utils.findRequiredViewAsType(source, R.id.iv_chevron, "field 'ivChevron'", ImageView.class);
    // The row is looked up untyped first because the same view is stored as a field and given a
    // listener; castView throws if it is not a ConstraintLayout.
    View view = Utils.findRequiredView(source, R.id.cl_profile, "field 'clProfile' and method 'onViewClicked'");
    target.clProfile = Utils.castView(view, R.id.cl_profile, "field 'clProfile'", ConstraintLayout.class);
    view7f0900cb = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four rows share one handler, which switches on the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View, so no type check applies.
    target.viewDivider3 = Utils.findRequiredView(source, R.id.view_divider3, "field 'viewDivider3'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.clName = Utils.findRequiredViewAsType(source, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_gender, "field 'clGender' and method 'onViewClicked'");
    target.clGender = Utils.castView(view, R.id.cl_gender, "field 'clGender'", ConstraintLayout.class);
    viewClGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_birthday, "field 'clBirthday' and method 'onViewClicked'");
    target.clBirthday = Utils.castView(view, R.id.cl_birthday, "field 'clBirthday'", ConstraintLayout.class);
    viewClBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    // clName and clIdentity get no listener from this binding, so tapping those rows does not
    // reach onViewClicked.
    target.clIdentity = Utils.findRequiredViewAsType(source, R.id.cl_identity, "field 'clIdentity'", ConstraintLayout.class);
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_certification, "field 'clCertification' and method 'onViewClicked'");
    target.clCertification = Utils.castView(view, R.id.cl_certification, "field 'clCertification'", ConstraintLayout.class);
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.ivHead = null;
    target.ivChevron = null;
    target.clProfile = null;
    target.viewDivider3 = null;
    target.tvName = null;
    target.clName = null;
    target.tvGender = null;
    target.clGender = null;
    target.tvBirthday = null;
    target.clBirthday = null;
    target.tvIdentity = null;
    target.clIdentity = null;
    target.tvCertification = null;
    target.clCertification = null;

    // Listeners are removed so the rows no longer call into the activity after unbind.
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    viewClGender.setOnClickListener(null);
    viewClGender = null;
    viewClBirthday.setOnClickListener(null);
    viewClBirthday = null;
  }
}
