/*
 * Looks up the required data_list and empty_view views in the given root and stores them in
 * SearchOrgFragment's fields; unbind sets both back to null.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class SearchOrgFragment_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind, which is how a repeated unbind is detected and rejected with
   * IllegalStateException.
   */
  private SearchOrgFragment target;

  @UiThread
  public SearchOrgFragment_ViewBinding(SearchOrgFragment target, View source) {
    this.target = target;

    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.empty_view = null;
  }
}
