/*
 * Fills one course row of a BaseListAdapter list from a WGetCourseListResp.ItemBean. The row shows
 * the logo image, name, distance, type name, a fitpeople | jichu | classtype line, price and
 * address. An activity label is shown with one of two backgrounds, chosen by activity type, or
 * hidden.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetCourseListResp;
import com.zenterio.kxb.manager.ImageLoader;

public class CourseItemAdapter extends BaseListAdapter<WGetCourseListResp.ItemBean> {
    public CourseItemAdapter(Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void setViewDetails(ViewHolder viewHolder, WGetCourseListResp.ItemBean item) {
        ImageView logo = viewHolder.getView(R.id.img_logo);
        ImageLoader.displayImage(item.getPhoto(), logo, ImageLoader.getOptions());
        viewHolder.setText(R.id.tv_name, item.getName());
        // A null distance clears the text a reused row last had.
        if (item.getDistance() != null) {
            viewHolder.setText(R.id.tv_distance, item.getDistance());
        } else {
            viewHolder.setText(R.id.tv_distance, "");
        }

        // The type name view is hidden for null or empty text, so rows without a type take no
        // space for it.
        if (item.getTypeName() == null || TextUtils.isEmpty(item.getTypeName())) {
            viewHolder.setVisible(R.id.tv_typename, View.GONE);
        } else {
            viewHolder.setVisible(R.id.tv_typename, View.VISIBLE);
            viewHolder.setText(R.id.tv_typename, item.getTypeName());
        }
        // Joins three fields with " | ", giving for example "a | b | c". A null field shows as the
        // text "null".
        viewHolder.setText(R.id.tv_courseinfo, item.getFitpeople() + " | " + item.getJichu() + " | " + item.getClasstype());
        // Puts the yuan sign before salescost as given, with no number formatting.
        viewHolder.setText(R.id.tv_price, "￥" + item.getSalescost());
        viewHolder.setText(R.id.tv_address, item.getAddress());
        final TextView tv = viewHolder.getView(R.id.tv_lable);
        // Types 1 and 2 show the label with different backgrounds, and 0 hides it. Any other value
        // leaves the label as a reused row last set it.
        if (item.getActivitytype() == 1) {
            tv.setVisibility(View.VISIBLE);
            tv.setBackgroundResource(R.drawable.bg_jianjialable);
            tv.setText(item.getLabel());
        } else if (item.getActivitytype() == 2) {
            tv.setVisibility(View.VISIBLE);
            tv.setBackgroundResource(R.drawable.bg_pintuanlable);
            tv.setText(item.getLabel());
        } else if (item.getActivitytype() == 0) {
            tv.setVisibility(View.GONE);
        }
    }
}
