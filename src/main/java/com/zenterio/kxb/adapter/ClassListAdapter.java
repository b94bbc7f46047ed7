/*
 * Binds class items for a BaseQuickAdapter list: logo, name, comment count, distance, type name,
 * address, an optional gift line and a star rating.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetClassListResp;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.views.RatingBar;

/**
 * 班级列表适配器
 */

public class ClassListAdapter extends BaseQuickAdapter<WGetClassListResp.ItemBean, BaseViewHolder> {

    private Context context;

    public ClassListAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WGetClassListResp.ItemBean item) {
            bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, WGetClassListResp.ItemBean bean) {
        ImageView imageView=helper.getView(R.id.img_logo);
        ImageLoader.displayImage(bean.getPhoto(),imageView, ImageLoader.getOptions());
        // The comment count gets the 条 suffix, e.g. 12 shows as 12条.
        helper.setText(R.id.tv_message,bean.getName())
                .setText(R.id.tv_commentcount,bean.getCommentCount()+"条")
                .setText(R.id.tv_distance,bean.getDistance())
                .setText(R.id.tv_typename,bean.getTypeName());
        LinearLayout ll_gift = helper.getView(R.id.ll_gift);
        helper.setText(R.id.tv_address,bean.getAddress());
        // The gift row is hidden for a null or empty liping value and shown with its text
        // otherwise. Both branches set visibility because rows are reused.
        if (bean.getLiping()==null||TextUtils.isEmpty(bean.getLiping())){
            ll_gift.setVisibility(View.GONE);
        }else {
            ll_gift.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_liping,bean.getLiping());
        }
        RatingBar ratingBar=helper.getView(R.id.ratingbar_synthesize);
        // The star string is parsed as a float, e.g. "4.5" gives 4.5 stars. A null or non-numeric
        // value makes parseFloat throw.
        ratingBar.setStar(Float.parseFloat(bean.getStar()));
    }
}
