/*
 * Binds the views of a MissClassActivity layout onto the activity's fields and sends clicks on the
 * search text, the status selector and the back image to the activity's onViewClicked. The
 * constructor fills every field from one root view and fails on the first required id that is
 * missing. unbind reverses this once, nulling the fields and removing the three listeners held in
 * searchView, rankView and backView.
 */
package com.zenterio.kxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;
import com.zenterio.kxb.widget.VerticalRefreshLayout;

public class MissClassActivity_ViewBinding implements Unbinder {
  private MissClassActivity activity;

  /**
   * Click targets kept only so unbind can clear their listeners.
   */
  private View searchView;
  private View rankView;
  private View backView;

  @UiThread
  public MissClassActivity_ViewBinding(MissClassActivity activity) {
    // With no root given, the window decor view is searched, so setContentView must have run
    // before this.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MissClassActivity_ViewBinding(final MissClassActivity activity, View view) {
    this.activity = activity;
    // Reused for each clickable view: the view is found once, cast into the field, kept for unbind
    // and given the listener.
    View target;

    activity.statusBar = Utils.findRequiredView(view, R.id.statusBar, "field 'statusBar'");
    activity.searchEdit = Utils.findRequiredViewAsType(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target = Utils.findRequiredView(view, R.id.search, "field 'search' and method 'onViewClicked'");
    activity.search = Utils.castView(target, R.id.search, "field 'search'", TextView.class);
    searchView = target;
    // The listener passes on the clicked view, so onViewClicked can switch on its id.
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvSmartrank = Utils.findRequiredViewAsType(view, R.id.tv_smartrank, "field 'tvSmartrank'", TextView.class);
    target = Utils.findRequiredView(view, R.id.tv_young, "field 'tvYoung' and method 'onViewClicked'");
    activity.tvYoung = Utils.castView(target, R.id.tv_young, "field 'tvYoung'", TextView.class);
    rankView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.rlRank = Utils.findRequiredViewAsType(view, R.id.rl_rank, "field 'rlRank'", RelativeLayout.class);
    activity.grayLayout = Utils.findRequiredView(view, R.id.gray_layout, "field 'grayLayout'");
    activity.recyclerMisslessonlist = Utils.findRequiredViewAsType(view, R.id.recycler_misslessonlist, "field 'recyclerMisslessonlist'", RecyclerView.class);
    activity.refreshlayout = Utils.findRequiredViewAsType(view, R.id.refreshlayout, "field 'refreshlayout'", VerticalRefreshLayout.class);
    target = Utils.findRequiredView(view, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    activity.imgBack = Utils.castView(target, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MissClassActivity activity = this.activity;
    // A second unbind finds the field already null and throws instead of touching the listeners
    // again.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.statusBar = null;
    activity.searchEdit = null;
    activity.search = null;
    activity.tvSmartrank = null;
    activity.tvYoung = null;
    activity.rlRank = null;
    activity.grayLayout = null;
    activity.recyclerMisslessonlist = null;
    activity.refreshlayout = null;
    activity.imgBack = null;

    // These views are reached through the kept references rather than the activity, whose fields
    // are already null by this point.
    searchView.setOnClickListener(null);
    searchView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
