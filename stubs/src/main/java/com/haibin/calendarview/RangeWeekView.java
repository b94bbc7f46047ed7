// Stand-in for haibin CalendarView (not served on Maven Central): one week row with a selected date range.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeWeekView extends BaseView {
    public RangeWeekView(Context context) {
        super(context, true, true);
    }

    protected abstract boolean a(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                 boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void a(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    protected abstract void a(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y) {
        boolean scheme = hasScheme(calendar);
        boolean selected = isSelected(calendar);
        boolean drawScheme = !selected
                || a(canvas, calendar, x, scheme, isSelected(calendar, -1), isSelected(calendar, 1));
        if (scheme && drawScheme) {
            a(canvas, calendar, x, selected);
        }
        a(canvas, calendar, x, scheme, selected);
    }
}
