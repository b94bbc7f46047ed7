// Stand-in for haibin CalendarView (not served on Maven Central): month grid with a selected date range.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeMonthView extends BaseView {
    public RangeMonthView(Context context) {
        super(context, false, true);
    }

    protected abstract boolean a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                 boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void a(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y) {
        boolean scheme = hasScheme(calendar);
        boolean selected = isSelected(calendar);
        boolean drawScheme = !selected
                || a(canvas, calendar, x, y, scheme, isSelected(calendar, -1), isSelected(calendar, 1));
        if (scheme && drawScheme) {
            a(canvas, calendar, x, y, selected);
        }
        a(canvas, calendar, x, y, scheme, selected);
    }
}
