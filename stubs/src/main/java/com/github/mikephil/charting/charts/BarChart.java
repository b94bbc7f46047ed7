// Stand-in for MPAndroidChart 3.x (not served on Maven Central): draws one bar per entry with its value above and its x label below.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<BarEntry> entries = new ArrayList<>();
    private String[] labels = new String[0];

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFF666666);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The library has no such method: its chart takes a BarData built from data sets, while this
     * stub takes the entries, the x labels and one bar colour directly.
     */
    public void setData(List<BarEntry> entries, String[] labels, int barColor) {
        this.entries = entries;
        this.labels = labels;
        barPaint.setColor(barColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (entries.isEmpty()) {
            return;
        }
        float max = 0;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getY());
        }
        float line = textPaint.getTextSize() * 1.5f;
        float bottom = getHeight() - getPaddingBottom() - line;
        float top = getPaddingTop() + line;
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) entries.size();
        canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, textPaint);
        for (int k = 0; k < entries.size(); k++) {
            float value = entries.get(k).getY();
            // Bars go by list order and the entry's x value is never read, whereas the library
            // places each bar at its x.
            float center = getPaddingLeft() + slot * (k + 0.5f);
            float barTop = max > 0 ? bottom - (bottom - top) * value / max : bottom;
            canvas.drawRect(center - slot / 4, barTop, center + slot / 4, bottom, barPaint);
            canvas.drawText(value == (int) value ? String.valueOf((int) value) : String.valueOf(value), center, barTop - line / 3, textPaint);
            if (k < labels.length) {
                canvas.drawText(labels[k], center, bottom + line, textPaint);
            }
        }
    }
}
