/*
 * Looks up the views of a MyHomePageFragment layout by resource id, assigns them into the
 * fragment's fields, and sends clicks on 19 of them to the fragment's single onClick method. The
 * constructor does all binding at once, so every listed id must be present in the source
 * hierarchy. For each clickable view it also keeps a private reference, because unbind needs one
 * to detach the listener after the fragment's own fields are cleared. The object is live from
 * construction until the first unbind call; after that it holds nothing, and a second unbind
 * throws.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyHomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private MyHomePageFragment target;

  /**
   * This field and the 18 view fields after it hold the clickable views, one per listener set in
   * the constructor. They exist only so unbind can remove those listeners even though it has
   * already nulled the matching fragment fields.
   */
  private View viewHomepageAvatar;

  private View viewHomepageCollect;

  private View viewHomepageCoupon;

  private View viewHomepageStudentInfo;

  private View viewHomepageOrderWaitpay;

  private View viewHomepageOrderPaying;

  private View viewHomepageOrderComplete;

  private View viewHomepageNotificationIc;

  private View viewHomepageNotificationStatus;

  private View viewHomepageNotificationTitle;

  private View viewHomepageHelp;

  private View viewHomepageFeedback;

  private View viewHomepageAgreement;

  private View viewHomepageAbout;

  private View viewHomepageSet;

  private View viewImgMessage;

  private View viewLlMerchant;

  private View viewTvTitleMerchant;

  private View viewHomepageAllOrder;

  /**
   * Each required lookup fails with an IllegalStateException that carries the description string
   * if the id is absent from source or the view has an incompatible type. Binding therefore either
   * completes in full or throws partway, leaving the fields before the failure point already set
   * on the fragment.
   */
  @UiThread
  public MyHomePageFragment_ViewBinding(final MyHomePageFragment target, View source) {
    this.target = target;

    // A scratch variable reused for every clickable lookup, so each block must copy it into its
    // own field before the next lookup overwrites it.
    View view;
    // The description names both the field and the click method, so a missing view produces an
    // error that points to both bindings.
    view = Utils.findRequiredView(source, R.id.homepage_avatar, "field 'homepageAvatar' and method 'onClick'");
    // castView rechecks the type of the view already found instead of searching again, so one
    // lookup serves both the field and the listener.
    target.homepageAvatar = Utils.castView(view, R.id.homepage_avatar, "field 'homepageAvatar'", CircleImageView.class);
    viewHomepageAvatar = view;
    // The listener captures the final constructor parameter rather than this.target, so it keeps
    // reaching the fragment after unbind has nulled this.target. That is why unbind has to detach
    // each listener explicitly. The debouncing base class ignores a second click that arrives
    // before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method with itself as argument, so onClick must tell
        // the sources apart by v, for example by its id.
        target.onClick(v);
      }
    });
    // Views that take no click are found and cast in one call and get no private field, because
    // unbind has no listener to remove from them.
    target.homepageName = Utils.findRequiredViewAsType(source, R.id.homepage_name, "field 'homepageName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.homepage_collect, "field 'homepageCollect' and method 'onClick'");
    target.homepageCollect = Utils.castView(view, R.id.homepage_collect, "field 'homepageCollect'", LinearLayout.class);
    viewHomepageCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_coupon, "field 'homepageCoupon' and method 'onClick'");
    target.homepageCoupon = Utils.castView(view, R.id.homepage_coupon, "field 'homepageCoupon'", LinearLayout.class);
    viewHomepageCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_student_info, "field 'homepageStudentInfo' and method 'onClick'");
    target.homepageStudentInfo = Utils.castView(view, R.id.homepage_student_info, "field 'homepageStudentInfo'", TextView.class);
    viewHomepageStudentInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_order_waitpay, "field 'homepageOrderWaitpay' and method 'onClick'");
    target.homepageOrderWaitpay = Utils.castView(view, R.id.homepage_order_waitpay, "field 'homepageOrderWaitpay'", TextView.class);
    viewHomepageOrderWaitpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_order_paying, "field 'homepageOrderPaying' and method 'onClick'");
    target.homepageOrderPaying = Utils.castView(view, R.id.homepage_order_paying, "field 'homepageOrderPaying'", TextView.class);
    viewHomepageOrderPaying = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_order_complete, "field 'homepageOrderComplete' and method 'onClick'");
    target.homepageOrderComplete = Utils.castView(view, R.id.homepage_order_complete, "field 'homepageOrderComplete'", TextView.class);
    viewHomepageOrderComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_notification_ic, "field 'homepageNotificationIc' and method 'onClick'");
    target.homepageNotificationIc = Utils.castView(view, R.id.homepage_notification_ic, "field 'homepageNotificationIc'", ImageView.class);
    viewHomepageNotificationIc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_notification_status, "field 'homepageNotificationStatus' and method 'onClick'");
    target.homepageNotificationStatus = Utils.castView(view, R.id.homepage_notification_status, "field 'homepageNotificationStatus'", TextView.class);
    viewHomepageNotificationStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_notification_title, "field 'homepageNotificationTitle' and method 'onClick'");
    target.homepageNotificationTitle = Utils.castView(view, R.id.homepage_notification_title, "field 'homepageNotificationTitle'", TextView.class);
    viewHomepageNotificationTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_help, "field 'homepageHelp' and method 'onClick'");
    target.homepageHelp = Utils.castView(view, R.id.homepage_help, "field 'homepageHelp'", TextView.class);
    viewHomepageHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_feedback, "field 'homepageFeedback' and method 'onClick'");
    target.homepageFeedback = Utils.castView(view, R.id.homepage_feedback, "field 'homepageFeedback'", TextView.class);
    viewHomepageFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_agreement, "field 'homepageAgreement' and method 'onClick'");
    target.homepageAgreement = Utils.castView(view, R.id.homepage_agreement, "field 'homepageAgreement'", TextView.class);
    viewHomepageAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_about, "field 'homepageAbout' and method 'onClick'");
    target.homepageAbout = Utils.castView(view, R.id.homepage_about, "field 'homepageAbout'", TextView.class);
    viewHomepageAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_set, "field 'homepageSet' and method 'onClick'");
    target.homepageSet = Utils.castView(view, R.id.homepage_set, "field 'homepageSet'", TextView.class);
    viewHomepageSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // statusBar is bound as a plain View with no cast, so any view type under this id is accepted.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The message icon in the title bar is one of the clickable views and follows the same find,
    // cast, store and listen pattern as the homepage items.
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onClick'");
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    viewImgMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgMerchant = Utils.findRequiredViewAsType(source, R.id.img_merchant, "field 'imgMerchant'", ImageView.class);
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_merchant, "field 'llMerchant' and method 'onClick'");
    // The view under ll_merchant must be a TextView or a subclass of it; any other type fails the
    // cast here and aborts binding.
    target.llMerchant = Utils.castView(view, R.id.ll_merchant, "field 'llMerchant'", TextView.class);
    viewLlMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The resource id tv_merchant_title and the field tvTitleMerchant differ in word order;
    // lookups go by the id, and the field name appears only in the error text.
    view = Utils.findRequiredView(source, R.id.tv_merchant_title, "field 'tvTitleMerchant' and method 'onClick'");
    target.tvTitleMerchant = Utils.castView(view, R.id.tv_merchant_title, "field 'tvTitleMerchant'", TextView.class);
    viewTvTitleMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_all_order, "field 'homepageAllOrder' and method 'onClick'");
    // The all-orders row is cast to RelativeLayout, so the view under this id must be one, or the
    // constructor throws.
    target.homepageAllOrder = Utils.castView(view, R.id.homepage_all_order, "field 'homepageAllOrder'", RelativeLayout.class);
    viewHomepageAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last three fields are display-only text views and are set without listeners.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvShoucangnum = Utils.findRequiredViewAsType(source, R.id.tv_shoucangnum, "field 'tvShoucangnum'", TextView.class);
    target.tvKaquannum = Utils.findRequiredViewAsType(source, R.id.tv_kaquannum, "field 'tvKaquannum'", TextView.class);
  }

  /**
   * Undoes the constructor in a fixed order: it claims the target, nulls every view field the
   * constructor set on the fragment, and then detaches all 19 click listeners. Subclasses
   * overriding it are required to call through to this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyHomePageFragment target = this.target;
    // A second call, or a call after a failed earlier one, finds target already null and throws
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the remaining work, so the guard above trips on any later call
    // even if a step below throws.
    this.target = null;

    // Nulling the 28 fragment fields drops the fragment's references to views from this hierarchy.
    // Any fragment code that reads them after unbind sees null.
    target.homepageAvatar = null;
    target.homepageName = null;
    target.homepageCollect = null;
    target.homepageCoupon = null;
    target.homepageStudentInfo = null;
    target.homepageOrderWaitpay = null;
    target.homepageOrderPaying = null;
    target.homepageOrderComplete = null;
    target.homepageNotificationIc = null;
    target.homepageNotificationStatus = null;
    target.homepageNotificationTitle = null;
    target.homepageHelp = null;
    target.homepageFeedback = null;
    target.homepageAgreement = null;
    target.homepageAbout = null;
    target.homepageSet = null;
    target.statusBar = null;
    target.titleBar = null;
    target.scrollView = null;
    target.imgMessage = null;
    target.imgMerchant = null;
    target.tvMerchant = null;
    target.llMerchant = null;
    target.tvTitleMerchant = null;
    target.homepageAllOrder = null;
    target.tvPhone = null;
    target.tvShoucangnum = null;
    target.tvKaquannum = null;

    // Each of the 19 stored views loses its listener and then its reference. Because the listeners
    // hold the fragment directly, clearing them removes the path by which a view could still call
    // into the fragment.
    viewHomepageAvatar.setOnClickListener(null);
    viewHomepageAvatar = null;
    viewHomepageCollect.setOnClickListener(null);
    viewHomepageCollect = null;
    viewHomepageCoupon.setOnClickListener(null);
    viewHomepageCoupon = null;
    viewHomepageStudentInfo.setOnClickListener(null);
    viewHomepageStudentInfo = null;
    viewHomepageOrderWaitpay.setOnClickListener(null);
    viewHomepageOrderWaitpay = null;
    viewHomepageOrderPaying.setOnClickListener(null);
    viewHomepageOrderPaying = null;
    viewHomepageOrderComplete.setOnClickListener(null);
    viewHomepageOrderComplete = null;
    viewHomepageNotificationIc.setOnClickListener(null);
    viewHomepageNotificationIc = null;
    viewHomepageNotificationStatus.setOnClickListener(null);
    viewHomepageNotificationStatus = null;
    viewHomepageNotificationTitle.setOnClickListener(null);
    viewHomepageNotificationTitle = null;
    viewHomepageHelp.setOnClickListener(null);
    viewHomepageHelp = null;
    viewHomepageFeedback.setOnClickListener(null);
    viewHomepageFeedback = null;
    viewHomepageAgreement.setOnClickListener(null);
    viewHomepageAgreement = null;
    viewHomepageAbout.setOnClickListener(null);
    viewHomepageAbout = null;
    viewHomepageSet.setOnClickListener(null);
    viewHomepageSet = null;
    viewImgMessage.setOnClickListener(null);
    viewImgMessage = null;
    viewLlMerchant.setOnClickListener(null);
    viewLlMerchant = null;
    viewTvTitleMerchant.setOnClickListener(null);
    viewTvTitleMerchant = null;
    // A new clickable binding in the constructor needs a matching detach pair in this block, or
    // its listener stays attached after unbind.
    viewHomepageAllOrder.setOnClickListener(null);
    viewHomepageAllOrder = null;
  }
}
