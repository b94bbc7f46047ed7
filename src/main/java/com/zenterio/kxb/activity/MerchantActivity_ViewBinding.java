/*
 * Attaches MerchantActivity's six views to its fields, routes clicks on five of them to
 * target.onViewClicked(v), and reverses that in unbind. The constructor resolves each id under the
 * source view and throws IllegalStateException if one is missing or has the wrong type. The five
 * clickable views are also stored here so unbind can detach their listeners. unbind may run once;
 * after it the activity holds no view references from this binding.
 */
package com.zenterio.kxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MerchantActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind; that null is the guard against a second unbind.
   */
  private MerchantActivity target;

  private View infoKxbView;

  private View scanView;

  private View inputcodeView;

  private View storyView;

  private View merchantAvatarView;

  @UiThread
  public MerchantActivity_ViewBinding(MerchantActivity target) {
    // Searches the whole window from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantActivity_ViewBinding(final MerchantActivity target, View source) {
    this.target = target;

    View view;
    // The description string carries the field name imgInKxb, so a failed lookup of img_info_kxb
    // names the field it was meant for.
    view = Utils.findRequiredView(source, R.id.img_info_kxb, "field 'imgInKxb' and method 'onViewClicked'");
    target.imgInKxb = Utils.castView(view, R.id.img_info_kxb, "field 'imgInKxb'", ImageView.class);
    infoKxbView = view;
    // DebouncingOnClickListener drops a tap that comes before the previous one has been handled,
    // which keeps a double tap from opening ScanActivity or another screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
    target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inputcode, "field 'llInputcode' and method 'onViewClicked'");
    target.llInputcode = Utils.castView(view, R.id.ll_inputcode, "field 'llInputcode'", LinearLayout.class);
    inputcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_story, "field 'llStory' and method 'onViewClicked'");
    target.llStory = Utils.castView(view, R.id.ll_story, "field 'llStory'", LinearLayout.class);
    storyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_avatar, "field 'merchantAvatar' and method 'onViewClicked'");
    target.merchantAvatar = Utils.castView(view, R.id.merchant_avatar, "field 'merchantAvatar'", CircleImageView.class);
    merchantAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvUserName gets no listener, so unbind only clears its field.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantActivity target = this.target;
    // Throws on a second call rather than repeating work on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgInKxb = null;
    target.llScan = null;
    target.llInputcode = null;
    target.llStory = null;
    target.merchantAvatar = null;
    target.tvUserName = null;

    // Detaching each listener releases the anonymous class's hold on target; these fields are
    // non-null because the constructor set all five or threw before returning.
    infoKxbView.setOnClickListener(null);
    infoKxbView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    inputcodeView.setOnClickListener(null);
    inputcodeView = null;
    storyView.setOnClickListener(null);
    storyView = null;
    merchantAvatarView.setOnClickListener(null);
    merchantAvatarView = null;
  }
}
