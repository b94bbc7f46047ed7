/*
 * Binds lesson rows: the lesson date, the start~end time range, and actual/expected attendance
 * counts. A check image mirrors each item's own isIschoose flag. The selectedPos field, starting
 * at -1, is stored and read through two equivalent getter/setter pairs, but binding never consults
 * it, so the check mark depends only on the item flag.
 */
package com.zenterio.kxb.adapter

import android.support.annotation.LayoutRes
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenterio.kxb.R
import com.zenterio.kxb.http.response.WbukechooseListResp

class LessonChooseAdapter(@LayoutRes layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {

    /**
     * -1 stands for no stored position.
     */
    private var selectedPos = -1

    override fun convert(helper: BaseViewHolder, o: Any) {
        convertItem(helper, o as WbukechooseListResp.Item)
    }

    fun getMSelectedPos(): Int {
        return selectedPos
    }

    fun setMSelectedPos(pos: Int) {
        this.selectedPos = pos
    }


    protected fun convertItem(helper: BaseViewHolder, item: WbukechooseListResp.Item) {
        helper.setText(R.id.tv_title, item.lessontime)
        // For example, timestart "08:00" and timeend "09:45" render as "08:00~09:45".
        helper.setText(R.id.tv_time, item.timestart + "~" + item.timeend)
        helper.setText(R.id.tv_yingdaoshidao, "实到/应到：" + item.shidaocount + "/" + item.yingdaocount)
        val check = helper.getView<ImageView>(R.id.img_check)
        check.isSelected = item.isIschoose
    }

    fun getmSelectedPos(): Int {
        return selectedPos
    }

    /**
     * Returns the value just stored, so a caller can assign and read it in one expression.
     */
    fun setmSelectedPos(postion: Int): Int {
        this.selectedPos = postion
        return selectedPos
    }
}
