/*
 * Wires the fragment's annotated fields to views found in its root layout, and routes taps on the
 * month and today headers to onClick. ButterKnife.bind in onCreateView constructs it. unbind
 * clears the fields, detaches both listeners and can run only once.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zenterio.kxb.R;

public class MyApplyMainFragment_ViewBinding implements Unbinder {
    private MyApplyMainFragment target;

    /**
     * Kept so unbind can detach the click listeners it set.
     */
    private View viewHeadMonth;
    private View viewHeadToday;

    @UiThread
    public MyApplyMainFragment_ViewBinding(final MyApplyMainFragment target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if the layout lacks the id, with a message naming the
        // field. The layout must therefore contain every bound id.
        target.headYear = Utils.findRequiredViewAsType(source, R.id.head_year, "field 'headYear'", TextView.class);
        // A single lookup serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.head_month, "field 'headMonth' and method 'onClick'");
        target.headMonth = Utils.castView(view, R.id.head_month, "field 'headMonth'", TextView.class);
        viewHeadMonth = view;
        // DebouncingOnClickListener drops further clicks until the first one has been handled, so
        // rapid taps call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.head_today, "field 'headToday' and method 'onClick'");
        target.headToday = Utils.castView(view, R.id.head_today, "field 'headToday'", ImageView.class);
        viewHeadToday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.headDate = Utils.findRequiredViewAsType(source, R.id.head_date, "field 'headDate'", RelativeLayout.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", LinearLayout.class);
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyApplyMainFragment target = this.target;
        // Clearing target first makes a second unbind hit this check and throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the fragment no longer holds views after it is unbound.
        target.headYear = null;
        target.headMonth = null;
        target.headToday = null;
        target.headDate = null;
        target.calendarView = null;
        target.dataList = null;
        target.calendarLayout = null;
        target.emptyView = null;
        target.frame = null;
        target.statusBar = null;

        // Removing the listeners drops the anonymous classes that reference the fragment.
        viewHeadMonth.setOnClickListener(null);
        viewHeadMonth = null;
        viewHeadToday.setOnClickListener(null);
        viewHeadToday = null;
    }
}
