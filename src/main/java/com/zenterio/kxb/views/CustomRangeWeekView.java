/*
 * Paints day cells for a week row built on RangeWeekView, with the same shapes and paint choices
 * as the month view but no row offset: every cell is centred at v / 2 vertically and the text
 * baseline is the field x alone. e sizes circleRadius and switches n to stroke; the three a
 * overrides draw the fill, the outline and the text.
 */
package com.zenterio.kxb.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeWeekView;

/**
 * 范围选择 周视图
 */
public class CustomRangeWeekView extends RangeWeekView {

    private Paint currentDayPaint = new Paint();
    private int circleRadius;

    public CustomRangeWeekView(Context context) {
        super(context);

        currentDayPaint.setAntiAlias(true);
        currentDayPaint.setStyle(Paint.Style.FILL);
        currentDayPaint.setColor(0xffeaeaea);
    }

    @Override
    protected void e() {
        // Same integer arithmetic as the month view: min(w, v) of 80 gives 80 / 5 * 2 = 32.
        circleRadius = Math.min(w, v) / 5 * 2;
        n.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean a(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected, boolean isEndCaledayar) {
        int cx = x + w / 2;
        // No y parameter here, so every cell shares this centre line.
        int cy = v / 2;
        // With both flags set the band covers the full cell width; with only isSelected it runs
        // from the left edge to cx and ends in the circle.
        if (isSelected) {
            if (isEndCaledayar) {
                canvas.drawRect(x, cy - circleRadius, x + w, cy + circleRadius, o);
            } else {
                canvas.drawRect(x, cy - circleRadius, cx, cy + circleRadius, o);
                canvas.drawCircle(cx, cy, circleRadius, o);
            }
        } else {
            // When isSelected is false the circle is always drawn, with a band from cx to the
            // right edge added when isEndCaledayar is true.
            if (isEndCaledayar) {
                canvas.drawRect(cx, cy - circleRadius, x + w, cy + circleRadius, o);
            }
            canvas.drawCircle(cx, cy, circleRadius, o);
        }

        return false;
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + w / 2;
        int cy = v / 2;
        canvas.drawCircle(cx, cy, circleRadius, n);
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // this.x is the inherited field, not the x parameter; it alone gives the baseline.
        float baselineY = this.x;
        int cy = v / 2;
        int cx = x + w / 2;
        boolean isInDateRange = d(calendar);
        boolean isNotNextMonthDay = !c(calendar);
        // Drawn before the text so the number stays visible on the filled circle.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, currentDayPaint);
        }
        // Paint choice: q when isSelected; otherwise r for the current day, then p with a scheme
        // or h without when isCurrentMonth, isInDateRange and isNotNextMonthDay all hold, else i.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, q);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? r :
                    (calendar.isCurrentMonth() && isInDateRange && isNotNextMonthDay) ? p : i);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? r :
                    (calendar.isCurrentMonth() && isInDateRange && isNotNextMonthDay) ? h : i);
        }
    }
}
