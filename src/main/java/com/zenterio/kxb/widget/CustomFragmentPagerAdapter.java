/*
 * Pager adapter whose pages and titles are swapped in through setData and setTitle, each of which
 * refreshes the pager.
 */
package com.zenterio.kxb.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** FragmentPagerAdapter over a list of fragments with one tab title each. */
public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public CustomFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitle(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Requires setData first. getCount stays 0 until then, so the pager does not ask for
        // items.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles need at least as many entries as there are fragments, matched by position.
        return titles == null ? null : titles.get(position);
    }
}
