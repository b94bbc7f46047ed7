/*
 * Connects the views of an inflated comment row to a CommentAdapter.ViewHolder and sends taps on
 * the single image and on the three grid images to its onImageClick. The constructor looks up each
 * required view in source and fills the holder's fields. It also keeps the clickable views in
 * private fields so that unbind can detach their listeners. unbind clears everything, and it may
 * be called only once for each binding.
 */
package com.zenterio.kxb.adapter;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks the binding as already cleared.
   */
  private CommentAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewTrystImage1;

  private View viewTrystImage2;

  private View viewTrystImage3;

  private View viewSingleImage;

  @UiThread
  public CommentAdapter$ViewHolder_ViewBinding(final CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from source or the view has another type,
    // so the row layout must contain every id bound here.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.several_image = Utils.findRequiredViewAsType(source, R.id.several_image, "field 'several_image'", LinearLayout.class);
    // single_image is both a field and a click target, so it is found once here and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.single_image, "field 'single_image' and method 'onImageClick'");
    target.single_image = Utils.castView(view, R.id.single_image, "field 'single_image'", ImageView.class);
    viewSingleImage = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap opens the album only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick(v);
      }
    });
    // Only the click binding is made here; the same view is looked up again below to fill the
    // tryst_image array.
    view = Utils.findRequiredView(source, R.id.tryst_image1, "method 'onImageClick'");
    viewTrystImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tryst_image2, "method 'onImageClick'");
    viewTrystImage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tryst_image3, "method 'onImageClick'");
    viewTrystImage3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick(v);
      }
    });
    // The array order follows tryst_image1, 2 and 3, which matches the album_position tags 0, 1
    // and 2 that getView assigns by array index.
    target.tryst_image = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tryst_image1, "field 'tryst_image'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.tryst_image2, "field 'tryst_image'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.tryst_image3, "field 'tryst_image'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    // A second call fails here with a clear message, before it can dereference the listener fields
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.several_image = null;
    target.single_image = null;
    target.tryst_image = null;

    // Removing the listener before dropping the reference stops the view from keeping the
    // anonymous listener, and through it the holder, alive.
    viewSingleImage.setOnClickListener(null);
    viewSingleImage = null;
    viewTrystImage1.setOnClickListener(null);
    viewTrystImage1 = null;
    viewTrystImage2.setOnClickListener(null);
    viewTrystImage2 = null;
    viewTrystImage3.setOnClickListener(null);
    viewTrystImage3 = null;
  }
}
