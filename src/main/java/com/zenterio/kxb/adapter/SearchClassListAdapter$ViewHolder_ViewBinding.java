/*
 * Connects the eight view fields of a SearchClassListAdapter.ViewHolder to views in a row, and
 * nulls them on unbind. Each lookup demands a view with the given id and type, and the quoted
 * field name identifies the failing field if one is absent. After unbind, the same binding cannot
 * be unbound again.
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

public class SearchClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchClassListAdapter.ViewHolder target;

  @UiThread
  public SearchClassListAdapter$ViewHolder_ViewBinding(SearchClassListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHotMatch = Utils.findRequiredViewAsType(source, R.id.iv_hot_match, "field 'ivHotMatch'", ImageView.class);
    target.tvHotMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_title, "field 'tvHotMatchTitle'", TextView.class);
    target.tvHotMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_time, "field 'tvHotMatchTime'", TextView.class);
    target.tvHotMatchSponsor = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_sponsor, "field 'tvHotMatchSponsor'", TextView.class);
    target.tvHotMatchPrice = Utils.findRequiredViewAsType(source, R.id.tv_hot_match_price, "field 'tvHotMatchPrice'", TextView.class);
    target.llHotMatchPrice = Utils.findRequiredViewAsType(source, R.id.ll_hot_match_price, "field 'llHotMatchPrice'", LinearLayout.class);
    // This is bound as an ImageView, and the adapter calls setImageResource on it. The view under
    // ll_hot_match_status must therefore be an ImageView.
    target.llHotMatchStatus = Utils.findRequiredViewAsType(source, R.id.ll_hot_match_status, "field 'llHotMatchStatus'", ImageView.class);
    target.rlHotMatch = Utils.findRequiredViewAsType(source, R.id.rl_hot_match, "field 'rlHotMatch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchClassListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be released even if the holder itself is
    // still referenced.
    target.ivHotMatch = null;
    target.tvHotMatchTitle = null;
    target.tvHotMatchTime = null;
    target.tvHotMatchSponsor = null;
    target.tvHotMatchPrice = null;
    target.llHotMatchPrice = null;
    target.llHotMatchStatus = null;
    target.rlHotMatch = null;
  }
}
