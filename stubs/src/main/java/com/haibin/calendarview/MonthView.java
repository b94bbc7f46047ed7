// Stand-in for haibin CalendarView (not served on Maven Central): month grid whose cells a subclass draws.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context, false, false);
    }

    protected abstract boolean a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void a(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y) {
        boolean scheme = hasScheme(calendar);
        boolean selected = isSelected(calendar);
        boolean drawScheme = !selected || a(canvas, calendar, x, y, scheme);
        if (scheme && drawScheme) {
            a(canvas, calendar, x, y);
        }
        a(canvas, calendar, x, y, scheme, selected);
    }
}
