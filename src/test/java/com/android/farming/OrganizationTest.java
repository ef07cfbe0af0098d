/*
 * Covers the control-organisation screens opened from the home menu: the register form, the
 * service-task list and the add-task form. The SAVED answer to getSocialByUserId carries recordId
 * org-1. The register form must send org-1 back on resubmission, and the task form must send it as
 * organizationRecord. The other getSocialByUserId answer, without a record, leads to refusals.
 * Each test registers answers before opening a screen, waits for a form label to appear, edits
 * rows by label through field, and then inspects the recorded request.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.organization.AddTaskActivity;
import com.android.farming.Activity.organization.OrganizationRegisterActivity;
import com.android.farming.Activity.organization.TaskRecordListActivity;
import com.android.farming.server.StandInServer;

import org.robolectric.Robolectric;

import org.json.JSONObject;
import org.junit.Test;

/** The control organisation's register (form read from assets/): a saved one comes back and is sent again. */
public class OrganizationTest extends FormTestBase {

    /**
     * One saved organisation with a single equipment entry in list. Its recordId org-1 is what
     * later requests must carry back, and the list length of 1 is checked after resubmission.
     */
    private static final String SAVED = "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"recordId\":\"org-1\",\"userId\":\"u0000001\","
            + "\"organizationName\":\"香坊飞防队\",\"organizationAddress\":\"哈尔滨市香坊区\",\"x\":126.6,\"y\":45.7,\"city\":\"230110\","
            + "\"connectPerson\":\"李四\",\"connectPhone\":\"13900000002\",\"photoPath\":\"http://x/store.png\","
            + "\"socialCreditPath\":\"http://x/licence.png\",\"flyerPerson\":\"3\","
            + "\"list\":[{\"type\":\"植保无人机\",\"name\":\"大疆T40\",\"num\":\"2\"}]}}";

    @Test
    public void aSavedOrganisationIsShownAndSentAgain() throws Exception {
        server.put("/socialOrganization/getSocialByUserId", SAVED);
        OrganizationRegisterActivity activity = openFromHomeMenu(OrganizationRegisterActivity.class, "防治组织登记");
        waitFor(() -> shownTexts(activity).contains("组织名称"));
        assertEquals("香坊飞防队", field(activity, "组织名称").getText().toString());
        field(activity, "联系人").setText("王五");
        activity.findViewById(R.id.btn_submit).performClick();
        // Submitting opens a confirmation, and its 提交 button must be pressed before
        // saveOrUpdateSocial is called.
        confirm("提交");
        waitFor(() -> !server.requests("/socialOrganization/saveOrUpdateSocial").isEmpty());
        // The whole organisation travels as one JSON string in the jsonStr field. Untouched values
        // such as the name and the record id must therefore survive alongside the edited contact
        // person.
        JSONObject sent = new JSONObject(server.requests("/socialOrganization/saveOrUpdateSocial").get(0).fields.get("jsonStr"));
        assertEquals("王五", sent.getString("connectPerson"));
        assertEquals("香坊飞防队", sent.getString("organizationName"));
        assertEquals("org-1", sent.getString("recordId"));
        assertEquals(1, sent.getJSONArray("list").length());
    }

    @Test
    public void aNewOrganisationWithoutAPlaceIsRefused() {
        server.put("/socialOrganization/getSocialByUserId", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"\"}");
        OrganizationRegisterActivity activity = openFromHomeMenu(OrganizationRegisterActivity.class, "防治组织登记");
        waitFor(() -> shownTexts(activity).contains("组织名称"));
        field(activity, "组织名称").setText("香坊飞防队");
        field(activity, "所在地区").setText("哈尔滨市香坊区");
        field(activity, "详细地址").setText("香坊区1号");
        field(activity, "联系人").setText("李四");
        field(activity, "联系电话").setText("13900000002");
        activity.findViewById(R.id.btn_submit).performClick();
        // Every text row is filled but no place has been picked, so the form stops at the location
        // check with a toast and saveOrUpdateSocial is not called.
        assertTrue(toastTexts().contains("请点击红色添加图标,添加所在位置"));
        assertTrue(server.requests("/socialOrganization/saveOrUpdateSocial").isEmpty());
    }

    @Test
    public void theServiceTasksListWithoutTheEmptyNotice() {
        server.put("/socialOrganization/getSocialByUserId", SAVED);
        server.put("/socialOrganization/getTaskList", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"recordId\":\"t1\",\"taskType\":\"统防统治\",\"taskAddress\":\"哈尔滨市香坊区\"},{\"recordId\":\"t2\",\"taskType\":\"代防代治\",\"taskAddress\":\"哈尔滨市南岗区\"}]}}");
        TaskRecordListActivity list = openFromHomeMenu(TaskRecordListActivity.class, "服务情况");
        waitFor(() -> shownTexts(list).contains("代防代治"));
        // The answer holds two records, so the list is not empty and the empty-list notice must
        // not be shown.
        assertFalse(shownTexts(list).contains("您还没记录服务情况"));
    }

    /**
     * Opens the add-task form the way a user does, from the task list's add button, with SAVED
     * registered so the form works for org-1. It fills the rows both task tests share and leaves
     * the dates to the caller.
     */
    private AddTaskActivity newTask() {
        server.put("/socialOrganization/getSocialByUserId", SAVED);
        TaskRecordListActivity list = openFromHomeMenu(TaskRecordListActivity.class, "服务情况");
        list.findViewById(R.id.btn_add).performClick();
        AddTaskActivity activity = Robolectric.buildActivity(AddTaskActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(activity).contains("作业类型"));
        field(activity, "作业类型").setText("统防统治");
        field(activity, "作业面积(亩)").setText("300");
        field(activity, "作业地点").setText("哈尔滨市香坊区");
        return activity;
    }

    @Test
    public void aServiceTaskIsSentForTheOrganisation() {
        AddTaskActivity activity = newTask();
        field(activity, "开始时间").setText("2026-07-01");
        field(activity, "结束时间").setText("2026-07-03");
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> !server.requests("/socialOrganization/saveOrganizationTask").isEmpty());
        StandInServer.Request sent = server.requests("/socialOrganization/saveOrganizationTask").get(0);
        // The task goes out as separate form fields rather than a JSON string, with
        // organizationRecord taken from the saved organisation's recordId.
        assertEquals("org-1", sent.fields.get("organizationRecord"));
        assertEquals("统防统治", sent.fields.get("taskType"));
        assertEquals("300", sent.fields.get("taskArea"));
        assertEquals("哈尔滨市香坊区", sent.fields.get("taskAddress"));
    }

    @Test
    public void aTaskEndingBeforeItStartsIsRefused() {
        AddTaskActivity activity = newTask();
        field(activity, "开始时间").setText("2026-07-03");
        // The end date falls two days before the start, which the form refuses with a toast before
        // any request.
        field(activity, "结束时间").setText("2026-07-01");
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(toastTexts().contains("开始时间不得大于结束时间"));
        assertTrue(server.requests("/socialOrganization/saveOrganizationTask").isEmpty());
    }

    @Test
    public void theTasksNeedARegisteredOrganisation() {
        server.put("/socialOrganization/getSocialByUserId", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"\"}");
        // With getSocialByUserId answering without an organisation, tapping the home-screen row
        // must raise a toast and start no screen.
        MainActivity main = homeWithRow(TaskRecordListActivity.class, "服务情况");
        pauseBetweenTaps();
        clickText(main.getWindow().getDecorView(), "服务情况");
        waitFor(() -> toastTexts().contains("您还没有登记防治组织"));
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
    }
}
