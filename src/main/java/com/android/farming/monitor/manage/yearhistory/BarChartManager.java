/*
 * Feeds float lists into an MPAndroidChart BarChart: getEntries zips x and y values into bar
 * entries, which are wrapped in one or more BarDataSets, set as the chart's data and redrawn with
 * invalidate. Each show call replaces whatever data the chart held before. The chart's description
 * text is turned off once, in the constructor. setXAxis only stores its arguments in public fields
 * next to labelNames and asks for a redraw.
 */
package com.android.farming.monitor.manage.yearhistory;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图管理: a single series (showBarChart) or several series grouped per x slot
 * (showMoreBarChart). labelNames are the x-axis names by slot; the axis range set by setXAxis is
 * kept for the chart's x axis.
 */
public class BarChartManager {
    private BarChart barChart;
    public List<String> labelNames = new ArrayList<>();
    public int labelCount;
    public float xAxisMin;
    public float xAxisMax;

    public BarChartManager(BarChart barChart) {
        this.barChart = barChart;
        barChart.getDescription().setEnabled(false);
    }

    public void setLabelNames(List<String> labelNames) {
        this.labelNames = labelNames;
    }

    /**
     * One bar per x value, all in color.
     */
    public void showBarChart(List<Float> xValues, List<Float> yValues, int color) {
        BarDataSet barDataSet = new BarDataSet(getEntries(xValues, yValues), "");
        barDataSet.setColor(color);
        barChart.setData(new BarData(barDataSet));
        barChart.invalidate();
    }

    /**
     * One series per entry of yValues, coloured by colours at the same index.
     */
    public void showMoreBarChart(List<Float> xValues, List<List<Float>> yValues, List<Integer> colours) {
        List<BarDataSet> dataSets = new ArrayList<>();
        // Each entry of yValues becomes its own data set over the same xValues; a set whose index
        // is past the end of colours keeps the library's default colour.
        for (int i = 0; i < yValues.size(); i++) {
            BarDataSet barDataSet = new BarDataSet(getEntries(xValues, yValues.get(i)), "");
            if (i < colours.size()) {
                barDataSet.setColor(colours.get(i));
            }
            dataSets.add(barDataSet);
        }
        barChart.setData(new BarData(dataSets));
        barChart.invalidate();
    }

    public void setXAxis(int labelCount, float min, float max) {
        this.labelCount = labelCount;
        this.xAxisMin = min;
        this.xAxisMax = max;
        barChart.invalidate();
    }

    private List<BarEntry> getEntries(List<Float> xValues, List<Float> yValues) {
        List<BarEntry> entries = new ArrayList<>();
        // Stops at the shorter list, so three x values with two y values give two bars.
        for (int i = 0; i < xValues.size() && i < yValues.size(); i++) {
            entries.add(new BarEntry(xValues.get(i), yValues.get(i)));
        }
        return entries;
    }
}
