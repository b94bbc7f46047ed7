/*
 * Pages a fixed list of ready-made views. instantiateItem adds the view at that position to the
 * container and returns the same view as the page key, and destroyItem removes it again.
 * isViewFromObject then matches a page to its key by identity.
 */
package com.zenterio.kxb.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuidanceAdapter extends PagerAdapter {
    private List<View> pages;

    public GuidanceAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return null == pages ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

}
