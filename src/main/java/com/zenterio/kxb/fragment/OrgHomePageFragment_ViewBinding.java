/*
 * Connects OrgHomePageFragment's dataList field to the ListView with id data_list in the inflated
 * view, and unbind clears it again; unbind works only once, and a second call throws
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

public class OrgHomePageFragment_ViewBinding implements Unbinder {

    private OrgHomePageFragment target;

    @UiThread
    public OrgHomePageFragment_ViewBinding(OrgHomePageFragment target, View source) {
        this.target = target;

        // Fails when the layout has no data_list view or when that view is not a ListView.
        target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgHomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataList = null;
    }
}
