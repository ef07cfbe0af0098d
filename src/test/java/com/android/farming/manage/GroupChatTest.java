/*
 * Tests the county group chats against the JMessage client. The first test opens a group that has
 * no id yet, waits for the chat to return the new group id as its result, and then sends a
 * message. The history tests first make the group and send a set number of messages through the
 * same client. They put that group id into the GroupChat extra, then check that scrolling up pages
 * through the history without losing or repeating messages.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.monitor.entity.GroupChat;
import com.android.farming.monitor.manage.group.MonitorGroupChatActivity;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

import org.junit.Test;

/** The county's group chats; a new group is made with its members and a message goes out. */
public class GroupChatTest extends ManageTestBase {

    @Test
    public void theManagerOpensTheCountyGroupAndSendsAMessage() {
        server.put("/PestCeBaoAdmin/getCountryUsers", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"NetID\":\"n1\",\"Name\":\"张三\",\"nUserType\":\"1\",\"PointType\":\"1\"},"
                + "{\"NetID\":\"n2\",\"Name\":\"李四\",\"nUserType\":\"1\",\"PointType\":\"2\"}]}");
        Activity groups = open("群聊");
        // The list offers both the key-point group and the general group. The general one is
        // opened.
        waitFor(() -> shownTexts(groups).contains("道里区-重点测报交流群"));
        Intent next = click(groups, "道里区-测报交流群");
        assertEquals(MonitorGroupChatActivity.class.getName(), next.getComponent().getClassName());
        Activity chat = launch(next);
        // The group is made on the first open; its id goes back to the list.
        waitFor(() -> shadowOf(chat).getResultIntent() != null);
        // A positive id means the group was made. The cast unboxes the Long held in the extra.
        assertTrue((long) shadowOf(chat).getResultIntent().getSerializableExtra("groupId") > 0);
        // The county members for the group are fetched with nUserType 3.
        assertEquals("3", server.requests("/PestCeBaoAdmin/getCountryUsers").get(0).fields.get("nUserType"));

        ((EditText) chat.findViewById(R.id.et_message)).setText("今天有稻瘟病");
        pauseBetweenTaps();
        chat.findViewById(R.id.btn_send).performClick();
        waitFor(() -> shownTexts(chat).contains("今天有稻瘟病"));
        assertTrue(shownTexts(chat).contains("道里区-测报交流群"));
    }

    /** Opens 道里区-测报交流群, made earlier, with this many messages in its history. */
    private Activity openGroupWithHistory(int count) {
        Activity groups = open("群聊");
        waitFor(() -> shownTexts(groups).contains("道里区-测报交流群"));
        Intent next = click(groups, "道里区-测报交流群");
        BasicCallback none = new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
            }
        };
        // The client registers and logs in under the same id before the group is made. Both
        // callbacks ignore their results, so these calls are not checked here.
        JMessageClient.register("n230102", "n230102", none);
        JMessageClient.login("n230102", "n230102", none);
        // A one-element array lets the callback store the id. Reading made[0] right after
        // createGroup requires that the callback has already run.
        long[] made = new long[1];
        JMessageClient.createGroup("道里区-测报交流群", "", new CreateGroupCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, long groupId) {
                made[0] = groupId;
            }
        });
        Conversation conversation = Conversation.createGroupConversation(made[0]);
        // Messages 消息1 to 消息count are sent oldest first, so the last one is the newest.
        for (int i = 1; i <= count; i++) {
            JMessageClient.sendMessage(conversation.createSendMessage(new TextContent("消息" + i)));
        }
        // The GroupChat extra from the list gets the new id, so the chat opens the group that
        // holds this history.
        GroupChat groupChat = (GroupChat) next.getSerializableExtra("GroupChat");
        groupChat.groupId = made[0];
        next.putExtra("GroupChat", groupChat);
        return launch(next);
    }

    /** Scrolling up through a long history loads each older message once. */
    @Test
    public void scrollingUpThroughTheHistoryShowsEachMessageOnce() {
        Activity chat = openGroupWithHistory(70);
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        // The first load holds the newest 20 of the 70 messages.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // The user scrolls up to the oldest message, page by page.
        for (int i = 0; i < 6; i++) {
            // Each scroll of -100000 pixels reaches the top of the list. Six passes are more than
            // the three further pages that 70 messages need at 20 a page: 20+20+20+10.
            list.scrollBy(0, -100000);
            waitFor(() -> true);
        }
        // A count of 70 means every message is present once: no page was skipped and none was
        // loaded twice.
        assertEquals(70, list.getAdapter().getItemCount());
    }

    @Test
    public void aSentMessageDoesNotRepeatOlderMessagesWhenScrollingUp() {
        Activity chat = openGroupWithHistory(70);
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        ((EditText) chat.findViewById(R.id.et_message)).setText("今天有稻瘟病");
        pauseBetweenTaps();
        chat.findViewById(R.id.btn_send).performClick();
        // The sent message makes 21 items, one newer than the 20 loaded.
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        for (int i = 0; i < 6; i++) {
            list.scrollBy(0, -100000);
            waitFor(() -> true);
        }
        // 71 is the 70 history messages plus the sent one. Any higher count would mean older
        // messages were loaded again after the send.
        assertEquals(71, list.getAdapter().getItemCount());
    }
}
