/*
 * Connects a MatchMainFragment to its inflated layout. The constructor finds each required view by
 * id under the source view, casts it to the widget type the field expects and stores it in the
 * fragment. It also gives six views debounced click listeners, and all of them forward to the
 * fragment's single onClick. Those six clickable views are kept in this object's own fields so
 * that unbind can detach their listeners. unbind clears the fragment fields, removes the listeners
 * and drops every reference, and a second call throws.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zenterio.kxb.R;
import com.zenterio.kxb.views.BounceRecyclerView;
import com.zenterio.kxb.widget.CustomScrollView;
import com.zenterio.kxb.widget.CustomViewPager;
import com.zenterio.kxb.widget.CycleIconPageIndicator;
import com.zenterio.kxb.widget.VerticalRefreshLayout;

public class MatchMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound: set in the constructor and nulled by unbind, which treats null as
   * "already unbound".
   */
  private MatchMainFragment target;

  /**
   * These View fields exist only so unbind can remove click listeners; match_news_title has no
   * fragment field, so matchNewsTitleView is its only reference.
   */
  private View cityView;

  private View scanView;

  private View searchView;

  private View tvOrgMoreView;

  private View hotMatchMoreView;

  private View matchNewsTitleView;

  /**
   * Must run on the main thread because it reads views and sets listeners; any findRequired call
   * throws if its id is absent under source, with the quoted description naming the field.
   */
  @UiThread
  public MatchMainFragment_ViewBinding(final MatchMainFragment target, View source) {
    this.target = target;

    View view;
    // A clickable view is found once as a plain View and then cast, so one reference serves the
    // typed fragment field, the local field and the listener.
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    cityView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the main
    // thread has finished with the first, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick; the fragment tells them apart by the view
        // passed in as p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", ImageView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.flAdv = Utils.findRequiredViewAsType(source, R.id.fl_adv, "field 'flAdv'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.matchBroadcast = Utils.findRequiredViewAsType(source, R.id.match_broadcast, "field 'matchBroadcast'", LinearLayout.class);
    target.hotMatch = Utils.findRequiredViewAsType(source, R.id.hot_match, "field 'hotMatch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_org_more, "field 'tvOrgMore' and method 'onClick'");
    target.tvOrgMore = Utils.castView(view, R.id.tv_org_more, "field 'tvOrgMore'", TextView.class);
    tvOrgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orgMatch = Utils.findRequiredViewAsType(source, R.id.org_match, "field 'orgMatch'", LinearLayout.class);
    target.llMatchBroadcastChild = Utils.findRequiredViewAsType(source, R.id.ll_match_broadcast_child, "field 'llMatchBroadcastChild'", LinearLayout.class);
    target.llHotMatchChild = Utils.findRequiredViewAsType(source, R.id.ll_hot_match_child, "field 'llHotMatchChild'", LinearLayout.class);
    target.llOrgMatchChild = Utils.findRequiredViewAsType(source, R.id.ll_org_match_child, "field 'llOrgMatchChild'", LinearLayout.class);
    // statusBar is stored as a plain View, so no cast is done and any view type is accepted.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.iconPageIndicator = Utils.findRequiredViewAsType(source, R.id.icon_page_indicator, "field 'iconPageIndicator'", CycleIconPageIndicator.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", VerticalRefreshLayout.class);
    target.recyclerHot = Utils.findRequiredViewAsType(source, R.id.recycler_hot, "field 'recyclerHot'", RecyclerView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.hot_match_more, "field 'hotMatchMore' and method 'onClick'");
    target.hotMatchMore = Utils.castView(view, R.id.hot_match_more, "field 'hotMatchMore'", TextView.class);
    hotMatchMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerOrgMatch = Utils.findRequiredViewAsType(source, R.id.recycler_org_match, "field 'recyclerOrgMatch'", BounceRecyclerView.class);
    // The description mentions only the method because match_news_title binds a click handler and
    // no field.
    view = Utils.findRequiredView(source, R.id.match_news_title, "method 'onClick'");
    matchNewsTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call it once, on the main thread; afterwards the fragment's bound fields are null and must not
   * be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    MatchMainFragment target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields releases the old view tree even if the fragment instance itself
    // stays alive.
    target.city = null;
    target.scan = null;
    target.viewpager = null;
    target.flAdv = null;
    target.search = null;
    target.matchBroadcast = null;
    target.hotMatch = null;
    target.tvOrgMore = null;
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
    target.homeBanner = null;
    target.hotMatchMore = null;
    target.recyclerOrgMatch = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener, and then the held view reference is dropped.
    cityView.setOnClickListener(null);
    cityView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    tvOrgMoreView.setOnClickListener(null);
    tvOrgMoreView = null;
    hotMatchMoreView.setOnClickListener(null);
    hotMatchMoreView = null;
    matchNewsTitleView.setOnClickListener(null);
    matchNewsTitleView = null;
  }
}
