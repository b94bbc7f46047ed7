/*
 * Shows the contacts of a calendar entry, one name per row, by filling tv_name from each contact's
 * getCname in the BaseListAdapter setViewDetails hook.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetMyCalendarResp;

/**
 * 日程适配条目
 */

public class CalendarContactViewAdapter  extends BaseListAdapter<WGetMyCalendarResp.ContactsinfosBean> {


    public CalendarContactViewAdapter(Context context, @LayoutRes int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void setViewDetails(ViewHolder helper, WGetMyCalendarResp.ContactsinfosBean item) {
        helper.setText(R.id.tv_name,item.getCname());
    }
}
