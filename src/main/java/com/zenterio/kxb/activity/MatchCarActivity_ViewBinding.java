/*
 * Binds MatchCarActivity's WebView and save Button fields by id, and routes clicks on the save
 * view to onViewClicked through a DebouncingOnClickListener. That listener ignores a click that
 * arrives before the previous one has been handled. The save view is kept in its own field so
 * unbind can remove its listener as well as null the activity fields. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.zenterio.kxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class MatchCarActivity_ViewBinding implements Unbinder {
  private MatchCarActivity target;

  private View saveView;

  @UiThread
  public MatchCarActivity_ViewBinding(MatchCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchCarActivity_ViewBinding(final MatchCarActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // A single lookup serves both the field and the click handler, so the failure message names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvSave = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
