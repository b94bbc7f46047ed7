/*
 * Connects TuangouListActivity's annotated fields to views found under a root view, and routes
 * clicks on the three tabs to onViewClicked. The constructor does all the lookups at once.
 * unbind() reverses them by clearing the fields and the click listeners, and it may run only once.
 */
package com.zenterio.kxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class TuangouListActivity_ViewBinding implements Unbinder {
    private TuangouListActivity target;

    /**
     * These tab views are kept here as well as in the activity, because unbind clears the
     * activity's fields but still needs these references to remove the listeners.
     */
    private View viewTvYoung;
    private View viewTvSmartrank;
    private View viewTvLocation;

    @UiThread
    public TuangouListActivity_ViewBinding(TuangouListActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TuangouListActivity_ViewBinding(final TuangouListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, when the id is absent from the
        // layout, so binding stops at once.
        view = Utils.findRequiredView(source, R.id.tv_young, "field 'tvYoung' and method 'onViewClicked'");
        target.tvYoung = Utils.castView(view, R.id.tv_young, "field 'tvYoung'", TextView.class);
        viewTvYoung = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_smartrank, "field 'tvSmartrank' and method 'onViewClicked'");
        target.tvSmartrank = Utils.castView(view, R.id.tv_smartrank, "field 'tvSmartrank'", TextView.class);
        viewTvSmartrank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        viewTvLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers are only looked up and cast; the typed lookups throw if a
        // view has a different type.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.rlRank = Utils.findRequiredViewAsType(source, R.id.rl_rank, "field 'rlRank'", RelativeLayout.class);
        target.grayLayout = Utils.findRequiredView(source, R.id.gray_layout, "field 'grayLayout'");
        target.recyclerClasslist = Utils.findRequiredViewAsType(source, R.id.recycler_classlist, "field 'recyclerClasslist'", RecyclerView.class);
        target.listClasslist = Utils.findRequiredViewAsType(source, R.id.list_classlist, "field 'listClasslist'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TuangouListActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYoung = null;
        target.tvSmartrank = null;
        target.tvLocation = null;
        target.empty_view = null;
        target.rlRank = null;
        target.grayLayout = null;
        target.recyclerClasslist = null;
        target.listClasslist = null;

        // Removing the listeners means the views no longer hold the activity through these
        // anonymous classes.
        viewTvYoung.setOnClickListener(null);
        viewTvYoung = null;
        viewTvSmartrank.setOnClickListener(null);
        viewTvSmartrank = null;
        viewTvLocation.setOnClickListener(null);
        viewTvLocation = null;
    }
}
