/*
 * Cell renderer for a month grid of the com.haibin.calendarview library. It overrides the library
 * hooks e() and three a(...) methods to draw a circle with paint o, a small dot near the cell
 * bottom, and the day number in a paint chosen by selection, scheme, weekend and current-month
 * state. The constructor prepares its own paints and dp sizes and puts the view on a software
 * layer with o, which then gets a blur mask filter. e() derives radius from w and v, and the
 * circle hooks use it.
 */
package com.zenterio.kxb.views;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class ApplyMonthView extends MonthView {
    private Paint textPaint = new Paint();
    private Paint pointPaint = new Paint();
    private Paint selectedPaint = new Paint();
    /**
     * 3 dp in pixels. The dot is drawn three of these above y + v.
     */
    private int dotOffset;
    private float dotRadius;
    private int radius;

    public ApplyMonthView(Context context) {
        super(context);
        textPaint.setColor(0xFFA4A4A4);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(0xFFEAEAEA);

        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setTextAlign(Paint.Align.CENTER);
        pointPaint.setColor(0xFFFF0000);

        dotOffset = dipToPx(getContext(),3);
        dotRadius = dipToPx(context,2);

        // Software layer set with paint o, and the blur mask filter is applied to o right after.
        setLayerType(View.LAYER_TYPE_SOFTWARE, o);
        // A SOLID blur of radius 28 keeps the shape filled and blurs only outside its edge.
        o.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void e() {
        textPaint.setTextSize(j.getTextSize());
        // Integer arithmetic: with w = 120 and v = 90, 90 / 6 = 15 and times 2 gives 30. The
        // division truncates first, so 100 gives 16 * 2 = 32, not 33.
        radius = Math.min(w, v) / 6 * 2;
    }

    @Override
    protected boolean a(Canvas canvas, Calendar calendar,
                                    int x, int y, boolean isSelected) {
        // The circle is centred in the cell. radius stays 0 until e() has run.
        int cX = x + w / 2;
        int cY = y + v / 2;
        canvas.drawCircle(cX, cY, radius, o);
        return true;
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x, int y) {
        int cX = x + w / 2;
        int cY = y + v;
        // The color is set on each call, overriding the 0xFFFF0000 from the constructor.
        pointPaint.setColor(0xFFF1B924);
        canvas.drawCircle(cX, cY - dotOffset * 3, dotRadius, pointPaint);
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + w / 2;
        final int cy = y + v / 2;
        // Uses this.x, not the parameter x, plus the row offset y, minus 1 dp, as the text
        // baseline.
        final float top = this.x + y - dipToPx(getContext(),1);
        // Today gets a filled selectedPaint circle only when it is not selected.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, radius, selectedPaint);
        }
        // h, p and i are recolored on every call, so their colors reflect the last cell drawn.
        // Weekend days of the current month all use 0xFFA4A4A4.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            h.setColor(0xFFA4A4A4);
            p.setColor(0xFFA4A4A4);
            this.i.setColor(0xFFA4A4A4);
        } else {
            h.setColor(0xFF333333);
            p.setColor(0xFF333333);
            this.i.setColor(0xFFE1E1E1);
        }
        // Paint choice: q when selected; for a scheme, p in the current month and i otherwise;
        // else r for today, h in the current month, i otherwise.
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
        // Adding 0.5 before truncation rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.0, so 5 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
