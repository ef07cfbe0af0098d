/*
 * Puts one data set and its colors on a PieChart and turns on the center hole so it draws as a
 * ring.
 */
package com.android.farming.widget;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * 饼图工具：把数据和颜色设置到PieChart上，显示为环形图。
 */
public class PieChartManagger {

    private PieChart pieChart;

    public PieChartManagger(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    /**
     * 显示环形饼图，colors与entries一一对应
     */
    public void showRingPieChart(List<PieEntry> entries, List<Integer> colors) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setData(pieData);
        // Redraws the chart so the new data shows at once.
        pieChart.invalidate();
    }
}
