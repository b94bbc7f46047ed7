/*
 * Passes the list view with its new and previous offsets, in x, y order.
 */
package com.zenterio.kxb.listener;

import com.zenterio.kxb.widget.SListView;

/** Scroll changes of an SListView. */
public interface ScrollViewListener {
    void onScrollChanged(SListView listView, int x, int y, int oldX, int oldY);
}
