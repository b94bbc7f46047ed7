/*
 * Binds TricalClassAppoinmentSuccessActivity's four view fields from its layout and routes clicks
 * on tv_address and bt_check to onViewClicked. unbind reverses both steps and may be called only
 * once.
 */
package com.zenterio.kxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class TricalClassAppoinmentSuccessActivity_ViewBinding implements Unbinder {
  private TricalClassAppoinmentSuccessActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners. The activity's own
   * fields are cleared separately.
   */
  private View viewTvAddress;

  private View viewBtCheck;

  @UiThread
  public TricalClassAppoinmentSuccessActivity_ViewBinding(
      TricalClassAppoinmentSuccessActivity target) {
    // Searches the whole window from the decor view, so it must run after the activity's
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TricalClassAppoinmentSuccessActivity_ViewBinding(
      final TricalClassAppoinmentSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class makes the lookup throw, which stops the constructor
    // before the later fields are set.
    target.tvClassname = Utils.findRequiredViewAsType(source, R.id.tv_classname, "field 'tvClassname'", TextView.class);
    target.tvSchoolname = Utils.findRequiredViewAsType(source, R.id.tv_schoolname, "field 'tvSchoolname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    // Both listeners call onViewClicked, which branches on the view id. The debouncing listener
    // suppresses rapid repeat clicks, and each listener captures the activity until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheck' and method 'onViewClicked'");
    target.btCheck = Utils.castView(view, R.id.bt_check, "field 'btCheck'", Button.class);
    viewBtCheck = view;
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
    TricalClassAppoinmentSuccessActivity target = this.target;
    // target is nulled before cleanup, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassname = null;
    target.tvSchoolname = null;
    target.tvAddress = null;
    target.btCheck = null;

    // The listeners are removed because they hold the activity; without this the views would keep
    // it reachable.
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewBtCheck.setOnClickListener(null);
    viewBtCheck = null;
  }
}
