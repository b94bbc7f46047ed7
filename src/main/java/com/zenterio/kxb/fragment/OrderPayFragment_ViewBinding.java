/*
 * Binds OrderPayFragment's six views by id and sends clicks on the alipay_layout, wechat_layout
 * and go_pay views to onViewClicked through debouncing listeners; unbind undoes every one of these
 * steps.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

/**
 * Holds the three clickable views so unbind can detach their listeners; a null target marks the
 * binding as already cleared.
 */
public class OrderPayFragment_ViewBinding implements Unbinder {
  private OrderPayFragment target;

  private View alipayLayoutView;
  private View wechatLayoutView;
  private View goPayView;

  @UiThread
  public OrderPayFragment_ViewBinding(final OrderPayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type,
    // naming the quoted field, so a layout change fails at bind time instead of later.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.alipayImg = Utils.findRequiredViewAsType(source, R.id.alipay_img, "field 'alipayImg'", ImageView.class);
    target.alipayCheck = Utils.findRequiredViewAsType(source, R.id.alipay_check, "field 'alipayCheck'", ImageView.class);
    target.wechatImg = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechatImg'", ImageView.class);
    target.wxCheck = Utils.findRequiredViewAsType(source, R.id.wx_check, "field 'wxCheck'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.alipay_layout, "method 'onViewClicked'");
    alipayLayoutView = view;
    // The debouncing listener ignores a click that arrives before the previous one was handled,
    // which keeps a double tap on go_pay from calling onViewClicked twice back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_layout, "method 'onViewClicked'");
    wechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_pay, "method 'onViewClicked'");
    goPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderPayFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.price = null;
    target.alipayImg = null;
    target.alipayCheck = null;
    target.wechatImg = null;
    target.wxCheck = null;

    // Listeners are removed so these views no longer hold a reference to the fragment through the
    // anonymous listeners.
    alipayLayoutView.setOnClickListener(null);
    alipayLayoutView = null;
    wechatLayoutView.setOnClickListener(null);
    wechatLayoutView = null;
    goPayView.setOnClickListener(null);
    goPayView = null;
  }
}
