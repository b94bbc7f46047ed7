/*
 * Connects the login fragment's container and three links to its fields and sends taps on the
 * links to its onClick. Each clickable view is found once, cast, kept in a view* field and given a
 * debouncing listener. unbind clears the fields and listeners once, and a second call throws.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private LoginFragment target;

  /**
   * This and the next two fields keep the clickable views so unbind can remove their listeners.
   */
  private View viewLoginWay;

  private View viewLoginProtocol;

  private View viewLoginChangePhoneOrPwd;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.loginContainer = Utils.findRequiredViewAsType(source, R.id.login_container, "field 'loginContainer'", FrameLayout.class);
    // Each link is found once as a plain View and then cast, so the field and the listener share
    // the same object.
    view = Utils.findRequiredView(source, R.id.login_way, "field 'loginWay' and method 'onClick'");
    target.loginWay = Utils.castView(view, R.id.login_way, "field 'loginWay'", TextView.class);
    viewLoginWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_protocol, "field 'loginProtocol' and method 'onClick'");
    target.loginProtocol = Utils.castView(view, R.id.login_protocol, "field 'loginProtocol'", TextView.class);
    viewLoginProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_change_phone_or_pwd, "field 'loginChangePhoneOrPwd' and method 'onClick'");
    target.loginChangePhoneOrPwd = Utils.castView(view, R.id.login_change_phone_or_pwd, "field 'loginChangePhoneOrPwd'", TextView.class);
    viewLoginChangePhoneOrPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // The check runs before anything is cleared, so a repeated unbind throws without touching the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginContainer = null;
    target.loginWay = null;
    target.loginProtocol = null;
    target.loginChangePhoneOrPwd = null;

    // Removing the listeners drops the references they hold to the fragment.
    viewLoginWay.setOnClickListener(null);
    viewLoginWay = null;
    viewLoginProtocol.setOnClickListener(null);
    viewLoginProtocol = null;
    viewLoginChangePhoneOrPwd.setOnClickListener(null);
    viewLoginChangePhoneOrPwd = null;
  }
}
