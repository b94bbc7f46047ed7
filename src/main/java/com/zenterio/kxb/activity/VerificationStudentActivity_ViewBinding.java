/*
 * Wires VerificationStudentActivity's annotated fields and its click handler to the views. The
 * constructor looks up the list and both clickable layouts and keeps the two clickable views. It
 * gives each a debouncing listener that calls onViewClicked. unbind undoes all of this and may run
 * only once.
 */
package com.zenterio.kxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class VerificationStudentActivity_ViewBinding implements Unbinder {
  private VerificationStudentActivity target;

  /**
   * These hold the same views as llScan and llInputcode, so unbind can still detach the listeners
   * after clearing the activity's fields.
   */
  private View scanView;
  private View inputCodeView;

  @UiThread
  public VerificationStudentActivity_ViewBinding(VerificationStudentActivity target) {
    // With no explicit source, the activity's decor view is the root searched, which contains the
    // content view set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationStudentActivity_ViewBinding(final VerificationStudentActivity target,
      View source) {
    this.target = target;

    View view;
    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
    // The message names both the field and the method because this one view serves both; a missing
    // id makes the lookup throw with that text.
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
    target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    scanView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inputcode, "field 'llInputcode' and method 'onViewClicked'");
    target.llInputcode = Utils.castView(view, R.id.ll_inputcode, "field 'llInputcode'", LinearLayout.class);
    inputCodeView = view;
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
    VerificationStudentActivity target = this.target;
    // target is cleared first, so a second unbind finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.llScan = null;
    target.llInputcode = null;

    // Removing the listeners stops the views from keeping callbacks that reference the activity.
    scanView.setOnClickListener(null);
    scanView = null;
    inputCodeView.setOnClickListener(null);
    inputCodeView = null;
  }
}
