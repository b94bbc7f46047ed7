/*
 * Fills class rows of a BaseListAdapter list through a ViewHolder: logo, name, comment count,
 * distance and address. The type label and the gift row are each hidden when their text is null or
 * empty, and the row ends with a star rating.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetClassListResp;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.views.RatingBar;

/**
 * 班级列表界面适配器
 */

public class ClassListViewAdapter extends BaseListAdapter<WGetClassListResp.ItemBean> {



    public ClassListViewAdapter(Context context, @LayoutRes int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void setViewDetails(ViewHolder helper, WGetClassListResp.ItemBean item) {
        ImageView imageView=helper.getView(R.id.img_logo);
        ImageLoader.displayImage(item.getPhoto(),imageView, ImageLoader.getOptions());
        helper.setText(R.id.tv_message,item.getName());
        // The count text adds the 条 suffix, e.g. 7 becomes 7条.
        helper.setText(R.id.tv_commentcount,item.getCommentCount()+"条");
        helper.setText(R.id.tv_distance,item.getDistance());
        // Visibility is set in both branches, so a reused row that had a type name does not keep
        // showing it for an item without one.
        if (item.getTypeName()==null||TextUtils.isEmpty(item.getTypeName())){
            helper.setVisible(R.id.tv_typename,View.GONE);
        }else
        {
            helper.setVisible(R.id.tv_typename,View.VISIBLE);
            helper.setText(R.id.tv_typename,item.getTypeName());
        }
        LinearLayout  llGift=helper.getView(R.id.ll_gift);
        helper.setText(R.id.tv_address,item.getAddress());
        // The same rule applies to the gift row: a null or empty liping hides the whole ll_gift
        // block, and otherwise the block is shown with the text.
        if (item.getLiping()==null||TextUtils.isEmpty(item.getLiping())){
            llGift.setVisibility(View.GONE);
        }else {
            llGift.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_liping,item.getLiping());
        }
        RatingBar ratingBar = helper.getView(R.id.ratingbar_synthesize);
        // A null or empty star value shows no stars; any other non-numeric text throws.
        ratingBar.setStar(TextUtils.isEmpty(item.getStar()) ? 0f : Float.parseFloat(item.getStar()));
    }
}
