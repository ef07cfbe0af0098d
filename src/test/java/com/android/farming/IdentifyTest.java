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
}
