/*
 * Butter Knife binding for VerifyPhoneFragment. It assigns each bound view to its fragment field
 * and attaches a debounced click listener to the get-code button that calls onViewClicked. unbind
 * nulls every field and detaches that listener, and it may run only once.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class VerifyPhoneFragment_ViewBinding implements Unbinder {
  private VerifyPhoneFragment target;

  /**
   * Keeps the clicked view so that unbind can remove its listener after the fragment fields are
   * nulled.
   */
  private View sourceView;

  @UiThread
  public VerifyPhoneFragment_ViewBinding(final VerifyPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.loginCountryCode = Utils.findRequiredViewAsType(source, R.id.login_country_code, "field 'loginCountryCode'", TextView.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    target.loginVerifyCode = Utils.findRequiredViewAsType(source, R.id.login_verify_code, "field 'loginVerifyCode'", EditText.class);
    // The view is found untyped first because it serves both as a field and as the click source.
    // The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.login_get_verify_code, "field 'loginGetVerifyCode' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView.
    target.loginGetVerifyCode = Utils.castView(view, R.id.login_get_verify_code, "field 'loginGetVerifyCode'", TextView.class);
    sourceView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread's next pass,
    // so a double tap starts one account check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.alert = Utils.findRequiredViewAsType(source, R.id.alert, "field 'alert'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyPhoneFragment target = this.target;
    // The target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginCountryCode = null;
    target.loginPhone = null;
    target.commit = null;
    target.loginVerifyCode = null;
    target.loginGetVerifyCode = null;
    target.alert = null;

    // Detaching the listener stops a late click from calling onViewClicked on a fragment whose
    // views are already null.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
