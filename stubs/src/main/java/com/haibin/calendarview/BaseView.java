// Stand-in for haibin CalendarView (not served on Maven Central): grid of day cells shared by the month and week views.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    protected Paint h = textPaint(0xFF333333);
    protected Paint i = textPaint(0xFFE1E1E1);
    protected Paint j = textPaint(0xFF333333);
    protected Paint n = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint o = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint p = textPaint(0xFF333333);
    protected Paint q = textPaint(0xFFFFFFFF);
    protected Paint r = textPaint(0xFFFF0000);
    protected int v;
    protected int w;
    protected float x;
    final boolean week;
    final boolean range;
    final List<Calendar> items = new ArrayList<>();
    CalendarView host;
    private final GestureDetector detector;

    BaseView(Context context, boolean week, boolean range) {
        super(context);
        this.week = week;
        this.range = range;
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        for (Paint paint : new Paint[]{h, i, j, p, q, r}) {
            paint.setTextSize(size);
        }
        n.setColor(0xFFFF9800);
        o.setColor(0xFF2196F3);
        v = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int index = (int) (e.getY() / v) * 7 + (int) (e.getX() / Math.max(w, 1));
                if (index >= 0 && index < items.size()) {
                    host.onCellClick(items.get(index));
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) > Math.abs(vy)) {
                    host.page(vx < 0 ? 1 : -1);
                }
                return true;
            }
        });
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    protected void e() {
    }

    protected boolean c(Calendar calendar) {
        return calendar.getYear() * 12 + calendar.getMonth() > host.anchor.getYear() * 12 + host.anchor.getMonth();
    }

    protected boolean d(Calendar calendar) {
        return calendar.getYear() >= CalendarView.MIN_YEAR && calendar.getYear() <= CalendarView.MAX_YEAR;
    }

    boolean hasScheme(Calendar calendar) {
        return host.schemes.containsKey(calendar.toString());
    }

    boolean isSelected(Calendar calendar) {
        return host.isSelected(calendar);
    }

    boolean isSelected(Calendar calendar, int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay() + days);
        return host.isSelected(CalendarView.of(c));
    }

    abstract void drawCell(Canvas canvas, Calendar calendar, int x, int y);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), v * ((items.size() + 6) / 7));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        w = getWidth() / 7;
        Paint.FontMetrics metrics = h.getFontMetrics();
        x = v / 2f - (metrics.ascent + metrics.descent) / 2;
        e();
        for (int k = 0; k < items.size(); k++) {
            drawCell(canvas, items.get(k), k % 7 * w, k / 7 * v);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
