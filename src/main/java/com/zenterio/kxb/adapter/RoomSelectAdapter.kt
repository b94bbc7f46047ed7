/*
 * Binds each room search result into a row with its name, a 空闲 or 冲突 label colored by isIsfree,
 * and a check image whose selected state mirrors isIschoose. mSelectedPos is not consulted during
 * binding, so the check mark follows isIschoose alone.
 */
package com.zenterio.kxb.adapter

import android.graphics.Color
import android.support.annotation.LayoutRes
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenterio.kxb.R
import com.zenterio.kxb.http.response.WRoomSearchListResp

class RoomSelectAdapter(@LayoutRes layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {

    /**
     * Starts at -1 until setmSelectedPos stores a position.
     */
    var mSelectedPos = -1

    public override fun convert(helper: BaseViewHolder, any: Any) {
        bindItem(helper, any as WRoomSearchListResp.Item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: WRoomSearchListResp.Item) {
        helper.setText(R.id.tv_searchresult, item.roomname)
        val tvStatu = helper.getView<TextView>(R.id.tv_statu)
        if (item.isIsfree) {
            tvStatu.setText("空闲")
            tvStatu.setTextColor(Color.parseColor("#2FC23D"))
        } else {
            tvStatu.setTextColor(Color.parseColor("#F2424F"))
            tvStatu.setText("冲突")
        }
        val img_check = helper.getView<ImageView>(R.id.img_check)
        img_check.setSelected(item.isIschoose)
    }

    fun getmSelectedPos(): Int {
        return mSelectedPos
    }

    /**
     * Returns the stored value so a caller can set and read it in one expression.
     */
    fun setmSelectedPos(mSelectedPos: Int): Int {
        this.mSelectedPos = mSelectedPos
        return this.mSelectedPos
    }


}
