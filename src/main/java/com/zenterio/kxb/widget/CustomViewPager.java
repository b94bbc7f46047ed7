/*
 * Claims a touch for the pager at finger down, hands it back to the parent once the drag is more
 * vertical than horizontal, and releases the claim at up or cancel.
 */
package com.zenterio.kxb.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** ViewPager that keeps its parents from taking over a horizontal drag (pager inside a scrolling page). */
public class CustomViewPager extends ViewPager {
    private float startX;
    private float startY;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Blocks parents from intercepting from the start, before they could decide the
                // gesture is a vertical scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Compares the total movement since the finger went down. For example, 30 px down
                // and 10 px across lets the parent scroll.
                if (Math.abs(ev.getY() - startY) > Math.abs(ev.getX() - startX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Runs after the bookkeeping, so the pager still handles every event itself.
        return super.dispatchTouchEvent(ev);
    }
}
