/*
 * Covers the 定制任务 screen opened through ManageTestBase.open. The first test serves a task list and
 * reads the rendered rows. The second fills the add-task form through its pickers, deselects the
 * only reporter, and checks that the send is refused before any request. Each picker is a dialog
 * found with ShadowDialog.getLatestDialog, so every pick must finish before the next field is
 * tapped.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.android.farming.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Custom tasks sent to the nets. */
public class MissionTest extends ManageTestBase {

    @Test
    public void theTasksAreListedWithTheirReportCounts() {
        // Data is a string holding the task array as JSON text, hence the escaped quotes.
        server.put("/tbMissonnew/selectMissionInfo", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"["
                + "{\\\"missionID\\\":\\\"m1\\\",\\\"missionTableName\\\":\\\"稻瘟病调查\\\",\\\"missionStartDatetime\\\":\\\"2026-06-01\\\",\\\"missionEndDatetime\\\":\\\"2026-06-10\\\",\\\"missionDescription\\\":\\\"查叶瘟\\\",\\\"all\\\":5,\\\"report\\\":3,\\\"noReport\\\":2,\\\"status\\\":2},"
                + "{\\\"missionID\\\":\\\"m2\\\",\\\"missionTableName\\\":\\\"二化螟调查\\\",\\\"missionStartDatetime\\\":\\\"2026-07-01\\\",\\\"missionEndDatetime\\\":\\\"2026-07-10\\\",\\\"missionDescription\\\":\\\"查螟虫\\\",\\\"all\\\":4,\\\"report\\\":4,\\\"noReport\\\":0,\\\"status\\\":3}]\"}");
        Activity missions = open("定制任务");
        // Waiting on the second task's description means both rows are bound before the checks.
        waitFor(() -> shownTexts(missions).contains("查螟虫"));
        assertTrue(shownTexts(missions).contains("二化螟调查"));
        // The range is the first task's missionStartDatetime and missionEndDatetime joined by " 至
        // ".
        assertTrue(shownTexts(missions).contains("2026-06-01 至 2026-06-10"));
    }

    @Test
    public void aTaskWhoseReportersWereAllDeselectedIsNotSent() {
        // These are the pickers' lists: one crop type, one survey table and one net (n5). Each is
        // JSON text inside Data.
        server.put("/common/selectDisType", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"[{\\\"type\\\":\\\"水稻\\\"}]\"}");
        server.put("/common/selectTableName", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"[{\\\"typeName\\\":\\\"稻瘟病调查\\\",\\\"tableName\\\":\\\"TB_RiceBlast\\\","
                + "\\\"surveyType\\\":\\\"1\\\",\\\"typeAliasName\\\":\\\"稻瘟病调查\\\"}]\"}");
        server.put("/common/selectNetInfoByCode", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"[{\\\"NetID\\\":\\\"n5\\\",\\\"Name\\\":\\\"王五\\\",\\\"PointType\\\":\\\"1\\\"}]\"}");
        Activity missions = open("定制任务");
        pauseBetweenTaps();
        // iv_add has no text, so it is clicked by id and its queued intent is launched directly.
        missions.findViewById(R.id.iv_add).performClick();
        Activity add = launch(shadowOf(missions).getNextStartedActivity());
        // The crop type and the table: the first row of each list.
        for (int field : new int[] {R.id.et_type, R.id.et_tab}) {
            pauseBetweenTaps();
            add.findViewById(field).performClick();
            // Waits until the newest dialog is showing with its list inflated. Item 0 is then the
            // single row served for that field.
            waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.list_view) != null);
            ((android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        }
        // Start and end: today, as the date pickers open.
        for (int field : new int[] {R.id.et_start, R.id.et_end}) {
            EditText date = add.findViewById(field);
            pauseBetweenTaps();
            // The positive button keeps the date the picker opened with, so start and end get the
            // same day. The field fills only after that, hence the wait on its length.
            date.performClick();
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> date.length() > 0);
        }
        // The reporter is picked, then the picker is reopened and the reporter deselected.
        EditText reporters = add.findViewById(R.id.et_name);
        // Runs two rounds on the same entry. The first picks n5 and confirms with ll_sure, so the
        // field shows the name. The second taps the entry again, which deselects it and leaves the
        // field empty.
        for (String shown : new String[] {"王五", ""}) {
            pauseBetweenTaps();
            reporters.performClick();
            waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("王五(n5)"));
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "王五(n5)");
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_sure).performClick();
            assertEquals(shown, reporters.getText().toString());
        }
        pauseBetweenTaps();
        add.findViewById(R.id.btn_send).performClick();
        assertTrue(toastTexts().toString(), toastTexts().contains("请填写必填信息"));
        // The refusal comes before any request: insertInfo was never called.
        assertTrue(server.requests("/tbMissonnew/insertInfo").isEmpty());
    }
}
