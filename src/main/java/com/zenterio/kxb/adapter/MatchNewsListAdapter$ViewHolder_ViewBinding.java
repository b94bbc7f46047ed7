/*
 * Fills and later clears the four views of a MatchNewsListAdapter.ViewHolder. ButterKnife.bind
 * finds this class by name and calls its constructor. The constructor looks up the image and three
 * text views by id. unbind nulls them and rejects a second call.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class MatchNewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchNewsListAdapter.ViewHolder target;

  @UiThread
  public MatchNewsListAdapter$ViewHolder_ViewBinding(MatchNewsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the row layout or the view is not of
    // the given class.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.jigou = Utils.findRequiredViewAsType(source, R.id.jigou, "field 'jigou'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchNewsListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.title = null;
    target.jigou = null;
    target.time = null;
  }
}
