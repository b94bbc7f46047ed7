/*
 * Shows price-cut offer items in a single-type list with name, type, course info, formatted price,
 * address, label and a cover image. Every position reports view type 1, mapped to
 * item_jianjiatehui_matchmain, and the count is the data list size.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetNewHomePageResp;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.util.PriceFormatter;
import com.zenterio.kxb.views.YuanJiaoImageView;

import java.util.List;

/**
 * 减价特惠
 */

public class JianjiatehuiAdapter extends BaseMultiItemQuickAdapter<WGetNewHomePageResp.JianjiatehuiBean,BaseViewHolder> {

    public JianjiatehuiAdapter(@Nullable List<WGetNewHomePageResp.JianjiatehuiBean> data) {
        super(data);
        addItemType(1,R.layout.item_jianjiatehui_matchmain);
    }

    @Override
    protected void convert(BaseViewHolder helper, WGetNewHomePageResp.JianjiatehuiBean item) {
            bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, WGetNewHomePageResp.JianjiatehuiBean bean) {
        // The price text comes from the original cost through PriceFormatter and is shown after "￥
        // ", with a space.
        String price = PriceFormatter.getPrice(bean.getOriginalcost());
        // Course info joins fitpeople, jichu and classtype with " | ", e.g. A | B | C. Address and
        // label are passed on as returned.
        helper.setText(R.id.tv_message,bean.getName())
                .setText(R.id.tv_classtype,bean.getTypeName())
                .setText(R.id.tv_courseinfo,bean.getFitpeople()+" | "+bean.getJichu()+" | "+bean.getClasstype())
                .setText(R.id.tv_price,"￥ "+price)
                .setText(R.id.tv_address,bean.getAddress())
                .setText(R.id.tv_lable,bean.getLabel());
        // The cover loads into a YuanJiaoImageView with the shared ImageLoader options.
        YuanJiaoImageView img_class= helper.getView(R.id.img_class);
        ImageLoader.displayImage(bean.getPhoto(), img_class, ImageLoader.getOptions());
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }
}
