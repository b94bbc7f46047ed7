// Stand-in for haibin CalendarView (not served on Maven Central): week bar plus a month (or week) view it pages, marks and selects.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    /**
     * The year range is fixed in this stub, whereas the library lets layout attributes or setRange
     * change it.
     */
    static final int MIN_YEAR = 1971;
    static final int MAX_YEAR = 2055;
    final Map<String, Calendar> schemes = new HashMap<>();
    private final BaseView dayView;
    private final Calendar today;
    Calendar anchor;
    private Calendar selected;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private OnCalendarSelectListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String viewClass = attrs == null ? null : attrs.getAttributeValue(null, "month_view");
        try {
            dayView = viewClass == null ? new DefaultMonthView(context)
                    : (BaseView) Class.forName(viewClass).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month_view " + viewClass, e);
        }
        dayView.host = this;
        LinearLayout weekBar = new LinearLayout(context);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int k = java.util.Calendar.SUNDAY; k <= java.util.Calendar.SATURDAY; k++) {
            TextView name = new TextView(context);
            name.setText(names[k]);
            name.setGravity(Gravity.CENTER);
            weekBar.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar);
        addView(dayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        today = of(java.util.Calendar.getInstance());
        anchor = today;
        selected = today;
        build();
    }

    static Calendar of(java.util.Calendar c) {
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        int weekDay = c.get(java.util.Calendar.DAY_OF_WEEK);
        calendar.weekend = weekDay == java.util.Calendar.SATURDAY || weekDay == java.util.Calendar.SUNDAY;
        return calendar;
    }

    private java.util.Calendar toJava(Calendar calendar) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return c;
    }

    private Calendar cell(java.util.Calendar c) {
        Calendar calendar = of(c);
        calendar.currentMonth = calendar.getYear() == anchor.getYear() && calendar.getMonth() == anchor.getMonth();
        calendar.currentDay = calendar.equals(today);
        return calendar;
    }

    private void build() {
        java.util.Calendar c = toJava(anchor);
        int count = 7;
        if (dayView.week) {
            c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        } else {
            c.set(java.util.Calendar.DAY_OF_MONTH, 1);
            int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
            count = (lead + c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
            c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        }
        dayView.items.clear();
        for (int k = 0; k < count; k++) {
            dayView.items.add(cell(c));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        dayView.requestLayout();
        dayView.invalidate();
    }

    boolean isSelected(Calendar calendar) {
        if (!dayView.range) {
            return calendar.equals(selected);
        }
        if (rangeStart == null) {
            return false;
        }
        return rangeEnd == null ? calendar.equals(rangeStart)
                : calendar.key() >= rangeStart.key() && calendar.key() <= rangeEnd.key();
    }

    void onCellClick(Calendar calendar) {
        if (!dayView.d(calendar)) {
            if (listener != null) {
                listener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (dayView.range) {
            if (rangeStart == null || rangeEnd != null || calendar.key() < rangeStart.key()) {
                rangeStart = calendar;
                rangeEnd = null;
            } else {
                rangeEnd = calendar;
            }
        }
        select(calendar, true);
    }

    void page(int delta) {
        java.util.Calendar c = toJava(anchor);
        if (dayView.week) {
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * delta);
        } else {
            c.set(java.util.Calendar.DAY_OF_MONTH, 1);
            c.add(java.util.Calendar.MONTH, delta);
            if (c.get(java.util.Calendar.YEAR) == today.getYear() && c.get(java.util.Calendar.MONTH) + 1 == today.getMonth()) {
                c = toJava(today);
            }
        }
        Calendar target = of(c);
        if (dayView.d(target)) {
            select(target, false);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        anchor = calendar;
        calendar.currentMonth = true;
        calendar.currentDay = calendar.equals(today);
        selected = calendar;
        build();
        if (listener != null) {
            listener.onCalendarSelect(calendar, isClick);
        }
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        schemes.putAll(schemeDates);
        dayView.invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        dayView.invalidate();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void scrollToCurrent() {
        select(of(toJava(today)), false);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + w / 2f, y + v / 2f, Math.min(w, v) / 3f, o);
            return true;
        }

        @Override
        protected void a(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + w / 2f, y + v - v / 8f, v / 16f, n);
        }

        @Override
        protected void a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            Paint paint = isSelected ? q : calendar.isCurrentDay() ? r : !calendar.isCurrentMonth() ? i : hasScheme ? p : h;
            canvas.drawText(String.valueOf(calendar.getDay()), x + w / 2f, this.x + y, paint);
        }
    }
}
