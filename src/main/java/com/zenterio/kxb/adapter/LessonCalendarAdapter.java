/*
 * Binds one lesson-calendar entry to a BaseQuickAdapter row and registers the detail button as a
 * child click, so the screen's item-child listener receives taps on it.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WMyLessonCalendarResp;

import java.util.List;

public class LessonCalendarAdapter extends BaseQuickAdapter<WMyLessonCalendarResp.MyLessonCalendarsBean,BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, WMyLessonCalendarResp.MyLessonCalendarsBean item) {
        bindLesson(helper,item);
    }

    public LessonCalendarAdapter(@LayoutRes int layoutResId, List<WMyLessonCalendarResp.MyLessonCalendarsBean> layoutList) {
        super(layoutResId,layoutList);
    }

    protected void bindLesson(BaseViewHolder helper, WMyLessonCalendarResp.MyLessonCalendarsBean item){
        // Joins the date and the time range with two spaces and " ~ ", e.g. lesson time T, start S
        // and end E show as "T  S ~ E".
        helper.setText(R.id.tv_time, item.getLessontime()+"  "+item.getTimeZoneStart()+" ~ "+item.getTimeZoneEnd());
        helper.setText(R.id.tv_title,item.getLessonname());
        helper.setText(R.id.tv_studentname, "学  员："+item.getContactname());
        helper.setText(R.id.tv_address,"学  校："+item.getSchoolname());
        helper.setText(R.id.tv_status,item.getKaoqinstatus());
        helper.addOnClickListener(R.id.tv_detailofclass);
    }
}
