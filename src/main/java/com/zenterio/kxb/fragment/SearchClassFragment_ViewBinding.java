/*
 * Binds SearchClassFragment's list and empty view from its inflated layout and clears them again.
 * Both lookups require the views to exist, and unbind may run only once.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class SearchClassFragment_ViewBinding implements Unbinder {
    private SearchClassFragment target;

    @UiThread
    public SearchClassFragment_ViewBinding(SearchClassFragment target, View source) {
        this.target = target;

        target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchClassFragment target = this.target;
        // Because target is cleared right after this check, a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataList = null;
        target.empty_view = null;
    }
}
