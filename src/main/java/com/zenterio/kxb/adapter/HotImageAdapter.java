/*
 * Binds class cards from WGetStudyPageResp.WClassGetListsBean in a BaseMultiItemQuickAdapter that
 * has a single item type. convert casts each raw item to that bean and hands it to convertItem.
 * convertItem sets the card's outer margins by its position, then fills the image, name, comment
 * count, distance, type name and star rating.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrovio.mybase.util.DensityUtil;
import com.zenterio.kxb.KxbApplication;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetStudyPageResp;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.views.RatingBar;
import com.zenterio.kxb.views.YuanJiaoImageView;

import java.util.List;

public class HotImageAdapter extends BaseMultiItemQuickAdapter {

    // 半屏宽度减去边距
    private int itemWidth = KxbApplication.getContext().getResources().getDisplayMetrics().widthPixels / 2
            - DensityUtil.dip2px(KxbApplication.getContext(), 30);

    public HotImageAdapter(@Nullable List data) {
        super(data);
        // Registers type 1 with the hot image layout. getItemViewType returns 1 for every
        // position, so every row uses it.
        addItemType(1, R.layout.item_news_hot_image);

    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        // Counts only getData(), so only data rows are laid out.
        return getData().size();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a WClassGetListsBean, or the cast throws ClassCastException.
        WGetStudyPageResp.WClassGetListsBean classBean = (WGetStudyPageResp.WClassGetListsBean) item;
        convertItem(helper, classBean);
    }

    protected void convertItem(BaseViewHolder helper, final WGetStudyPageResp.WClassGetListsBean item) {

        // The first card gets a 7dp start margin, the last a 7dp end margin and the rest none; all
        // get 14dp top and bottom. With a single item only the first branch runs. Fresh
        // LayoutParams are set on each bind, so a reused view never keeps another position's edge
        // margins.
        if (helper.getAdapterPosition() == 0) {
            LinearLayout ll_content = helper.getView(R.id.ll_content);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll_content.getLayoutParams());
            params.setMargins(DensityUtil.dip2px(mContext, 7), DensityUtil.dip2px(mContext, 14), 0, DensityUtil.dip2px(mContext, 14));
            ll_content.setLayoutParams(params);
        } else if (helper.getAdapterPosition() == mData.size() - 1) {
            LinearLayout ll_content = helper.getView(R.id.ll_content);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll_content.getLayoutParams());
            params.setMargins(0, DensityUtil.dip2px(mContext, 14), DensityUtil.dip2px(mContext, 7), DensityUtil.dip2px(mContext, 14));
            ll_content.setLayoutParams(params);
        } else {
            LinearLayout ll_content = helper.getView(R.id.ll_content);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll_content.getLayoutParams());
            params.setMargins(0, DensityUtil.dip2px(mContext, 14), 0, DensityUtil.dip2px(mContext, 14));
            ll_content.setLayoutParams(params);
        }

        YuanJiaoImageView logo = helper.getView(R.id.img_class);
        ImageLoader.displayImage(item.getPhoto(), logo, ImageLoader.getOptions());
        helper.setText(R.id.tv_name, item.getName());
        // Appends "条" to the comment count.
        helper.setText(R.id.tv_commentcount, item.getCommentCount() + "条");
        helper.setText(R.id.tv_distance, item.getDistance());
        TextView tv_classtype = helper.getView(R.id.tv_classtype);
        // An empty or null type name hides the view rather than showing a blank box.
        if (TextUtils.isEmpty(item.getTypeName())) {
            tv_classtype.setVisibility(View.GONE);
        } else {
            tv_classtype.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_classtype, item.getTypeName());
        }
        RatingBar mRatingBar = helper.getView(R.id.ratingbar_synthesize);
        // A null or empty getStar shows no stars; any other non-numeric text throws here.
        mRatingBar.setStar(TextUtils.isEmpty(item.getStar()) ? 0f : Float.parseFloat(item.getStar()));
    }
}
