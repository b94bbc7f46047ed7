/*
 * Wires TeHuiListActivity's views for ButterKnife.bind: each required view is looked up in the
 * source tree, cast to its field's type and stored on the target, and the three tab views route
 * clicks to onViewClicked through debouncing listeners. unbind reverses this, nulling the fields
 * and removing the listeners; calling it a second time throws.
 */
package com.zenterio.kxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class TeHuiListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TeHuiListActivity target;

  /**
   * Kept so unbind can remove the click listener from the tab even after the target's field is
   * nulled.
   */
  private View tvYoungView;

  private View tvSmartrankView;

  private View tvLocationView;

  @UiThread
  public TeHuiListActivity_ViewBinding(TeHuiListActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeHuiListActivity_ViewBinding(final TeHuiListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_young, "field 'tvYoung' and method 'onViewClicked'");
    target.tvYoung = Utils.castView(view, R.id.tv_young, "field 'tvYoung'", TextView.class);
    tvYoungView = view;
    // The debouncing listener ignores a repeated tap that arrives before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smartrank, "field 'tvSmartrank' and method 'onViewClicked'");
    target.tvSmartrank = Utils.castView(view, R.id.tv_smartrank, "field 'tvSmartrank'", TextView.class);
    tvSmartrankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Declared as a plain View, so no type cast is needed.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.rlRank = Utils.findRequiredViewAsType(source, R.id.rl_rank, "field 'rlRank'", RelativeLayout.class);
    target.grayLayout = Utils.findRequiredView(source, R.id.gray_layout, "field 'grayLayout'");
    target.recyclerClasslist = Utils.findRequiredViewAsType(source, R.id.recycler_classlist, "field 'recyclerClasslist'", RecyclerView.class);
    target.listClasslist = Utils.findRequiredViewAsType(source, R.id.list_classlist, "field 'listClasslist'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeHuiListActivity target = this.target;
    // Clearing target before the fields are nulled makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYoung = null;
    target.tvSmartrank = null;
    target.tvLocation = null;
    target.empty_view = null;
    target.rlRank = null;
    target.grayLayout = null;
    target.recyclerClasslist = null;
    target.listClasslist = null;

    // Removing the listeners drops their references to the activity.
    tvYoungView.setOnClickListener(null);
    tvYoungView = null;
    tvSmartrankView.setOnClickListener(null);
    tvSmartrankView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
