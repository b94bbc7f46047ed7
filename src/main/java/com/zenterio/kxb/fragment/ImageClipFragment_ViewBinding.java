/*
 * Connects the clip fragment's scale image view and clip overlay to its fields and sends taps on
 * cancel and commit to the fragment's onClick. The constructor finds and type-checks each view by
 * id and keeps the two clickable views so unbind can remove their listeners. A second unbind
 * throws.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;
import com.zenterio.kxb.views.ClipView;
import com.zenterio.kxb.views.ScaleImageView;

public class ImageClipFragment_ViewBinding implements Unbinder {
  private ImageClipFragment target;

  private View viewCancel;

  private View viewCommit;

  @UiThread
  public ImageClipFragment_ViewBinding(final ImageClipFragment target, View source) {
    this.target = target;

    View view;
    target.siImage = Utils.findRequiredViewAsType(source, R.id.iv_scale, "field 'siImage'", ScaleImageView.class);
    target.clipView = Utils.findRequiredViewAsType(source, R.id.cv_clip, "field 'clipView'", ClipView.class);
    // cancel and commit are bound only for clicks, so these fields hold the only references that
    // unbind can use.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    viewCommit = view;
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
    ImageClipFragment target = this.target;
    // The first call clears target, so any later call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siImage = null;
    target.clipView = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
