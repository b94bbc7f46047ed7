/*
 * Connects an ApplyInfoListAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up each of the fourteen ids in source and stores the view, cast to its declared type, in
 * the matching holder field. unbind reverses this by clearing target and every field. A second
 * unbind throws, because target is already null.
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

public class ApplyInfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyInfoListAdapter.ViewHolder target;

  @UiThread
  public ApplyInfoListAdapter$ViewHolder_ViewBinding(ApplyInfoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that carries the given field description if
    // the id is absent from source or the view has another class. A layout missing any of these
    // ids therefore breaks binding for the whole row.
    target.selectBox = Utils.findRequiredViewAsType(source, R.id.select_box, "field 'selectBox'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.idcardType = Utils.findRequiredViewAsType(source, R.id.idcard_type, "field 'idcardType'", TextView.class);
    target.authType = Utils.findRequiredViewAsType(source, R.id.auth_type, "field 'authType'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", LinearLayout.class);
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.idcardNum = Utils.findRequiredViewAsType(source, R.id.idcard_num, "field 'idcardNum'", TextView.class);
    target.authResult = Utils.findRequiredViewAsType(source, R.id.auth_result, "field 'authResult'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
    target.alert = Utils.findRequiredViewAsType(source, R.id.alert, "field 'alert'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyInfoListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so the guard above makes any repeated unbind
    // fail instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.selectBox = null;
    target.name = null;
    target.sex = null;
    target.idcardType = null;
    target.authType = null;
    target.type = null;
    target.countryCode = null;
    target.phone = null;
    target.idcardNum = null;
    target.authResult = null;
    target.delete = null;
    target.edit = null;
    target.alert = null;
    target.rlContent = null;
  }
}
