/*
 * Gives every item a left gap and only the last item a right gap, so a row of n items has n+1
 * equal gaps. For example, three items with space 10 get 10 px before each item and 10 px after
 * the third.
 */
package com.zenterio.kxb.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Gap before every item of a horizontal list (and after the last); the second value pads top and bottom. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int other;

    public SpaceItemDecoration(int space, int other) {
        this.space = space;
        this.other = other;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = space;
        outRect.right = position == state.getItemCount() - 1 ? space : 0;
        outRect.top = other;
        outRect.bottom = other;
    }
}
