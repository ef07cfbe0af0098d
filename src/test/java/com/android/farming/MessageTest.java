/*
 * Opens the message centre from the 消息中心 row of the 我 tab and checks each of its lists against
 * canned answers: replies and likes to the user, posts removed by the system, and report results.
 * records() wraps rows in the paged envelope the list endpoints answer with, and reply() builds
 * one reply row. messageCentre() logs in and walks from the main screen to the centre. row() taps
 * a centre entry, checks which screen it started and builds that screen from the intent.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.message.MessageActivity;
import com.android.farming.Activity.message.MyReplyMessageActivity;
import com.android.farming.Activity.message.MySupportMessageActivity;
import com.android.farming.Activity.message.RepotResultActivity;
import com.android.farming.Activity.message.SystemMessageActivity;
import com.android.farming.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The message centre (from the 我的 menu): replies, likes, report results, system messages. */
public class MessageTest extends AppTestBase {

    /**
     * total is set to the number of rows, so the envelope claims exactly the rows given; with no
     * rows it is an empty page.
     */
    private static String records(String... rows) {
        return "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":" + rows.length + ",\"records\":[" + String.join(",", rows) + "]}}";
    }

    /**
     * Only the name and content vary; the user id and time are fixed, and the reply-to fields are
     * empty strings.
     */
    private static String reply(String name, String content) {
        return "{\"userId\":\"u2\",\"userName\":\"" + name + "\",\"dateTime\":\"2024-03-01 08:00:00\",\"content\":\"" + content
                + "\",\"replyUserName\":\"\",\"previousName\":\"\",\"replyContent\":\"\"}";
    }

    private MessageActivity messageCentre() {
        // The list requests below are asserted to carry u0000001, the user this login provides.
        logIn();
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ll_wo switches the main screen to the 我 tab, where the 消息中心 row lives.
        main.findViewById(R.id.ll_wo).performClick();
        waitFor(() -> shownTexts(main).contains("消息中心"));
        clickText(main.getWindow().getDecorView(), "消息中心");
        return Robolectric.buildActivity(MessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * The generic return type lets each test use the opened screen as its own class.
     */
    private <T extends Activity> T row(MessageActivity centre, String label, Class<T> screen) {
        clickText(centre.getWindow().getDecorView(), label);
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void repliesAndLikesToTheUserAreListed() {
        server.put("/UserManagement/UserService/getReplyForMe", records(reply("张三", "可以用多菌灵"), reply("李四", "同问")));
        server.put("/UserManagement/UserService/getSupportFroMe", records(reply("王五", "赞了你的帖子"), reply("赵六", "赞了你的回复")));
        MessageActivity centre = messageCentre();
        // With no report counts loaded, rl_repot, the row for report results, stays hidden.
        assertEquals(View.GONE, centre.findViewById(R.id.rl_repot).getVisibility());
        MyReplyMessageActivity replies = row(centre, "评论我的", MyReplyMessageActivity.class);
        waitFor(() -> shownTexts(replies).contains("同问"));
        assertTrue(shownTexts(replies).contains("可以用多菌灵"));
        // Replies are requested for the logged-in user's id.
        assertEquals("u0000001", server.requests("/UserManagement/UserService/getReplyForMe").get(0).fields.get("userId"));
        MySupportMessageActivity likes = row(centre, "我的赞", MySupportMessageActivity.class);
        waitFor(() -> shownTexts(likes).contains("赞了你的回复"));
        assertTrue(shownTexts(likes).contains("王五"));
    }

    @Test
    public void systemMessagesListTheRemovedPosts() {
        server.put("/a/QuanZi/quanZiDeleteList", records(
                "{\"guid\":\"t1\",\"content\":\"违规广告帖\",\"datetime\":\"2024-03-01 08:00:00\",\"communicateType\":\"1\",\"sickType\":\"\",\"userID\":\"u0000001\",\"explain\":\"广告\"}",
                "{\"guid\":\"t2\",\"content\":\"重复发帖\",\"datetime\":\"2024-03-02 08:00:00\",\"communicateType\":\"2\",\"sickType\":\"\",\"userID\":\"u0000001\",\"explain\":\"重复\"}"));
        SystemMessageActivity system = row(messageCentre(), "系统消息", SystemMessageActivity.class);
        waitFor(() -> shownTexts(system).contains("重复发帖"));
        assertTrue(shownTexts(system).contains("违规广告帖"));
    }

    @Test
    public void reportResultsAreListed() {
        server.put("/mainController/selectTbFarmReportMessage", records(
                "{\"checkTime\":\"2024-03-02\",\"result\":\"已处理\",\"checkType\":1,\"stats\":\"举报成功\",\"time\":\"2024-03-01 08:00:00\",\"user\":\"张三\"}",
                "{\"checkTime\":\"2024-03-03\",\"result\":\"证据不足\",\"checkType\":2,\"stats\":\"举报未通过\",\"time\":\"2024-03-02 08:00:00\",\"user\":\"李四\"}"));
        logIn();
        // The centre shows this row only when it holds report counts (MessageActivity.allRepot); it opens the screen so.
        RepotResultActivity results = Robolectric.buildActivity(RepotResultActivity.class, new Intent()).setup().get();
        waitFor(() -> shownTexts(results).contains("证据不足"));
        assertTrue(shownTexts(results).contains("已处理"));
    }
}
