/*
 * Starts the scanner the way the home tab does and checks where each kind of decoded text leads.
 * scanner() grants the camera permission and waits for the home screen's 天气 text. It then clicks
 * ll_saoyisao and builds QrCodeActivity from the intent MainActivity started. Plain text goes to
 * NotityActivity under the content extra, and an http link goes to NotityWebViewActivity under
 * url. A JSON login code triggers getUserLoginAuth. On true the scanner finishes into
 * QrCodeLoginActivity carrying the GUID; on false it shows a 无权限登录 dialog and stays open.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.QrCodeActivity;
import com.android.farming.Activity.QrCodeLoginActivity;
import com.android.farming.alicloud.NotityActivity;
import com.android.farming.alicloud.NotityWebViewActivity;
import com.android.farming.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What a scanned QR code opens, from the home tab's scan button. */
public class QrCodeTest extends AppTestBase {

    private QrCodeActivity scanner() {
        // The camera permission is granted before MainActivity exists, so clicking ll_saoyisao is
        // expected to yield a started intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for 天气 lets the home tab load before the scan button is clicked.
        waitFor(() -> shownTexts(main).contains("天气"));
        main.findViewById(R.id.ll_saoyisao).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(QrCodeActivity.class, next).setup().get();
    }

    @Test
    public void textAndLinksOpenInTheirViewers() {
        QrCodeActivity scanner = scanner();
        // Text that is neither a link nor a login code is passed whole to NotityActivity as
        // content.
        scanner.onScanQRCodeSuccess("玉米种子批号2024");
        Intent text = shadowOf(scanner).getNextStartedActivity();
        assertEquals(NotityActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("玉米种子批号2024", text.getStringExtra("content"));

        // A fresh scanner is built for the link case, since each shadow records its own started
        // intents and the first scanner's intent has already been taken.
        QrCodeActivity scanner2 = scanner();
        scanner2.onScanQRCodeSuccess("http://example.invalid/seed");
        Intent link = shadowOf(scanner2).getNextStartedActivity();
        assertEquals(NotityWebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://example.invalid/seed", link.getStringExtra("url"));
    }

    @Test
    public void aLoginCodeAsksTheServerAndOpensTheConfirmation() {
        // logIn and the auth response are set before the scanner is built, so the scan can be
        // answered at once.
        logIn();
        server.put("/UserManagement/UserService/getUserLoginAuth", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        QrCodeActivity scanner = scanner();
        scanner.onScanQRCodeSuccess("{\"salt\":\"NTBSMDL\",\"GUID\":\"g-1\",\"name\":\"web\"}");
        waitFor(scanner::isFinishing);
        Intent confirm = shadowOf(scanner).getNextStartedActivity();
        assertEquals(QrCodeLoginActivity.class.getName(), confirm.getComponent().getClassName());
        // The code's GUID field is forwarded under the lower-case extra guid.
        assertEquals("g-1", confirm.getStringExtra("guid"));
        assertEquals("web", server.requests("/UserManagement/UserService/getUserLoginAuth").get(0).fields.get("name"));
    }

    @Test
    public void aLoginCodeWithoutTheRightIsRefused() {
        logIn();
        server.put("/UserManagement/UserService/getUserLoginAuth", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"false\"}");
        QrCodeActivity scanner = scanner();
        scanner.onScanQRCodeSuccess("{\"salt\":\"NTBSMDL\",\"GUID\":\"g-1\",\"name\":\"web\"}");
        // The refusal dialog appears only after the auth reply, so the test polls for a dialog
        // whose view holds 无权限登录.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("无权限登录"));
        // Unlike the allowed case, the scanner must not be finishing after a refusal.
        assertTrue(!scanner.isFinishing());
    }
}
