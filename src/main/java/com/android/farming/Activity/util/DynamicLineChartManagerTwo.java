package com.android.farming.Activity.util;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态折线图: one line per name, coloured by position; addEntry appends one point to every line at
 * the next x position and keeps its time in timeList. lineData holds lineDataSets itself, so
 * lineData.clearValues() also empties lineDataSets; callers then rebuild the lines with idjwai.
 */
public class DynamicLineChartManagerTwo {

    private LineChart lineChart;
    private List<Integer> colours;

    public LineData lineData;
    public List<LineDataSet> lineDataSets = new ArrayList<>();
    public List<String> timeList = new ArrayList<>();

    public DynamicLineChartManagerTwo(LineChart lineChart, List<String> names, List<Integer> colour) {
        this.lineChart = lineChart;
        this.colours = colour == null ? new ArrayList<Integer>() : colour;
        lineChart.getDescription().setEnabled(false);
        idjwai(names);
    }

    /**
     * (Re)creates one empty line per name and gives them to the chart.
     */
    public void idjwai(List<String> names) {
        lineDataSets.clear();
        for (int i = 0; i < names.size(); i++) {
            LineDataSet lineDataSet = new LineDataSet(new ArrayList<Entry>(), names.get(i));
            if (i < colours.size()) {
                lineDataSet.setColor(colours.get(i));
            }
            lineDataSets.add(lineDataSet);
        }
        lineData = new LineData(lineDataSets);
        lineChart.setData(lineData);
    }

    /**
     * Adds yValues.get(i) to line i at the next x position, named time.
     */
    public void addEntry(List<Float> yValues, String time) {
        timeList.add(time);
        float x = timeList.size() - 1;
        for (int i = 0; i < lineDataSets.size() && i < yValues.size(); i++) {
            lineDataSets.get(i).addEntry(new Entry(x, yValues.get(i)));
        }
        lineChart.setData(lineData);
        lineChart.invalidate();
    }
}
