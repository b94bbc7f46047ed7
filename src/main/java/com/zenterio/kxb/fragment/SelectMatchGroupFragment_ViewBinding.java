/*
 * Binds SelectMatchGroupFragment's dataList and next views from the layout and routes clicks on
 * next to the fragment's onClick. unbind clears the fields and removes that listener.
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

public class SelectMatchGroupFragment_ViewBinding implements Unbinder {
  private SelectMatchGroupFragment target;

  /**
   * Held so unbind can still detach the click listener after target's fields are nulled.
   */
  private View nextView;

  @UiThread
  public SelectMatchGroupFragment_ViewBinding(final SelectMatchGroupFragment target, View source) {
    this.target = target;

    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    // DebouncingOnClickListener drops a repeat click that arrives almost at once, so a double tap
    // does not call onClick twice.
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
    SelectMatchGroupFragment target = this.target;
    // Only the first unbind gets past this check; target is then nulled, so another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.next = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
