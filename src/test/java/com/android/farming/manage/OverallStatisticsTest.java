/*
 * Opens 测报统计 and checks its forwarding tab against an allForwardsToQuery reply. The request must
 * carry the manager's cityCode, and both tables must appear whether or not the rows name a
 * cropType.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** The overall forwarding statistics (测报/检疫). */
public class OverallStatisticsTest extends ManageTestBase {

    @Test
    public void theForwardingTabSumsTheTablesByCrop() {
        // Totals plus two tables, one per crop, each with its count and happen value.
        server.put("/PestCeBaoAdmin/allForwardsToQuery", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"happenNum\":\"3\",\"involveTableNum\":\"2\","
                + "\"pictureNum\":\"9\",\"reportedNum\":\"15\",\"resultList\":["
                + "{\"tableName\":\"稻瘟病调查\",\"cropType\":\"水稻\",\"count\":10,\"disCount\":\"2\",\"happenName\":\"发生面积\",\"happenUnit\":\"亩\",\"happenValue\":\"120\"},"
                + "{\"tableName\":\"玉米螟调查\",\"cropType\":\"玉米\",\"count\":5,\"disCount\":\"1\",\"happenName\":\"发生面积\",\"happenUnit\":\"亩\",\"happenValue\":\"40\"}]}}");
        Activity statistics = open("测报统计");
        waitFor(() -> shownTexts(statistics).contains("玉米螟调查"));
        // cityCode 230102 is the manager's, taken from the login reply.
        assertEquals("230102", server.requests("/PestCeBaoAdmin/allForwardsToQuery").get(0).fields.get("cityCode"));
        assertTrue(shownTexts(statistics).contains("稻瘟病调查"));
    }

    @Test
    public void tablesWithoutACropTypeAreCountedToo() {
        // The same reply with cropType left out of both rows; the screen must still list both
        // tables.
        server.put("/PestCeBaoAdmin/allForwardsToQuery", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"happenNum\":\"3\",\"involveTableNum\":\"2\","
                + "\"pictureNum\":\"9\",\"reportedNum\":\"15\",\"resultList\":["
                + "{\"tableName\":\"稻瘟病调查\",\"count\":10,\"disCount\":\"2\",\"happenName\":\"发生面积\",\"happenUnit\":\"亩\",\"happenValue\":\"120\"},"
                + "{\"tableName\":\"玉米螟调查\",\"count\":5,\"disCount\":\"1\",\"happenName\":\"发生面积\",\"happenUnit\":\"亩\",\"happenValue\":\"40\"}]}}");
        Activity statistics = open("测报统计");
        waitFor(() -> shownTexts(statistics).contains("稻瘟病调查"));
        // reportedNum "15" is shown as "15 条", and the second table still appears.
        assertTrue(shownTexts(statistics).containsAll(java.util.Arrays.asList("15 条", "玉米螟调查")));
    }
}
