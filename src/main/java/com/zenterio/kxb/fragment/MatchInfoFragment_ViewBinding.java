/*
 * Connects a MatchInfoFragment to its inflated view tree. The constructor looks up each required
 * view by id and stores it in the fragment's fields. It also attaches a click listener to twelve
 * of these views, and every listener forwards to the fragment's single onClick(View), so that
 * method must tell the source apart by the view it receives. The twelve clickable views are also
 * kept here so that unbind can detach their listeners. unbind runs once, after construction,
 * clearing both the fragment's fields and this object's references; a second call throws.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;
import com.zenterio.kxb.widget.CustomViewPager;
import com.zenterio.kxb.widget.CycleIconPageIndicator;
import com.zenterio.kxb.widget.ItemListView;

public class MatchInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MatchInfoFragment target;

  /**
   * The twelve views that get click listeners, kept only so unbind can remove each listener;
   * prizeButton is the one whose view is not also stored in a fragment field.
   */
  private View phoneButton;
  private View applyButton;
  private View knowButton;
  private View rankingButton;
  private View commentButton;
  private View applyMustLayout;
  private View commentMustLayout;
  private View collectButton;
  private View sendCommentButton;
  private View shareButton;
  private View applyCommitButton;
  private View prizeButton;

  /**
   * If any id is missing from source, or its view has a different class than expected, the library
   * throws an IllegalStateException whose message includes the quoted description string. A layout
   * change that drops or retypes one of these ids therefore fails here rather than later with a
   * null field.
   */
  @UiThread
  public MatchInfoFragment_ViewBinding(final MatchInfoFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so the same view can be cast into a
    // fragment field and also kept in one of the listener fields.
    View view;
    target.matchTitle = Utils.findRequiredViewAsType(source, R.id.match_title, "field 'matchTitle'", TextView.class);
    target.matchStatus = Utils.findRequiredViewAsType(source, R.id.match_status, "field 'matchStatus'", ImageView.class);
    target.matchApplyTime = Utils.findRequiredViewAsType(source, R.id.match_apply_time, "field 'matchApplyTime'", TextView.class);
    target.matchHost = Utils.findRequiredViewAsType(source, R.id.match_host, "field 'matchHost'", TextView.class);
    target.matchHostContent = Utils.findRequiredViewAsType(source, R.id.match_host_content, "field 'matchHostContent'", TextView.class);
    // Clickable views are found untyped first and then cast separately, because the untyped
    // reference is also stored for unbind; the description names both the field and the method so
    // a missing-id error reports both uses.
    view = Utils.findRequiredView(source, R.id.match_phone, "field 'matchPhone' and method 'onClick'");
    target.matchPhone = Utils.castView(view, R.id.match_phone, "field 'matchPhone'", ImageView.class);
    phoneButton = view;
    // DebouncingOnClickListener calls doClick and then ignores further clicks on any debounced
    // view until the main thread runs its next posted task, so a double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter, not this.target, so this call still
        // reaches the fragment after unbind clears the field; unbind removes the listener to stop
        // that.
        target.onClick(v);
      }
    });
    target.matchTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'matchTime'", TextView.class);
    target.matchTimeContent = Utils.findRequiredViewAsType(source, R.id.match_time_content, "field 'matchTimeContent'", TextView.class);
    target.matchAddress = Utils.findRequiredViewAsType(source, R.id.match_address, "field 'matchAddress'", TextView.class);
    target.matchAddressContent = Utils.findRequiredViewAsType(source, R.id.match_address_content, "field 'matchAddressContent'", TextView.class);
    target.matchLocation = Utils.findRequiredViewAsType(source, R.id.match_location, "field 'matchLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.match_apply, "field 'matchApply' and method 'onClick'");
    target.matchApply = Utils.castView(view, R.id.match_apply, "field 'matchApply'", TextView.class);
    applyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_know, "field 'matchKnow' and method 'onClick'");
    target.matchKnow = Utils.castView(view, R.id.match_know, "field 'matchKnow'", TextView.class);
    knowButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_ranking, "field 'matchRanking' and method 'onClick'");
    target.matchRanking = Utils.castView(view, R.id.match_ranking, "field 'matchRanking'", TextView.class);
    rankingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_comment, "field 'matchComment' and method 'onClick'");
    target.matchComment = Utils.castView(view, R.id.match_comment, "field 'matchComment'", TextView.class);
    commentButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // matchTab and scrollView are looked up directly with their types because they get no listener
    // and need no separate reference.
    target.matchTab = Utils.findRequiredViewAsType(source, R.id.match_tab, "field 'matchTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.match_apply_must, "field 'matchApplyMust' and method 'onClick'");
    target.matchApplyMust = Utils.castView(view, R.id.match_apply_must, "field 'matchApplyMust'", LinearLayout.class);
    applyMustLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_comment_must, "field 'matchCommentMust' and method 'onClick'");
    target.matchCommentMust = Utils.castView(view, R.id.match_comment_must, "field 'matchCommentMust'", LinearLayout.class);
    commentMustLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.match_collect, "field 'matchCollect' and method 'onClick'");
    target.matchCollect = Utils.castView(view, R.id.match_collect, "field 'matchCollect'", TextView.class);
    collectButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_send_comment, "field 'matchSendComment' and method 'onClick'");
    target.matchSendComment = Utils.castView(view, R.id.match_send_comment, "field 'matchSendComment'", TextView.class);
    sendCommentButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_share, "field 'matchShare' and method 'onClick'");
    target.matchShare = Utils.castView(view, R.id.match_share, "field 'matchShare'", TextView.class);
    shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_apply_commit, "field 'matchApplyCommit' and method 'onClick'");
    target.matchApplyCommit = Utils.castView(view, R.id.match_apply_commit, "field 'matchApplyCommit'", TextView.class);
    applyCommitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views from here to iconPageIndicator are display-only: they get fields but no listener.
    target.matchKnowParent = Utils.findRequiredViewAsType(source, R.id.match_know_parent, "field 'matchKnowParent'", LinearLayout.class);
    target.tvMatchKnow = Utils.findRequiredViewAsType(source, R.id.tv_match_know, "field 'tvMatchKnow'", TextView.class);
    target.tvMatchComment = Utils.findRequiredViewAsType(source, R.id.tv_match_comment, "field 'tvMatchComment'", TextView.class);
    target.matchCommentList = Utils.findRequiredViewAsType(source, R.id.match_comment_list, "field 'matchCommentList'", ItemListView.class);
    target.matchApplyList = Utils.findRequiredViewAsType(source, R.id.match_apply_list, "field 'matchApplyList'", LinearLayout.class);
    target.matchTitleKnow = Utils.findRequiredViewAsType(source, R.id.match_title_know, "field 'matchTitleKnow'", TextView.class);
    target.matchTitleComment = Utils.findRequiredViewAsType(source, R.id.match_title_comment, "field 'matchTitleComment'", TextView.class);
    target.matchTitleRanking = Utils.findRequiredViewAsType(source, R.id.match_title_ranking, "field 'matchTitleRanking'", TextView.class);
    target.tvMatchRanking = Utils.findRequiredViewAsType(source, R.id.tv_match_ranking, "field 'tvMatchRanking'", TextView.class);
    target.matchBottom = Utils.findRequiredViewAsType(source, R.id.match_bottom, "field 'matchBottom'", LinearLayout.class);
    // viewpager and iconPageIndicator are checked against the project's own widget classes, so
    // placing any other view class at these ids makes this lookup throw.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.iconPageIndicator = Utils.findRequiredViewAsType(source, R.id.icon_page_indicator, "field 'iconPageIndicator'", CycleIconPageIndicator.class);
    // match_prize is bound only for its click; the fragment has no field for it, so prizeButton is
    // the only reference this class keeps to the view.
    view = Utils.findRequiredView(source, R.id.match_prize, "method 'onClick'");
    prizeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads target into a local and clears the field before anything else, so a second call hits the
   * null check and throws instead of touching the fragment again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MatchInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the old view tree be released while the fragment object
    // stays alive. Any later use of these fields fails with a NullPointerException instead of
    // acting on detached views.
    target.matchTitle = null;
    target.matchStatus = null;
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
    target.matchKnow = null;
    target.matchRanking = null;
    target.matchComment = null;
    target.matchTab = null;
    target.matchApplyMust = null;
    target.matchCommentMust = null;
    target.scrollView = null;
    target.matchCollect = null;
    target.matchSendComment = null;
    target.matchShare = null;
    target.matchApplyCommit = null;
    target.matchKnowParent = null;
    target.tvMatchKnow = null;
    target.tvMatchComment = null;
    target.matchCommentList = null;
    target.matchApplyList = null;
    target.matchTitleKnow = null;
    target.matchTitleComment = null;
    target.matchTitleRanking = null;
    target.tvMatchRanking = null;
    target.matchBottom = null;
    target.viewpager = null;
    target.iconPageIndicator = null;

    // Each listener holds the fragment, so it is removed before the reference is dropped; none of
    // these fields can be null here because the constructor either set all twelve or threw.
    phoneButton.setOnClickListener(null);
    phoneButton = null;
    applyButton.setOnClickListener(null);
    applyButton = null;
    knowButton.setOnClickListener(null);
    knowButton = null;
    rankingButton.setOnClickListener(null);
    rankingButton = null;
    commentButton.setOnClickListener(null);
    commentButton = null;
    applyMustLayout.setOnClickListener(null);
    applyMustLayout = null;
    commentMustLayout.setOnClickListener(null);
    commentMustLayout = null;
    collectButton.setOnClickListener(null);
    collectButton = null;
    sendCommentButton.setOnClickListener(null);
    sendCommentButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
    applyCommitButton.setOnClickListener(null);
    applyCommitButton = null;
    prizeButton.setOnClickListener(null);
    prizeButton = null;
  }
}
