/*
 * Binds SearchTrialClassFragment's dataList to the ListView with id data_list and empty_view to
 * the view with id empty_view. It fails if either view is missing, and unbind nulls both fields.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class SearchTrialClassFragment_ViewBinding implements Unbinder {
  private SearchTrialClassFragment target;

  @UiThread
  public SearchTrialClassFragment_ViewBinding(SearchTrialClassFragment target, View source) {
    this.target = target;

    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTrialClassFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.empty_view = null;
  }
}
