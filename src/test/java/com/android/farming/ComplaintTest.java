/*
 * Drives ComplaintActivity the way a chat reaches it: a ChartActivity is built for user u2, its 举报
 * (report) item starts the complaint screen, and the started intent builds that screen. Each test
 * then fills in the form and checks the one JSON-bodied request sent to addAndUpdateTbFarmChat, or
 * that none is sent.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.farming.Activity.ChartActivity;
import com.android.farming.Activity.ChartMessageActivity;
import com.android.farming.Activity.user.ComplaintActivity;
import com.android.farming.server.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Reporting a user (user/ComplaintActivity, from a chat). */
public class ComplaintTest extends AppTestBase {

    /** Reports the user of a chat, opened as an expert's 私信 opens it. */
    private ComplaintActivity reportFromAChat() {
        logIn();
        Intent open = new Intent().putExtra("userId", "u2").putExtra("UserName", "张三").putExtra("isExpert", "1");
        ChartActivity detail = Robolectric.buildActivity(ChartActivity.class, open).setup().get();
        clickText(detail.getWindow().getDecorView(), "举报");
        Intent next = shadowOf(detail).getNextStartedActivity();
        // The complaint screen must be started for the same user the chat was opened with.
        assertEquals("u2", next.getStringExtra("userId"));
        return Robolectric.buildActivity(ComplaintActivity.class, next).setup().get();
    }

    @Test
    public void aReportSendsTheReasonAboutTheUser() throws Exception {
        server.put("/mainController/addAndUpdateTbFarmChat", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        ComplaintActivity complaint = reportFromAChat();
        // The result panel stays hidden until a report is accepted, then shows a message asking
        // the user to wait patiently for the result.
        View result = complaint.findViewById(R.id.view_result);
        assertEquals(View.GONE, result.getVisibility());
        ((EditText) complaint.findViewById(R.id.et_reason)).setText("广告");
        ((EditText) complaint.findViewById(R.id.et_description)).setText("发布农药广告");
        clickText(complaint.getWindow().getDecorView(), "提交");
        waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertTrue(shownTexts(result).contains("请耐心等待结果"));
        StandInServer.Request sent = server.requests("/mainController/addAndUpdateTbFarmChat").get(0);
        // The report is sent as a JSON body, not as form fields: tagUserid is the reported user,
        // userid is the logged-in one, and reason is the typed text.
        JSONObject body = new JSONObject(sent.body);
        assertEquals("u2", body.getString("tagUserid"));
        assertEquals("u0000001", body.getString("userid"));
        assertEquals("广告", body.getString("reason"));
    }

    @Test
    public void picksChatsFromTheChatCountAndSendsThem() throws Exception {
        server.put("/mainController/addAndUpdateTbFarmChat", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        ComplaintActivity complaint = reportFromAChat();
        // Tapping the chat count opens ChartMessageActivity for the same user, to pick messages.
        complaint.findViewById(R.id.txt_chat_num).performClick();
        Intent pick = shadowOf(complaint).getNextStartedActivity();
        assertEquals(ChartMessageActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("u2", pick.getStringExtra("userId"));
        // The picked list is a JSON object whose values are themselves JSON text: here key "7"
        // holds {"content":"买药吗"}. The request's tbFarmChats array must carry that content in its
        // first entry, so the inner text is parsed rather than sent as a string.
        Intent picked = new Intent().putExtra("list", "{\"7\":\"{\\\"content\\\":\\\"买药吗\\\"}\"}");
        shadowOf(complaint).receiveResult(pick, android.app.Activity.RESULT_OK, picked);
        ((EditText) complaint.findViewById(R.id.et_reason)).setText("广告");
        clickText(complaint.getWindow().getDecorView(), "提交");
        waitFor(() -> !server.requests("/mainController/addAndUpdateTbFarmChat").isEmpty());
        JSONObject body = new JSONObject(server.requests("/mainController/addAndUpdateTbFarmChat").get(0).body);
        assertEquals("买药吗", body.getJSONArray("tbFarmChats").getJSONObject(0).getString("content"));
    }

    @Test
    public void aReportWithoutAReasonIsNotSent() {
        // No reason is typed, so submitting only shows a toast asking for one, and no request is
        // recorded.
        ComplaintActivity complaint = reportFromAChat();
        clickText(complaint.getWindow().getDecorView(), "提交");
        waitFor(() -> toastTexts().contains("请填写举报理由"));
        assertTrue(server.requests("/mainController/addAndUpdateTbFarmChat").isEmpty());
    }
}
