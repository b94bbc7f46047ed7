/*
 * Connects AccountLoginFragment to its inflated layout by looking up each required view by id,
 * storing it in the fragment's fields and attaching listeners that call back into the fragment.
 * Text watchers on the phone and password fields forward onTextChanged to the fragment's
 * afterTextChanged. The password-visibility icon forwards debounced clicks to onViewClicked. The
 * watcher and view references are kept here so unbind can detach exactly those listeners and clear
 * the fragment's fields, and unbind may run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class AccountLoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private AccountLoginFragment target;

  private View loginPhoneView;
  private TextWatcher loginPhoneWatcher;
  private View loginPwdView;
  private TextWatcher loginPwdWatcher;
  private View loginPwdStatusView;

  @UiThread
  public AccountLoginFragment_ViewBinding(final AccountLoginFragment target, View source) {
    this.target = target;

    View view;
    target.loginCountryCode = Utils.findRequiredViewAsType(source, R.id.login_country_code, "field 'loginCountryCode'", TextView.class);
    // findRequiredView fails with this description text when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.login_phone, "field 'loginPhone' and method 'afterTextChanged'");
    target.loginPhone = Utils.castView(view, R.id.login_phone, "field 'loginPhone'", EditText.class);
    loginPhoneView = view;
    // Only onTextChanged forwards. The CharSequence is cast to Editable because the fragment's
    // handler takes an Editable.
    loginPhoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(loginPhoneWatcher);
    view = Utils.findRequiredView(source, R.id.login_pwd, "field 'loginPwd' and method 'afterTextChanged'");
    target.loginPwd = Utils.castView(view, R.id.login_pwd, "field 'loginPwd'", EditText.class);
    loginPwdView = view;
    loginPwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(loginPwdWatcher);
    target.loginCommit = Utils.findRequiredViewAsType(source, R.id.login_commit, "field 'loginCommit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_pwd_status, "field 'loginPwdStatus' and method 'onViewClicked'");
    target.loginPwdStatus = Utils.castView(view, R.id.login_pwd_status, "field 'loginPwdStatus'", ImageView.class);
    loginPwdStatusView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before doClick
    // forwards to the fragment.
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
    AccountLoginFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginCountryCode = null;
    target.loginPhone = null;
    target.loginPwd = null;
    target.loginCommit = null;
    target.loginPwdStatus = null;

    ((TextView) loginPhoneView).removeTextChangedListener(loginPhoneWatcher);
    loginPhoneWatcher = null;
    loginPhoneView = null;
    ((TextView) loginPwdView).removeTextChangedListener(loginPwdWatcher);
    loginPwdWatcher = null;
    loginPwdView = null;
    // Clearing the click listener releases the view's link back to the fragment through the
    // anonymous listener.
    loginPwdStatusView.setOnClickListener(null);
    loginPwdStatusView = null;
  }
}
