/*
 * Fills school rows of a BaseListAdapter list through a ViewHolder: logo, name, comment count,
 * distance, address, star rating and a row of text labels.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.donkingliang.labels.LabelsView;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetSchoolListResp;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.views.RatingBar;

import java.util.ArrayList;

/**
 * 学校列表界面适配器
 */

public class SchoolListViewAdapter extends BaseListAdapter<WGetSchoolListResp.ItemBean> {


    public SchoolListViewAdapter(Context context, @LayoutRes int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void setViewDetails(ViewHolder helper, WGetSchoolListResp.ItemBean item) {
        ImageView imageView=helper.getView(R.id.img_logo);
        ImageLoader.displayImage(item.getPhoto(),imageView, ImageLoader.getOptions());
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_commentcount,item.getCommentCount()+"条");
        helper.setText(R.id.tv_distance,item.getDistance());
        helper.setText(R.id.tv_address,item.getAdress());
        RatingBar ratingBar=helper.getView(R.id.ratingbar_synthesize);
        // The star text is parsed as a float, and null or non-numeric text makes parseFloat throw.
        ratingBar.setStar(Float.parseFloat(item.getStar()));
        LabelsView labelsView=helper.getView(R.id.labels);
        // The labels from getLable are cast to ArrayList<String> and handed to LabelsView, which
        // shows one tag per string.
        labelsView.setLabels((ArrayList<String>) item.getLable());
    }
}
