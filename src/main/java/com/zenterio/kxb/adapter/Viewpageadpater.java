/*
 * Backs a ViewPager with a list of fragments and a parallel list of page titles, both filled by
 * addFrag in page order. Index i of both lists belongs to the same page, so getItem and
 * getPageTitle agree.
 */
package com.zenterio.kxb.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class Viewpageadpater extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<CharSequence> titles = new ArrayList<>();

    public Viewpageadpater(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Adds to both lists together so they keep the same length.
     */
    public void addFrag(Fragment fragment, CharSequence title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
