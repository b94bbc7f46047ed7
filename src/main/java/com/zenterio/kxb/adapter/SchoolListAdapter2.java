/*
 * Binds a school list item to a ListView row: a star rating parsed from text, plus the name and
 * address.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetSchoolListResp;
import com.zenterio.kxb.views.RatingBar;

public class SchoolListAdapter2 extends BaseListAdapter<WGetSchoolListResp.ItemBean> {

    public SchoolListAdapter2(Context context, @LayoutRes int layoutId) {
        super(context,layoutId);
    }

    @Override
    public void setViewDetails(ViewHolder viewHolder, WGetSchoolListResp.ItemBean item) {
        RatingBar ratingbar=viewHolder.getView(R.id.ratingbar_synthesize);
        // The star text must parse as a float, e.g. "4.5" sets 4.5 stars; null or non-numeric text
        // throws.
        ratingbar.setStar(Float.parseFloat(item.getStar()));

        viewHolder.setText(R.id.tv_title, item.getName());//名称
        viewHolder.setText(R.id.tv_address, item.getAdress());//地址


    }
}
