/*
 * Paints day cells for a month view built on RangeMonthView. e sizes circleRadius and switches
 * paint n to stroke; one a override fills circles and bands with paint o, another outlines a
 * circle with n, and the third draws the day number with a paint picked from the day's flags.
 */
package com.zenterio.kxb.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;

/**
 * 范围选择 月视图
 */
public class CustomRangeMonthView extends RangeMonthView {

    private Paint currentDayPaint = new Paint();
    private int circleRadius;

    public CustomRangeMonthView(Context context) {
        super(context);

        currentDayPaint.setAntiAlias(true);
        currentDayPaint.setStyle(Paint.Style.FILL);
        currentDayPaint.setColor(0xfff1ba24);
    }

    @Override
    protected void e() {
        // Integer arithmetic, divided before doubling: min(w, v) of 100 gives 40, 99 gives 19 * 2
        // = 38.
        circleRadius = Math.min(w, v) / 5 * 2;
        n.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isEndCalendar) {
        int cx = x + w / 2;
        int cy = y + v / 2;
        if (isSelected) {
            // With both flags set the band spans the full cell width at a height of 2 *
            // circleRadius; with only isSelected it runs from the left edge to cx and ends in the
            // circle.
            if (isEndCalendar) {
                canvas.drawRect(x, cy - circleRadius, x + w, cy + circleRadius, o);
            } else {
                canvas.drawRect(x, cy - circleRadius, cx, cy + circleRadius, o);
                canvas.drawCircle(cx, cy, circleRadius, o);
            }
        } else {
            // With isSelected false the circle is always drawn, plus a band from cx to the right
            // edge when isEndCalendar is true.
            if (isEndCalendar) {
                canvas.drawRect(cx, cy - circleRadius, x + w, cy + circleRadius, o);
            }
            canvas.drawCircle(cx, cy, circleRadius, o);
        }

        return false;
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + w / 2, y + v / 2, circleRadius, n);
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // this.x is the inherited field, shadowed by the x parameter that the cell coordinates
        // use.
        float baselineY = this.x + y;
        int cx = x + w / 2;
        int cy = y + v / 2;
        // Drawn before the text so the number lies on top of the filled circle.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, currentDayPaint);
        }
        // Text paint: q when isSelected; otherwise r for the current day, then p with a scheme or
        // h without for days where isCurrentMonth, isInDateRange and isNotNextMonthDay all hold,
        // and i for the rest.
        boolean isInDateRange = d(calendar);
        boolean isNotNextMonthDay = !c(calendar);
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
