/*
 * Connects the five view fields of an OrgMatchListAdapter.ViewHolder to views found in a row, and
 * later clears them. The constructor looks up each view by id and expected type through
 * ButterKnife's required-view helper, which rejects a missing view. unbind can succeed only once
 * per binding.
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

public class OrgMatchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrgMatchListAdapter.ViewHolder target;

  @UiThread
  public OrgMatchListAdapter$ViewHolder_ViewBinding(OrgMatchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgMatchListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means any later unbind call hits the check above
    // and throws.
    this.target = null;

    target.image = null;
    target.title = null;
    target.time = null;
    target.status = null;
    target.price = null;
  }
}
