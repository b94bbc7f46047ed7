/*
 * Binds rows of lessons already held, in the layout given to the constructor: the section, the
 * lesson name, the date with its time span, and the attended and expected counts.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WshangkeReprotListResp;

/** Rows of lessons already held (the ReportListAdapter fields, in the item_classed row). */
public class HistoryGotoClassAdapter extends BaseQuickAdapter<WshangkeReprotListResp.Item, BaseViewHolder> {

    public HistoryGotoClassAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WshangkeReprotListResp.Item item) {
        helper.setText(R.id.tv_grade, item.getSectionname());
        helper.setText(R.id.tv_course, item.getLessonname());
        helper.setText(R.id.tv_time_s, item.getLessontime() + " " + item.getTimezonestart() + "~" + item.getTimezoneend());
        // Shows the attended count first, then the expected count; for example, "实到/应到：18/20".
        helper.setText(R.id.tv_yindaoshidaonum, "实到/应到：" + item.getShidaocount() + "/" + item.getYingdaocount());
    }
}
