/*
 * Connects each annotated field of SettingFragment to its view in the inflated layout and routes
 * the seven clickable rows to the fragment's onClick. The constructor performs every lookup once:
 * a required view with a missing id or wrong type makes the lookup throw, with the quoted field
 * text in the message. Clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after it has nulled the fragment's fields. Unbind may run once; a second
 * call throws.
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
import com.zenterio.kxb.views.MySlipSwitch;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what makes a second unbind
   * fail.
   */
  private SettingFragment target;

  /**
   * Kept separately from the fragment's field so the listener can still be removed after the
   * fragment's field is nulled.
   */
  private View editChangeAvatarView;

  private View editChangeNicknameView;

  private View editChangeIdentityView;

  private View editChangePhoneView;

  private View editChangePwdView;

  private View editChangeCacheView;

  private View settingLoginoutView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // Reused for each clickable row: it is looked up once, then both cast into the field and given
    // the click listener.
    View view;
    target.editAvatar = Utils.findRequiredViewAsType(source, R.id.edit_avatar, "field 'editAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_change_avatar, "field 'editChangeAvatar' and method 'onClick'");
    target.editChangeAvatar = Utils.castView(view, R.id.edit_change_avatar, "field 'editChangeAvatar'", FrameLayout.class);
    editChangeAvatarView = view;
    // The debouncing wrapper ignores extra taps that arrive before the current click is handled,
    // then forwards to the fragment's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_change_nickname, "field 'editChangeNickname' and method 'onClick'");
    target.editChangeNickname = Utils.castView(view, R.id.edit_change_nickname, "field 'editChangeNickname'", FrameLayout.class);
    editChangeNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editIdentity = Utils.findRequiredViewAsType(source, R.id.edit_identity, "field 'editIdentity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_change_identity, "field 'editChangeIdentity' and method 'onClick'");
    target.editChangeIdentity = Utils.castView(view, R.id.edit_change_identity, "field 'editChangeIdentity'", FrameLayout.class);
    editChangeIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_change_phone, "field 'editChangePhone' and method 'onClick'");
    target.editChangePhone = Utils.castView(view, R.id.edit_change_phone, "field 'editChangePhone'", FrameLayout.class);
    editChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_change_pwd, "field 'editChangePwd' and method 'onClick'");
    target.editChangePwd = Utils.castView(view, R.id.edit_change_pwd, "field 'editChangePwd'", FrameLayout.class);
    editChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The switch and the cache label get no listener here; only rows listed in the fragment's
    // @OnClick are wired.
    target.settingPushMode = Utils.findRequiredViewAsType(source, R.id.setting_push_mode, "field 'settingPushMode'", MySlipSwitch.class);
    target.editCache = Utils.findRequiredViewAsType(source, R.id.edit_cache, "field 'editCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_change_cache, "field 'editChangeCache' and method 'onClick'");
    target.editChangeCache = Utils.castView(view, R.id.edit_change_cache, "field 'editChangeCache'", FrameLayout.class);
    editChangeCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_loginout, "field 'settingLoginout' and method 'onClick'");
    target.settingLoginout = Utils.castView(view, R.id.setting_loginout, "field 'settingLoginout'", TextView.class);
    settingLoginoutView = view;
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
    SettingFragment target = this.target;
    // Guards against a double unbind, which would otherwise dereference the nulled listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later unbind call fails the guard even if the clearing
    // steps below are interrupted.
    this.target = null;

    target.editAvatar = null;
    target.editChangeAvatar = null;
    target.editNickname = null;
    target.editChangeNickname = null;
    target.editIdentity = null;
    target.editChangeIdentity = null;
    target.editPhone = null;
    target.editChangePhone = null;
    target.editPwd = null;
    target.editChangePwd = null;
    target.settingPushMode = null;
    target.editCache = null;
    target.editChangeCache = null;
    target.settingLoginout = null;

    // Removing each listener drops the only reference these views hold to the fragment through the
    // anonymous wrapper, and then the stored view is released.
    editChangeAvatarView.setOnClickListener(null);
    editChangeAvatarView = null;
    editChangeNicknameView.setOnClickListener(null);
    editChangeNicknameView = null;
    editChangeIdentityView.setOnClickListener(null);
    editChangeIdentityView = null;
    editChangePhoneView.setOnClickListener(null);
    editChangePhoneView = null;
    editChangePwdView.setOnClickListener(null);
    editChangePwdView = null;
    editChangeCacheView.setOnClickListener(null);
    editChangeCacheView = null;
    settingLoginoutView.setOnClickListener(null);
    settingLoginoutView = null;
  }
}
