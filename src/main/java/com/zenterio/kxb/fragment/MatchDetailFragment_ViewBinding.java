/*
 * Connects MatchDetailFragment to its inflated layout. The constructor looks up eleven views by
 * id, stores them in the fragment's fields and routes clicks on seven of them to the fragment's
 * onClick. unbind undoes all of this. The fragment gets an instance from ButterKnife.bind in
 * onCreateView; unbind may run only once, and afterwards the fragment's view fields are null.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;
import com.zenterio.kxb.widget.SListView;

public class MatchDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here is how a second unbind is detected.
   */
  private MatchDetailFragment target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * fragment's own fields are cleared.
   */
  private View viewMatchCollect;

  private View viewMatchSendComment;

  private View viewMatchShare;

  private View viewMatchApplyCommit;

  private View viewMatchApply;

  private View viewMatchKnow;

  private View viewMatchComment;

  @UiThread
  public MatchDetailFragment_ViewBinding(final MatchDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed form throw when the id is missing from the layout, and the
    // quoted text names the field in that error. For clickable views, the lookup and castView are
    // separate steps because the same view also receives a click listener.
    target.matchCommentList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'matchCommentList'", SListView.class);
    view = Utils.findRequiredView(source, R.id.match_collect, "field 'matchCollect' and method 'onClick'");
    target.matchCollect = Utils.castView(view, R.id.match_collect, "field 'matchCollect'", TextView.class);
    viewMatchCollect = view;
    // DebouncingOnClickListener lets one click through and drops others that arrive in quick
    // succession, so a double tap does not start two requests or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_send_comment, "field 'matchSendComment' and method 'onClick'");
    target.matchSendComment = Utils.castView(view, R.id.match_send_comment, "field 'matchSendComment'", TextView.class);
    viewMatchSendComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_share, "field 'matchShare' and method 'onClick'");
    target.matchShare = Utils.castView(view, R.id.match_share, "field 'matchShare'", TextView.class);
    viewMatchShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_apply_commit, "field 'matchApplyCommit' and method 'onClick'");
    target.matchApplyCommit = Utils.castView(view, R.id.match_apply_commit, "field 'matchApplyCommit'", TextView.class);
    viewMatchApplyCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.matchBottom = Utils.findRequiredViewAsType(source, R.id.match_bottom, "field 'matchBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.match_apply, "field 'matchApply' and method 'onClick'");
    target.matchApply = Utils.castView(view, R.id.match_apply, "field 'matchApply'", TextView.class);
    viewMatchApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_know, "field 'matchKnow' and method 'onClick'");
    target.matchKnow = Utils.castView(view, R.id.match_know, "field 'matchKnow'", TextView.class);
    viewMatchKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_comment, "field 'matchComment' and method 'onClick'");
    target.matchComment = Utils.castView(view, R.id.match_comment, "field 'matchComment'", TextView.class);
    viewMatchComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.matchTab = Utils.findRequiredViewAsType(source, R.id.match_tab, "field 'matchTab'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailFragment target = this.target;
    // A second unbind throws instead of passing silently. target is cleared before the fields so
    // that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchCommentList = null;
    target.matchCollect = null;
    target.matchSendComment = null;
    target.matchShare = null;
    target.matchApplyCommit = null;
    target.matchBottom = null;
    target.matchApply = null;
    target.matchKnow = null;
    target.matchComment = null;
    target.matchTab = null;
    target.scrollView = null;

    // Removing the listeners stops the anonymous handlers, which hold the fragment, from keeping
    // it reachable through the views.
    viewMatchCollect.setOnClickListener(null);
    viewMatchCollect = null;
    viewMatchSendComment.setOnClickListener(null);
    viewMatchSendComment = null;
    viewMatchShare.setOnClickListener(null);
    viewMatchShare = null;
    viewMatchApplyCommit.setOnClickListener(null);
    viewMatchApplyCommit = null;
    viewMatchApply.setOnClickListener(null);
    viewMatchApply = null;
    viewMatchKnow.setOnClickListener(null);
    viewMatchKnow = null;
    viewMatchComment.setOnClickListener(null);
    viewMatchComment = null;
  }
}
