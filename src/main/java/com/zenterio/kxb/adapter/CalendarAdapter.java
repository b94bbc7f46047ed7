/*
 * Binds each calendar entry of a BaseQuickAdapter list to one row of time range, class, lesson,
 * room and school texts, and registers two child views whose clicks reach the host through the
 * adapter's item-child click listener.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WKebiaoCalendarResp;

import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter<WKebiaoCalendarResp.MyCalendarsBean, BaseViewHolder> {

    public CalendarAdapter(@LayoutRes int layoutResId, List<WKebiaoCalendarResp.MyCalendarsBean> mydata) {
        super(layoutResId, mydata);
    }

    @Override
    protected void convert(BaseViewHolder helper, WKebiaoCalendarResp.MyCalendarsBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, WKebiaoCalendarResp.MyCalendarsBean bean) {
        // The time text is start and end joined by a tilde, e.g. 08:00 and 09:30 show as
        // 08:00~09:30.
        helper.setText(R.id.tv_time, bean.getTimezonestart() + "~" + bean.getTimezoneend());
        //班级名
        helper.setText(R.id.tv_message, "班级：" + bean.getSectionname());
        //科目
        helper.setText(R.id.tv_subject, "课程：" + bean.getLessonname());
        //教室
        helper.setText(R.id.tv_classroom, "教室：" + bean.getRoomname());
        //学校
        helper.setText(R.id.tv_school, "学校：" + bean.getSchoolName());
        // Both detail buttons are registered as child-click ids, so the host tells them apart by
        // view id.
        helper.addOnClickListener(R.id.tv_detailofclass).addOnClickListener(R.id.tv_detailofcourse);
    }


}
