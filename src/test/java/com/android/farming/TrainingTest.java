/*
 * Serves a home poster that carries a training session, taps its 去签到 button, and opens
 * TrainSigninActivity from the intent the main screen started. The session's start and end are set
 * relative to the current time, so its state follows the real clock: a running session can be
 * signed in and one that has not begun cannot. A successful sign-in is checked through the toast,
 * the recorded activityRecord request and the 已签到 label.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.train.TrainSigninActivity;
import com.android.farming.base.App;
import com.android.farming.util.DateTimeTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

/** Training sign-in: the home poster's session is kept on the phone and signed in from the screen its button opens. */
public class TrainingTest extends FormTestBase {

    /** A session (id) from now + startOffset to now + endOffset, as the home poster brings it. */
    private TrainSigninActivity fromPoster(String id, long startOffset, long endOffset) {
        // Offsets are in milliseconds from the current time. The times are formatted with
        // DateTimeTool.dfTime, so the wait below can match the screen's "start 至 end" line
        // exactly.
        logIn();
        long now = System.currentTimeMillis();
        String start = DateTimeTool.dfTime.format(new Date(now + startOffset));
        String end = DateTimeTool.dfTime.format(new Date(now + endOffset));
        server.put("/Popup/getPopupList", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"type\":\"0\",\"guid\":\"poster-1\","
                + "\"popupPath\":\"http://x/poster.png\",\"canClick\":\"1\",\"buttonName\":\"去签到\",\"operate\":\"Activity.train.TrainSigninActivity\","
                + "\"tbActivity\":{\"recordId\":\"" + id + "\",\"userType\":\"0\",\"startTimeStr\":\"" + start + "\",\"endTimeStr\":\"" + end + "\"}}}");
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The poster appears only after the popup request answers, so the test waits for a showing
        // dialog with the 去签到 button.
        waitFor(() -> poster() != null);
        Dialog poster = poster();
        clickText(poster.getWindow().getDecorView(), "去签到");
        pauseBetweenTaps();
        TrainSigninActivity activity = Robolectric.buildActivity(TrainSigninActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(activity).contains(start + " 至 " + end) && shownTexts(activity).contains("签到"));
        return activity;
    }

    private Dialog poster() {
        // Looks through every shown dialog, not only the latest, and returns the first
        // still-showing one that contains 去签到, or null if there is none.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && shownTexts(dialog.getWindow().getDecorView()).contains("去签到")) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void aRunningSessionIsSignedIn() {
        // −3600000 ms to +3600000 ms puts the session from one hour ago to one hour ahead, so it
        // reads 进行中.
        TrainSigninActivity activity = fromPoster("train-1", -3600000L, 3600000L);
        assertTrue(shownTexts(activity).contains("进行中"));
        // The reload icon of the empty list does not cover the row's 签到.
        assertFalse(activity.findViewById(R.id.iv_refreh).isShown());
        clickText(activity.getWindow().getDecorView(), "签到");
        // The toast appears at once, but the activityRecord request arrives later, so it is waited
        // for before the session id is checked.
        assertTrue(toastTexts().contains("签到成功"));
        waitFor(() -> !server.requests("/activity/activityRecord").isEmpty());
        assertEquals("train-1", server.requests("/activity/activityRecord").get(0).fields.get("activityId"));
        waitFor(() -> shownTexts(activity).contains("已签到"));
    }

    @Test
    public void aSessionThatHasNotBegunCannotBeSignedIn() {
        // 24 to 26 hours ahead puts the start in the future, so the screen shows 未开始. Tapping 签到
        // sends no activityRecord request.
        TrainSigninActivity activity = fromPoster("train-2", 24 * 3600000L, 26 * 3600000L);
        assertTrue(shownTexts(activity).contains("未开始"));
        clickText(activity.getWindow().getDecorView(), "签到");
        assertTrue(server.requests("/activity/activityRecord").isEmpty());
    }
}
