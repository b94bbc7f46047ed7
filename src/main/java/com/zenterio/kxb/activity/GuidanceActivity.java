/*
 * Builds the guide in code: one coloured page per PAGE_COLORS entry, held by a ViewPager, with an
 * enter button pinned to the bottom centre of the last page.
 */
package com.zenterio.kxb.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenterio.kxb.adapter.GuidanceAdapter;
import com.zenterio.kxb.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * First-start guide: pages through GuidanceAdapter; the last page leads to the first-run city screen (CityActivity
 * type 2), which locates the user and goes on to the main screen.
 */
public class GuidanceActivity extends BaseActivity {
    /**
     * Page count follows this array's length, so adding or removing a colour adds or removes a
     * page, and the button always lands on whichever page is last.
     */
    private static final int[] PAGE_COLORS = {0xFF4FC3F7, 0xFF81C784, 0xFFFFB74D};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        List<View> pages = new ArrayList<>();
        for (int color : PAGE_COLORS) {
            FrameLayout page = new FrameLayout(this);
            page.setBackgroundColor(color);
            pages.add(page);
        }
        TextView enter = new TextView(this);
        enter.setText("立即体验");
        enter.setTextSize(18);
        enter.setTextColor(Color.WHITE);
        enter.setBackgroundColor(0xFF1565C0);
        // Padding is given in pixels, not dp.
        enter.setPadding(48, 24, 48, 24);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityActivity.startActivity(GuidanceActivity.this, 2);
                // Finishing here drops the guide from the back stack, so backing out of the city
                // screen does not show it again.
                finish();
            }
        });
        ((FrameLayout) pages.get(pages.size() - 1)).addView(enter, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new GuidanceAdapter(pages));
        setContentView(pager);
    }
}
