/*
 * Binds SchoolListFragment's seven view fields to their ids in the inflated layout, and routes
 * taps on tv_smartrank and tv_location to onViewClicked through DebouncingOnClickListener. The two
 * clickable views are also kept here so that unbind can detach their listeners. unbind nulls every
 * bound field, removes those listeners, and throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.zenterio.kxb.fragment;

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

public class SchoolListFragment_ViewBinding implements Unbinder {

    private SchoolListFragment target;
    /**
     * Kept only so that unbind can remove this view's click listener later.
     */
    private View smartRankView;
    private View locationView;

    @UiThread
    public SchoolListFragment_ViewBinding(SchoolListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, and castView then checks that the view is a
        // TextView before assigning it.
        view = Utils.findRequiredView(source, R.id.tv_smartrank, "field 'tvSmartrank' and method 'onViewClicked'");
        target.tvSmartrank = Utils.castView(view, R.id.tv_smartrank, "field 'tvSmartrank'", TextView.class);
        smartRankView = view;
        // The debouncing listener drops rapid repeated taps instead of passing each one to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerSchoollist = Utils.findRequiredViewAsType(source, R.id.recycler_schoollist, "field 'recyclerSchoollist'", RecyclerView.class);
        target.listSchoollist = Utils.findRequiredViewAsType(source, R.id.list_schoollist, "field 'listSchoollist'", ListView.class);
        target.grayLayout = Utils.findRequiredView(source, R.id.gray_layout, "field 'grayLayout'");
        target.rlRank = Utils.findRequiredViewAsType(source, R.id.rl_rank, "field 'rlRank'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here makes any later unbind call fail at the null check above.
        this.target = null;

        target.tvSmartrank = null;
        target.empty_view = null;
        target.tvLocation = null;
        target.recyclerSchoollist = null;
        target.listSchoollist = null;
        target.grayLayout = null;
        target.rlRank = null;

        // Detaching the listeners stops these views from reaching the fragment through the
        // captured target after unbinding.
        smartRankView.setOnClickListener(null);
        smartRankView = null;
        locationView.setOnClickListener(null);
        locationView = null;
    }
}
