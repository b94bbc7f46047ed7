package com.zenterio.kxb.adapter

import android.support.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenterio.kxb.R
import com.zenterio.kxb.http.response.WShangkejinduListResp

/**
 * Binds session rows. Every item must be a KeciinfosBean or the cast in convert throws.
 */
class CourseProgressAdapter(@LayoutRes layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {


    public override fun convert(helper: BaseViewHolder, any: Any) {
        bindItem(helper, any as WShangkejinduListResp.JinduinfosBean.KeciinfosBean)
    }

    protected fun bindItem(helper: BaseViewHolder, item: WShangkejinduListResp.JinduinfosBean.KeciinfosBean) {
        // Date followed by weekday in brackets, then start and end times joined by a hyphen.
        helper.setText(R.id.tv_time, item.lessontime + " (" + item.lessonweek + ")")
        helper.setText(R.id.tv_time_s, item.timezonestart + "-" + item.timezoneend)
        helper.setText(R.id.tv_grade, "课程：" + item.sectionname)
        helper.setText(R.id.tv_teacher, "教师：" + item.teachername)
        helper.setText(R.id.tv_room, "教室：" + item.roomname)
        // A click on this child is routed to the adapter's child click listener, so the host
        // handles it rather than the row.
        helper.addOnClickListener(R.id.img_phone)
    }

}
