/*
 * Binds MyApplyListFragment's four view fields from the source hierarchy by id and nulls them
 * again in unbind, which may run only once. emptyView and statusBar are bound as plain View, and
 * the other two are cast to their widget types, so a wrong type there makes binding fail.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;
import com.zenterio.kxb.widget.VerticalRefreshLayout;

public class MyApplyListFragment_ViewBinding implements Unbinder {
  private MyApplyListFragment target;

  @UiThread
  public MyApplyListFragment_ViewBinding(MyApplyListFragment target, View source) {
    this.target = target;

    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", VerticalRefreshLayout.class);
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApplyListFragment target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.emptyView = null;
    target.pullToRefresh = null;
    target.statusBar = null;
  }
}
