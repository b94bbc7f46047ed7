/*
 * Forwards every scroll position change to an optional listener after the ScrollView has handled
 * it, passing the new and previous offsets.
 */
package com.zenterio.kxb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.zenterio.kxb.listener.ScrollListener;

/** ScrollView that reports its scroll position to a ScrollListener. */
public class CustomScrollView extends ScrollView {
    private ScrollListener scrollViewListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // super runs first, so the view's own scroll handling is finished before the listener
        // reacts.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
