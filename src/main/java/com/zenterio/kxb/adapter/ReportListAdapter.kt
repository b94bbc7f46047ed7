/*
 * Binds each class report item into a row showing section, lesson, the date with its start~end
 * time, and attended over expected counts.
 */
package com.zenterio.kxb.adapter

import android.support.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenterio.kxb.R
import com.zenterio.kxb.http.response.WshangkeReprotListResp

class ReportListAdapter(@LayoutRes layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {


    public override fun convert(helper: BaseViewHolder, any: Any) {
        // Every item must be a WshangkeReprotListResp.Item or this cast fails.
        bindItem(helper, any as WshangkeReprotListResp.Item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: WshangkeReprotListResp.Item) {
        helper.setText(R.id.tv_grade, item.sectionname)
        helper.setText(R.id.tv_course, item.lessonname)
        helper.setText(R.id.tv_time_s, item.lessontime + " " + item.timezonestart + "~" + item.timezoneend)
        // With shidaocount 18 and yingdaocount 20 the row reads 实到/应到：18/20.
        helper.setText(R.id.tv_yindaoshidaonum, "实到/应到：" + item.shidaocount + "/" + item.yingdaocount)
    }


}
