/*
 * Binds MatchNewsListFragment's dataList and empty_view from the source view; it throws if either
 * id is missing or if data_list is not a ListView. unbind nulls both fields and throws on any call
 * after the first.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class MatchNewsListFragment_ViewBinding implements Unbinder {
  private MatchNewsListFragment target;

  @UiThread
  public MatchNewsListFragment_ViewBinding(MatchNewsListFragment target, View source) {
    this.target = target;

    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
    // empty_view is stored as a plain View, so any view type is accepted.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchNewsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.empty_view = null;
  }
}
