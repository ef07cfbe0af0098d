/*
 * Checks the feedback screen, VoiceActivity, from a logged-in start. The helper waits for the
 * notice that the screen shows once the server's settings arrive and confirms it. pickPhoto goes
 * through the grid's add cell and the chooser, then feeds back a real PNG as the picker's result.
 * The tests then submit with or without text and inspect every request the server recorded,
 * including multipart file parts. A last test leaves before the settings arrive.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.android.farming.Activity.VoiceActivity;
import com.android.farming.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Feedback with a photo (VoiceActivity, from the main screen's floating feedback button). */
public class FeedbackTest extends AppTestBase {

    /**
     * Returns the screen only after the notice was confirmed, so callers start from a wired,
     * dialog-free screen.
     */
    private VoiceActivity feedback() {
        logIn();
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        // The screen is wired once the server's settings are in; it first shows what it is for.
        String purpose = "此功能仅限于用户反馈系统相关疑问与建议，请勿发布病虫问诊、话题或其他内容!";
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null
                && shownTexts(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView()).contains(purpose));
        // The dialog is read again here because waitFor only checked its text; clickText needs its
        // view tree.
        View notice = ShadowAlertDialog.getLatestDialog().getWindow().getDecorView();
        clickText(notice, "确定");
        return voice;
    }

    /** Picks a photo from the gallery as the user does: the grid's add cell, 选择照片, the picker's answer. */
    private void pickPhoto(VoiceActivity voice) throws Exception {
        // Granting both media permissions first lets the add cell go straight to the picker
        // instead of asking for them.
        shadowOf(voice.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        GridView grid = voice.findViewById(R.id.grid_view);
        // Position 0 of the grid is the add cell while no photo is attached yet.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        clickText(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), "选择照片");
        waitFor(() -> true);
        ShadowActivity.IntentForResult pick = shadowOf(voice).getNextStartedActivityForResult();
        // The gallery is reached through a chooser intent, so the test asserts ACTION_CHOOSER and
        // later replies to that same intent.
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        // A real 40×40 PNG is written to the cache dir so the picked file: Uri points at an image
        // that can actually be decoded and uploaded.
        File photo = new File(voice.getCacheDir(), "leaf.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered against the recorded intent, which is how the screen's
        // onActivityResult matches it to the pick.
        shadowOf(voice).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void feedbackWithAPhotoIsUploadedAndSent() throws Exception {
        server.put("/mainController/addAndUpdateProblemFeedback", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        VoiceActivity voice = feedback();
        pickPhoto(voice);
        ((EditText) voice.findViewById(R.id.recognize_result)).setText("玉米叶片发黄，是什么病");
        clickText(voice.getWindow().getDecorView(), "提交");
        // The screen closing is the sign that the submit finished, and only then are the toast and
        // requests checked.
        waitFor(voice::isFinishing);
        assertTrue(toastTexts().contains("提交成功"));
        StandInServer.Request sent = server.requests("/mainController/addAndUpdateProblemFeedback").get(0);
        assertEquals("玉米叶片发黄，是什么病", sent.fields.get("message"));
        assertEquals("u0000001", sent.fields.get("userId"));
        // The photo upload may go to a different path than the feedback itself, so every recorded
        // request is scanned for one that carried files.
        boolean uploaded = false;
        for (StandInServer.Request r : server.requests()) {
            uploaded |= !r.files.isEmpty();
        }
        assertTrue(uploaded);
    }

    @Test
    public void backBeforeTheSettingsArriveClosesTheScreen() {
        logIn();
        // The user leaves at once, while the screen still waits for the server's settings.
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class).create().start().resume().get();
        // Only ACTION_DOWN is dispatched, and the screen must already be finishing after it.
        voice.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(voice.isFinishing());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        VoiceActivity voice = feedback();
        // The text box was never filled, so the submit must stop at validation.
        clickText(voice.getWindow().getDecorView(), "提交");
        waitFor(() -> toastTexts().contains("问题内容不能为空"));
        assertTrue(server.requests("/mainController/addAndUpdateProblemFeedback").isEmpty());
    }
}
