/*
 * Connects a TuangouListAdapter2.ViewHolder to its row. The constructor finds twelve required
 * views by id and stores them in the holder, and unbind sets those twelve fields and its own
 * target to null. Neither method touches the holder's timer field. A second unbind throws
 * IllegalStateException because the first call already cleared the target.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class TuangouListAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private TuangouListAdapter2.ViewHolder target;

  @UiThread
  public TuangouListAdapter2$ViewHolder_ViewBinding(TuangouListAdapter2.ViewHolder target, View source) {
    this.target = target;

    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    // view_bg is looked up as a plain View, so unlike the other fields it gets no type check.
    target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.img_saleout = Utils.findRequiredViewAsType(source, R.id.img_saleout, "field 'img_saleout'", ImageView.class);
    target.tv_typename = Utils.findRequiredViewAsType(source, R.id.tv_typename, "field 'tv_typename'", TextView.class);
    target.tv_courseinfo = Utils.findRequiredViewAsType(source, R.id.tv_courseinfo, "field 'tv_courseinfo'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_lable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tv_lable'", TextView.class);
    target.tv_timeend = Utils.findRequiredViewAsType(source, R.id.tv_timeend, "field 'tv_timeend'", TextView.class);
    target.tv_classname = Utils.findRequiredViewAsType(source, R.id.tv_classname, "field 'tv_classname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuangouListAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same twelve fields that the constructor set.
    target.img_logo = null;
    target.view_bg = null;
    target.ll_item = null;
    target.img_saleout = null;
    target.tv_typename = null;
    target.tv_courseinfo = null;
    target.tv_price = null;
    target.tv_address = null;
    target.tv_distance = null;
    target.tv_lable = null;
    target.tv_timeend = null;
    target.tv_classname = null;

    this.target = null;
  }
}
