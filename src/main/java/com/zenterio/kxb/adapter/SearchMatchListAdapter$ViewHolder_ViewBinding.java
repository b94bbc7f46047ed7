/*
 * Connects the ten view fields of a SearchMatchListAdapter.ViewHolder to views found in a row, and
 * clears them on unbind. It covers the same eight views as the class-list holder plus two extra
 * price views. Every lookup is required and typed, so the row layout must contain all ten ids with
 * matching view types. unbind succeeds only once.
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

public class SearchMatchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchMatchListAdapter.ViewHolder target;

  @UiThread
  public SearchMatchListAdapter$ViewHolder_ViewBinding(SearchMatchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHotMatch = Utils.findRequiredViewAsType(source, R.id.iv_hot_match, "field 'ivHotMatch'", ImageView.class);
    target.tvHotMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_title, "field 'tvHotMatchTitle'", TextView.class);
    target.tvHotMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_time, "field 'tvHotMatchTime'", TextView.class);
    target.tvHotMatchSponsor = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_sponsor, "field 'tvHotMatchSponsor'", TextView.class);
    target.tvHotMatchPrice = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_price, "field 'tvHotMatchPrice'", TextView.class);
    target.llHotMatchPrice = Utils.findRequiredViewAsType(source, R.id.ll_hot_match_price, "field 'llHotMatchPrice'", LinearLayout.class);
    // The view under ll_hot_match_status must be an ImageView, because it is bound as one and the
    // adapter sets its image resource.
    target.llHotMatchStatus = Utils.findRequiredViewAsType(source, R.id.ll_hot_match_status, "field 'llHotMatchStatus'", ImageView.class);
    target.rlHotMatch = Utils.findRequiredViewAsType(source, R.id.rl_hot_match, "field 'rlHotMatch'", RelativeLayout.class);
    // The two extra price views are required too. Binding fails if the inflated layout lacks
    // tv_hot_match_price_1 or tv_hot_match_price_2.
    target.tvHotMatchPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_price_1, "field 'tvHotMatchPrice1'", TextView.class);
    target.tvHotMatchPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_price_2, "field 'tvHotMatchPrice2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMatchListAdapter.ViewHolder target = this.target;
    // The null check makes a repeated unbind throw, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the row's views even if the holder object stays alive.
    target.ivHotMatch = null;
    target.tvHotMatchTitle = null;
    target.tvHotMatchTime = null;
    target.tvHotMatchSponsor = null;
    target.tvHotMatchPrice = null;
    target.llHotMatchPrice = null;
    target.llHotMatchStatus = null;
    target.rlHotMatch = null;
    target.tvHotMatchPrice1 = null;
    target.tvHotMatchPrice2 = null;
  }
}
