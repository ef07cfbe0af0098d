/*
 * Follows a PC login QR code from the scanner to the confirmation screen. scan logs in and feeds
 * decoded text straight to onScanQRCodeSuccess, skipping the camera. A JSON code with salt, GUID
 * and name makes the scanner ask getUserLoginAuth, sending that name. When Data is the string
 * true, the scanner finishes and starts QrCodeLoginActivity, whose 登录 button sends loginByPic with
 * the GUID and the user's phone. When Data is false, an alert with 无权限登录 appears and loginByPic is
 * never requested.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.farming.Activity.QrCodeActivity;
import com.android.farming.Activity.QrCodeLoginActivity;
import com.android.farming.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Logging in on the web/PC by scanning its QR code (QrCodeActivity from the home scan, QrCodeLoginActivity). */
public class QrCodeLoginTest extends AppTestBase {

    /**
     * Both tests use this one code; its name is what the auth request carries and the confirmation
     * screen shows, and its GUID is what loginByPic sends.
     */
    private static final String PC_CODE = "{\"salt\":\"NTBSMDL\",\"GUID\":\"g-1\",\"name\":\"植保PC端\"}";

    /** The scanner view hands the decoded text to the screen. */
    private QrCodeActivity scan(String text) {
        // logIn comes before the scanner is built, since the later loginByPic request is expected
        // to carry the logged-in user's phone.
        logIn();
        QrCodeActivity scanner = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        scanner.onScanQRCodeSuccess(text);
        return scanner;
    }

    @Test
    public void aScannedPcCodeIsConfirmedAndLogsThePcIn() {
        server.put("/UserManagement/UserService/getUserLoginAuth", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        server.put("/UserManagement/UserService/loginByPic", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        QrCodeActivity scanner = scan(PC_CODE);
        // The scanner finishes once the auth reply is handled, so waiting on isFinishing puts the
        // request check and the intent read after that round trip.
        waitFor(scanner::isFinishing);
        assertEquals("植保PC端", server.requests("/UserManagement/UserService/getUserLoginAuth").get(0).fields.get("name"));
        Intent next = shadowOf(scanner).getNextStartedActivity();
        QrCodeLoginActivity confirm = Robolectric.buildActivity(QrCodeLoginActivity.class, next).setup().get();
        assertTrue(shownTexts(confirm).contains("植保PC端"));
        // The confirmation screen finishes after loginByPic is answered, so the sent request is
        // read only after waiting on isFinishing.
        clickText(confirm.getWindow().getDecorView(), "登录");
        waitFor(confirm::isFinishing);
        StandInServer.Request sent = server.requests("/UserManagement/UserService/loginByPic").get(0);
        assertEquals("g-1", sent.fields.get("GUID"));
        assertEquals("13900000000", sent.fields.get("phone"));
    }

    @Test
    public void aUserWithoutTheRightIsRefused() {
        server.put("/UserManagement/UserService/getUserLoginAuth", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"false\"}");
        QrCodeActivity scanner = scan(PC_CODE);
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null
                && shownTexts(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView()).contains("无权限登录"));
        // Refusal is judged both by the alert text and by the loginByPic request list staying
        // empty.
        assertTrue(server.requests("/UserManagement/UserService/loginByPic").isEmpty());
    }
}
