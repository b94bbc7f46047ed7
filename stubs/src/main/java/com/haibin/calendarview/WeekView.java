// Stand-in for haibin CalendarView (not served on Maven Central): one week row whose cells a subclass draws.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context, true, false);
    }

    protected abstract boolean a(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void a(Canvas canvas, Calendar calendar, int x);

    protected abstract void a(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y) {
        boolean scheme = hasScheme(calendar);
        boolean selected = isSelected(calendar);
        boolean drawScheme = !selected || a(canvas, calendar, x, scheme);
        if (scheme && drawScheme) {
            a(canvas, calendar, x);
        }
        a(canvas, calendar, x, scheme, selected);
    }
}
