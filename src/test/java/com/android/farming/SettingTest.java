/*
 * Drives the settings screen under Robolectric by the app's own route: log in, open the 我 tab, tap
 * 设置, then build SettingActivity from the intent the main screen started. Each test taps labels on
 * that screen and in the latest alert dialog. It then checks the cache file, the stored login
 * flags, the requests the local server recorded and the toasts shown.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.system.AboutActivity;
import com.android.farming.Activity.system.SettingActivity;
import com.android.farming.base.App;
import com.android.farming.util.SharedPreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Settings (from the 我的 menu): cache, update check, About, deleting the account, logging out. */
public class SettingTest extends AppTestBase {

    /**
     * Logs in before App.initialization so that the 我 tab builds its logged-in menu. It then waits
     * until both the 设置 entry is shown and logoutUser reads "1", so the tap lands on the loaded
     * menu.
     */
    private SettingActivity settings() {
        logIn();
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_wo).performClick();
        waitFor(() -> shownTexts(main).contains("设置") && "1".equals(SharedPreUtil.read("logoutUser")));
        clickText(main.getWindow().getDecorView(), "设置");
        // Robolectric only records the started intent, so the settings screen is built from it and
        // keeps any extras the main screen put in.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    /**
     * Reads whichever dialog was shown last, so call it right after the tap that opens one. With
     * no dialog at all, getLatestDialog returns null and the isShowing call fails.
     */
    private static View dialog() {
        android.app.Dialog dialog = ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void theCacheIsClearedAndTheVersionIsCurrent() throws Exception {
        // Writes 4096 zero bytes into the cache directory before the screen opens, because
        // fileSize must already be non-zero when the activity is created.
        File cached = new File(App.context().getCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = settings();
        assertTrue(shownTexts(settings).contains(settings.fileSize));
        assertTrue(!settings.fileSize.equals("0 KB"));
        clickText(settings.getWindow().getDecorView(), "清除缓存");
        // Confirming in the dialog deletes the cached file and resets fileSize to exactly "0 KB",
        // with no wait needed.
        clickText(dialog(), "清除");
        assertTrue(!cached.exists());
        assertEquals("0 KB", settings.fileSize);
        clickText(settings.getWindow().getDecorView(), "检查更新");
        // The update check answers later, so the condition first checks that any dialog exists,
        // since dialog() would fail on null.
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && shownTexts(dialog()).contains("已是最新版本!"));
        clickText(settings.getWindow().getDecorView(), "关于掌上植保");
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAccountIsDeletedOnTheServersYes() {
        // Data "true" is the answer that counts as a completed deletion. The request must carry
        // the logged-in test user's id, u0000001.
        server.put("/UserManagement/UserService/deleteUserInfo", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        SettingActivity settings = settings();
        clickText(settings.getWindow().getDecorView(), "注销用户");
        // The dialog's confirm button has the same label as the settings row, so this click
        // searches the dialog's view tree, not the screen's.
        clickText(dialog(), "注销用户");
        waitFor(() -> toastTexts().contains("已注销"));
        assertEquals("u0000001", server.requests("/UserManagement/UserService/deleteUserInfo").get(0).fields.get("userId"));
        // A deleted account leaves logined empty, and the screen falls back to the 登录 entry.
        assertEquals("", SharedPreUtil.read("logined"));
        assertTrue(shownTexts(settings).contains("登录"));
        // the mine page is told that the login changed
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void aRefusedDeletionKeepsTheUser() {
        // Data "false" makes the screen show 注销失败 and keeps logined at "1".
        server.put("/UserManagement/UserService/deleteUserInfo", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"false\"}");
        SettingActivity settings = settings();
        clickText(settings.getWindow().getDecorView(), "注销用户");
        clickText(dialog(), "注销用户");
        waitFor(() -> toastTexts().contains("注销失败"));
        assertEquals("1", SharedPreUtil.read("logined"));
    }

    @Test
    public void loggingOutAsksFirst() {
        SettingActivity settings = settings();
        clickText(settings.getWindow().getDecorView(), "退出登录");
        // Logging out asks first; nothing changes until 退出 is tapped in the dialog.
        assertTrue(shownTexts(dialog()).contains("确定退出登录?"));
        clickText(dialog(), "退出");
        assertEquals("", SharedPreUtil.read("logined"));
        assertTrue(shownTexts(settings).contains("登录"));
        // The 修改密码 row disappears only after a later refresh, so it is waited for, while 登录 is
        // already shown.
        waitFor(() -> !shownTexts(settings).contains("修改密码"));
    }
}
