package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.server.StandInServer;
import com.android.farming.util.SharedPreUtil;

import org.junit.Test;

/** Logging in with a phone number and a password. */
public class AccountTest extends AppTestBase {

    @Test
    public void loginSendsTheAccountAndKeepsTheServersUser() {
        LoginActivity activity = logIn("13900000000", "secret");
        waitFor(activity::isFinishing);
        StandInServer.Request request = server.requests("/UserManagement/UserService/userToLogin").get(0);
        assertEquals("13900000000", request.fields.get("userAccount"));
        assertEquals("secret", request.fields.get("passWord"));
        assertEquals("1", SharedPreUtil.read("logined"));
        assertEquals("u0000001", SharedPreUtil.read("UserId"));
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void aRefusedLoginShowsTheServersReasonAndStays() {
        server.put("/UserManagement/UserService/userToLogin", "{\"Code\":\"-1\",\"Desc\":\"密码错误\",\"Data\":\"\"}");
        LoginActivity activity = logIn("13900000000", "wrong");
        waitFor(() -> toastTexts().contains("密码错误"));
        assertFalse(activity.isFinishing());
        assertTrue(SharedPreUtil.read("logined").isEmpty());
    }

    @Test
    public void anEmptyPasswordSendsNothing() {
        logIn("13900000000", "");
        waitFor(() -> toastTexts().contains("请输入密码"));
        assertTrue(server.requests("/UserManagement/UserService/userToLogin").isEmpty());
    }
}
