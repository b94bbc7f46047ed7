/*
 * Butter Knife binding for VerifyIdentityFragment. The constructor finds each bound view in the
 * inflated layout by id and assigns it to the matching fragment field. unbind nulls those fields
 * again and may be called only once.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class VerifyIdentityFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is how a second call is detected.
   */
  private VerifyIdentityFragment target;

  @UiThread
  public VerifyIdentityFragment_ViewBinding(VerifyIdentityFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView. The quoted field name goes into
    // the exception message.
    target.phoneInfo = Utils.findRequiredViewAsType(source, R.id.phone_info, "field 'phoneInfo'", TextView.class);
    target.loginVerifyCode = Utils.findRequiredViewAsType(source, R.id.login_verify_code, "field 'loginVerifyCode'", EditText.class);
    target.loginGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.login_get_verify_code, "field 'loginGetVerifyCode'", TextView.class);
    target.alert = Utils.findRequiredViewAsType(source, R.id.alert, "field 'alert'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    target.noUse = Utils.findRequiredViewAsType(source, R.id.no_use, "field 'noUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyIdentityFragment target = this.target;
    // Because target is cleared just below, any repeat call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneInfo = null;
    target.loginVerifyCode = null;
    target.loginGetVerifyCode = null;
    target.alert = null;
    target.commit = null;
    target.noUse = null;
  }
}
