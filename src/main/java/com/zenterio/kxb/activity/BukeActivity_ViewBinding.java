/*
 * Wires BukeActivity to its layout. The constructor looks up each bound view by id and stores it
 * in the activity's fields. It also routes clicks on the class label, the lesson label and the
 * save button to onViewClicked. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may be called only once.
 */
package com.zenterio.kxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class BukeActivity_ViewBinding implements Unbinder {
  private BukeActivity target;

  private View viewChoosebukebanji;

  private View viewChoosekeci;

  private View viewBtSave;

  @UiThread
  public BukeActivity_ViewBinding(BukeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // BukeActivity.onCreate does this before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BukeActivity_ViewBinding(final BukeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing from the layout or the
    // view has another type.
    target.tvCreat = Utils.findRequiredViewAsType(source, R.id.tv_creat, "field 'tvCreat'", TextView.class);
    target.tvChoosedate = Utils.findRequiredViewAsType(source, R.id.tv_choosedate, "field 'tvChoosedate'", TextView.class);
    target.tvChoosetime = Utils.findRequiredViewAsType(source, R.id.tv_choosetime, "field 'tvChoosetime'", TextView.class);
    target.tvChoosetearcher = Utils.findRequiredViewAsType(source, R.id.tv_choosetearcher, "field 'tvChoosetearcher'", TextView.class);
    target.tvChooseclassroom = Utils.findRequiredViewAsType(source, R.id.tv_chooseclassroom, "field 'tvChooseclassroom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choosebukebanji, "field 'tvChoosebukebanji' and method 'onViewClicked'");
    target.tvChoosebukebanji = Utils.castView(view, R.id.tv_choosebukebanji, "field 'tvChoosebukebanji'", TextView.class);
    // The view is kept in a field so that unbind can remove its listener later.
    viewChoosebukebanji = view;
    // DebouncingOnClickListener drops further clicks that arrive before the earlier one has been
    // handled, so a fast double tap delivers one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choosekeci, "field 'tvChoosekeci' and method 'onViewClicked'");
    target.tvChoosekeci = Utils.castView(view, R.id.tv_choosekeci, "field 'tvChoosekeci'", TextView.class);
    viewChoosekeci = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSave, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.btSave, "field 'btSave'", Button.class);
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BukeActivity target = this.target;
    // target is cleared first, so a second call finds null and throws instead of touching the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreat = null;
    target.tvChoosedate = null;
    target.tvChoosetime = null;
    target.tvChoosetearcher = null;
    target.tvChooseclassroom = null;
    target.tvChoosebukebanji = null;
    target.tvChoosekeci = null;
    target.btSave = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold a reference to it.
    viewChoosebukebanji.setOnClickListener(null);
    viewChoosebukebanji = null;
    viewChoosekeci.setOnClickListener(null);
    viewChoosekeci = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
  }
}
