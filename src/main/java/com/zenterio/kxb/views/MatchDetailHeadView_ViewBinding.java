/*
 * Wires a MatchDetailHeadView's widget fields to the views found by resource id under a source
 * view, and routes clicks on four of them (prize, phone, address content, location) to the
 * target's single onClick method. The constructor does every lookup at once, so each id must exist
 * in the inflated layout with a compatible class, or construction fails. The four clickable views
 * are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind clears the target's fields and ends the binding, and a second call throws.
 */
package com.zenterio.kxb.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.zenterio.kxb.widget.CustomViewPager;
import com.zenterio.kxb.widget.CycleIconPageIndicator;

public class MatchDetailHeadView_ViewBinding implements Unbinder {
  /**
   * Bound target; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private MatchDetailHeadView target;

  /**
   * Kept apart from the target's field so unbind can still reach this view to remove its click
   * listener after the target's fields are nulled.
   */
  private View viewMatchPrize;

  private View viewMatchPhone;

  private View viewMatchAddressContent;

  private View viewMatchLocation;

  @UiThread
  public MatchDetailHeadView_ViewBinding(MatchDetailHeadView target) {
    this(target, target);
  }

  @UiThread
  public MatchDetailHeadView_ViewBinding(final MatchDetailHeadView target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, which needs both a typed field on the
    // target and the raw view for the listener.
    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.iconPageIndicator = Utils.findRequiredViewAsType(source, R.id.icon_page_indicator, "field 'iconPageIndicator'", CycleIconPageIndicator.class);
    target.matchImage = Utils.findRequiredViewAsType(source, R.id.match_image, "field 'matchImage'", FrameLayout.class);
    target.matchTitle = Utils.findRequiredViewAsType(source, R.id.match_title, "field 'matchTitle'", TextView.class);
    // Clickable views are looked up as plain View first and then cast, so one lookup serves both
    // the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.match_prize, "field 'matchPrize' and method 'onClick'");
    target.matchPrize = Utils.castView(view, R.id.match_prize, "field 'matchPrize'", ImageView.class);
    viewMatchPrize = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap reaches
    // target.onClick once; all four listeners call the same method, which has to tell the views
    // apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.matchApplyTime = Utils.findRequiredViewAsType(source, R.id.match_apply_time, "field 'matchApplyTime'", TextView.class);
    target.matchHost = Utils.findRequiredViewAsType(source, R.id.match_host, "field 'matchHost'", TextView.class);
    target.matchHostContent = Utils.findRequiredViewAsType(source, R.id.match_host_content, "field 'matchHostContent'", TextView.class);
    // Same find, cast, remember and listen sequence as for the prize view.
    view = Utils.findRequiredView(source, R.id.match_phone, "field 'matchPhone' and method 'onClick'");
    target.matchPhone = Utils.castView(view, R.id.match_phone, "field 'matchPhone'", ImageView.class);
    viewMatchPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.matchTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'matchTime'", TextView.class);
    target.matchTimeContent = Utils.findRequiredViewAsType(source, R.id.match_time_content, "field 'matchTimeContent'", TextView.class);
    target.matchAddress = Utils.findRequiredViewAsType(source, R.id.match_address, "field 'matchAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.match_address_content, "field 'matchAddressContent' and method 'onClick'");
    target.matchAddressContent = Utils.castView(view, R.id.match_address_content, "field 'matchAddressContent'", TextView.class);
    viewMatchAddressContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_location, "field 'matchLocation' and method 'onClick'");
    target.matchLocation = Utils.castView(view, R.id.match_location, "field 'matchLocation'", ImageView.class);
    viewMatchLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining fields are display-only and get no listener, so unbind only has to null them.
    target.matchApply = Utils.findRequiredViewAsType(source, R.id.match_apply, "field 'matchApply'", TextView.class);
    target.matchComment = Utils.findRequiredViewAsType(source, R.id.match_comment, "field 'matchComment'", TextView.class);
    target.matchTab = Utils.findRequiredViewAsType(source, R.id.match_tab, "field 'matchTab'", LinearLayout.class);
    target.matchApplyList = Utils.findRequiredViewAsType(source, R.id.match_apply_list, "field 'matchApplyList'", LinearLayout.class);
    target.matchTitleKnow = Utils.findRequiredViewAsType(source, R.id.match_title_know, "field 'matchTitleKnow'", TextView.class);
    target.matchKnowParent = Utils.findRequiredViewAsType(source, R.id.match_know_parent, "field 'matchKnowParent'", LinearLayout.class);
    target.tvMatchKnow = Utils.findRequiredViewAsType(source, R.id.tv_match_know, "field 'tvMatchKnow'", TextView.class);
    target.matchTitleRanking = Utils.findRequiredViewAsType(source, R.id.match_title_ranking, "field 'matchTitleRanking'", TextView.class);
    target.tvMatchRanking = Utils.findRequiredViewAsType(source, R.id.tv_match_ranking, "field 'tvMatchRanking'", TextView.class);
    target.matchTitleComment = Utils.findRequiredViewAsType(source, R.id.match_title_comment, "field 'matchTitleComment'", TextView.class);
    target.tvMatchComment = Utils.findRequiredViewAsType(source, R.id.tv_match_comment, "field 'tvMatchComment'", TextView.class);
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    target.tvTypename = Utils.findRequiredViewAsType(source, R.id.tv_typename, "field 'tvTypename'", TextView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.rlRegister = Utils.findRequiredViewAsType(source, R.id.rl_register, "field 'rlRegister'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to its views; any use of them after unbind
    // gets a NullPointerException.
    target.viewpager = null;
    target.iconPageIndicator = null;
    target.matchImage = null;
    target.matchTitle = null;
    target.matchPrize = null;
    target.matchApplyTime = null;
    target.matchHost = null;
    target.matchHostContent = null;
    target.matchPhone = null;
    target.matchTime = null;
    target.matchTimeContent = null;
    target.matchAddress = null;
    target.matchAddressContent = null;
    target.matchLocation = null;
    target.matchApply = null;
    target.matchComment = null;
    target.matchTab = null;
    target.matchApplyList = null;
    target.matchTitleKnow = null;
    target.matchKnowParent = null;
    target.tvMatchKnow = null;
    target.matchTitleRanking = null;
    target.tvMatchRanking = null;
    target.matchTitleComment = null;
    target.tvMatchComment = null;
    target.tvPhonenum = null;
    target.tvTypename = null;
    target.homeBanner = null;
    target.rlRegister = null;

    // Listeners are removed through the saved views because the target's matching fields are
    // already null; this also releases the anonymous listeners, which hold the target.
    viewMatchPrize.setOnClickListener(null);
    viewMatchPrize = null;
    viewMatchPhone.setOnClickListener(null);
    viewMatchPhone = null;
    viewMatchAddressContent.setOnClickListener(null);
    viewMatchAddressContent = null;
    viewMatchLocation.setOnClickListener(null);
    viewMatchLocation = null;
  }
}
