/*
 * Binds timetable entries of a BaseQuickAdapter list to rows showing the time range, section name
 * and classroom. No click targets are registered.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetJiaoWuHomePageResp;

/**
 * 课表适配器
 */

public class KebiaoAdapter extends BaseQuickAdapter<WGetJiaoWuHomePageResp.XuexiaosBean.KebiaosBean, BaseViewHolder> {
    public KebiaoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WGetJiaoWuHomePageResp.XuexiaosBean.KebiaosBean item) {
            bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, WGetJiaoWuHomePageResp.XuexiaosBean.KebiaosBean bean) {
        // The time text is start and end joined by a tilde, e.g. 14:00~15:40. The values are set
        // as returned, with no null handling.
        helper.setText(R.id.tv_kebiaotime,bean.getTimestart()+"~"+bean.getTimeend())
                .setText(R.id.tv_kebiaoname,bean.getSectionname())
                .setText(R.id.tv_kebiaoclassroom,bean.getRoomname());
    }
}
