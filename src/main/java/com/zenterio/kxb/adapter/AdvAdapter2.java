package com.zenterio.kxb.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.michaelchou.viewpagerindicator.IconPagerAdapter;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetMatchHomePageResp;
import com.zenterio.kxb.manager.ImageLoader;

import java.util.List;

//首页广告适配器
public class AdvAdapter2 extends PagerAdapter implements IconPagerAdapter {
    Context context;
    List<WGetMatchHomePageResp.AdInfoListsBean> ads;

    public AdvAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Mutates the caller's list in place. An empty list is shown as no pages.
     */
    public void setData(List<WGetMatchHomePageResp.AdInfoListsBean> ads) {
        int length = ads.size();
        WGetMatchHomePageResp.AdInfoListsBean data = length == 0 ? null : ads.get(ads.size() - 1);
        if (length > 1) {                                                          //判断长度
            this.ads = ads;
            this.ads.add(ads.get(0));
            // For [A,B], this gives [B,A,B,A]. A single ad is shown without any copies.
            this.ads.add(0, data);
        } else {
            this.ads = ads;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ads == null ? 0 : ads.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces every page to be recreated whenever the data set changes.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Create the page for the given position.  The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from
     * {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.item_adv2, container, false);
        ImageView iv_pic = page.findViewById(R.id.iv_pic);
        ImageLoader.displayImage(ads.get(position).getAdPhoto(), iv_pic, ImageLoader.getOptions());
        container.addView(page);
        return page;
    }

    @Override
    public int getIconResId(int index) {
        return R.drawable.ic_index_cycle;
    }


}
