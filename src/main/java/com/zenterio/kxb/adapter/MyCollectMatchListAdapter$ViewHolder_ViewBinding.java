/*
 * Fills and later clears the ten views of a MyCollectMatchListAdapter.ViewHolder. ButterKnife.bind
 * finds this class by name and runs the constructor. The constructor does one required lookup per
 * field, against the item_my_collect row. unbind drops the holder and nulls each field, and only
 * the first call succeeds.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class MyCollectMatchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind nulls it to mark the binding as released.
   */
  private MyCollectMatchListAdapter.ViewHolder target;

  @UiThread
  public MyCollectMatchListAdapter$ViewHolder_ViewBinding(
      MyCollectMatchListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if iv_hot_match is missing from the row or is not an ImageView. The same holds for
    // each lookup below, and the quoted text names the field in the error.
    target.ivHotMatch = Utils.findRequiredViewAsType(source, R.id.iv_hot_match, "field 'ivHotMatch'", ImageView.class);
    target.tvHotMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_title, "field 'tvHotMatchTitle'", TextView.class);
    target.tvHotMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_time, "field 'tvHotMatchTime'", TextView.class);
    target.tvHotMatchSponsor = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_sponsor, "field 'tvHotMatchSponsor'", TextView.class);
    target.tvHotMatchPrice = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_price, "field 'tvHotMatchPrice'", TextView.class);
    target.tvHotMatchPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_price_1, "field 'tvHotMatchPrice1'", TextView.class);
    target.tvHotMatchPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_price_2, "field 'tvHotMatchPrice2'", TextView.class);
    target.llHotMatchPrice = Utils.findRequiredViewAsType(source, R.id.ll_hot_match_price, "field 'llHotMatchPrice'", LinearLayout.class);
    // ll_hot_match_status must be an ImageView in the layout, because that is the class requested
    // here.
    target.llHotMatchStatus = Utils.findRequiredViewAsType(source, R.id.ll_hot_match_status, "field 'llHotMatchStatus'", ImageView.class);
    // Unlike the match-list binding, no tv_typename lookup is made, because the type name is
    // folded into the title text.
    target.rlHotMatch = Utils.findRequiredViewAsType(source, R.id.rl_hot_match, "field 'rlHotMatch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectMatchListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHotMatch = null;
    target.tvHotMatchTitle = null;
    target.tvHotMatchTime = null;
    target.tvHotMatchSponsor = null;
    target.tvHotMatchPrice = null;
    target.tvHotMatchPrice1 = null;
    target.tvHotMatchPrice2 = null;
    target.llHotMatchPrice = null;
    target.llHotMatchStatus = null;
    target.rlHotMatch = null;
  }
}
