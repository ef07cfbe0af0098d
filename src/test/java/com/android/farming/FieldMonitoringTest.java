/*
 * Covers the field protection map and one monitoring point's detail. The first test builds a
 * MonitorNet by hand, opens DiseasesInsectActivity with it, and checks that only non-zero
 * occurrence values are shown and that the point's table name is sent. The helpers field and point
 * build the JSON for fields with square outlines and for points lying inside them. The second test
 * opens MapActivity, reads its forecast dialog, and follows a disease to the web detail page for
 * the field.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.farming.farmfield.DiseasesInsectActivity;
import com.android.farming.farmfield.fieldanalysis.entity.MonitorNet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The field protection map (病虫预报): its forecast for my fields, a field's detail, a monitoring point's occurrence detail. */
public class FieldMonitoringTest extends AppTestBase {

    @Test
    public void aMonitoringPointShowsItsOccurrence() {
        logIn();
        // Two readings are served, 12 % and 0 %, so the check below can see that a zero reading is
        // left out.
        server.put("/PestTrendManagement/getMonitorDiseasesInfoDetail", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"info\":["
                + "{\"fieldName\":\"病叶率\",\"fieldValue\":\"12\",\"unit\":\"%\"},{\"fieldName\":\"病穗率\",\"fieldValue\":\"0\",\"unit\":\"%\"}],\"photo\":[]}}");
        // These are the values that travel as the monitorNet extra, and sqlTableName has to reach
        // the request as tableName.
        MonitorNet net = new MonitorNet();
        net.guid = "n1";
        net.sqlTableName = "TB_RiceBlast";
        net.disName = "稻瘟病";
        net.name = "崇州监测点";
        net.x = 103.67;
        net.y = 30.63;
        // The protection map opens a tapped monitoring point this way (MapPointFragment).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiseasesInsectActivity.class).putExtra("monitorNet", net);
        DiseasesInsectActivity detail = Robolectric.buildActivity(DiseasesInsectActivity.class, intent).setup().get();
        waitFor(() -> shownTexts(detail).contains("稻瘟病发生情况"));
        // Value and unit are joined with a space, as in 12 %.
        assertTrue(shownTexts(detail).contains("12 %"));
        assertTrue(!shownTexts(detail).contains("0 %"));
        assertEquals("TB_RiceBlast", server.requests("getMonitorDiseasesInfoDetail").get(0).fields.get("tableName"));
    }

    /**
     * Builds a field whose outline is a square of 0.002° sides starting at (x, y), with corners in
     * ring order. For x = 126.600 and y = 45.700 the corners are (126.600, 45.700), (126.602,
     * 45.700), (126.602, 45.702) and (126.600, 45.702). Coordinates are written as JSON strings,
     * and area is fixed at 6670.
     */
    static String field(String guid, String name, String crop, double x, double y) {
        return "{\"guid\":\"" + guid + "\",\"fieldName\":\"" + name + "\",\"plantCrop\":\"" + crop + "\",\"area\":6670,\"pointCoordinatesList\":["
                + "{\"x\":\"" + x + "\",\"y\":\"" + y + "\"},{\"x\":\"" + (x + 0.002) + "\",\"y\":\"" + y + "\"},"
                + "{\"x\":\"" + (x + 0.002) + "\",\"y\":\"" + (y + 0.002) + "\"},{\"x\":\"" + x + "\",\"y\":\"" + (y + 0.002) + "\"}]}";
    }

    /**
     * Builds a monitoring point with numeric x and y, whose guid is its disease name. happenValue
     * is always 10, so only disInfoType differs between points.
     */
    static String point(String disName, String plant, double x, double y, int disInfoType) {
        return "{\"guid\":\"" + disName + "\",\"disName\":\"" + disName + "\",\"plant\":\"" + plant + "\",\"name\":\"监测点\",\"x\":" + x + ",\"y\":" + y
                + ",\"disInfoType\":" + disInfoType + ",\"happenValue\":10}";
    }

    @Test
    public void theForecastMapWarnsOfMyFieldsAndOpensAFieldsDetail() {
        logIn();
        // Two fields near Harbin, inside the province the map covers, each with a monitoring point on it.
        server.put("/a/FarmField/listData", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + field("f1", "东头水田", "水稻", 126.600, 45.700) + "," + field("f2", "西头玉米地", "玉米", 126.610, 45.700) + "]}");
        // Each point is offset 0.001° into its field's square: 126.601 lies within
        // 126.600–126.602, and 126.611 within 126.610–126.612. That offset is what ties 稻瘟病 to
        // 东头水田 and 大斑病 to 西头玉米地.
        server.put("/PestTrendManagement/getMonitorDiseasesInfoByBatch", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[{\"id\":\"1\",\"result\":["
                + point("稻瘟病", "水稻", 126.601, 45.701, 3) + "," + point("大斑病", "玉米", 126.611, 45.701, 2) + "]}]}");
        com.android.farming.Activity.MapActivity map = Robolectric.buildActivity(com.android.farming.Activity.MapActivity.class).setup().get();
        // The dialog is awaited until the second field's name appears, so both fields have been
        // matched to the points by then.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && shownTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("西头玉米地"));
        android.view.View forecast = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shownTexts(forecast).contains("稻瘟病"));
        // The points carry disInfoType 3 and 2, and the dialog must show both of these level
        // labels.
        assertTrue(shownTexts(forecast).contains("达到防治标准"));
        assertTrue(shownTexts(forecast).contains("轻度发生"));

        clickText(forecast, "稻瘟病");
        // The detail is started for a result, and its homePage carries the route followed by the
        // field data in a data query parameter.
        Intent toDetail = org.robolectric.Shadows.shadowOf(map).getNextStartedActivityForResult().intent;
        assertTrue(toDetail.getStringExtra("homePage").startsWith("plotDetails/forecast?data="));
        assertTrue(toDetail.getStringExtra("homePage").contains("东头水田"));
        com.android.farming.Activity.webjs.WebJsActivity detail = Robolectric.buildActivity(com.android.farming.Activity.webjs.WebJsActivity.class, toDetail).setup().get();
        // The web view is added as the first child of webview_content, not declared in the layout
        // under an id.
        android.webkit.WebView page = (android.webkit.WebView) ((android.view.ViewGroup) detail.findViewById(R.id.webview_content)).getChildAt(0);
        assertTrue(org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl().contains("plotDetails/forecast"));
    }
}
