/*
 * Shrinks the page's height and fades it in proportion to its distance from the centered position,
 * with the distance capped at one page.
 */
package com.zenterio.kxb.util;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Shrinks and fades the side cards of a pager that shows its neighbours. */
public class CardTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        // Position 0 is the centered page. At ±1 or beyond, a page is 85% tall and 60% opaque. At
        // 0.5 it is 92.5% tall and 80% opaque.
        float offset = Math.min(1f, Math.abs(position));
        page.setScaleY(1 - (1 - MIN_SCALE) * offset);
        page.setAlpha(1 - (1 - MIN_ALPHA) * offset);
    }
}
