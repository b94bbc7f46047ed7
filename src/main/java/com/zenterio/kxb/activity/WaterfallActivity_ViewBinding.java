/*
 * Binds WaterfallActivity's recycler view field from the activity's view tree and clears it in
 * unbind, which throws if called a second time.
 */
package com.zenterio.kxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class WaterfallActivity_ViewBinding implements Unbinder {
  private WaterfallActivity target;

  @UiThread
  public WaterfallActivity_ViewBinding(WaterfallActivity target) {
    // Uses the decor view as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterfallActivity_ViewBinding(WaterfallActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no view with this id or the view is not a
    // RecyclerView.
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterfallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPhoto = null;
  }
}
