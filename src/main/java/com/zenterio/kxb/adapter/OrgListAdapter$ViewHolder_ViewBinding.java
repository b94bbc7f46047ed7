/*
 * Fills and later clears the image and three text views of an OrgListAdapter.ViewHolder.
 * ButterKnife.bind locates this class by name and runs its constructor. unbind nulls the fields
 * and throws if called again.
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

public class OrgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrgListAdapter.ViewHolder target;

  @UiThread
  public OrgListAdapter$ViewHolder_ViewBinding(OrgListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is not the requested class.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgListAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.content = null;
    target.location = null;
  }
}
