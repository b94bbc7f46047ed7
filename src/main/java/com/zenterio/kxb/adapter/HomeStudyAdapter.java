/*
 * Shows home-page study courses as a single-type list, where each row gets a cover image, name,
 * price, distance, a course info line and an optional type tag. Every position reports view type
 * 1, mapped to item_course_homestudy in the constructor, and the item count is the data list size.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrovio.mybase.util.DensityUtil;
import com.zenterio.kxb.KxbApplication;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetStudyPageResp;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.views.YuanJiaoImageView;

import java.util.List;

/**
 * 首页学习适配器
 */
public class HomeStudyAdapter extends BaseMultiItemQuickAdapter<WGetStudyPageResp.WZhaoXueLessonGetListsBean, BaseViewHolder> {

    /**
     * This is the screen width in pixels less 40dp, computed once when the adapter is created. For
     * example, a 1080-pixel-wide screen at 3x density gives 1080 − 120 = 960.
     */
    private int itemWidth = KxbApplication.getContext().getResources().getDisplayMetrics().widthPixels -
            DensityUtil.dip2px(KxbApplication.getContext(), 40);

    public HomeStudyAdapter(@Nullable List<WGetStudyPageResp.WZhaoXueLessonGetListsBean> data) {
        super(data);
        addItemType(1,R.layout.item_course_homestudy);
    }

    @Override
    protected void convert(BaseViewHolder helper, WGetStudyPageResp.WZhaoXueLessonGetListsBean item) {
            bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, WGetStudyPageResp.WZhaoXueLessonGetListsBean bean) {
        YuanJiaoImageView img_class= helper.getView(R.id.img_class);
        ImageLoader.displayImage(bean.getPhoto(), img_class, ImageLoader.getOptions());
        // When original and sales cost are equal the original is shown, otherwise the sales cost,
        // e.g. 200 and 150 show ￥150. Course info joins three attributes with " | ".
        helper.setText(R.id.tv_message,bean.getName())
                .setText(R.id.tv_price,"￥"+(bean.getOriginalcost()==bean.getSalescost()?String.valueOf(bean.getOriginalcost()):String.valueOf(bean.getSalescost())))
                .setText(R.id.tv_distance,bean.getDistance())
                .setText(R.id.tv_courseinfo,bean.getFitpeople()+" | "+bean.getJichu()+" | "+bean.getClasstype());
        TextView tv_classtype = helper.getView(R.id.tv_classtype);
        // TextUtils.isEmpty covers both null and empty names. The tag is hidden then and made
        // visible again otherwise, since rows are reused.
        if (TextUtils.isEmpty(bean.getTypeName()))
            tv_classtype.setVisibility(View.GONE);
        else{
            tv_classtype.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_classtype,bean.getTypeName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }
}
