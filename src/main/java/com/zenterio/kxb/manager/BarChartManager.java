/*
 * Wraps one BarChart so that callers fill it with a single call.
 */
package com.zenterio.kxb.manager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** Fills a bar chart with one coloured data set and its x labels. */
public class BarChartManager {
    private final BarChart barChart;

    public BarChartManager(BarChart barChart) {
        this.barChart = barChart;
    }

    /** xLabels[i] names the bar of entries.get(i); label names the data set. */
    public void showBarChart(String[] xLabels, List<BarEntry> entries, String label, int color) {
        // Hands the entries, labels and colour to the chart together, and the chart does the
        // drawing.
        barChart.setData(entries, xLabels, color);
    }
}
