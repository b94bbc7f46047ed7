/*
 * Binds a course list item to a recycled ListView row built by BaseListAdapter. It loads the logo
 * through ImageLoader and writes the name, address, distance, type tag, course details, price and
 * label into the row's views.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetCourseListResp;
import com.zenterio.kxb.manager.ImageLoader;

public class CourseListAdapter2 extends BaseListAdapter<WGetCourseListResp.ItemBean> {

    private SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();

    /**
     * The list starts null, so no rows appear until addData is called.
     */
    public CourseListAdapter2(Context context, @LayoutRes int layoutId) {
        super(context,layoutId);
    }

    @Override
    public void setViewDetails(ViewHolder viewHolder, WGetCourseListResp.ItemBean item) {
        ImageView img_logo=viewHolder.getView(R.id.img_logo);
        // Runs on every bind, so a recycled row's image is replaced by this item's photo.
        ImageLoader.displayImage(item.getPhoto(),img_logo,ImageLoader.getOptions());

        TextView tv_timeend = viewHolder.getView(R.id.tv_timeend);

        //这是丢设定值
        viewHolder.setText(R.id.tv_timeend, item.getName());//名称
        viewHolder.setText(R.id.tv_address,item.getAddress());//地址
        // With a null distance the text is cleared, so a recycled row does not keep the previous
        // item's distance.
        if(item.getDistance()!=null){
            viewHolder.setText(R.id.tv_distance, item.getDistance());
        }else{
            viewHolder.setText(R.id.tv_distance, "");
        }

        // Both branches set the visibility, so a row recycled from an item with a tag is hidden
        // again when this item has none; a null name and an empty name both hide it.
        if(item.getTypeName()==null || TextUtils.isEmpty(item.getTypeName())){
            viewHolder.setVisible(R.id.tv_typename, View.GONE);
        }else{
            viewHolder.setVisible(R.id.tv_typename, View.VISIBLE);
            viewHolder.setText(R.id.tv_typename, item.getTypeName());//商品子项分类名称
        }


        //适合人群 年龄段
        viewHolder.setText(R.id.tv_courseinfo,item.getFitpeople()+" | "+item.getJichu()+" | "+item.getClasstype());

        //课程价格
        viewHolder.setText(R.id.tv_price, "￥"+item.getSalescost()+"");

        //课程标签
        viewHolder.setText(R.id.tv_lable, item.getLabel());

    }
}
