/*
 * Binds OrgHomePageHeadView's six widget fields to views found by id under a source view, and
 * nulls them on unbind. Each lookup is required: a missing id or a view of an incompatible class
 * throws during construction.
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

public class OrgHomePageHeadView_ViewBinding implements Unbinder {
  private OrgHomePageHeadView target;

  @UiThread
  public OrgHomePageHeadView_ViewBinding(OrgHomePageHeadView target) {
    this(target, target);
  }

  @UiThread
  public OrgHomePageHeadView_ViewBinding(OrgHomePageHeadView target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.matchTitle = Utils.findRequiredViewAsType(source, R.id.match_title, "field 'matchTitle'", TextView.class);
    // The divider field is declared as a plain View, so no cast to a class is requested.
    target.matchTitleLine = Utils.findRequiredView(source, R.id.match_title_line, "field 'matchTitleLine'");
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgHomePageHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.content = null;
    target.matchTitle = null;
    target.matchTitleLine = null;
    target.parent = null;
  }
}
