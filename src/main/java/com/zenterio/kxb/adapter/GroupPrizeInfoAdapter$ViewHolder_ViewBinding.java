/*
 * Binds the title, rule and arrow views of a prize group header into the holder's fields on
 * construction, and nulls them again on unbind. unbind works only once, because it drops the
 * stored target before clearing the fields, so a second call finds null and throws.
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

public class GroupPrizeInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupPrizeInfoAdapter.ViewHolder target;

  @UiThread
  public GroupPrizeInfoAdapter$ViewHolder_ViewBinding(GroupPrizeInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the target reference be dropped before its fields are cleared.
    GroupPrizeInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rule = null;
    target.arrow = null;
  }
}
