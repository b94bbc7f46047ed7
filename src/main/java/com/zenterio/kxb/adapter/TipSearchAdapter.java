/*
 * Shows AMap input tips, with the search keyword highlighted in each tip's name and the tip's
 * address below it.
 */
package com.zenterio.kxb.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.text.Spanned;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrovio.mybase.util.KeywordHighlightUtil;
import com.zenterio.kxb.R;

/**
 * 提示搜索适配器
 */

public class TipSearchAdapter extends BaseQuickAdapter<Tip, BaseViewHolder>  {

    /**
     * This must be set through setKeyWord before rows bind, because a null keyword makes split
     * throw.
     */
    private String  keyword;

    public TipSearchAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setKeyWord(String keyword){
        this.keyword=keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, Tip bean) {
        String  name = bean.getName();
        // The keyword is split on runs of whitespace, e.g. "park  gate" gives park and gate, and
        // each part is highlighted in #F1B924.
        String[] keywords=keyword.split("\\s+");
        Spanned spanned= KeywordHighlightUtil.matcherSearchTitle(Color.parseColor("#F1B924"),name,keywords);
        helper.setText(R.id.tv_name,spanned)
                .setText(R.id.tv_address,bean.getAddress());
    }
}
