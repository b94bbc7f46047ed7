/*
 * Binds OrgListFragment's dataList (a ListView) and empty_view to their ids in the inflated
 * layout, failing if either is absent or dataList has the wrong type, and unbind nulls both
 * fields. The binding holds its target until unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class OrgListFragment_ViewBinding implements Unbinder {

    private OrgListFragment target;

    @UiThread
    public OrgListFragment_ViewBinding(OrgListFragment target, View source) {
        this.target = target;

        target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataList = null;
        target.empty_view = null;
    }
}
