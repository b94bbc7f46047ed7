/*
 * Binds VerifyCodeLoginFragment's annotated fields to views of an inflated layout, and hooks its
 * afterTextChanged method to text changes of the phone and code fields. The constructor looks up
 * each required view by id and casts it. For the two edit fields it also keeps the view and a
 * TextWatcher so unbind can detach them later. unbind clears every field and watcher once, and a
 * second call throws.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class VerifyCodeLoginFragment_ViewBinding implements Unbinder {
  private VerifyCodeLoginFragment target;

  /**
   * Each view and watcher pair is kept together because removing a watcher needs the same instance
   * that was added.
   */
  private View loginPhoneView;
  private TextWatcher loginPhoneWatcher;
  private View loginVerifyCodeView;
  private TextWatcher loginVerifyCodeWatcher;

  @UiThread
  public VerifyCodeLoginFragment_ViewBinding(final VerifyCodeLoginFragment target, View source) {
    this.target = target;

    View view;
    target.loginCountryCode = Utils.findRequiredViewAsType(source, R.id.login_country_code, "field 'loginCountryCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_phone, "field 'loginPhone' and method 'afterTextChanged'");
    target.loginPhone = Utils.castView(view, R.id.login_phone, "field 'loginPhone'", EditText.class);
    loginPhoneView = view;
    loginPhoneWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // The fragment's afterTextChanged runs from onTextChanged, not from this watcher's
      // afterTextChanged, so it sees the new text during the change. castParam checks that the
      // CharSequence can be passed as the Editable parameter.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(loginPhoneWatcher);
    target.icVerificationCode = Utils.findRequiredViewAsType(source, R.id.ic_verification_code, "field 'icVerificationCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_verify_code, "field 'loginVerifyCode' and method 'afterTextChanged'");
    target.loginVerifyCode = Utils.castView(view, R.id.login_verify_code, "field 'loginVerifyCode'", EditText.class);
    loginVerifyCodeView = view;
    loginVerifyCodeWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Same forwarding for the code field, so typing a code also triggers the phone-number save.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(loginVerifyCodeWatcher);
    target.loginGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.login_get_verify_code, "field 'loginGetVerifyCode'", TextView.class);
    target.loginCommit = Utils.findRequiredViewAsType(source, R.id.login_commit, "field 'loginCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCodeLoginFragment target = this.target;
    // Clearing target first makes a repeat call fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginCountryCode = null;
    target.loginPhone = null;
    target.icVerificationCode = null;
    target.loginVerifyCode = null;
    target.loginGetVerifyCode = null;
    target.loginCommit = null;

    ((TextView) loginPhoneView).removeTextChangedListener(loginPhoneWatcher);
    // With the watchers detached above, later edits no longer call into the fragment. Dropping the
    // references means this object holds neither the views nor the watchers.
    loginPhoneWatcher = null;
    loginPhoneView = null;
    ((TextView) loginVerifyCodeView).removeTextChangedListener(loginVerifyCodeWatcher);
    loginVerifyCodeWatcher = null;
    loginVerifyCodeView = null;
  }
}
