/*
 * Fills a GlobalCityAdapter.HeaderViewHolder with the header title and clear-history text views
 * found in an inflated header layout. unbind nulls both fields and throws if it is called a second
 * time.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class GlobalCityAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private GlobalCityAdapter.HeaderViewHolder target;

  @UiThread
  public GlobalCityAdapter$HeaderViewHolder_ViewBinding(GlobalCityAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws if its id is absent from source.
    target.city_header = Utils.findRequiredViewAsType(source, R.id.city_header, "field 'city_header'", TextView.class);
    target.city_history_clear = Utils.findRequiredViewAsType(source, R.id.city_history_clear, "field 'city_history_clear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalCityAdapter.HeaderViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city_header = null;
    target.city_history_clear = null;
  }
}
