/*
 * Binds the album gallery fragment's pager and counter text to the views found by id in its
 * inflated layout. unbind nulls both fields again. A missing id or a wrong widget class fails at
 * bind time. There are no click handlers here, so unbind has only fields to clear.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;
import com.zenterio.kxb.widget.TabViewPager;

public class AlbumGalleryFragment_ViewBinding implements Unbinder {
  private AlbumGalleryFragment target;

  @UiThread
  public AlbumGalleryFragment_ViewBinding(AlbumGalleryFragment target, View source) {
    this.target = target;

    target.album_gallery = Utils.findRequiredViewAsType(source, R.id.album_gallery, "field 'album_gallery'", TabViewPager.class);
    target.numCurrentitem = Utils.findRequiredViewAsType(source, R.id.num_currentitem, "field 'numCurrentitem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumGalleryFragment target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.album_gallery = null;
    target.numCurrentitem = null;
  }
}
