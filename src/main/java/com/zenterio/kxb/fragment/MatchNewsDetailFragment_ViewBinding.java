/*
 * Binds MatchNewsDetailFragment's four view fields from the source layout. Clicks on comment,
 * collect and share go to the fragment's onClick through debounced listeners. share has no field,
 * so this object holds its only reference. unbind clears the fields and listeners and throws if it
 * is called a second time.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class MatchNewsDetailFragment_ViewBinding implements Unbinder {
  private MatchNewsDetailFragment target;

  private View commentView;

  private View collectView;

  private View shareView;

  @UiThread
  public MatchNewsDetailFragment_ViewBinding(final MatchNewsDetailFragment target, View source) {
    this.target = target;

    View view;
    // Throws if data_list is missing under source or is not a ListView.
    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sendCommentParent = Utils.findRequiredViewAsType(source, R.id.send_comment_parent, "field 'sendCommentParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onClick'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click handler is bound for share, so the description names the method alone.
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchNewsDetailFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.comment = null;
    target.sendCommentParent = null;
    target.collect = null;

    // Removing the listeners drops their references to the fragment before the view references are
    // cleared.
    commentView.setOnClickListener(null);
    commentView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
