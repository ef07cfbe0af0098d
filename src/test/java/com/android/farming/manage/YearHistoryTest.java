/*
 * Opens 历年病虫害发生情况 without tapping anything. It checks that the yearly request names the first crop
 * and pest served, and that the chart values appear with their unit.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.farming.server.StandInServer;

import org.junit.Test;

/** The yearly occurrence charts of the picked pest. */
public class YearHistoryTest extends ManageTestBase {

    @Test
    public void theChartsAskForThePickedPest() {
        // One crop with two pests. Nothing is tapped, so the request must carry the first of each.
        server.put("soap/GetDiseasesInfo", "{\"DisTypeList\":[{\"typeName\":\"玉米\",\"itemList\":[{\"disName\":\"玉米螟\"},{\"disName\":\"大斑病\"}]}]}");
        server.put("/PestCeBaoAdmin/occurrenceOfPestsAndDiseasesOverTheYears", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"year\":\"2024\",\"value\":12.5,\"unit\":\"万亩\",\"legend\":\"发生面积\"},"
                + "{\"year\":\"2025\",\"value\":20,\"unit\":\"万亩\",\"legend\":\"发生面积\"}]}");
        Activity history = open("历年病虫害发生情况");
        waitFor(() -> shownTexts(history).contains("2025"));
        StandInServer.Request request = server.requests("/PestCeBaoAdmin/occurrenceOfPestsAndDiseasesOverTheYears").get(0);
        assertEquals("玉米", request.fields.get("cropType"));
        assertEquals("玉米螟", request.fields.get("diseaseName"));
        // value 12.5 and unit 万亩 are shown joined, as 12.5万亩.
        assertTrue(shownTexts(history).contains("12.5万亩"));
    }
}
