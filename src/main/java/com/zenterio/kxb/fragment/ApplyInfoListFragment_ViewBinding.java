/*
 * Binds the contact list fragment's list, empty view and confirm button by id. The confirm button
 * also gets a debounced click listener that calls the fragment's onClick. unbind nulls the three
 * fields, detaches that listener and releases the held view, and a second call throws. A missing
 * id or a wrong widget class fails at bind time.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class ApplyInfoListFragment_ViewBinding implements Unbinder {
  private ApplyInfoListFragment target;

  private View confirmView;

  @UiThread
  public ApplyInfoListFragment_ViewBinding(final ApplyInfoListFragment target, View source) {
    this.target = target;

    View view;
    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
    // Bound as a plain View, so no widget class is checked for it.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    // Debouncing ignores a repeat tap until the current click has been handled, so the selection
    // is not submitted twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyInfoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.empty_view = null;
    target.confirm = null;

    // The listener is detached because it captures the fragment.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
