/*
 * Lists AMap POI search results in a BaseQuickAdapter, showing only each PoiItem's title in
 * tv_vicinityaddress. No other fields or click targets are bound.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.LayoutRes;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterio.kxb.R;

/**
 *  Poi列表适配器
 */

public class PoiItemAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public PoiItemAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
            bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, PoiItem bean) {
        helper.setText(R.id.tv_vicinityaddress,bean.getTitle());
    }
}
