/*
 * Connects a CourseOrderActivity to its layout and detaches it again. The constructor finds each
 * required view by id, checks its type and stores it in the activity's fields. Three views (add
 * person, commit, change) get debouncing listeners that all forward to the activity's
 * onViewClicked, and they are also kept here so unbind can remove those listeners. unbind clears
 * the target, every bound field and the listeners, and throws if it is called a second time.
 */
package com.zenterio.kxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class CourseOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; it is the flag that unbind checks.
   */
  private CourseOrderActivity target;

  /**
   * These three views are the only ones with listeners, so they are the only ones unbind must
   * detach.
   */
  private View applyAddPeopleView;
  private View commitView;
  private View tvChangeView;

  @UiThread
  public CourseOrderActivity_ViewBinding(CourseOrderActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseOrderActivity_ViewBinding(final CourseOrderActivity target, View source) {
    this.target = target;

    target.tvTypename = Utils.findRequiredViewAsType(source, R.id.tv_typename, "field 'tvTypename'", TextView.class);
    target.matchName = Utils.findRequiredViewAsType(source, R.id.match_name, "field 'matchName'", TextView.class);
    target.tvTimestar = Utils.findRequiredViewAsType(source, R.id.tv_timestar, "field 'tvTimestar'", TextView.class);
    target.applyPeople = Utils.findRequiredViewAsType(source, R.id.apply_people, "field 'applyPeople'", TextView.class);
    View view;
    // Found as a plain View so the same instance can be cast into the field, kept for cleanup and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.apply_add_people, "field 'applyAddPeople' and method 'onViewClicked'");
    target.applyAddPeople = Utils.castView(view, R.id.apply_add_people, "field 'applyAddPeople'", TextView.class);
    applyAddPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClicked, which has to switch on the view's id to
        // decide what the click does.
        target.onViewClicked(p0);
      }
    });
    // The arrow images have no listener here; any click handling for them would have to be set up
    // by the activity.
    target.couponArrow = Utils.findRequiredViewAsType(source, R.id.coupon_arrow, "field 'couponArrow'", ImageView.class);
    target.redPacketsArrow = Utils.findRequiredViewAsType(source, R.id.red_packets_arrow, "field 'redPacketsArrow'", ImageView.class);
    target.redPacketsArrow3 = Utils.findRequiredViewAsType(source, R.id.red_packets_arrow3, "field 'redPacketsArrow3'", ImageView.class);
    target.clause = Utils.findRequiredViewAsType(source, R.id.clause, "field 'clause'", TextView.class);
    target.practicalMoney = Utils.findRequiredViewAsType(source, R.id.practical_money, "field 'practicalMoney'", TextView.class);
    // The commit button uses the debouncing listener, so a quick double tap produces only one
    // onViewClicked call.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCourseprice = Utils.findRequiredViewAsType(source, R.id.tv_courseprice, "field 'tvCourseprice'", TextView.class);
    target.tvCoursecount = Utils.findRequiredViewAsType(source, R.id.tv_coursecount, "field 'tvCoursecount'", TextView.class);
    // The third and last clickable view; it follows the same pattern as the two before it.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoursename = Utils.findRequiredViewAsType(source, R.id.tv_coursename, "field 'tvCoursename'", TextView.class);
    target.tvCourseinfo = Utils.findRequiredViewAsType(source, R.id.tv_courseinfo, "field 'tvCourseinfo'", TextView.class);
    target.applyContactParent = Utils.findRequiredViewAsType(source, R.id.apply_contact_parent, "field 'applyContactParent'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tvDiscounts'", TextView.class);
    target.tvTotalamount = Utils.findRequiredViewAsType(source, R.id.tv_totalamount, "field 'tvTotalamount'", TextView.class);
    // Required like every other lookup: if this id is missing from the layout, the constructor
    // throws rather than leaving the field null.
    target.llZhongtubaoban = Utils.findRequiredViewAsType(source, R.id.ll_zhongtubaoban, "field 'llZhongtubaoban'", LinearLayout.class);
    target.tvGoumailiang = Utils.findRequiredViewAsType(source, R.id.tv_goumailiang, "field 'tvGoumailiang'", TextView.class);
    target.tvShangjiayouhui = Utils.findRequiredViewAsType(source, R.id.tv_shangjiayouhui, "field 'tvShangjiayouhui'", TextView.class);
    target.tvLaoshengjianjia = Utils.findRequiredViewAsType(source, R.id.tv_laoshengjianjia, "field 'tvLaoshengjianjia'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOrderActivity target = this.target;
    // A repeated unbind throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so code that runs after unbind must
    // not read them.
    target.tvTypename = null;
    target.matchName = null;
    target.tvTimestar = null;
    target.applyPeople = null;
    target.applyAddPeople = null;
    target.couponArrow = null;
    target.redPacketsArrow = null;
    target.redPacketsArrow3 = null;
    target.clause = null;
    target.practicalMoney = null;
    target.commit = null;
    target.tvType = null;
    target.tvCourseprice = null;
    target.tvCoursecount = null;
    target.tvChange = null;
    target.tvCoursename = null;
    target.tvCourseinfo = null;
    target.applyContactParent = null;
    target.tvPrice = null;
    target.tvDiscounts = null;
    target.tvTotalamount = null;
    target.llZhongtubaoban = null;
    target.tvGoumailiang = null;
    target.tvShangjiayouhui = null;
    target.tvLaoshengjianjia = null;

    // The listener is removed before the stored view is dropped, so the view no longer holds a
    // path back to the activity.
    applyAddPeopleView.setOnClickListener(null);
    applyAddPeopleView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
