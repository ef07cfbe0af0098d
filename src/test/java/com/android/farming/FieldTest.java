/*
 * Drives field screens across native and web parts. One test goes from the main screen to a
 * field's web detail and has the page's JS bridge open the farm-work log. Another draws a polygon
 * on the ArcGIS map, checks that the form's area row matches the map, and checks the saved outline
 * and area. The last two open the field list as a page's getLandPoints call does and check the
 * picked-field result and the attachments screen. Calls to the JS bridge go through reflection
 * because the interface object is only reachable as an Object.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.android.farming.Activity.FarmWorkListActivity;
import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.entity.Farming;
import com.android.farming.farmfield.FarmUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Fields: the field detail page and its farm-work log. */
public class FieldTest extends AppTestBase {

    /**
     * A minimal field, f1, whose dataValue is the JSON form of it; the log request is later
     * checked for this same guid.
     */
    static Farming field() {
        Farming farming = new Farming();
        farming.guid = "f1";
        farming.fieldName = "东头水田";
        farming.plantCrop = "水稻";
        farming.area = 6670;
        farming.dataValue = "{\"guid\":\"f1\",\"fieldName\":\"东头水田\"}";
        return farming;
    }

    @Test
    public void theFieldPageOpensTheFarmWorkLogOfItsField() throws Exception {
        logIn();
        // Two log entries, one with an empty description, so the test can see both rows and the
        // text of the non-empty one.
        server.put("/a/FarmField/farmfarmingOperations/listData", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"guid\":\"w1\",\"fieldId\":\"f1\",\"soilType\":\"施肥\",\"describes\":\"每亩尿素10公斤\",\"workDate\":\"2026-05-02\",\"createTime\":\"2026-05-02 08:00:00\"},"
                + "{\"guid\":\"w2\",\"fieldId\":\"f1\",\"soilType\":\"插秧\",\"describes\":\"\",\"workDate\":\"2026-04-20\",\"createTime\":\"2026-04-20 08:00:00\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // toFarmDetail starts the web detail for a result, so it is read with
        // getNextStartedActivityForResult.
        FarmUtil.toFarmDetail(main, field());
        Intent toDetail = shadowOf(main).getNextStartedActivityForResult().intent;
        WebJsActivity detail = Robolectric.buildActivity(WebJsActivity.class, toDetail).setup().get();
        BridgeWebView page = (BridgeWebView) ((ViewGroup) detail.findViewById(R.id.webview_content)).getChildAt(0);
        // The page asks the app for the log screen, as its H5 pages open the app's screens.
        Object bridge = shadowOf(page).getJavascriptInterface("AndroidJsBridge");
        java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        // The message uses the action/data shape that pages send through invokeAndroid, and the
        // third argument is left empty.
        send.invoke(bridge, "invokeAndroid", "{\"action\":\"toActivity\",\"data\":{\"activity\":\"Activity.FarmWorkListActivity\"}}", "");
        // The bridge hands its work to the main thread, so the looper is idled before the started
        // intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent toLog = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(FarmWorkListActivity.class.getName(), toLog.getComponent().getClassName());
        FarmWorkListActivity log = Robolectric.buildActivity(FarmWorkListActivity.class, toLog).setup().get();
        waitFor(() -> shownTexts(log).contains("插秧"));
        assertTrue(shownTexts(log).contains("每亩尿素10公斤"));
        // The log is requested for the field it was opened from, sent under the form key Guid.
        assertEquals("f1", server.requests("/a/FarmField/farmfarmingOperations/listData").get(0).fields.get("Guid"));
    }

    /**
     * A tap is a DOWN and an UP at the same point 50 ms apart. The main looper is then advanced
     * 400 ms so handling that is posted with a delay after the touch runs before the next step.
     */
    private static void tap(android.view.View view, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
    }

    @Test
    public void aFieldDrawnOnTheMapIsSavedWithItsOutline() throws Exception {
        logIn();
        // Location permissions are granted so the map screen can start without asking for them.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        com.android.farming.Activity.FarmingMapActivity map = Robolectric.buildActivity(com.android.farming.Activity.FarmingMapActivity.class).setup().get();
        android.view.View mapView = map.findViewById(R.id.mapview);
        // Taps are only turned into map points on a sized, loaded map, so both are awaited before
        // any drawing.
        waitFor(() -> mapView.getHeight() > 0 && ((com.esri.android.map.MapView) mapView).isLoaded());
        // The user zooms in on the field.
        ((com.esri.android.map.MapView) mapView).setViewpointCenterAsync(new com.esri.arcgisruntime.geometry.Point(103.67, 30.63,
                com.esri.arcgisruntime.geometry.SpatialReferences.getWgs84()), 5000);
        pauseBetweenTaps();
        map.findViewById(R.id.ll_add_map).performClick();
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "手动圈地");
        // Only two points are set, fewer than an outline needs, so the first complete is rejected
        // with a toast.
        tap(mapView, 100, 100);
        tap(mapView, 300, 120);
        map.findViewById(R.id.ll_complete).performClick();
        assertTrue(toastTexts().contains("请采集完整的坐标点"));
        // A third tap makes three points, which is enough to close the outline.
        tap(mapView, 200, 400);
        map.findViewById(R.id.ll_complete).performClick();
        // After a successful complete the same ll_complete control offers 保存, so the next click on
        // it saves and opens the form.
        assertTrue(shownTexts(map).contains("保存"));
        String shownArea = ((android.widget.TextView) map.findViewById(R.id.tv_area)).getText().toString();
        map.findViewById(R.id.ll_complete).performClick();
        waitFor(() -> shadowOf(map).peekNextStartedActivityForResult() != null);

        Intent toForm = shadowOf(map).getNextStartedActivityForResult().intent;
        com.android.farming.Activity.addFarmingActivity form = Robolectric.buildActivity(com.android.farming.Activity.addFarmingActivity.class, toForm).setup().get();
        // The area row shows the map's mu, not the square metres that are sent.
        assertEquals(shownArea, ((android.widget.EditText) ((ViewGroup) form.findViewById(R.id.ll_content)).getChildAt(3).findViewById(R.id.edittext)).getText() + "亩");
        pauseBetweenTaps();
        form.findViewById(R.id.btn_save).performClick();
        // Saving without a name is refused with a toast, and row 0 is the name field filled next.
        assertTrue(toastTexts().contains("请输入地块名称"));
        ((android.widget.EditText) ((ViewGroup) form.findViewById(R.id.ll_content)).getChildAt(0).findViewById(R.id.edittext)).setText("东头水田");
        pauseBetweenTaps();
        form.findViewById(R.id.btn_save).performClick();
        waitFor(() -> !server.requests("/a/FarmField/save").isEmpty());
        com.android.farming.server.StandInServer.Request saved = server.requests("/a/FarmField/save").get(0);
        assertEquals("东头水田", saved.fields.get("fieldName"));
        // The outline is sent as a geometry whose JSON has a rings array, that is, a polygon.
        assertTrue(saved.fields.toString(), String.valueOf(saved.fields.get("geometry")).contains("rings"));
        // What is sent is the area in square metres, of which the map showed the mu.
        assertEquals(shownArea, com.android.farming.util.MapUtil.df.format(
                com.android.farming.util.MapUtil.getAreaWithMuFroD(Double.parseDouble(saved.fields.get("area")))) + "亩");
    }


    /** A page asks the app for the user's fields (getLandPoints); the field list opens for it. */
    private com.android.farming.farmfield.FarmListActivity fieldListFromAPage() throws Exception {
        // The list is reached from a page, so a WebJsActivity is built on a homePage route first.
        Intent toPage = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebJsActivity.class).putExtra("homePage", "plotDetails/forecast");
        WebJsActivity page = Robolectric.buildActivity(WebJsActivity.class, toPage).setup().get();
        BridgeWebView web = (BridgeWebView) ((ViewGroup) page.findViewById(R.id.webview_content)).getChildAt(0);
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidJsBridge");
        java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        // An empty fieldIds list means nothing is preselected, which is why the confirm button
        // starts disabled.
        send.invoke(bridge, "invokeAndroid", "{\"action\":\"getLandPoints\",\"data\":{\"fieldIds\":[]}}", "");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The field list is started for a result, and that result is how the picked fields return
        // to the page.
        Intent toList = shadowOf(page).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(com.android.farming.farmfield.FarmListActivity.class, toList).setup().get();
    }

    /**
     * Two fields share the same three-point outline, ordered by indexs, and differ in guid, name,
     * crop and area.
     */
    static final String FIELDS;
    static {
        String pts = "\"pointCoordinatesList\":[{\"x\":\"103.67\",\"y\":\"30.63\",\"indexs\":0},{\"x\":\"103.68\",\"y\":\"30.63\",\"indexs\":1},"
                + "{\"x\":\"103.68\",\"y\":\"30.64\",\"indexs\":2}],";
        FIELDS = "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"guid\":\"f1\"," + pts + "\"fieldName\":\"东头水田\",\"plantCrop\":\"水稻\",\"area\":6670,\"dateTime\":\"2026-04-01 08:00:00\"},"
                + "{\"guid\":\"f2\"," + pts + "\"fieldName\":\"西坡旱地\",\"plantCrop\":\"玉米\",\"area\":3335,\"dateTime\":\"2026-03-01 08:00:00\"}]}}";
    }

    @Test
    public void aPageAsksForFieldsAndGetsThePickedOnes() throws Exception {
        logIn();
        server.put("/a/FarmField/listData", FIELDS);
        com.android.farming.farmfield.FarmListActivity list = fieldListFromAPage();
        waitFor(() -> shownTexts(list).contains("西坡旱地"));
        // With nothing picked yet, the confirm button must be disabled.
        assertTrue(!list.findViewById(R.id.btn_sure).isEnabled());
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recycler_view_farming);
        // Only the second row, f2, is picked, so the result must hold f2 and no trace of f1.
        rows.getChildAt(1).findViewById(R.id.iv_select).performClick();
        pauseBetweenTaps();
        list.findViewById(R.id.btn_sure).performClick();
        assertTrue(list.isFinishing());
        // The picked fields come back as one JSON string in the fields extra, which is why the
        // check is done by substring.
        String fields = shadowOf(list).getResultIntent().getStringExtra("fields");
        assertTrue(fields, fields.contains("\"guid\":\"f2\"") && !fields.contains("f1"));
    }

    @Test
    public void aFieldsAttachmentsOpenFromTheFieldList() throws Exception {
        // The attachment button is for the app's own staff accounts.
        server.put("/UserManagement/UserService/userToLogin", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"tbFarmuser\":{\"userId\":\"00000000-0000-4000-8000-000000000001\","
                + "\"name\":\"植保站\",\"headUrl\":\"\",\"province\":\"四川省\",\"city\":\"成都市\",\"country\":\"崇州市\",\"telphone\":\"13900000000\","
                + "\"passWord\":\"a1b2c3\",\"isPlantVip\":\"0\",\"isJianYi\":\"0\",\"cityCode\":\"510184\",\"roleid\":\"0\",\"inviteCode\":\"\"},\"tbMonitornetinfo\":\"\"}}");
        logIn();
        server.put("/a/FarmField/listData", FIELDS);
        server.put("/UserManagement/UserService/selectImgList", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"id\":\"m1\",\"filepath\":\"${server}/media/field1.png\"},{\"id\":\"m2\",\"filepath\":\"${server}/media/field2.png\"}]}");
        com.android.farming.farmfield.FarmListActivity fields = fieldListFromAPage();
        waitFor(() -> shownTexts(fields).contains("西坡旱地"));
        // The first 田块附件 found belongs to the first row, so the media screen opens for f1.
        clickText(fields.getWindow().getDecorView(), "田块附件");
        Intent toMedia = shadowOf(fields).getNextStartedActivity();
        assertEquals("f1", toMedia.getStringExtra("recordId"));
        com.android.farming.Activity.MediumListActivity media = Robolectric.buildActivity(com.android.farming.Activity.MediumListActivity.class, toMedia).setup().get();
        androidx.recyclerview.widget.RecyclerView grid = media.findViewById(R.id.recycler_view);
        // At least two items are awaited because the reply lists two images.
        waitFor(() -> grid.getAdapter().getItemCount() >= 2);
        assertFalse(shownTexts(media).contains("暂无内容"));
        // The field's guid is sent to the image list under the key recordID.
        assertEquals("f1", server.requests("selectImgList").get(0).fields.get("recordID"));
    }
}
