/*
 * Looks up ChooseAreaActivity's views by id inside a source view and stores them in the activity's
 * fields, throwing if a required view is missing or has the wrong type. Three of them also get
 * click listeners that pass the tapped view to the activity's onViewClicked; the listener base
 * ignores further taps until the first has been handled. Those three views are also kept in this
 * object's own fields, so unbind can remove the listeners and clear every field it set.
 */
package com.zenterio.kxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

/**
 * Binds the views of ChooseAreaActivity; relocate, clear and search taps go to onViewClicked.
 */
public class ChooseAreaActivity_ViewBinding implements Unbinder {
  private ChooseAreaActivity target;

  private View tvRelocationView;

  private View searchDeleteView;

  private View tvSearchView;

  @UiThread
  public ChooseAreaActivity_ViewBinding(ChooseAreaActivity target) {
    // Uses the window's decor view as the source, so any id in the activity layout is found; it
    // must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAreaActivity_ViewBinding(final ChooseAreaActivity target, View source) {
    this.target = target;

    View view;
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    // The description string goes into the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_relocation, "field 'tvRelocation' and method 'onViewClicked'");
    target.tvRelocation = Utils.castView(view, R.id.tv_relocation, "field 'tvRelocation'", TextView.class);
    // Kept so that unbind can remove this view's listener.
    tvRelocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'searchDelete' and method 'onViewClicked'");
    target.searchDelete = Utils.castView(view, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    searchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.recyclerSearcharea = Utils.findRequiredViewAsType(source, R.id.recycler_searcharea, "field 'recyclerSearcharea'", RecyclerView.class);
    target.recyclerVicinage = Utils.findRequiredViewAsType(source, R.id.recycler_vicinage, "field 'recyclerVicinage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAreaActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the activity.
    this.target = null;

    target.tvCity = null;
    target.tvAdress = null;
    target.tvRelocation = null;
    target.searchDelete = null;
    target.tvSearch = null;
    target.edSearch = null;
    target.recyclerSearcharea = null;
    target.recyclerVicinage = null;

    // Removing the listeners drops the views' references to the activity held by the listener
    // objects.
    tvRelocationView.setOnClickListener(null);
    tvRelocationView = null;
    searchDeleteView.setOnClickListener(null);
    searchDeleteView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
