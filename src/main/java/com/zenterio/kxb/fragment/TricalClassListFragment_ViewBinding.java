/*
 * Connects the fragment's layout views to its package-private fields and sends clicks on the three
 * header views to onViewClicked. The constructor does all lookups at once and fails if a required
 * id is missing. unbind clears the fields and the click listeners and may be called only once.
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

public class TricalClassListFragment_ViewBinding implements Unbinder {
    private TricalClassListFragment target;

    private View tvYoungView;
    private View tvSmartrankView;
    private View tvLocationView;

    @UiThread
    public TricalClassListFragment_ViewBinding(final TricalClassListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the quoted text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.tv_young, "field 'tvYoung' and method 'onViewClicked'");
        target.tvYoung = Utils.castView(view, R.id.tv_young, "field 'tvYoung'", TextView.class);
        // The view is kept so unbind can remove its listener even after the target's fields are
        // nulled.
        tvYoungView = view;
        // The debouncing listener drops a repeated click that arrives right after the first one,
        // so a double tap opens the popup once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_smartrank, "field 'tvSmartrank' and method 'onViewClicked'");
        target.tvSmartrank = Utils.castView(view, R.id.tv_smartrank, "field 'tvSmartrank'", TextView.class);
        tvSmartrankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        tvLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These views have no click handlers, so only the field is assigned and nothing is kept
        // for unbind.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.rlRank = Utils.findRequiredViewAsType(source, R.id.rl_rank, "field 'rlRank'", RelativeLayout.class);
        target.grayLayout = Utils.findRequiredView(source, R.id.gray_layout, "field 'grayLayout'");
        target.recyclerClasslist = Utils.findRequiredViewAsType(source, R.id.recycler_classlist, "field 'recyclerClasslist'", RecyclerView.class);
        target.listClasslist = Utils.findRequiredViewAsType(source, R.id.list_classlist, "field 'listClasslist'", ListView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        TricalClassListFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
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
        // Removing the listeners drops the views' references to the fragment through the click
        // callbacks.
        tvYoungView.setOnClickListener(null);
        tvYoungView=null;

        tvSmartrankView.setOnClickListener(null);
        tvSmartrankView=null;

        tvLocationView.setOnClickListener(null);
        tvLocationView=null;
    }
}
