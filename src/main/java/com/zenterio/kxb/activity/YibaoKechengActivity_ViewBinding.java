/*
 * Binds YibaoKechengActivity's recycler view and refresh layout fields by id and clears them in
 * unbind, which throws if bindings were already cleared.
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

public class YibaoKechengActivity_ViewBinding implements Unbinder {
  private YibaoKechengActivity target;

  @UiThread
  public YibaoKechengActivity_ViewBinding(YibaoKechengActivity target) {
    // The decor view serves as the search root when the activity alone is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YibaoKechengActivity_ViewBinding(YibaoKechengActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the field name, so a
    // wrong layout fails when the activity binds.
    target.dataList = Utils.findRequiredViewAsType(source, R.id.recycler_data_list, "field 'dataList'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", VerticalRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YibaoKechengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.pullToRefresh = null;
  }
}
