/*
 * Week-row renderer for com.haibin.calendarview, drawing one row without a y offset. It overrides
 * e() and three a(...) hooks to draw a circle with paint o, a dot near the row bottom in
 * 0xFFF1B924, and the day number in a paint chosen by selection, scheme, weekend and current-month
 * state. The constructor prepares paints and dp sizes and then puts the view on a software layer
 * with o, which gets a blur mask filter. e() computes radius from w and v for the circle hooks.
 */
package com.zenterio.kxb.views;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class ApplyWeekView extends WeekView {

    private Paint textPaint = new Paint();
    private Paint pointPaint = new Paint();
    private Paint selectedPaint = new Paint();
    /**
     * 3 dp in pixels. The dot is drawn three of these above v.
     */
    private int dotOffset;
    private float dotRadius;
    private int radius;

    public ApplyWeekView(Context context) {
        super(context);
        textPaint.setColor(0xFFA4A4A4);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setTextAlign(Paint.Align.CENTER);
        // The dot color is set once here; the dot hook does not change it.
        pointPaint.setColor(0xFFF1B924);

        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(0xFFEAEAEA);

        dotOffset = dipToPx(getContext(),3);
        dotRadius = dipToPx(context,2);


        // Software layer with paint o, followed by a blur mask filter on o.
        setLayerType(View.LAYER_TYPE_SOFTWARE, o);
        o.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void e() {
        textPaint.setTextSize(j.getTextSize());
        // Integer math: w = 120 and v = 90 give 90 / 6 * 2 = 30. Truncation before the multiply
        // turns 100 into 32, not 33.
        radius = Math.min(w, v) / 6 * 2;
    }

    @Override
    protected boolean a(Canvas canvas, Calendar calendar,
                                    int x, boolean isSelected) {
        int cX = x + w / 2;
        // The vertical centre is v / 2 with no row offset, and radius is 0 until e() runs.
        int cY = v / 2;
        canvas.drawCircle(cX, cY, radius, o);

        return true;
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x) {
        int cX = x + w / 2;
        // With dotOffset 9 px (3 dp at density 3), the dot sits 27 px above v.
        int cY = v;
        canvas.drawCircle(cX, cY - dotOffset * 3, dotRadius, pointPaint);
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Uses this.x, not the parameter x, minus 1 dp, as the text baseline.
        final float top = this.x - dipToPx(getContext(),1);
        final int cx = x + w / 2;
        final int cy = v / 2;
        // Today gets the selectedPaint circle only when it is not selected.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, radius, selectedPaint);
        }
        // h, p and i are recolored on each call, so they hold the colors of the last cell drawn.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            h.setColor(0xFFA4A4A4);
            p.setColor(0xFFA4A4A4);
            this.i.setColor(0xFFA4A4A4);
        } else {
            h.setColor(0xFF333333);
            p.setColor(0xFF333333);
            this.i.setColor(0xFFE1E1E1);
        }
        // Selected uses q; a scheme uses p in the current month and i otherwise; else r for today,
        // h in the current month, i otherwise.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, q);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentMonth() ? p : this.i);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? r : calendar.isCurrentMonth() ? h : this.i);
        }
    }

    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
