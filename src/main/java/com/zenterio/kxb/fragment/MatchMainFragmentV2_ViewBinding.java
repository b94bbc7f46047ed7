/*
 * Connects MatchMainFragmentV2's annotated fields and its click method to the inflated layout. The
 * constructor finds each required view in source, casts it to the declared field type and stores
 * it in the fragment. Ten views also get a debouncing click listener that forwards to
 * onViewClicked, and those ten are also kept in private fields. unbind clears the fragment's
 * fields first, then uses the kept views to remove their listeners. A second unbind throws.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class MatchMainFragmentV2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes unbind fail on a second call.
   */
  private MatchMainFragmentV2 target;

  /**
   * These fields hold the clickable views apart from the fragment's fields. unbind clears the
   * fragment's fields before it removes the listeners, so it needs these to reach the views.
   */
  private View viewYibaojinsai;

  private View viewYibaokecheng;

  private View viewMatch;

  private View viewAssocation;

  private View viewGoodcourse;

  private View viewSchool;

  private View viewRilikebiao;

  private View viewMorenotice;

  private View viewMoretuangou;

  private View viewMoretehui;

  /**
   * Runs when ButterKnife.bind is called with this fragment and its root view, so every field
   * assigned here is non-null afterwards. If a required id is missing from the layout,
   * findRequiredView throws, and its message includes the description string passed in.
   */
  @UiThread
  public MatchMainFragmentV2_ViewBinding(final MatchMainFragmentV2 target, View source) {
    this.target = target;

    // Reused for each clickable view so the view found for an id can be cast, stored and given a
    // listener in one sequence.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    // The description names both the field and the method because this one view is used for both.
    view = Utils.findRequiredView(source, R.id.ll_yibaojinsai, "field 'llYibaojinsai' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and fails with the field's description
    // otherwise.
    target.llYibaojinsai = Utils.castView(view, R.id.ll_yibaojinsai, "field 'llYibaojinsai'", LinearLayout.class);
    viewYibaojinsai = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // re-enabled on the main thread, so a quick double tap does not open the target activity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yibaokecheng, "field 'llYibaokecheng' and method 'onViewClicked'");
    target.llYibaokecheng = Utils.castView(view, R.id.ll_yibaokecheng, "field 'llYibaokecheng'", LinearLayout.class);
    viewYibaokecheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_match, "field 'llMatch' and method 'onViewClicked'");
    target.llMatch = Utils.castView(view, R.id.ll_match, "field 'llMatch'", LinearLayout.class);
    viewMatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assocation, "field 'llAssocation' and method 'onViewClicked'");
    target.llAssocation = Utils.castView(view, R.id.ll_assocation, "field 'llAssocation'", LinearLayout.class);
    viewAssocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goodcourse, "field 'llGoodcourse' and method 'onViewClicked'");
    target.llGoodcourse = Utils.castView(view, R.id.ll_goodcourse, "field 'llGoodcourse'", LinearLayout.class);
    viewGoodcourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'onViewClicked'");
    target.llSchool = Utils.castView(view, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    viewSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three lists are bound as fields only. The fragment sets their layout managers and
    // adapters in initViews.
    target.recyclerNoticelist = Utils.findRequiredViewAsType(source, R.id.recycler_noticelist, "field 'recyclerNoticelist'", RecyclerView.class);
    target.recyclerJianjia = Utils.findRequiredViewAsType(source, R.id.recycler_jianjia, "field 'recyclerJianjia'", RecyclerView.class);
    target.recyclerTuangou = Utils.findRequiredViewAsType(source, R.id.recycler_tuangou, "field 'recyclerTuangou'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_rilikebiao, "field 'tvRilikebiao' and method 'onViewClicked'");
    target.tvRilikebiao = Utils.castView(view, R.id.tv_rilikebiao, "field 'tvRilikebiao'", TextView.class);
    viewRilikebiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_morenotice, "field 'tvMorenotice' and method 'onViewClicked'");
    target.tvMorenotice = Utils.castView(view, R.id.tv_morenotice, "field 'tvMorenotice'", TextView.class);
    viewMorenotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moretuangou, "field 'tvMoretuangou' and method 'onViewClicked'");
    target.tvMoretuangou = Utils.castView(view, R.id.tv_moretuangou, "field 'tvMoretuangou'", TextView.class);
    viewMoretuangou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moretehui, "field 'tvMoretehui' and method 'onViewClicked'");
    target.tvMoretehui = Utils.castView(view, R.id.tv_moretehui, "field 'tvMoretehui'", TextView.class);
    viewMoretehui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These text views only receive data, so they get no listener and no kept field.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvJingsaicount = Utils.findRequiredViewAsType(source, R.id.tv_jingsaicount, "field 'tvJingsaicount'", TextView.class);
    target.tvKechengcount = Utils.findRequiredViewAsType(source, R.id.tv_kechengcount, "field 'tvKechengcount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCoursecount = Utils.findRequiredViewAsType(source, R.id.tv_coursecount, "field 'tvCoursecount'", TextView.class);
  }

  /**
   * Releases the bindings when called through the Unbinder that ButterKnife.bind returns. After it
   * runs, the fragment's bound fields are null, and any code that still uses them will get a
   * NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MatchMainFragmentV2 target = this.target;
    // Guards against a double unbind, because the view fields below would already be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.statusBar = null;
    target.titleBar = null;
    target.llYibaojinsai = null;
    target.llYibaokecheng = null;
    target.llMatch = null;
    target.llAssocation = null;
    target.llGoodcourse = null;
    target.llSchool = null;
    target.recyclerNoticelist = null;
    target.recyclerJianjia = null;
    target.recyclerTuangou = null;
    target.tvRilikebiao = null;
    target.tvMorenotice = null;
    target.tvMoretuangou = null;
    target.tvMoretehui = null;
    target.tvUsername = null;
    target.tvJingsaicount = null;
    target.tvKechengcount = null;
    target.tvDate = null;
    target.tvCoursecount = null;

    // Removing each listener matters because the listener holds a reference to target, so the view
    // would otherwise keep the fragment reachable.
    viewYibaojinsai.setOnClickListener(null);
    viewYibaojinsai = null;
    viewYibaokecheng.setOnClickListener(null);
    viewYibaokecheng = null;
    viewMatch.setOnClickListener(null);
    viewMatch = null;
    viewAssocation.setOnClickListener(null);
    viewAssocation = null;
    viewGoodcourse.setOnClickListener(null);
    viewGoodcourse = null;
    viewSchool.setOnClickListener(null);
    viewSchool = null;
    viewRilikebiao.setOnClickListener(null);
    viewRilikebiao = null;
    viewMorenotice.setOnClickListener(null);
    viewMorenotice = null;
    viewMoretuangou.setOnClickListener(null);
    viewMoretuangou = null;
    viewMoretehui.setOnClickListener(null);
    viewMoretehui = null;
  }
}
