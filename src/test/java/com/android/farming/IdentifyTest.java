package com.android.farming;

import static org.junit.Assert.assertEquals;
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
        waitFor(() -> !SharedPreUtil.read("discernUrl").equals(""));
        java.io.File photo = java.io.File.createTempFile("leaf", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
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
        assertEquals(1, asked.files.size());
        StandInServer.Request kept = server.requests("FileDiscernHandler.ashx").get(0);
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
        assertEquals("u0000001", server.requests("GetIdentifyRecord").get(0).soapParams.get("userId"));
        clickText(records.getWindow().getDecorView(), "玉米螟");
        Intent toDetail = org.robolectric.Shadows.shadowOf(records).getNextStartedActivity();
        RecognizationActivity detail = Robolectric.buildActivity(RecognizationActivity.class, toDetail).setup().get();
        waitFor(() -> shownTexts(detail).contains("心叶期撒施颗粒剂。"));
        assertEquals("d2", server.requests("getRecognizationDetail").get(0).soapParams.get("Guid"));
    }
}
