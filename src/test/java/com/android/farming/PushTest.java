/*
 * Covers the two ways a push message reaches its notice screen. On the history path the user logs
 * in, opens the 我的 tab and follows the 推送消息 row to HostoryMessageActivity. That screen lists
 * records from /pushMessage/selectMessage and starts NotityActivity with the clicked message's
 * guid. On the launch path, StartActivity is built from an intent carrying the push title and an
 * extraMap JSON string, then moves on to MainActivity. MainActivity is expected to start
 * NotityActivity straight away, passing the title and the guid taken from that JSON.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.StartActivity;
import com.android.farming.alicloud.HostoryMessageActivity;
import com.android.farming.alicloud.NotityActivity;
import com.android.farming.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Push messages: the history (from the 我的 menu) and a push that started the app. */
public class PushTest extends AppTestBase {

    @Test
    public void theHistoryListsThePushesAndOpensOne() {
        // Both records have isJump 0 and an empty jumpAddress, and a click on either is expected
        // to open NotityActivity with its guid.
        server.put("/pushMessage/selectMessage", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"guid\":\"m1\",\"title\":\"稻瘟病预警\",\"digest\":\"近期注意防治稻瘟病\",\"sendTime\":\"2024-03-01 08:00:00\",\"informationType\":\"0\",\"isJump\":\"0\",\"jumpAddress\":\"\"},"
                + "{\"guid\":\"m2\",\"title\":\"玉米螟发生\",\"digest\":\"玉米螟进入盛发期\",\"sendTime\":\"2024-03-02 08:00:00\",\"informationType\":\"0\",\"isJump\":\"0\",\"jumpAddress\":\"\"}]}}");
        // logIn runs before the app is initialised and the main screen is built, so both start
        // from the logged-in state.
        logIn();
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ll_wo is clicked directly by id; the menu row it shows loads asynchronously, hence the
        // wait for its text.
        main.findViewById(R.id.ll_wo).performClick();
        waitFor(() -> shownTexts(main).contains("推送消息"));
        clickText(main.getWindow().getDecorView(), "推送消息");
        HostoryMessageActivity history = Robolectric.buildActivity(HostoryMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Waiting for the second title means both records were bound; the empty-list text 暂无推送消息
        // must then be absent.
        waitFor(() -> shownTexts(history).contains("玉米螟发生"));
        assertTrue(shownTexts(history).contains("近期注意防治稻瘟病"));
        assertFalse(shownTexts(history).contains("暂无推送消息"));
        assertEquals("230102", server.requests("/pushMessage/selectMessage").get(0).fields.get("cityCode"));
        // Clicking the first record's title must hand its guid m1 to NotityActivity under the
        // extra guid.
        clickText(history.getWindow().getDecorView(), "稻瘟病预警");
        Intent notice = shadowOf(history).getNextStartedActivity();
        assertEquals(NotityActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("m1", notice.getStringExtra("guid"));
    }

    @Test
    public void aPushThatStartedTheAppOpensItsNoticeOnTheMainScreen() {
        // The guid travels inside the extraMap JSON string rather than as its own extra, while the
        // title is a plain extra; both must reach the notice.
        Intent fromPush = new Intent().putExtra("title", "稻瘟病预警")
                .putExtra("extraMap", "{\"guid\":\"m1\",\"digest\":\"近期注意防治稻瘟病\",\"informationType\":\"0\",\"isJump\":\"0\"}");
        StartActivity start = Robolectric.buildActivity(StartActivity.class, fromPush).setup().get();
        // Behind the signature check the launcher goes on to the main screen.
        start.toMainPage();
        Intent next = shadowOf(start).getNextStartedActivity();
        // The intent StartActivity started is replayed so MainActivity receives the forwarded push
        // extras; the notice intent is read without any click, so MainActivity must start it
        // during setup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Intent notice = shadowOf(main).getNextStartedActivity();
        assertEquals(NotityActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("稻瘟病预警", notice.getStringExtra("title"));
        assertEquals("m1", notice.getStringExtra("guid"));
    }
}
