/*
 * Binds YibaoJinsaiActivity's recycler view and refresh layout fields by id and clears them in
 * unbind; a second unbind throws because target is already null.
 */
package com.zenterio.kxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;
import com.zenterio.kxb.widget.VerticalRefreshLayout;

public class YibaoJinsaiActivity_ViewBinding implements Unbinder {
  private YibaoJinsaiActivity target;

  @UiThread
  public YibaoJinsaiActivity_ViewBinding(YibaoJinsaiActivity target) {
    // With no source given, the activity's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YibaoJinsaiActivity_ViewBinding(YibaoJinsaiActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout without these views fails at bind time.
    target.dataList = Utils.findRequiredViewAsType(source, R.id.recycler_data_list, "field 'dataList'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", VerticalRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YibaoJinsaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.pullToRefresh = null;
  }
}
