/*
 * Binds one attendance row per list item. It casts the item to KeciInfoResp.KaoqinpeoplesBean,
 * fills in the name and the trimmed remaining count, and marks at most one of the three status
 * labels as selected. It then registers child click listeners on the remarks image and the three
 * labels, so the host receives each tap with the view id.
 */
package com.zenterio.kxb.adapter

import android.support.annotation.LayoutRes
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenterio.kxb.R
import com.zenterio.kxb.http.response.KeciInfoResp

class AttendanceAdapter2(@LayoutRes layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, o1: Any) {
        // The cast throws ClassCastException if the adapter's data holds any other type.
        convertItem(helper,o1 as KeciInfoResp.KaoqinpeoplesBean)
    }

    protected fun convertItem(helper: BaseViewHolder, item: KeciInfoResp.KaoqinpeoplesBean) {
        helper.setText(R.id.tv_name, item.contactname)
        // Drop the first two and the last two characters of the remaining count text
        val count = item.shenyucount.substring(2, item.shenyucount.length - 2)
        helper.setText(R.id.tv_residue, count)
        val daoke = helper.getView<TextView>(R.id.tv_daoke)
        val kuangke = helper.getView<TextView>(R.id.tv_kuangke)
        val qingjia = helper.getView<TextView>(R.id.tv_qingjia)
        // Every branch sets all three labels, because recycled holders keep the previous row's
        // selection. A status outside 0..3 matches no branch and leaves that old selection
        // showing.
        when (item.kaoqinstatus) {
            0 -> {
                daoke.isSelected = false
                kuangke.isSelected = false
                qingjia.isSelected = false
            }
            1 -> {
                daoke.isSelected = true
                kuangke.isSelected = false
                qingjia.isSelected = false
            }
            2 -> {
                daoke.isSelected = false
                kuangke.isSelected = true
                qingjia.isSelected = false
            }
            3 -> {
                daoke.isSelected = false
                kuangke.isSelected = false
                qingjia.isSelected = true
            }
        }
        // These clicks reach the adapter's child click listener, and the view id tells the host
        // which action was tapped.
        helper.addOnClickListener(R.id.img_remarks)
                .addOnClickListener(R.id.tv_kuangke)
                .addOnClickListener(R.id.tv_qingjia)
                .addOnClickListener(R.id.tv_daoke)
    }
}
