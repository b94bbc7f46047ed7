/*
 * Connects a comment row's layout to its CommentAdapterV2.ViewHolder. The constructor looks up
 * each required child view by id and casts it into the holder's fields. It also attaches debounced
 * click listeners that forward to the holder's onImageClick. The four clickable image views are
 * also kept in this object so unbind can detach their listeners. unbind clears the holder's fields
 * and those listeners, and it may run only once per binding.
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
import com.zenterio.kxb.views.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private CommentAdapterV2.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener set on the single image; the three fields
   * below serve the same purpose for the tryst images.
   */
  private View viewSingleImage;

  private View viewTrystImage1;

  private View viewTrystImage2;

  private View viewTrystImage3;

  @UiThread
  public CommentAdapterV2$ViewHolder_ViewBinding(final CommentAdapterV2.ViewHolder target,
      View source) {
    // Each findRequired call fails at once if its id is missing from source, so a layout that
    // lacks any of these views cannot be bound.
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.several_image = Utils.findRequiredViewAsType(source, R.id.several_image, "field 'several_image'", LinearLayout.class);
    // single_image is both a field and a click target. It is looked up once as a plain View, then
    // cast, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.single_image, "field 'single_image' and method 'onImageClick'");
    target.single_image = Utils.castView(view, R.id.single_image, "field 'single_image'", ImageView.class);
    viewSingleImage = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled, so a
    // quick double tap forwards only one call to onImageClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick(v);
      }
    });
    target.ratingbarSynthesize = Utils.findRequiredViewAsType(source, R.id.ratingbar_synthesize, "field 'ratingbarSynthesize'", RatingBar.class);
    target.tvTeachers = Utils.findRequiredViewAsType(source, R.id.tv_teachers, "field 'tvTeachers'", TextView.class);
    target.tvEnvironment = Utils.findRequiredViewAsType(source, R.id.tv_environment, "field 'tvEnvironment'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.imgDaoDian = Utils.findRequiredViewAsType(source, R.id.img_daodian, "field 'imgDaoDian'", ImageView.class);
    // Here the tryst images are looked up only to attach listeners; their field array is filled
    // separately at the end of the constructor.
    view = Utils.findRequiredView(source, R.id.tryst_image_1, "method 'onImageClick'");
    viewTrystImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tryst_image_2, "method 'onImageClick'");
    viewTrystImage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tryst_image_3, "method 'onImageClick'");
    viewTrystImage3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick(v);
      }
    });
    // The same three ids are looked up again and packed in layout order, so tryst_image[0] is
    // tryst_image_1. getView relies on this order when it tags album positions 0 to 2.
    target.tryst_image = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tryst_image_1, "field 'tryst_image'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.tryst_image_2, "field 'tryst_image'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.tryst_image_3, "field 'tryst_image'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapterV2.ViewHolder target = this.target;
    // A second unbind throws rather than working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.several_image = null;
    target.single_image = null;
    target.ratingbarSynthesize = null;
    target.tvTeachers = null;
    target.tvEnvironment = null;
    target.tvService = null;
    target.tvZan = null;
    target.imgDaoDian = null;
    target.tryst_image = null;

    // Listeners are removed so the views no longer reference the holder through the anonymous
    // listener classes.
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
