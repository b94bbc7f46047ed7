/*
 * Binds OrderWebFragment's WebView and progress bar by id when the view is created and sets both
 * back to null on unbind, which throws if called a second time.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class OrderWebFragment_ViewBinding implements Unbinder {
  private OrderWebFragment target;

  @UiThread
  public OrderWebFragment_ViewBinding(OrderWebFragment target, View source) {
    this.target = target;

    // Both views are required, so a missing id or a wrong view type fails here, at bind time.
    target.webVi = Utils.findRequiredViewAsType(source, R.id.web_vi, "field 'webVi'", WebView.class);
    target.webViewProgressBar = Utils.findRequiredViewAsType(source, R.id.webView_progressBar, "field 'webViewProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webVi = null;
    target.webViewProgressBar = null;
  }
}
