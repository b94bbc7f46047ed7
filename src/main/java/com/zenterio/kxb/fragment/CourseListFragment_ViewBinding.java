/*
 * Binds the course-list fragment's views by id and routes the three tab views' clicks to its
 * onViewClicked handler. The constructor fills the target's fields and keeps the three clickable
 * views so that unbind can detach their listeners later. Each unbind clears every field it set;
 * calling unbind a second time throws.
 */
package com.zenterio.kxb.fragment;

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

public class CourseListFragment_ViewBinding implements Unbinder {
  private CourseListFragment target;

  private View tvYoungView;
  private View tvSmartrankView;
  private View tvLocationView;

  @UiThread
  public CourseListFragment_ViewBinding(final CourseListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_young, "field 'tvYoung' and method 'onViewClicked'");
    target.tvYoung = Utils.castView(view, R.id.tv_young, "field 'tvYoung'", TextView.class);
    tvYoungView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smartrank, "field 'tvSmartrank' and method 'onViewClicked'");
    target.tvSmartrank = Utils.castView(view, R.id.tv_smartrank, "field 'tvSmartrank'", TextView.class);
    tvSmartrankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.rlRank = Utils.findRequiredViewAsType(source, R.id.rl_rank, "field 'rlRank'", RelativeLayout.class);
    target.grayLayout = Utils.findRequiredView(source, R.id.gray_layout, "field 'grayLayout'");
    target.recyclerClasslist = Utils.findRequiredViewAsType(source, R.id.recycler_classlist, "field 'recyclerClasslist'", RecyclerView.class);
    target.listClasslist = Utils.findRequiredViewAsType(source, R.id.list_classlist, "field 'listClasslist'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently clearing the fields
    // again.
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

    // Removing the click listeners drops their references to the fragment, so the views no longer
    // keep it in memory.
    tvYoungView.setOnClickListener(null);
    tvYoungView = null;
    tvSmartrankView.setOnClickListener(null);
    tvSmartrankView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
