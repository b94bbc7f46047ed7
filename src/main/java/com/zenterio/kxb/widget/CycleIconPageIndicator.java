/*
 * Draws one icon per real page of a looping ViewPager and keeps the selected icon in step with the
 * pager. setViewPager must run first. It registers this view as the pager's page-change listener,
 * builds the icons from the adapter's IconPagerAdapter icons and moves to the start page.
 * onPageSelected maps each adapter position back to a real index to choose the selected icon. Once
 * scrolling is idle, onPageScrollStateChanged moves off the two padding pages to the real page
 * each one mirrors.
 */
package com.zenterio.kxb.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.michaelchou.viewpagerindicator.IconPagerAdapter;

/**
 * Icon indicator for a looping pager whose adapter pads [A,B,C] to [C,A,B,C,A]: it shows one icon
 * per real page (selected state on the current one) and, once a scroll settles on a padding page,
 * jumps without animation to the real page it copies.
 */
public class CycleIconPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    /**
     * Null until setViewPager runs; notifyDataSetChanged and the count helpers use it, so they
     * need setViewPager to have run first.
     */
    private ViewPager viewPager;

    public CycleIconPageIndicator(Context context) {
        this(context, null);
    }

    public CycleIconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager view, int initialPosition) {
        // Removes this listener from the previous pager so that pager no longer drives these
        // icons.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
        // initialPosition is an adapter position that counts the padding, so the first real page
        // of [C,A,B,C,A] is 1.
        viewPager.setCurrentItem(initialPosition, false);
        setCurrentItem(initialPosition);
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // Icons are made only for real pages, so a 5-page padded adapter gives 3 icons.
        int count = realCount();
        // A 3 dp gap on each side of an icon, converted to pixels with the screen density.
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView icon = new ImageView(getContext());
            // The adapter must implement IconPagerAdapter. It is asked for icons with real indexes
            // 0..count-1.
            icon.setImageResource(((IconPagerAdapter) adapter).getIconResId(i));
            icon.setPadding(padding, 0, padding, 0);
            addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Marks the selection again, because removeAllViews dropped the icons that carried it.
        setCurrentItem(viewPager.getCurrentItem());
        requestLayout();
    }

    private int pageCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    private int realCount() {
        int count = pageCount();
        // With more than one page, the first and last pages are padding. A count of 0 or 1 is
        // taken to have no padding.
        return count > 1 ? count - 2 : count;
    }

    /**
     * Maps an adapter position to an icon index by shifting past the leading padding page and then
     * wrapping modulo the real count. With 5 adapter pages (3 real): page 0 gives -1 then 2, page
     * 4 gives 3 then 0, page 2 gives 1.
     */
    private void setCurrentItem(int page) {
        int count = pageCount();
        int index = count > 1 ? page - 1 : page;
        int real = realCount();
        if (real > 0) {
            // Adding real and taking the modulo a second time brings the -1 from padding page 0
            // back into 0..real-1.
            index = (index % real + real) % real;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        int count = pageCount();
        // Jumps only once a drag or fling has settled. A pager with 0 or 1 page has no padding to
        // leave.
        if (state != ViewPager.SCROLL_STATE_IDLE || count <= 1) {
            return;
        }
        int current = viewPager.getCurrentItem();
        // Position 0 mirrors the last real page (count-2) and position count-1 mirrors the first
        // (1). The jump is not animated, so the swap to the identical page can't be seen.
        if (current == 0) {
            viewPager.setCurrentItem(count - 2, false);
        } else if (current == count - 1) {
            viewPager.setCurrentItem(1, false);
        }
    }
}
