/*
 * Shows group-buy offer items in a single-type list with name, type, course info, formatted
 * original price, address, label and a cover image. Every position reports view type 1, mapped to
 * item_pingtuangou_matchmain, and the count is the data list size.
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
 * 拼团特惠
 */

public class PintuantehuiAdapter extends BaseMultiItemQuickAdapter<WGetNewHomePageResp.PintuantehuiBean,BaseViewHolder> {

    public PintuantehuiAdapter(@Nullable List<WGetNewHomePageResp.PintuantehuiBean> data) {
        super(data);
        addItemType(1,R.layout.item_pingtuangou_matchmain);
    }

    @Override
    protected void convert(BaseViewHolder helper, WGetNewHomePageResp.PintuantehuiBean item) {
            bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, WGetNewHomePageResp.PintuantehuiBean bean) {
        // The original cost goes through PriceFormatter and appears after "￥ ", with a space.
        String price = PriceFormatter.getPrice(bean.getOriginalcost());
        // A null address is replaced with an empty string, so a reused row shows no address
        // instead of a previous value. Course info joins three attributes with " | ".
        helper.setText(R.id.tv_message,bean.getName())
                .setText(R.id.tv_classtype,bean.getTypeName())
                .setText(R.id.tv_courseinfo,bean.getFitpeople()+" | "+bean.getJichu()+" | "+bean.getClasstype())
                .setText(R.id.tv_price,"￥ "+price)
                .setText(R.id.tv_address,bean.getAddress()==null?"":bean.getAddress())
                .setText(R.id.tv_lable,bean.getLabel());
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
