/*
 * Fills course rows of a BaseListAdapter list: logo, name, address, distance, optional type label,
 * a course info line, price, label, and a countdown text to the course end time that is computed
 * once per bind.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrovio.mybase.util.DateUtil;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetCourseListResp;
import com.zenterio.kxb.manager.ImageLoader;

/**
 * 课程列表界面适配器
 */

public class CourseListViewAdapter extends BaseListAdapter<WGetCourseListResp.ItemBean> {


    public CourseListViewAdapter(Context context, @LayoutRes int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void setViewDetails(ViewHolder helper, WGetCourseListResp.ItemBean item) {
        ImageView img_logo = helper.getView(R.id.img_logo);
        TextView tv_time = helper.getView(R.id.tv_timeend);
        ImageLoader.displayImage(item.getPhoto(),img_logo, ImageLoader.getOptions());
        helper.setText(R.id.tv_message,item.getName());
        helper.setText(R.id.tv_address,item.getAddress());
        // If the distance is null, the text is cleared, so a recycled row does not show the previous
        // item's distance.
        if(item.getDistance()!=null){
            helper.setText(R.id.tv_distance,item.getDistance());
        }else{
            helper.setText(R.id.tv_distance,"");
        }
        if (item.getTypeName()==null||TextUtils.isEmpty(item.getTypeName())){
            helper.setVisible(R.id.tv_typename,View.GONE);
        }else
        {
            helper.setVisible(R.id.tv_typename,View.VISIBLE);
            helper.setText(R.id.tv_typename,item.getTypeName());
        }
        // The three course attributes are joined with " | ", e.g. A, B and C give A | B | C.
        helper.setText(R.id.tv_courseinfo,item.getFitpeople()+" | "+item.getJichu()+" | "+item.getClasstype());
        // The sales cost is shown after a ￥ prefix with no further formatting.
        helper.setText(R.id.tv_price,"￥"+item.getSalescost());
        helper.setText(R.id.tv_lable,item.getLabel());
        // The current time is formatted as yyyy-MM-dd HH:mm:ss and compared with the item's end
        // time. The result is treated as a count of seconds.
        long daydiff = DateUtil.secondsBetween(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), item.getEndtime());
        // Expired items get the zero text. Otherwise tv_time shows the remaining time.
        if (daydiff <= 0){
            tv_time.setText("0天 00:00:00");
        }else{
            // The seconds are split into days, hours, minutes and seconds. For example, 90061
            // gives 1天 01:01:01: 90061/86400 = 1, and the 3661 left make 1 hour, 1 minute and 1
            // second.
            tv_time.setText(String.format("%d天 %02d:%02d:%02d", daydiff / 86400, (daydiff % 86400) / 3600, (daydiff % 3600) / 60, daydiff % 60));
        }
    }
}
