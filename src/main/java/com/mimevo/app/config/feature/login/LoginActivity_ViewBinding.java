/*
 * Connects LoginActivity to its layout: it looks up nine views by id into the activity's public
 * fields and routes clicks on the get-code text, the protocol link and the login button to
 * onViewClicked through a debouncing listener. Those three clickable views are kept so unbind can
 * remove their listeners; unbind also nulls every field and may run only once.
 */
package com.mimevo.app.config.feature.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.config.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; null after unbind, which marks the binding as cleared.
   */
  public LoginActivity target;

  /**
   * Get-code view kept so unbind can detach its listener.
   */
  public View view7f090300;

  /**
   * Protocol link view, kept for the same reason.
   */
  public View view7f09033c;

  /**
   * Login button view, kept for the same reason.
   */
  public View view7f090082;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    // findRequiredView throws if the layout lacks this id, so every bound id must exist in
    // activity_login.
    view = Utils.findRequiredView(source, R.id.tv_get_check_code, "field 'tvGetCheckCode' and method 'onViewClicked'");
    target.tvGetCheckCode = Utils.castView(view, R.id.tv_get_check_code, "field 'tvGetCheckCode'", TextView.class);
    view7f090300 = view;
    // The debouncing listener drops rapid repeat taps, e.g. a double tap on login sends one
    // attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is only bound here; LoginActivity attaches its change listener itself.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvVerbose = Utils.findRequiredViewAsType(source, R.id.tv_verbose, "field 'tvVerbose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view7f09033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.etPhone = null;
    target.etCheckCode = null;
    target.tvGetCheckCode = null;
    target.cbAgree = null;
    target.tvVerbose = null;
    target.tvProtocol = null;
    target.btnLogin = null;
    target.tvVersion = null;

    // Listeners are removed so the released views no longer call into the activity.
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
