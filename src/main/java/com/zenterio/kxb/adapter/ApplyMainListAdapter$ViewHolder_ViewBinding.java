/*
 * Looks up each view that ApplyMainListAdapter.ViewHolder needs inside one inflated row and stores
 * it in the matching holder field, then releases those references on request. The constructor
 * binds everything in one pass against the given source view. unbind undoes that exactly once,
 * using the stored target both as the holder to clear and as the flag that marks whether a binding
 * is still live.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class ApplyMainListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is non-null while bound and set to null by unbind, which lets a second
   * unbind call be detected.
   */
  private ApplyMainListAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup finds the view by id under source and checks its class;
   * the quoted field name only describes the failure when the view is absent or of another type,
   * so a layout lacking any of these twenty ids fails here instead of later in the adapter.
   */
  @UiThread
  public ApplyMainListAdapter$ViewHolder_ViewBinding(ApplyMainListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.peopleType = Utils.findRequiredViewAsType(source, R.id.people_type, "field 'peopleType'", TextView.class);
    target.peopleContent = Utils.findRequiredViewAsType(source, R.id.people_content, "field 'peopleContent'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", LinearLayout.class);
    target.addressType = Utils.findRequiredViewAsType(source, R.id.address_type, "field 'addressType'", TextView.class);
    target.addressContent = Utils.findRequiredViewAsType(source, R.id.address_content, "field 'addressContent'", TextView.class);
    target.addressIcon = Utils.findRequiredViewAsType(source, R.id.address_icon, "field 'addressIcon'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", RelativeLayout.class);
    target.rlMatch = Utils.findRequiredViewAsType(source, R.id.rl_match, "field 'rlMatch'", RelativeLayout.class);
    target.tvMatchstage = Utils.findRequiredViewAsType(source, R.id.tv_matchstage, "field 'tvMatchstage'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvDetailOfCourse = Utils.findRequiredViewAsType(source, R.id.tv_detailofcourse, "field 'tvDetailOfCourse'", TextView.class);
    target.imgLessonStatu = Utils.findRequiredViewAsType(source, R.id.img_lessonstatu, "field 'imgLessonStatu'", ImageView.class);
    target.llKeshi = Utils.findRequiredViewAsType(source, R.id.ll_keshi, "field 'llKeshi'", LinearLayout.class);
    target.tvYishangkeCount = Utils.findRequiredViewAsType(source, R.id.tv_yishangkecount, "field 'tvYishangkeCount'", TextView.class);
    target.tvTotalshangkeCount = Utils.findRequiredViewAsType(source, R.id.tv_totalkeshicount, "field 'tvTotalshangkeCount'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Subclasses overriding this must call through. The target is read and the field cleared before
   * the holder fields are nulled, so a repeated call throws instead of silently passing, and once
   * released the holder no longer pins the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyMainListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.time = null;
    target.title = null;
    target.peopleType = null;
    target.peopleContent = null;
    target.tvCard = null;
    target.people = null;
    target.addressType = null;
    target.addressContent = null;
    target.addressIcon = null;
    target.address = null;
    target.rlMatch = null;
    target.tvMatchstage = null;
    target.tvDetail = null;
    target.tvDetailOfCourse = null;
    target.imgLessonStatu = null;
    target.llKeshi = null;
    target.tvYishangkeCount = null;
    target.tvTotalshangkeCount = null;
    target.progressBar = null;
  }
}
