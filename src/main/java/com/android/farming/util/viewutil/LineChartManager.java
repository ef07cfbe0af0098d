/*
 * Keeps a LineChart and its data in step. The constructors set up the chart and call
 * initLineDataSet, which resets the x names and, through createLineDataSets, gives the chart one
 * empty LineDataSet per name. addEntry then appends one x name and one point per line and redraws.
 */
package com.android.farming.util.viewutil;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图管理: one line per name, coloured by position, filled point by point with addEntry. The
 * x position of a point is its index in xNameList, which keeps the x-axis names (times).
 * lineData holds lineDataSets itself, so lineData.clearValues() also empties lineDataSets; callers
 * then rebuild the lines with createLineDataSets.
 */
public class LineChartManager {

    private LineChart lineChart;
    private List<Integer> colours = new ArrayList<>();

    public LineData lineData;
    public List<LineDataSet> lineDataSets = new ArrayList<>();
    public List<String> xNameList = new ArrayList<>();

    /**
     * Number of x-axis names shown, and the left axis maximum set by setLeftAxisMax (used when
     * autoMax is false). They wait for the chart's axes: the LineChart in use has none yet.
     */
    public int labelCount;
    public float leftAxisMax;
    public boolean autoMax = true;

    public LineChartManager(LineChart lineChart, List<String> names, List<Integer> colour) {
        // Six x-axis labels by default.
        this(lineChart, names, colour, 6);
    }

    public LineChartManager(LineChart lineChart, List<String> names, List<Integer> colour, int labelCount) {
        // Shows 无数据 while the chart has no data.
        this(lineChart, names, colour, labelCount, "无数据");
    }

    /**
     * noDataText null leaves the chart's own text.
     */
    protected LineChartManager(LineChart lineChart, List<String> names, List<Integer> colour, int labelCount, String noDataText) {
        this.lineChart = lineChart;
        this.labelCount = labelCount;
        // Hides the chart's description label.
        lineChart.getDescription().setEnabled(false);
        if (noDataText != null) {
            lineChart.setNoDataText(noDataText);
        }
        initLineDataSet(names, colour);
    }

    /**
     * New lines for names with the colours at the same positions; the old points are dropped.
     */
    public void initLineDataSet(List<String> names, List<Integer> colour) {
        // The caller's list is kept, not copied; null becomes an empty list, so every line keeps
        // the library's default colour.
        this.colours = colour == null ? new ArrayList<Integer>() : colour;
        // The new lines are empty, so x positions restart at 0.
        xNameList.clear();
        createLineDataSets(names);
    }

    /**
     * (Re)creates one empty line per name and gives them to the chart.
     */
    public void createLineDataSets(List<String> names) {
        lineDataSets.clear();
        for (int i = 0; i < names.size(); i++) {
            LineDataSet lineDataSet = new LineDataSet(new ArrayList<Entry>(), names.get(i));
            // Names beyond the colour list keep the default colour; for example, three names with
            // two colours leave the third line uncoloured.
            if (i < colours.size()) {
                lineDataSet.setColor(colours.get(i));
            }
            lineDataSets.add(lineDataSet);
        }
        // A new LineData wraps this same list, so lineData and lineDataSets always hold the same
        // lines.
        lineData = new LineData(lineDataSets);
        lineChart.setData(lineData);
    }

    /**
     * Left axis maximum: max when autoMax is false, otherwise the axis follows the data.
     */
    public void setLeftAxisMax(float max, boolean autoMax) {
        this.leftAxisMax = max;
        this.autoMax = autoMax;
    }

    /**
     * Adds one point to every line: yValues.get(i) to line i, at the next x position, named
     * xName.
     */
    public void addEntry(List<Float> yValues, String xName) {
        xNameList.add(xName);
        // x is the index of the new name, so the third call puts its points at x 2.
        float x = xNameList.size() - 1;
        // Stops at the shorter list: extra values are dropped, and lines without a value get no
        // point at this x.
        for (int i = 0; i < lineDataSets.size() && i < yValues.size(); i++) {
            lineDataSets.get(i).addEntry(new Entry(x, yValues.get(i)));
        }
        // Setting the data again makes the chart recompute its ranges before invalidate redraws
        // it.
        lineChart.setData(lineData);
        lineChart.invalidate();
    }
}
