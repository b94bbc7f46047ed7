/*
 * Binds the seven widget fields of MatchNewsDetailHeadView to views found by id under a source
 * view, and clears them again on unbind. No click listeners are set here; the view attaches its
 * own listener after binding. Every lookup is required, so a missing id or a view of the wrong
 * class makes construction throw.
 */
package com.zenterio.kxb.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchNewsDetailHeadView_ViewBinding implements Unbinder {
  private MatchNewsDetailHeadView target;

  @UiThread
  public MatchNewsDetailHeadView_ViewBinding(MatchNewsDetailHeadView target) {
    this(target, target);
  }

  @UiThread
  public MatchNewsDetailHeadView_ViewBinding(MatchNewsDetailHeadView target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.toLook = Utils.findRequiredViewAsType(source, R.id.to_look, "field 'toLook'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.contentParent = Utils.findRequiredViewAsType(source, R.id.content_parent, "field 'contentParent'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchNewsDetailHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.toLook = null;
    target.title = null;
    target.time = null;
    target.contentParent = null;
    target.parent = null;
  }
}
