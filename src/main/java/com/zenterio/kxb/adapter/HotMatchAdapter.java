/*
 * Binds a hot-match item to a BaseQuickAdapter row: title, time, place, price text and type name,
 * then a status icon and the first picture from the item's photo list. PriceFormatter formats the
 * price once, and the result is compared with the literal "免费" to decide whether the two price
 * views show.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetMatchHomePageResp;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.util.JsonUtils;
import com.zenterio.kxb.util.PriceFormatter;
import com.zenterio.kxb.views.YuanJiaoImageView;

import java.util.List;

/**
 * Describe：热门活动
 */
public class HotMatchAdapter extends BaseQuickAdapter<WGetMatchHomePageResp.WGetMatchListsBean,BaseViewHolder> {
    private Context context;
    @Override
    protected void convert(BaseViewHolder helper, WGetMatchHomePageResp.WGetMatchListsBean item) {
        bindMatch(helper,item);
    }

    public HotMatchAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    protected void bindMatch(BaseViewHolder helper, WGetMatchHomePageResp.WGetMatchListsBean item){
        String price = PriceFormatter.getPrice(item.getMatchCost());
        helper.setText(R.id.tv_hot_match_title,item.getMatchName());
        helper.setText(R.id.tv_hot_match_time,"比赛时间："+item.getMatchTime());
        // A null or empty location still shows the label, with nothing after it.
        helper.setText(R.id.tv_hot_match_sponsor,"比赛地点："+(TextUtils.isEmpty(item.getLocationName())?"":item.getLocationName()));
        helper.setText(R.id.tv_hot_match_price, PriceFormatter.getPrice(item.getMatchCost()));
        helper.setText(R.id.tv_typename,item.getMatchTypeName());

        TextView tv1=helper.getView(R.id.tv_hot_match_price_1);
        TextView tv2=helper.getView(R.id.tv_hot_match_price_2);
        // Both views use the same test: when the formatted price is "免费" both are GONE, otherwise
        // both are VISIBLE.
        tv1.setVisibility("免费".equals(price)? View.GONE:View.VISIBLE);
        tv2.setVisibility(!"免费".equals(price)? View.VISIBLE:View.GONE);

        YuanJiaoImageView iv_hot_match=helper.getView(R.id.iv_hot_match);
        ImageView ll_hot_match_status=helper.getView(R.id.ll_hot_match_status);

        // Any status other than the two matched strings, null included, falls through to the third
        // icon.
        if ("报名中".equals(item.getSaishiStatus())){
            ll_hot_match_status.setImageResource(R.mipmap.ic_match_apply_start);
        }else if ("报名结束".equals(item.getSaishiStatus())){
            ll_hot_match_status.setImageResource(R.mipmap.ic_match_apply_over);
        }else {
            ll_hot_match_status.setImageResource(R.mipmap.ic_match_apply_nostar);
        }

        // The photos arrive as a JSON array string, and only the first entry is displayed; a null
        // or empty parse result passes an empty URL to the loader.
        List<String> photoList=JsonUtils.parseArray(item.getMatchPhotos(),String.class);
        ImageLoader.displayImage(photoList==null||photoList.isEmpty()?"":photoList.get(0),iv_hot_match,ImageLoader.getOptions());

    }
}
