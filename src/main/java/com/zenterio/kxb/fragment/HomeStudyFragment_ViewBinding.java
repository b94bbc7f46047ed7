/*
 * Connects the home-study fragment's layout to its fields and sends clicks on ten of those views
 * to the fragment's single onClick handler. The constructor looks up each required view by id in
 * source and casts it to the field's type. For each clickable view it also keeps a reference in
 * one of the view* fields and attaches a debouncing listener. unbind reverses all of this exactly
 * once, so it must follow the constructor and must not be called twice.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuezj.cardbanner.CardBanner;
import com.zenterio.kxb.R;
import com.zenterio.kxb.views.BounceRecyclerView;
import com.zenterio.kxb.widget.CycleIconPageIndicator;
import com.zenterio.kxb.widget.VerticalRefreshLayout;
import com.zenterio.kxb.widget.WrapContentHeightViewPager;

public class HomeStudyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private HomeStudyFragment target;

  /**
   * This and the nine view* fields below hold the views that received a click listener, so unbind
   * can detach the listeners without going through the fragment's fields.
   */
  private View viewCity;

  private View viewSearch;

  private View viewHotMatchMust;

  private View viewOrgMatchMust;

  private View viewMatchNewsTitle;

  private View viewMoreclass;

  private View viewTricalclasslist;

  private View viewSchoollist;

  private View viewMoretricalclass;

  private View viewMoreSchoolList;

  /**
   * Must run on the UI thread. It fails on the first id that the layout under source lacks or
   * whose view has the wrong type, using the quoted description in the error.
   */
  @UiThread
  public HomeStudyFragment_ViewBinding(final HomeStudyFragment target, View source) {
    this.target = target;

    View view;
    // city both fills a field and takes clicks, so it is found once as a plain View and then cast,
    // and that same object is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    viewCity = view;
    // DebouncingOnClickListener debounces repeated taps; every listener in this constructor
    // forwards the tapped view to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are found and cast in one call and are not kept in a view*
    // field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.matchBroadcast = Utils.findRequiredViewAsType(source, R.id.match_broadcast, "field 'matchBroadcast'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hot_match_must, "field 'hotMatchMust' and method 'onClick'");
    target.hotMatchMust = Utils.castView(view, R.id.hot_match_must, "field 'hotMatchMust'", LinearLayout.class);
    viewHotMatchMust = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.hotMatch = Utils.findRequiredViewAsType(source, R.id.hot_match, "field 'hotMatch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.org_match_must, "field 'orgMatchMust' and method 'onClick'");
    target.orgMatchMust = Utils.castView(view, R.id.org_match_must, "field 'orgMatchMust'", LinearLayout.class);
    viewOrgMatchMust = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.orgMatch = Utils.findRequiredViewAsType(source, R.id.org_match, "field 'orgMatch'", LinearLayout.class);
    target.llMatchBroadcastChild = Utils.findRequiredViewAsType(source, R.id.ll_match_broadcast_child, "field 'llMatchBroadcastChild'", LinearLayout.class);
    target.llHotMatchChild = Utils.findRequiredViewAsType(source, R.id.ll_hot_match_child, "field 'llHotMatchChild'", LinearLayout.class);
    target.llOrgMatchChild = Utils.findRequiredViewAsType(source, R.id.ll_org_match_child, "field 'llOrgMatchChild'", LinearLayout.class);
    // statusBar is stored as a plain View, so no type check applies to it.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.iconPageIndicator = Utils.findRequiredViewAsType(source, R.id.icon_page_indicator, "field 'iconPageIndicator'", CycleIconPageIndicator.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", VerticalRefreshLayout.class);
    target.recyclerHot = Utils.findRequiredViewAsType(source, R.id.recycler_hot, "field 'recyclerHot'", BounceRecyclerView.class);
    // tv_tricalclasslist, tv_schoollist, tv_moretricalclass, tv_moreschoollist and tv_moreclass
    // follow the same pattern as city: find, cast, keep, then attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_tricalclasslist, "field 'tvTricalclasslist' and method 'onClick'");
    target.tvTricalclasslist = Utils.castView(view, R.id.tv_tricalclasslist, "field 'tvTricalclasslist'", TextView.class);
    viewTricalclasslist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_schoollist, "field 'tvSchoollist' and method 'onClick'");
    target.tvSchoollist = Utils.castView(view, R.id.tv_schoollist, "field 'tvSchoollist'", TextView.class);
    viewSchoollist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CardBanner.class);
    target.vpCard = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'vpCard'", WrapContentHeightViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_moretricalclass, "field 'tvMoretricalclass' and method 'onClick'");
    target.tvMoretricalclass = Utils.castView(view, R.id.tv_moretricalclass, "field 'tvMoretricalclass'", TextView.class);
    viewMoretricalclass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moreschoollist, "field 'tvMoreSchoolList' and method 'onClick'");
    target.tvMoreSchoolList = Utils.castView(view, R.id.tv_moreschoollist, "field 'tvMoreSchoolList'", TextView.class);
    viewMoreSchoolList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCourselist = Utils.findRequiredViewAsType(source, R.id.tv_courselist, "field 'tvCourselist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_moreclass, "field 'tvMoreclass' and method 'onClick'");
    target.tvMoreclass = Utils.castView(view, R.id.tv_moreclass, "field 'tvMoreclass'", TextView.class);
    viewMoreclass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerHotcourse = Utils.findRequiredViewAsType(source, R.id.recycler_hotcourse, "field 'recyclerHotcourse'", BounceRecyclerView.class);
    target.llHotCourse = Utils.findRequiredViewAsType(source, R.id.ll_hot_course, "field 'llHotCourse'", LinearLayout.class);
    // match_news_title is bound only for clicks, so no fragment field receives it and
    // viewMatchNewsTitle holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.match_news_title, "method 'onClick'");
    this.viewMatchNewsTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and this.target is cleared before any other work, so a
    // second call fails at the null check instead of clearing the fields again.
    HomeStudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the fragment drop its references to the views of a layout it
    // no longer uses; the list has to match the fields assigned in the constructor.
    target.city = null;
    target.viewpager = null;
    target.search = null;
    target.matchBroadcast = null;
    target.hotMatchMust = null;
    target.hotMatch = null;
    target.orgMatchMust = null;
    target.orgMatch = null;
    target.llMatchBroadcastChild = null;
    target.llHotMatchChild = null;
    target.llOrgMatchChild = null;
    target.statusBar = null;
    target.scrollView = null;
    target.titleBar = null;
    target.iconPageIndicator = null;
    target.pullToRefresh = null;
    target.recyclerHot = null;
    target.tvTricalclasslist = null;
    target.tvSchoollist = null;
    target.banner = null;
    target.vpCard = null;
    target.tvMoretricalclass = null;
    target.tvMoreSchoolList = null;
    target.tvCourselist = null;
    target.tvMoreclass = null;
    target.recyclerHotcourse = null;
    target.llHotCourse = null;

    // Removing each listener matters because the anonymous listeners capture target. Every view*
    // field was set in the constructor, so none of them is null at this point on the first call.
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewHotMatchMust.setOnClickListener(null);
    viewHotMatchMust = null;
    viewOrgMatchMust.setOnClickListener(null);
    viewOrgMatchMust = null;
    viewTricalclasslist.setOnClickListener(null);
    viewTricalclasslist = null;
    viewSchoollist.setOnClickListener(null);
    viewSchoollist = null;
    viewMoretricalclass.setOnClickListener(null);
    viewMoretricalclass = null;
    viewMoreSchoolList.setOnClickListener(null);
    viewMoreSchoolList = null;
    viewMoreclass.setOnClickListener(null);
    viewMoreclass = null;
    viewMatchNewsTitle.setOnClickListener(null);
    viewMatchNewsTitle = null;
  }
}
