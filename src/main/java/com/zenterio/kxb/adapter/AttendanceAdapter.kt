/*
 * Binds each attendance record, a KeciinfosBean, into a lesson row: the lesson date with its
 * weekday, the start-end time, class, teacher and room, then the attendance status text. The
 * status string picks the text color, and only the 请假 status reveals the second status view,
 * filled with bukestatus and colored by its value. A tap on img_phone goes to the adapter's child
 * click listener rather than being handled here.
 */
package com.zenterio.kxb.adapter

import android.graphics.Color
import android.support.annotation.LayoutRes
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenterio.kxb.R
import com.zenterio.kxb.http.response.WShangkejinduListResp

class AttendanceAdapter(@LayoutRes layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {


    public override fun convert(helper: BaseViewHolder, any: Any) {
        // The list holds Any, so every item must be a KeciinfosBean; any other type fails this
        // cast with a ClassCastException.
        bindItem(helper, any as WShangkejinduListResp.JinduinfosBean.KeciinfosBean)
    }

    protected fun bindItem(helper: BaseViewHolder, item: WShangkejinduListResp.JinduinfosBean.KeciinfosBean) {
        helper.setText(R.id.tv_time, item.lessontime + " (" + item.lessonweek + ")")
        helper.setText(R.id.tv_time_s, item.timezonestart + "-" + item.timezoneend)
        helper.setText(R.id.tv_grade, "班级：" + item.sectionname)
        helper.setText(R.id.tv_teacher, "教师：" + item.teachername)
        helper.setText(R.id.tv_room, "教室：" + item.roomname)
        helper.setText(R.id.tv_kaoqinstatus, item.kaoqingstatus)
        helper.addOnClickListener(R.id.img_phone)

        val tvStatu = helper.getView<TextView>(R.id.tv_kaoqinstatus)
        val tvStatu2 = helper.getView<TextView>(R.id.tv_bukestatus)
        // Each branch both colors the status and sets the bukestatus view's visibility, because a
        // reused holder may still be showing that view from an earlier 请假 row.
        when (item.kaoqingstatus) {
            "到课" -> {
                tvStatu.setTextColor(Color.parseColor("#47D762"))
                tvStatu2.visibility = View.GONE
            }
            "旷课" -> {
                tvStatu.setTextColor(Color.parseColor("#F13131"))
                tvStatu2.visibility = View.GONE
            }
            "未点名" -> {
                tvStatu.setTextColor(Color.parseColor("#666666"))
                tvStatu2.visibility = View.GONE
            }
            "请假" -> {
                tvStatu.setTextColor(Color.parseColor("#F1B924"))
                tvStatu2.visibility = View.VISIBLE
                helper.setText(R.id.tv_bukestatus, item.bukestatus)
                when (item.bukestatus) {
                    "已安排" -> tvStatu2.setTextColor(Color.parseColor("#F1B924"))
                    "待安排" -> tvStatu2.setTextColor(Color.parseColor("#F13131"))
                    "已补课" -> tvStatu2.setTextColor(Color.parseColor("#47D762"))
                    "标记已补" -> tvStatu2.setTextColor(Color.parseColor("#47D762"))
                }
            }
        }
    }
}
