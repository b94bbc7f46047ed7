/*
 * Binds each WKeshiInfoListResp.KeshiinfosBean to a row, showing its datetime as the title and its
 * keshi value as the number.
 */
package com.zenterio.kxb.adapter

import android.support.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenterio.kxb.R
import com.zenterio.kxb.http.response.WKeshiInfoListResp

class DepartmentInfoAdapter(@LayoutRes layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, o1: Any) {
        convertItem(helper, o1 as WKeshiInfoListResp.KeshiinfosBean)
    }


    protected fun convertItem(helper: BaseViewHolder, item: WKeshiInfoListResp.KeshiinfosBean) {
        helper.setText(R.id.tv_title, item.datetime)
        // toString makes setText take the value as text; passing an Int directly would select the
        // string-resource overload instead.
        helper.setText(R.id.tv_num, item.keshi.toString())
    }
}
