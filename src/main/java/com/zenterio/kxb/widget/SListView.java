/*
 * Passes each scroll-offset change of the list to an optional listener after ListView has handled
 * it.
 */
package com.zenterio.kxb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.zenterio.kxb.listener.ScrollViewListener;

/** ListView that reports every scroll step to a ScrollViewListener. */
public class SListView extends ListView {
    /**
     * Optional. While it is null, scroll changes are not reported.
     */
    private ScrollViewListener scrollViewListener;

    public SListView(Context context) {
        super(context);
    }

    public SListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // super runs first, so the list has finished its own scroll handling before the listener
        // is told.
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
