/*
 * Attaches the nine views of a SelectMatchGroupAdpater row to its ViewHolder fields. The
 * constructor resolves each required view by id with a type check, and unbind nulls the same nine
 * fields and drops the target. The holder must not be unbound twice, since the second call finds
 * the target null and throws IllegalStateException.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class SelectMatchGroupAdpater$ViewHolder_ViewBinding implements Unbinder {
  private SelectMatchGroupAdpater.ViewHolder target;

  @UiThread
  public SelectMatchGroupAdpater$ViewHolder_ViewBinding(SelectMatchGroupAdpater.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class stops binding with an exception whose message
    // names the field, so the layout and the holder must stay in step.
    target.groupSelect = Utils.findRequiredViewAsType(source, R.id.group_select, "field 'groupSelect'", ImageView.class);
    target.group_name = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'group_name'", TextView.class);
    target.group_rule = Utils.findRequiredViewAsType(source, R.id.group_rule, "field 'group_rule'", TextView.class);
    target.group_remain = Utils.findRequiredViewAsType(source, R.id.group_remain, "field 'group_remain'", TextView.class);
    target.group_detail = Utils.findRequiredViewAsType(source, R.id.group_detail, "field 'group_detail'", TextView.class);
    target.tv_match_price = Utils.findRequiredViewAsType(source, R.id.tv_match_price, "field 'tv_match_price'", TextView.class);
    target.tv_match_price_1 = Utils.findRequiredViewAsType(source, R.id.tv_match_price_1, "field 'tv_match_price_1'", TextView.class);
    target.tv_match_price_2 = Utils.findRequiredViewAsType(source, R.id.tv_match_price_2, "field 'tv_match_price_2'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMatchGroupAdpater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field means the holder keeps no reference to the row's views after unbinding.
    target.groupSelect = null;
    target.group_name = null;
    target.group_rule = null;
    target.group_remain = null;
    target.group_detail = null;
    target.tv_match_price = null;
    target.tv_match_price_1 = null;
    target.tv_match_price_2 = null;
    target.group = null;

    this.target = null;
  }
}
