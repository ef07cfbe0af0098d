/*
 * Opens the 我 tab and follows 邀请好友. Without a login that entry starts ShareAppActivity; after
 * logIn it starts InvitationActivity, whose count comes from the invite-list request. Both screens
 * must finish loading their logo image before 保存 is tapped. Each test ends when the 已保存 toast
 * appears.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.system.InvitationActivity;
import com.android.farming.Activity.system.ShareAppActivity;
import com.android.farming.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Sharing the app: the share picture and its save, the invite list. */
public class ShareTest extends AppTestBase {

    /**
     * Does not log in, so each test decides the login state before calling it, and that state
     * picks the screen 邀请好友 opens.
     */
    private MainActivity mineTab() {
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_wo).performClick();
        waitFor(() -> shownTexts(main).contains("邀请好友"));
        return main;
    }

    @Test
    public void theSharePictureIsSavedWithItsAnswer() {
        MainActivity main = mineTab();
        clickText(main.getWindow().getDecorView(), "邀请好友");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareAppActivity.class.getName(), next.getComponent().getClassName());
        ShareAppActivity share = Robolectric.buildActivity(ShareAppActivity.class, next).setup().get();
        // Saving before the logo has loaded would save an incomplete picture, so the test waits
        // for the image view's drawable.
        waitFor(() -> ((android.widget.ImageView) share.findViewById(R.id.iv_logo)).getDrawable() != null);
        clickText(share.getWindow().getDecorView(), "保存");
        // The user grants the storage permission in the system's dialog.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(share).getLastRequestedPermission();
        shadowOf(share.getApplication()).grantPermissions(asked.requestedPermissions);
        share.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        waitFor(() -> toastTexts().contains("已保存"));
    }

    @Test
    public void theInviteScreenCountsTheInvitedUsersAndSavesItsPicture() {
        logIn();
        // total is 2 while records is empty, which shows the count text is built from total and
        // not from the number of rows.
        server.put("/UserManagement/UserService/getUserInviteList", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":[]}}");
        MainActivity main = mineTab();
        clickText(main.getWindow().getDecorView(), "邀请好友");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InvitationActivity.class.getName(), next.getComponent().getClassName());
        InvitationActivity invite = Robolectric.buildActivity(InvitationActivity.class, next).setup().get();
        waitFor(() -> ((android.widget.TextView) invite.findViewById(R.id.tv_count)).getText().toString().startsWith("您已邀请了 2 位"));
        assertEquals(android.view.View.VISIBLE, invite.findViewById(R.id.tv_detail).getVisibility());
        assertEquals("u0000001", server.requests("/UserManagement/UserService/getUserInviteList").get(0).fields.get("userId"));
        waitFor(() -> ((android.widget.ImageView) invite.findViewById(R.id.iv_logo)).getDrawable() != null);
        // The media permissions are granted before the tap here, so the save goes ahead with no
        // permission callback to deliver.
        shadowOf(invite.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        clickText(invite.getWindow().getDecorView(), "保存");
        waitFor(() -> toastTexts().contains("已保存"));
    }
}
