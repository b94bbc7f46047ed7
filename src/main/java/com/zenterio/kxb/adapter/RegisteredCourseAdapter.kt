/*
 * Binds each registered course, a MybaomingsBean, into a row with contact, school, time, a
 * lessons-taken count over total days with a matching progress bar, and a status icon chosen from
 * jiekestatus. Two buttons open screens keyed by this item. The detail button starts
 * CourseInfoActivity with mid as extra_id, and the course-detail button starts
 * DetailOfRegisterCourseActivity with orderId as orderid.
 */
package com.zenterio.kxb.adapter

import android.content.Intent
import android.support.annotation.LayoutRes
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenterio.kxb.R
import com.zenterio.kxb.activity.CourseInfoActivity
import com.zenterio.kxb.activity.DetailOfRegisterCourseActivity
import com.zenterio.kxb.http.response.WGetMyBaomingResp

class RegisteredCourseAdapter(@LayoutRes layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {

    public override fun convert(helper: BaseViewHolder,item: Any) {
        // Items of any other type fail this cast.
        bindItem(helper, item as WGetMyBaomingResp.MybaomingsBean)
    }


    protected fun bindItem(holder: BaseViewHolder, item: WGetMyBaomingResp.MybaomingsBean) {
        val tvDetail = holder.getView<TextView>(R.id.tv_detail)
        val tvDetailofcourse = holder.getView<TextView>(R.id.tv_detailofcourse)
        val progressBar = holder.getView<ProgressBar>(R.id.progressbar)
        var imageView = holder.getView<ImageView>(R.id.img_lessonstatu)
        holder.setText(R.id.people_content, item.contacts)
        holder.setText(R.id.address_content, item.schoolName)
        holder.setText(R.id.tv_time_s, item.matchTime)
        // Example: yishangkecount 3 and totalkeshicount 10 show 3 and /10天, and the bar gets
        // progress 3 with max 10.
        holder.setText(R.id.tv_yishangkecount, item.yishangkecount.toString() + "")
        holder.setText(R.id.tv_totalkeshicount, "/" + item.totalkeshicount + "天")
        progressBar.setProgress(item.yishangkecount)
        progressBar.setMax(item.totalkeshicount)
        // A jiekestatus other than the four listed leaves the icon background as it was.
        if (TextUtils.equals(item.jiekestatus, "在读")) {
            imageView!!.setBackgroundResource(R.mipmap.ic_reading)
        } else if (TextUtils.equals(item.jiekestatus, "停课")) {
            imageView!!.setBackgroundResource(R.mipmap.ic_stop)
        } else if (TextUtils.equals(item.jiekestatus, "结课")) {
            imageView!!.setBackgroundResource(R.mipmap.ic_finsh)
        } else if (TextUtils.equals(item.jiekestatus, "退款")) {
            imageView!!.setBackgroundResource(R.mipmap.ic_payback)
        }

        // Both listeners capture item, so rebinding a reused holder swaps in the new row's ids.
        tvDetail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(mContext, CourseInfoActivity::class.java)
                intent.putExtra("extra_id", item.mid)
                mContext.startActivity(intent)
            }
        })
        holder.setText(R.id.title, item.productName)

        tvDetailofcourse.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(mContext, DetailOfRegisterCourseActivity::class.java)
                intent.putExtra("orderid", item.orderId)
                mContext.startActivity(intent)
            }
        })
    }
}
