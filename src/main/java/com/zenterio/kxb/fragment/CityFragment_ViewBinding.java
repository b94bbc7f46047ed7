/*
 * Binds CityFragment's annotated view fields to views found by id in the inflated layout. It
 * routes clicks on the location name and on the refresh row to CityFragment.onClick through
 * debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CityFragment_ViewBinding implements Unbinder {
  private CityFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's field has been nulled.
   */
  private View locationNameView;

  private View llLocationChangeView;

  @UiThread
  public CityFragment_ViewBinding(final CityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or the view has the wrong type.
    target.listViewCity = Utils.findRequiredViewAsType(source, R.id.city_list, "field 'listViewCity'", StickyListHeadersListView.class);
    view = Utils.findRequiredView(source, R.id.location_name, "field 'locationName' and method 'onClick'");
    target.locationName = Utils.castView(view, R.id.location_name, "field 'locationName'", TextView.class);
    locationNameView = view;
    // DebouncingOnClickListener only calls doClick for clicks it does not debounce, so rapid
    // repeated taps reach onClick at most once each.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.locationTitle = Utils.findRequiredViewAsType(source, R.id.location_title, "field 'locationTitle'", TextView.class);
    target.locationChange = Utils.findRequiredViewAsType(source, R.id.location_change, "field 'locationChange'", TextView.class);
    target.imgLocationChange = Utils.findRequiredViewAsType(source, R.id.img_location_change, "field 'imgLocationChange'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_location_change, "field 'llLocationChange' and method 'onClick'");
    target.llLocationChange = Utils.castView(view, R.id.ll_location_change, "field 'llLocationChange'", LinearLayout.class);
    llLocationChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityFragment target = this.target;
    // A second unbind throws instead of silently passing, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewCity = null;
    target.locationName = null;
    target.locationTitle = null;
    target.locationChange = null;
    target.imgLocationChange = null;
    target.llLocationChange = null;

    // The listeners capture the fragment, so clearing them stops the views from keeping it
    // reachable after the view is destroyed.
    locationNameView.setOnClickListener(null);
    locationNameView = null;
    llLocationChangeView.setOnClickListener(null);
    llLocationChangeView = null;
  }
}
