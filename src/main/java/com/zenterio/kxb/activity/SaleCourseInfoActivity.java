/*
 * Extends the course detail screen with sale prices and a countdown. The parent calls showPrice
 * with the loaded course, and showPrice fills the sale price, the original price and the discount
 * label, parses the sale's end time and starts a tick on the main-thread handler. The tick redraws
 * days, hours, minutes and seconds from endMillis every second. When no time is left it disables
 * the apply button instead of scheduling again, and onDestroy removes any pending tick.
 */
package com.zenterio.kxb.activity;

import android.os.Handler;
import android.widget.TextView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetCourseInfoResp;
import com.zenterio.kxb.util.PriceFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Discounted course ("extra_id"): the course detail with the sale price and a countdown to the end
 * of the sale.
 */
public class SaleCourseInfoActivity extends CourseInfoActivity {

    TextView tvSalecost;
    TextView tvZekou;
    TextView tvShengyutianshu;
    TextView tvHour;
    TextView tvMin;
    TextView tvSecond;

    private final Handler handler = new Handler();
    private long endMillis;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Takes whole seconds left, never negative. For example, 90061000 ms left gives 90061
            // s, which shows as 1 day and 01:01:01.
            long left = Math.max(0, endMillis - System.currentTimeMillis()) / 1000;
            tvShengyutianshu.setText(String.valueOf(left / 86400));
            tvHour.setText(String.format(Locale.US, "%02d", left / 3600 % 24));
            tvMin.setText(String.format(Locale.US, "%02d", left / 60 % 60));
            tvSecond.setText(String.format(Locale.US, "%02d", left % 60));
            if (left > 0) {
                handler.postDelayed(this, 1000);
            } else {
                // Also reached on the first run when the end time has passed or could not be
                // parsed, because endMillis is then 0 or earlier than now.
                matchApplyCommit.setEnabled(false);
                matchApplyCommit.setText("活动已结束");
            }
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_sale_course_info;
    }

    @Override
    protected void showPrice(WGetCourseInfoResp info) {
        tvSalecost.setText("¥" + PriceFormatter.getPrice("" + info.getSalescost()));
        tvOriginalcost.setText("¥" + PriceFormatter.getPrice("" + info.getOriginalcost()));
        // saletype 1: a discount of zhekou tenths; otherwise a price cut of jianjia
        tvZekou.setText(info.getSaletype() == 1 ? info.getZhekou() + "折" : "立减" + PriceFormatter.getPrice("" + info.getJianjia()));
        try {
            endMillis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(info.getEndtime()).getTime();
        } catch (ParseException e) {
            // An end time that can't be parsed counts as already ended.
            endMillis = 0;
        }
        // Removes a tick left over from an earlier showPrice so that only one chain of ticks runs;
        // run() then draws at once and schedules the next tick.
        handler.removeCallbacks(tick);
        tick.run();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
