/*
 * Exercises the direct-report table. The screen loads the pest types, asks for the rows of the
 * first type by its dmcod, and draws them under the form's column headers. TYPES is shared by all
 * three tests. With no rows reply the screen must toast 加载失败 and draw no headers. Choosing the
 * second type from the picker must request dmcod 02 and replace the rows.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** The direct-report table (主要病虫草害发生实况统计表). */
public class BczbTest extends ManageTestBase {

    /**
     * There are two types, 01 and 02. The first one is loaded on open, and picker position 1 is
     * 02.
     */
    static final String TYPES = "{\"code\":\"0\",\"data\":{\"list1\":[{\"dmcod\":\"01\",\"dmdes\":\"水稻病虫\"},{\"dmcod\":\"02\",\"dmdes\":\"玉米病虫\"}]}}";

    @Test
    public void theTableShowsTheColumnsOfTheFormWithTheServersRows() {
        // Types are fetched under /hjzb/ and rows under /hljzb/. Each put must use the prefix the
        // screen requests.
        server.put("/hjzb/PestDirect/selectType", TYPES);
        server.put("/hljzb/PestDirect/selectNumData", "{\"code\":\"0\",\"data\":["
                + "{\"dmcod\":\"0101\",\"dmdes\":\"稻瘟病\",\"PAreaa\":\"12.5\",\"DArea\":\"10\",\"isSum\":\"0\"},"
                + "{\"dmcod\":\"0102\",\"dmdes\":\"二化螟\",\"PAreaa\":\"30\",\"DArea\":\"28\",\"isSum\":\"1\"}]}");
        Activity table = open("病虫直报");
        waitFor(() -> shownTexts(table).contains("二化螟"));
        assertEquals("01", server.requests("/hljzb/PestDirect/selectNumData").get(0).fields.get("dmcod"));
        // 12.5 is the first row's PAreaa and 28 is the second row's DArea, so both fields and both
        // rows are covered.
        assertTrue(shownTexts(table).containsAll(java.util.Arrays.asList("发生面积", "防治面积", "12.5", "28", "稻瘟病")));
    }

    @Test
    public void aTypeWithoutRowsSaysTheLoadFailed() {
        server.put("/hjzb/PestDirect/selectType", TYPES);
        Activity table = open("病虫直报");
        // No selectNumData reply is registered in this test, and the screen is expected to report
        // that as the 加载失败 toast rather than an empty table.
        waitFor(() -> toastTexts().contains("加载失败"));
        assertTrue(!shownTexts(table).contains("发生面积"));
    }

    @Test
    public void pickingAnotherTypeShowsThatTypesRows() {
        server.put("/hjzb/PestDirect/selectType", TYPES);
        // Replies are registered per dmcod value through the bracketed suffix. The two types
        // return different rows, so the test can tell which one is shown.
        server.put("/hljzb/PestDirect/selectNumData[dmcod=01]", "{\"code\":\"0\",\"data\":["
                + "{\"dmcod\":\"0101\",\"dmdes\":\"稻瘟病\",\"PAreaa\":\"12.5\",\"DArea\":\"10\",\"isSum\":\"0\"}]}");
        server.put("/hljzb/PestDirect/selectNumData[dmcod=02]", "{\"code\":\"0\",\"data\":["
                + "{\"dmcod\":\"0201\",\"dmdes\":\"玉米螟\",\"PAreaa\":\"40\",\"DArea\":\"35\",\"isSum\":\"0\"}]}");
        Activity table = open("病虫直报");
        waitFor(() -> shownTexts(table).contains("稻瘟病"));
        pauseBetweenTaps();
        table.findViewById(com.android.farming.R.id.rl_type).performClick();
        waitFor(() -> shownTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("玉米病虫"));
        android.widget.ListView types = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.android.farming.R.id.list_view);
        // performItemClick takes the row view, its position and its id. Position 1 selects 玉米病虫.
        types.performItemClick(types.getChildAt(1), 1, 1);
        waitFor(() -> shownTexts(table).contains("玉米螟"));
        // Index 1 is the second rows request. The first, for 01, was made when the screen opened.
        assertEquals("02", server.requests("/hljzb/PestDirect/selectNumData").get(1).fields.get("dmcod"));
        assertTrue(!shownTexts(table).contains("稻瘟病"));
    }
}
