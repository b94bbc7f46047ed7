/*
 * Binds one class section's lesson report rows into the layout given to the constructor: the
 * section name, the date with start and end times, the attended and expected counts, and whether
 * the lesson was signed in.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.SectionInfoResp;

/** Lesson rows of one class section: date and time, attendance and whether it was signed in. */
public class AlreadyClassAdapter extends BaseQuickAdapter<SectionInfoResp.ShangkereportBean, BaseViewHolder> {

    public AlreadyClassAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionInfoResp.ShangkereportBean item) {
        helper.setText(R.id.tv_grade, item.getSectionname());
        // Shows the date, then the start and end times joined by "~".
        helper.setText(R.id.tv_time_s, item.getLessontime() + " " + item.getTimezonestart() + "~" + item.getTimezoneend());
        helper.setText(R.id.tv_yindaoshidaonum, "实到/应到：" + item.getShidaocount() + "/" + item.getYingdaocount());
        // Only the signed-in flag picks between the two labels.
        helper.setText(R.id.tv_status, item.isIsqiandao() ? "已签到" : "未签到");
    }
}
