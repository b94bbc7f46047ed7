/*
 * Passes the scrolled view with its new and previous offsets, in x, y order.
 */
package com.zenterio.kxb.listener;

import com.zenterio.kxb.widget.CustomScrollView;

/** Scroll changes of a CustomScrollView. */
public interface ScrollListener {
    void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy);
}
