/*
 * Binds school items for a BaseQuickAdapter list: logo, name, comment count, distance, address and
 * a star rating.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetSchoolListResp;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.views.RatingBar;

/**
 * 学校列表界面适配器
 */

public class SchoolListAdapter extends BaseQuickAdapter<WGetSchoolListResp.ItemBean, BaseViewHolder> {

    private Context context;

    public SchoolListAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WGetSchoolListResp.ItemBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, WGetSchoolListResp.ItemBean bean) {
        ImageView imageView=helper.getView(R.id.img_logo);
        ImageLoader.displayImage(bean.getPhoto(),imageView, ImageLoader.getOptions());
        // The count gets the 条 suffix, e.g. 5 shows 5条. The address text comes from getAdress.
        helper.setText(R.id.tv_name,bean.getName())
                .setText(R.id.tv_commentcount,bean.getCommentCount()+"条")
                .setText(R.id.tv_distance,bean.getDistance())
                .setText(R.id.tv_address,bean.getAdress());
        RatingBar ratingBar=helper.getView(R.id.ratingbar_synthesize);
        // The star string is parsed as a float, e.g. "3.5" gives 3.5 stars. Unlike the empty check
        // in ClassListViewAdapter, a null or non-numeric value here makes parseFloat throw.
        ratingBar.setStar(Float.parseFloat(bean.getStar()));
    }
}
