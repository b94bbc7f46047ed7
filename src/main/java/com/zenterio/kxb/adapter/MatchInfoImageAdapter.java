/*
 * Pages image URLs for a carousel with an icon indicator, inflating a fresh image view per page
 * and removing it on destroy. setData wraps a list of more than one URL in place. getItemPosition
 * returns POSITION_NONE, so every page is rebuilt after a data change.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.michaelchou.viewpagerindicator.IconPagerAdapter;
import com.zenterio.kxb.R;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.util.DeviceUtils;

import java.util.List;

public class MatchInfoImageAdapter extends PagerAdapter implements IconPagerAdapter {

    List<String> images;
    Context context;
    int screenWidth;

    public MatchInfoImageAdapter(Context context) {
        this.context = context;
        screenWidth = DeviceUtils.getScreenWidth(context);
    }

    public void setData(List<String> images) {
        int size = images.size();
        // The last URL is read before the list grows, and an empty list throws here. For example,
        // [A, B, C] becomes [C, A, B, C, A].
        String last = images.get(images.size() - 1);

        // for more than one image, wrap the list with copies of the last and first image
        if (size == 1) {
            this.images = images;
        } else {
            // The caller's own list is modified, not a copy.
            this.images = images;
            this.images.add(images.get(0));
            this.images.add(0, last);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_match_info_image, container, false);
        ImageView imageView = inflate.findViewById(R.id.iv_pic);
        ImageLoader.displayImage(images.get(position), imageView, ImageLoader.getOptions());
        container.addView(inflate);
        return inflate;
    }

    @Override
    public int getIconResId(int index) {
        // Every page uses the same indicator icon.
        return R.drawable.ic_index_cycle;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
