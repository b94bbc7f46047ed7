/*
 * Connects SetPwdFragment to its layout by finding three required views and assigning them to the
 * fragment's fields. Only the visibility icon gets a click listener here, forwarding to
 * onViewClicked; the commit view's clicks are handled by the fragment through RxView. unbind
 * clears the fields and that listener.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class SetPwdFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the bindings as cleared.
   */
  private SetPwdFragment target;

  private View loginPwdStatusView;

  @UiThread
  public SetPwdFragment_ViewBinding(final SetPwdFragment target, View source) {
    this.target = target;

    View view;
    target.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", EditText.class);
    target.loginCommit = Utils.findRequiredViewAsType(source, R.id.login_commit, "field 'loginCommit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_pwd_status, "field 'loginPwdStatus' and method 'onViewClicked'");
    target.loginPwdStatus = Utils.castView(view, R.id.login_pwd_status, "field 'loginPwdStatus'", ImageView.class);
    loginPwdStatusView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not flip the
    // visibility twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdFragment target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPwd = null;
    target.loginCommit = null;
    target.loginPwdStatus = null;

    // Removes the listener so the icon no longer refers to the unbound fragment.
    loginPwdStatusView.setOnClickListener(null);
    loginPwdStatusView = null;
  }
}
