/*
 * Tests score appeals through the 测报申诉 screen. The first test serves two appeals, deletes the
 * first row through its confirm dialog, and checks the delete request and the remaining row. The
 * second opens the new-appeal form and submits it once empty, expecting a refusal. It then picks a
 * surveyor and a cycle from dialogs, types a reason, and reads back the insertApply request and
 * the result code.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.android.farming.R;
import com.android.farming.server.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Score appeals (测报申诉): the list, deleting one, and a new appeal. */
public class ScoreApplyTest extends ManageTestBase {

    /**
     * Two appeals, a1 then a2. The delete test removes the first row, so it expects a1 in the
     * request.
     */
    static final String LIST = "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
            + "{\"recordId\":\"a1\",\"userName\":\"张三\",\"cycleStartTime\":\"2026-06-01 00:00:00\",\"cycleEndTime\":\"2026-06-05 00:00:00\",\"score\":\"80\",\"dateTime\":\"2026-06-08\",\"reason\":\"设备故障\"},"
            + "{\"recordId\":\"a2\",\"userName\":\"李四\",\"cycleStartTime\":\"2026-06-06 00:00:00\",\"cycleEndTime\":\"2026-06-10 00:00:00\",\"score\":\"75\",\"dateTime\":\"2026-06-12\",\"reason\":\"停电\"}]}";

    private static void clickInDialog(String text) {
        // The null check matters because getLatestDialog has nothing to return before the first
        // dialog is shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    @Test
    public void theListShowsTheAppealsAndOneIsDeleted() {
        server.put("/personScoreApply/selectApplyList", LIST);
        Activity list = open("测报申诉");
        waitFor(() -> shownTexts(list).contains("李四"));
        // cityCode is the manager's, taken from the login reply.
        assertEquals("230102", server.requests("/personScoreApply/selectApplyList").get(0).fields.get("cityCode"));
        pauseBetweenTaps();
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Child 0 is the first visible row, which is a1 while the list is unscrolled.
        rows.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        clickInDialog("删除");
        waitFor(() -> !shownTexts(list).contains("张三"));
        assertEquals("a1", server.requests("/personScoreApply/deleteApply").get(0).fields.get("recordId"));
        assertTrue(shownTexts(list).contains("李四"));
    }

    @Test
    public void aNewAppealIsSentForThePickedSurveyorAndCycle() {
        server.put("/common/selectNetInfoByCode", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"[{\\\"NetID\\\":\\\"n5\\\",\\\"Name\\\":\\\"王五\\\",\\\"PointType\\\":\\\"1\\\"},"
                + "{\\\"NetID\\\":\\\"n6\\\",\\\"Name\\\":\\\"赵六\\\",\\\"PointType\\\":\\\"2\\\"}]\"}");
        // The cycles come from the dictionary reply keyed by typeName 测报周期; the date picker below
        // offers them as ranges.
        server.put("/common/selectDictionaryData[typeName=测报周期]", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[{\"id\":\"1\",\"name\":\"06-01\"},{\"id\":\"2\",\"name\":\"06-10\"}]}");
        Activity list = open("测报申诉");
        Activity apply = launch(click(list, "申诉"));

        pauseBetweenTaps();
        apply.findViewById(R.id.btn_submit).performClick();
        // A submit with no surveyor picked is refused with this toast, and the screen stays open.
        assertTrue(toastTexts().contains("请选择申诉人员"));

        pauseBetweenTaps();
        apply.findViewById(R.id.et_user).performClick();
        // The second net, n6, is shown as its Name followed by (n6).
        clickInDialog("赵六(n6)");
        pauseBetweenTaps();
        apply.findViewById(R.id.et_date).performClick();
        clickInDialog("06-06 至 06-10");
        ((EditText) apply.findViewById(R.id.et_reason)).setText("设备断电");
        pauseBetweenTaps();
        apply.findViewById(R.id.btn_submit).performClick();

        // Finishing marks that the appeal went out; the checks then read the first insertApply
        // request.
        waitFor(apply::isFinishing);
        StandInServer.Request sent = server.requests("/personScoreApply/insertApply").get(0);
        assertEquals("n6", sent.fields.get("netId"));
        // userName is the picked net's Name, without the bracketed id.
        assertEquals("赵六", sent.fields.get("userName"));
        // Only the start day is checked, with contains, because the sent value holds more than the
        // picked label.
        assertTrue(sent.fields.get("cycleStartTime").contains("-06-06"));
        assertEquals("设备断电", sent.fields.get("reason"));
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
    }
}
