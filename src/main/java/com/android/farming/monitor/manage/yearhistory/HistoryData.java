/*
 * Holds one point of a yearly series as Gson fills it. The string fields start out empty, and Gson
 * keeps those defaults when the class has a no-argument constructor, so a key missing from the
 * JSON leaves the default rather than null. testData always returns a new, empty list.
 */
package com.android.farming.monitor.manage.yearhistory;

import java.util.ArrayList;

/**
 * One year of a pest occurrence series: the year, its value with unit, and the series name
 * (legend). Filled by Gson from /PestCeBaoAdmin/occurrenceOfPestsAndDiseasesOverTheYears.
 */
public class HistoryData {
    public String year = "";
    public double value;
    public String unit = "";
    public String legend = "";

    /**
     * Series kept on the device for a disease. No local history ships with the app, so there are
     * no series for any name.
     */
    public ArrayList<ArrayList<HistoryData>> testData(String disName) {
        return new ArrayList<>();
    }
}
