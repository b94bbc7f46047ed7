/*
 * Binds the eleven views of a course deal row into the holder's fields on construction and nulls
 * them all on unbind. unbind clears the stored target first, so a second call throws. The holder's
 * countdown timer field is left untouched, since it is not a bound view.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class JianjiatehuiListAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private JianjiatehuiListAdapter2.ViewHolder target;

  @UiThread
  public JianjiatehuiListAdapter2$ViewHolder_ViewBinding(JianjiatehuiListAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    // view_bg is looked up as a plain View, without a type cast, unlike the other fields.
    target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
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
    JianjiatehuiListAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes any repeat call hit the check above.
    this.target = null;

    target.img_logo = null;
    target.view_bg = null;
    target.img_saleout = null;
    target.tv_typename = null;
    target.tv_courseinfo = null;
    target.tv_price = null;
    target.tv_address = null;
    target.tv_distance = null;
    target.tv_lable = null;
    target.tv_timeend = null;
    target.tv_classname = null;
  }
}
