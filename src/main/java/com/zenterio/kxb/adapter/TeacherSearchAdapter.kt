/*
 * Binds teacher search results: name, sex, subject, a status label, and a check image. The status
 * label reads free in green or conflict in red, depending on isIsfree. The check image follows the
 * item's isIschoose flag. The selectedPos field, starting at -1, is kept through two equivalent
 * getter/setter pairs but is never read while binding.
 */
package com.zenterio.kxb.adapter

import android.graphics.Color
import android.support.annotation.LayoutRes
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenterio.kxb.R
import com.zenterio.kxb.http.response.WTeacherSearchListResp

class TeacherSearchAdapter(@LayoutRes layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {

    /**
     * -1 stands for no stored position.
     */
    private var selectedPos = -1

    override fun convert(helper: BaseViewHolder, o1: Any) {
        convertItem(helper, o1 as WTeacherSearchListResp.Item)
    }

    fun getMSelectedPos(): Int {
        return selectedPos
    }

    fun setMSelectedPos(pos: Int) {
        this.selectedPos = pos
    }


    protected fun convertItem(helper: BaseViewHolder, item: WTeacherSearchListResp.Item) {
        helper.setText(R.id.tv_name, item.name)
        helper.setText(R.id.tv_sex, item.sex)
        helper.setText(R.id.tv_projiect, item.subject)
        val statu=helper.getView<TextView>(R.id.tv_statu)
        // Both branches set the text and the colour, so a recycled label never keeps the other
        // state's colour.
        if (item.isIsfree){
            statu.text="空闲"
            statu.setTextColor(Color.parseColor("#2FC23D"))
        }else{
            statu.setTextColor(Color.parseColor("#F2424F"))
            statu.text="冲突"
        }
        val check = helper.getView<ImageView>(R.id.img_check)
        // Selection is shown from the item itself, so changing it means updating isIschoose and
        // rebinding the row.
        check.isSelected = item.isIschoose
    }

    fun getmSelectedPos(): Int {
        return selectedPos
    }

    /**
     * Returns the value just stored.
     */
    fun setmSelectedPos(postion: Int): Int {
        this.selectedPos = postion
        return selectedPos
    }
}
