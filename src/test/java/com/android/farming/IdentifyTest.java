/*
 * Tests of photo identification and identification records. The first test waits for MainActivity
 * to store discernUrl, writes a small PNG to a temp file and builds RecognizationActivity with its
 * path. It then checks the shown result, the recognise request and the record kept through
 * FileDiscernHandler.ashx. The other tests put SOAP replies for records, details and map points,
 * open the list or map, and follow the started intent to the detail. SOAP calls are checked
 * through soapParams and form posts through fields.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.RecognizationActivity;
import com.android.farming.server.StandInServer;
import com.android.farming.util.SharedPreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Photo identification: the photo goes to the identification service, the result and its record show. */
public class IdentifyTest extends AppTestBase {

    @Test
    public void aPhotoIsIdentifiedAndItsRecordKept() throws Exception {
        logIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        // RecognizationActivity is built only after MainActivity has stored a non-empty
        // discernUrl.
        waitFor(() -> !SharedPreUtil.read("discernUrl").equals(""));
        java.io.File photo = java.io.File.createTempFile("leaf", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // A blank 20×20 bitmap is enough for one uploaded image; PNG is lossless, so the
            // quality of 100 does not change the output.
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecognizationActivity.class)
                .putExtra("picturePath", photo.getPath()).putExtra("type", 1);
        RecognizationActivity activity = Robolectric.buildActivity(RecognizationActivity.class, intent).setup().get();
        waitFor(() -> shownTexts(activity).contains("稻瘟病"));
        assertTrue(shownTexts(activity).contains("防治方法"));
        StandInServer.Request asked = server.requests("/discern/recognize").get(0);
        assertEquals("farming", asked.fields.get("username"));
        // The recognise request carries exactly one file part, the photo.
        assertEquals(1, asked.files.size());
        StandInServer.Request kept = server.requests("FileDiscernHandler.ashx").get(0);
        // The name may be in the body or the fields, so both are searched; the message prints them
        // when the check fails.
        assertTrue(kept.body + kept.fields, (kept.body + kept.fields).contains("稻瘟病"));
    }

    @Test
    public void myIdentificationRecordsOpenTheirDetail() {
        logIn();
        server.put("soap/GetIdentifyRecord", "[{\"Guid\":\"d1\",\"DiscernName\":\"稻瘟病\",\"DateTime\":\"2026-07-01 10:00:00\",\"uploadImg\":\"${server}/media/d1.png\"},"
                + "{\"Guid\":\"d2\",\"DiscernName\":\"玉米螟\",\"DateTime\":\"2026-06-20 10:00:00\",\"uploadImg\":\"${server}/media/d2.png\"}]");
        server.put("soap/getRecognizationDetail", "{\"Guid\":\"d2\",\"DiscernName\":\"玉米螟\",\"prevention\":\"[防治方法]心叶期撒施颗粒剂。\",\"uploadImg\":\"${server}/media/d2.png\"}");
        com.android.farming.Activity.IdentifyRecordActivity records = Robolectric.buildActivity(com.android.farming.Activity.IdentifyRecordActivity.class).setup().get();
        waitFor(() -> shownTexts(records).contains("玉米螟"));
        assertFalse(shownTexts(records).contains("无识别记录"));
        assertEquals("u0000001", server.requests("GetIdentifyRecord").get(0).soapParams.get("userId"));
        clickText(records.getWindow().getDecorView(), "玉米螟");
        Intent toDetail = org.robolectric.Shadows.shadowOf(records).getNextStartedActivity();
        RecognizationActivity detail = Robolectric.buildActivity(RecognizationActivity.class, toDetail).setup().get();
        // The bracketed heading is split off the prevention text, and the text after it shows on
        // its own.
        waitFor(() -> shownTexts(detail).contains("心叶期撒施颗粒剂。"));
        assertEquals("d2", server.requests("getRecognizationDetail").get(0).soapParams.get("Guid"));
    }

    @Test
    public void aDetailWithTextBeforeItsFirstHeadingShowsEachSectionWhole() {
        logIn();
        server.put("soap/GetIdentifyRecord", "[{\"Guid\":\"d1\",\"DiscernName\":\"稻瘟病\",\"DateTime\":\"2026-07-01 10:00:00\",\"uploadImg\":\"${server}/media/d1.png\"}]");
        // The prevention text has a sentence before its first bracketed heading; the next check
        // needs both the sentence and the section after the heading to show.
        server.put("soap/getRecognizationDetail", "{\"Guid\":\"d1\",\"DiscernName\":\"稻瘟病\",\"prevention\":\"稻瘟病是水稻重要病害。[防治方法]选用抗病品种。\",\"uploadImg\":\"${server}/media/d1.png\"}");
        com.android.farming.Activity.IdentifyRecordActivity records = Robolectric.buildActivity(com.android.farming.Activity.IdentifyRecordActivity.class).setup().get();
        waitFor(() -> shownTexts(records).contains("稻瘟病"));
        clickText(records.getWindow().getDecorView(), "稻瘟病");
        Intent toDetail = org.robolectric.Shadows.shadowOf(records).getNextStartedActivity();
        RecognizationActivity detail = Robolectric.buildActivity(RecognizationActivity.class, toDetail).setup().get();
        waitFor(() -> shownTexts(detail).contains("选用抗病品种。"));
        assertTrue(shownTexts(detail).contains("稻瘟病是水稻重要病害。"));
    }

    @Test
    public void theDiseaseMapShowsIdentificationsAroundAndOpensOne() {
        logIn();
        server.put("soap/GetIdentifyForMap", "[{\"Guid\":\"d1\",\"DiscernName\":\"稻瘟病\",\"DateTime\":\"2026-07-01 10:00:00\",\"x\":103.67,\"y\":30.63},"
                + "{\"Guid\":\"d2\",\"DiscernName\":\"玉米螟\",\"DateTime\":\"2026-06-20 10:00:00\",\"x\":104.5,\"y\":31.2}]");
        com.android.farming.Activity.IdentifyMapActivity map = Robolectric.buildActivity(com.android.farming.Activity.IdentifyMapActivity.class).setup().get();
        waitFor(() -> !server.requests("GetIdentifyForMap").isEmpty());
        assertEquals("0", server.requests("GetIdentifyForMap").get(0).soapParams.get("X"));
        com.esri.android.map.MapView mapView = map.findViewById(R.id.mapview);
        // Waits until the map is loaded and laid out so its centre has pixel coordinates to tap.
        waitFor(() -> mapView.isLoaded() && mapView.getHeight() > 0);
        // The user moves the map onto a point and taps it.
        mapView.setViewpointCenterAsync(new com.esri.arcgisruntime.geometry.Point(103.67, 30.63,
                com.esri.arcgisruntime.geometry.SpatialReferences.getWgs84()), 5000);
        // After the centre move, the view's middle is the first record's point (103.67, 30.63), so
        // the tap lands on that record.
        float x = mapView.getWidth() / 2f, y = mapView.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same spot, 50 ms apart, form a tap rather than a drag.
        mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // 400 ms of main-looper time lets the tap's handling run before the shown texts are read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertTrue(shownTexts(map).contains("稻瘟病"));
        map.findViewById(R.id.view_content).performClick();
        Intent toDetail = org.robolectric.Shadows.shadowOf(map).getNextStartedActivity();
        // The detail intent carries the whole record as a Serializable extra, and it must be the
        // tapped record.
        assertEquals("d1", ((com.android.farming.entity.RecognizationRecord) toDetail.getSerializableExtra("RecognizationRecord")).Guid);
    }
}
