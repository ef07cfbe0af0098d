/*
 * Adds no behaviour of its own to LineChartManager beyond the timeList alias and fixed constructor
 * arguments.
 */
package com.android.farming.Activity.util;

import com.android.farming.util.viewutil.LineChartManager;
import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

/**
 * 动态折线图: LineChartManager's lines, whose x-axis names (times) are also kept as timeList; the
 * chart keeps its own no-data text.
 */
public class DynamicLineChartManagerTwo extends LineChartManager {

    /**
     * Set after the superclass constructor runs, so it is the very list xNameList held then, not a
     * copy.
     */
    public List<String> timeList = xNameList;

    public DynamicLineChartManagerTwo(LineChart lineChart, List<String> names, List<Integer> colour) {
        super(lineChart, names, colour, 6, null);
    }
}
