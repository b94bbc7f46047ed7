/*
 * Wraps both of ViewPager's touch entry points so that an IllegalArgumentException raised while
 * handling an event is caught and the event is reported as not handled, instead of crashing.
 */
package com.zenterio.kxb.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** Gallery ViewPager that survives the multi-touch events of zoomable pages (PhotoView). */
public class TabViewPager extends ViewPager {

    public TabViewPager(Context context) {
        super(context);
    }

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false after the exception means the pager does not take the gesture, and the
        // event keeps going to the child page.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The same guard for events the pager already handles; the failing event is reported as
        // not consumed.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
