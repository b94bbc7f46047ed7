/*
 * Connects UpdatePwdFragment's annotated fields and its click handler to the views of an inflated
 * layout, and removes that link on unbind. The constructor looks up each required view by id and
 * casts it to the field's type. For the two status icons it also installs a click listener that
 * forwards to onViewClicked. unbind clears the fields and those listeners.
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

public class UpdatePwdFragment_ViewBinding implements Unbinder {
  private UpdatePwdFragment target;

  /**
   * The two icon views are kept so unbind can remove their click listeners.
   */
  private View loginPwdStatus2View;
  private View loginPwdStatus1View;

  @UiThread
  public UpdatePwdFragment_ViewBinding(final UpdatePwdFragment target, View source) {
    this.target = target;

    View view;
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    target.pwdAffirm = Utils.findRequiredViewAsType(source, R.id.pwd_affirm, "field 'pwdAffirm'", EditText.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_pwd_status2, "field 'loginPwdStatus2' and method 'onViewClicked'");
    target.loginPwdStatus2 = Utils.castView(view, R.id.login_pwd_status2, "field 'loginPwdStatus2'", ImageView.class);
    loginPwdStatus2View = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on an icon
    // does not toggle visibility twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_pwd_status1, "field 'loginPwdStatus1' and method 'onViewClicked'");
    target.loginPwdStatus1 = Utils.castView(view, R.id.login_pwd_status1, "field 'loginPwdStatus1'", ImageView.class);
    loginPwdStatus1View = view;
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
    UpdatePwdFragment target = this.target;
    // A second unbind throws rather than silently doing nothing, because target is cleared the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwd = null;
    target.pwdAffirm = null;
    target.commit = null;
    target.loginPwdStatus2 = null;
    target.loginPwdStatus1 = null;

    // Detaching the listeners stops later clicks from reaching a fragment whose fields are already
    // null.
    loginPwdStatus2View.setOnClickListener(null);
    loginPwdStatus2View = null;
    loginPwdStatus1View.setOnClickListener(null);
    loginPwdStatus1View = null;
  }
}
