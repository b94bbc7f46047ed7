/*
 * Binds the views of a MessageActivity layout onto the activity's fields and sends clicks on the
 * back image to the activity's onViewClicked. unbind then clears every field and the listener.
 * Both constructors resolve all views from one root view, and unbind may run only once per
 * instance.
 */
package com.zenterio.kxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;
import com.zenterio.kxb.widget.VerticalRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads null here as a second call.
   */
  private MessageActivity activity;

  /**
   * Kept so unbind can still detach the click listener after the activity's field has been nulled.
   */
  private View imgBackView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity activity) {
    // With no root given, the window decor view is searched, so the content view must already be
    // set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity activity, View view) {
    this.activity = activity;

    activity.dataList = Utils.findRequiredViewAsType(view, R.id.data_list, "field 'dataList'", ListView.class);
    activity.pullToRefresh = Utils.findRequiredViewAsType(view, R.id.pull_to_refresh, "field 'pullToRefresh'", VerticalRefreshLayout.class);
    activity.emptyView = Utils.findRequiredView(view, R.id.empty_view, "field 'emptyView'");
    activity.statusBar = Utils.findRequiredView(view, R.id.statusBar, "field 'statusBar'");
    activity.toolbarShadow = Utils.findRequiredView(view, R.id.toolbar_shadow, "field 'toolbarShadow'");
    // The same view is both a field and a click target, so it is found once, cast into the field
    // and then given the listener.
    view = Utils.findRequiredView(view, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    activity.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity activity = this.activity;
    // A repeated unbind throws here instead of nulling fields or detaching listeners a second
    // time.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.dataList = null;
    activity.pullToRefresh = null;
    activity.emptyView = null;
    activity.statusBar = null;
    activity.toolbarShadow = null;
    activity.imgBack = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
