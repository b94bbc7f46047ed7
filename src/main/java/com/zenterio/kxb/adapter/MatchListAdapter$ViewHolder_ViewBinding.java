/*
 * Copies the child views of one inflated match row into the fields of a
 * MatchListAdapter.ViewHolder, and later clears them again. ButterKnife.bind, called in the
 * holder's constructor, finds this class by its name and runs its constructor. The constructor
 * does one required lookup per field. unbind then drops the holder reference and nulls every
 * field, and it can succeed only once.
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

public class MatchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private MatchListAdapter.ViewHolder target;

  @UiThread
  public MatchListAdapter$ViewHolder_ViewBinding(MatchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. ButterKnife
    // throws if the id is missing from the layout or the view has another type, and the quoted
    // text names the field in that error.
    target.ivHotMatch = Utils.findRequiredViewAsType(source, R.id.iv_hot_match, "field 'ivHotMatch'", ImageView.class);
    target.tvHotMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_title, "field 'tvHotMatchTitle'", TextView.class);
    target.tvHotMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_time, "field 'tvHotMatchTime'", TextView.class);
    target.tvHotMatchSponsor = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_sponsor, "field 'tvHotMatchSponsor'", TextView.class);
    target.tvHotMatchPrice = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_price, "field 'tvHotMatchPrice'", TextView.class);
    target.tvHotMatchPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_price_1, "field 'tvHotMatchPrice1'", TextView.class);
    target.tvHotMatchPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_price_2, "field 'tvHotMatchPrice2'", TextView.class);
    target.llHotMatchPrice = Utils.findRequiredViewAsType(source, R.id.ll_hot_match_price, "field 'llHotMatchPrice'", LinearLayout.class);
    // llHotMatchStatus is bound as an ImageView, so the layout's ll_hot_match_status view must be
    // an ImageView or binding fails.
    target.llHotMatchStatus = Utils.findRequiredViewAsType(source, R.id.ll_hot_match_status, "field 'llHotMatchStatus'", ImageView.class);
    target.rlHotMatch = Utils.findRequiredViewAsType(source, R.id.rl_hot_match, "field 'rlHotMatch'", RelativeLayout.class);
    // tv_typename is bound only here, not in the collect-list holder that shares the other ids.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_typename, "field 'tvTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchListAdapter.ViewHolder target = this.target;
    // On a second call target is already null, so this throws instead of clearing the fields
    // twice.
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
    target.tvTypeName = null;
  }
}
