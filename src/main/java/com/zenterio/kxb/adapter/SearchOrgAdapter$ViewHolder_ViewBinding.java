/*
 * Wires a SearchOrgAdapter.ViewHolder to its row layout. The constructor looks up four required
 * views by id and assigns them to the holder's fields, and unbind clears those fields and the held
 * target. A second unbind throws IllegalStateException because the target is already null.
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

public class SearchOrgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchOrgAdapter.ViewHolder target;

  @UiThread
  public SearchOrgAdapter$ViewHolder_ViewBinding(SearchOrgAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is absent or the view has another
    // type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.title = null;
    target.content = null;
    target.location = null;

    this.target = null;
  }
}
