/*
 * Opens 病虫害趋势 and waits for its line chart to get data. It then checks which table and area the
 * trend request named.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.android.farming.R;
import com.android.farming.server.StandInServer;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;

/** The pest trend chart of the manager's county. */
public class TrendTest extends ManageTestBase {

    @Test
    public void theTrendOfTheDefaultTableIsDrawn() {
        server.put("/ceBaoFunction/selectPestDiseaseTrend", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"date\":\"2026-06-01\",\"country\":\"道里区\",\"diseaseFieldName\":\"诱虫数量\",\"num\":\"12\",\"unit\":\"(头)\"},"
                + "{\"date\":\"2026-06-02\",\"country\":\"道里区\",\"diseaseFieldName\":\"诱虫数量\",\"num\":\"30\",\"unit\":\"(头)\"}]}");
        Activity trend = open("病虫害趋势");
        LineChart chart = trend.findViewById(R.id.dynamic_chart1);
        // Two records are served, yet the wait expects four entries in the chart data. A change in
        // how the screen builds its data sets changes this count.
        waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() == 4);
        StandInServer.Request request = server.requests("/ceBaoFunction/selectPestDiseaseTrend").get(0);
        // The test picks no table, so this is the screen's default.
        assertEquals("黏虫性诱数量记载表", request.fields.get("tableName"));
        // area is the country from the manager's login reply.
        assertEquals("道里区", request.fields.get("area"));
    }
}
