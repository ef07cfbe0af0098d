/*
 * Tests the document viewer that BridgeTool.openFileOrLink starts when a page asks it to open a
 * file. The helper runs that bridge call from a SearchActivity host and returns the intent it
 * started. Each test then builds QbsdkWebViewActivity from that intent and checks what was
 * downloaded from the test server and what the screen shows.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.android.farming.Activity.QbsdkWebViewActivity;
import com.android.farming.Activity.webjs.BridgeTool;
import com.android.farming.base.App;
import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The document viewer, opened by a page's openFileOrLink through the bridge. */
public class DocumentTest extends AppTestBase {

    /**
     * Storage and media permissions are granted up front so the open goes ahead without a
     * permission prompt, and the returned intent is whatever the bridge call started.
     */
    private Intent opened(String guid, String fileName) {
        App.initialization();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        com.android.farming.Activity.SearchActivity from = Robolectric.buildActivity(com.android.farming.Activity.SearchActivity.class).setup().get();
        // The loadUrl points at the test server's media/plan.png, while fileName is the name the
        // download is stored under, so the second test can vary only the name.
        new BridgeTool(from).openFileOrLink("{\"action\":\"openFileOrLink\",\"data\":{\"loadUrl\":\"" + server.baseUrl()
                + "media/plan.png\",\"type\":\"0\",\"guid\":\"" + guid + "\",\"fileName\":\"" + fileName + "\"}}");
        return shadowOf(from).getNextStartedActivity();
    }

    /** The reader view needs the X5 core that the TBS SDK installs on a phone; without it the file goes to WPS. */
    @Test
    public void aDownloadedFileIsHandedToTheReader() {
        QbsdkWebViewActivity viewer = Robolectric.buildActivity(QbsdkWebViewActivity.class, opened("", "plan.png")).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还未下载安装WPS，是否去下载"));
        // Exactly one fetch of the file is expected, so the viewer must download once and not
        // repeat it.
        assertEquals(1, server.requests("/media/plan.png").size());
        assertTrue(((ViewGroup) viewer.findViewById(R.id.X5TbsView)).getChildAt(0) instanceof TbsReaderView);
    }

    @Test
    public void aFileNameOutsideTheDownloadFolderIsRefused() {
        // The name ../plan.png climbs out of the download folder, so the viewer must refuse it
        // before any request is made.
        QbsdkWebViewActivity viewer = Robolectric.buildActivity(QbsdkWebViewActivity.class, opened("", "../plan.png")).setup().get();
        waitFor(() -> toastTexts().contains("文件下载失败"));
        assertTrue(server.requests("/media/plan.png").isEmpty());
        // The button row stays GONE because no file was ever opened.
        assertEquals(View.GONE, viewer.findViewById(R.id.ll_button).getVisibility());
    }
}
