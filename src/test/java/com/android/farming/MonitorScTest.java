/*
 * Runs the Sichuan monitoring survey as a surveyor reaches it from the home grid. openHub() logs
 * in as a Sichuan surveyor, grants location, starts the hub from 监测调查 and feeds one GPS fix. Tasks
 * open ReportOrUpdateActivity forms, whose submit, save, change and delete are checked against the
 * requests recorded at the /ceBaoFunctionSc endpoints. The hub's controller is kept in a field so
 * a test can pause and resume the hub. The hub's tabs are found by their fragment class. The fill,
 * row and clickInDialog helpers come from MonitorSurveyTest.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.monitorsc.MonitorInvestigationActivity;
import com.android.farming.monitorsc.ReportOrUpdateActivity;
import com.android.farming.monitorsc.TabRecordListActivity;
import com.android.farming.monitorsc.fragment.SubmitedFragment;
import com.android.farming.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Sichuan monitoring survey, as a Sichuan surveyor opens 监测调查 from the home menu. */
public class MonitorScTest extends AppTestBase {

    /**
     * The surveyor login answer from MonitorSurveyTest with two values swapped; the new net id
     * makes requests carry netId sc1, which the map search asserts.
     */
    static final String SC_SURVEYOR = MonitorSurveyTest.SURVEYOR.replace("230102", "511702").replace("\"n1\"", "\"sc1\"");

    /**
     * Set by openHub; JUnit builds a new test instance for each test, so it always holds that
     * test's hub.
     */
    org.robolectric.android.controller.ActivityController<MonitorInvestigationActivity> hubController;

    MonitorInvestigationActivity openHub() {
        server.put("/UserManagement/UserService/userToLogin", SC_SURVEYOR);
        logIn();
        // Location permission and an enabled GPS provider are in place before the hub starts, so
        // it can take a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // This home menu includes the 监测调查 row that leads to the hub.
        server.put("/mainController/getFunctionMenu[functionName=首页]", MonitorSurveyTest.HOME_MENU);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownTexts(main).contains("监测调查"));
        clickText(main.getWindow().getDecorView(), "监测调查");
        Intent next = shadowOf(main).getNextStartedActivity();
        hubController = Robolectric.buildActivity(MonitorInvestigationActivity.class, next).setup();
        MonitorInvestigationActivity hub = hubController.get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.65);
        fix.setLongitude(104.07);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        // A fix at latitude 30.65 and longitude 104.07 with the current time; the upload later
        // carries it as x 104.07, y 30.65, longitude first.
        shadowOf(manager).simulateLocation(fix);
        // LocationHelper.location is a static field the forms read, and waiting for this latitude
        // makes sure this fix is the one in place.
        waitFor(() -> LocationHelper.location != null && LocationHelper.location.getLatitude() == 30.65);
        return hub;
    }

    /** Taps a task of the 我的任务 tab: the form it opens. */
    ReportOrUpdateActivity openTask(MonitorInvestigationActivity hub, String task) {
        waitFor(() -> shownTexts(hub).contains(task));
        clickText(hub.getWindow().getDecorView(), task);
        ReportOrUpdateActivity form = Robolectric.buildActivity(ReportOrUpdateActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        // 调查地点 appearing marks the form's fields as loaded.
        waitFor(() -> shownTexts(form).contains("调查地点"));
        return form;
    }

    @Test
    public void aSichuanTaskIsFilledAndUploadedWithItsPosition() throws Exception {
        MonitorInvestigationActivity hub = openHub();
        // The hub lists the crop 玉米 with two tasks, with cycles of 7 and 10 days.
        waitFor(() -> shownTexts(hub).containsAll(java.util.Arrays.asList("玉米", "玉米螟调查", "调查周期：7天", "玉米大斑病调查", "调查周期：10天")));
        ReportOrUpdateActivity form = openTask(hub, "玉米螟调查");
        MonitorSurveyTest.fill(form, "调查地点", "成都市金牛区");
        MonitorSurveyTest.row(form, "是否发生").findViewById(R.id.rb_yes).performClick();
        pauseBetweenTaps();
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> toastTexts().contains("上报成功"));
        String record = server.requests("/ceBaoFunctionSc/insertData").get(0).fields.get("strJson");
        // A new report is sent to insertData with type 0.
        assertEquals("0", server.requests("/ceBaoFunctionSc/insertData").get(0).fields.get("type"));
        // The record goes up as JSON in strJson, each field an object of name, type and value; the
        // text field address has type 0.
        assertTrue(record, record.contains("{\"fieldName\":\"address\",\"fieldType\":\"0\",\"fieldValue\":\"成都市金牛区\"}"));
        // The yes/no field is_happen has type 1 and value 1 after rb_yes was tapped.
        assertTrue(record, record.contains("{\"fieldName\":\"is_happen\",\"fieldType\":\"1\",\"fieldValue\":\"1\"}"));
        assertTrue(record, record.contains("\"x\":104.07,\"y\":30.65"));
        // The form closes itself after a successful upload.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aSichuanFormWithoutItsRequiredFieldIsNotSent() throws Exception {
        ReportOrUpdateActivity form = openTask(openHub(), "玉米大斑病调查");
        pauseBetweenTaps();
        form.findViewById(R.id.btn_submit).performClick();
        // The required field is left empty, so the first toast is 请填写必填项 and nothing reaches
        // insertData.
        assertEquals("请填写必填项", toastTexts().get(0));
        assertTrue(server.requests("/ceBaoFunctionSc/insertData").isEmpty());
    }

    /** The view of the hub's tab with that fragment. */
    static android.view.View tab(MonitorInvestigationActivity hub, Class<?> fragment) {
        // Scans the hub's fragments and returns the view of the first instance of the class; if
        // none matches, the test fails with the class named.
        for (androidx.fragment.app.Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + fragment);
    }

    /** The 已上报 tab, a table's reports, and the first report as its form shows it. */
    ReportOrUpdateActivity openReport(MonitorInvestigationActivity hub) {
        // rl_menu3 opens the 已上报 tab, whose answer counts three reports.
        hub.findViewById(R.id.rl_menu3).performClick();
        waitFor(() -> shownTexts(hub).contains("共上报3条"));
        clickText(tab(hub, SubmitedFragment.class), "玉米螟调查");
        TabRecordListActivity records = Robolectric.buildActivity(TabRecordListActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        // Each report is listed by its time, and tapping that time opens it.
        waitFor(() -> shownTexts(records).contains("2026-06-02 09:30:00"));
        clickText(records.getWindow().getDecorView(), "2026-06-02 09:30:00");
        ReportOrUpdateActivity report = Robolectric.buildActivity(ReportOrUpdateActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(report).contains("成都市金牛区"));
        return report;
    }

    @Test
    public void aSichuanReportIsChangedAndDeleted() throws Exception {
        MonitorInvestigationActivity hub = openHub();
        ReportOrUpdateActivity report = openReport(hub);
        MonitorSurveyTest.fill(report, "调查地点", "成都市青羊区");
        pauseBetweenTaps();
        clickText(report.getWindow().getDecorView(), "修改");
        waitFor(() -> toastTexts().contains("修改成功"));
        // A change is posted to insertData as well, with type 1 and the existing record's guid
        // sc-rec-0001.
        StandInServer.Request change = server.requests("/ceBaoFunctionSc/insertData").get(0);
        assertEquals("1", change.fields.get("type"));
        assertTrue(change.fields.get("strJson"), change.fields.get("strJson").contains("\"fieldValue\":\"成都市青羊区\""));
        assertTrue(change.fields.get("strJson"), change.fields.get("strJson").contains("\"guid\":\"sc-rec-0001\""));

        // The report is opened again along the same path for the delete step.
        report = openReport(hub);
        clickText(report.getWindow().getDecorView(), "删除");
        // The delete must be confirmed in a dialog before anything is sent.
        MonitorSurveyTest.clickInDialog("删除");
        waitFor(() -> toastTexts().contains("数据已删除"));
        StandInServer.Request delete = server.requests("/ceBaoFunctionSc/deleteData").get(0);
        assertEquals("sc-rec-0001", delete.fields.get("guid"));
        // The delete names both the record's guid and its table, tb_sc_corn_borer.
        assertEquals("tb_sc_corn_borer", delete.fields.get("tableName"));
    }

    @Test
    public void aReloadThatFindsNoReportsEmptiesTheList() throws Exception {
        MonitorInvestigationActivity hub = openHub();
        hub.findViewById(R.id.rl_menu3).performClick();
        waitFor(() -> shownTexts(hub).contains("共上报3条"));
        clickText(tab(hub, SubmitedFragment.class), "玉米螟调查");
        TabRecordListActivity records = Robolectric.buildActivity(TabRecordListActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(records).contains("2026-06-02 09:30:00"));
        clickText(records.getWindow().getDecorView(), "2026-06-02 09:30:00");
        Intent opened = shadowOf(records).getNextStartedActivity();
        ReportOrUpdateActivity report = Robolectric.buildActivity(ReportOrUpdateActivity.class, opened).setup().get();
        waitFor(() -> shownTexts(report).contains("成都市金牛区"));
        // Meanwhile the table's reports have gone from the server.
        server.put("/ceBaoFunctionSc/selectReportedData", StandInServer.EMPTY_ENVELOPE);
        clickText(report.getWindow().getDecorView(), "修改");
        waitFor(() -> toastTexts().contains("修改成功"));
        // The records screen started the form for a result, so it is handed the form's own result
        // code and intent.
        shadowOf(records).receiveResult(opened, shadowOf(report).getResultCode(), shadowOf(report).getResultIntent());
        // Two selectReportedData requests mean the first load and the reload; the wait also covers
        // the loading dialog closing.
        waitFor(() -> server.requests("/ceBaoFunctionSc/selectReportedData").size() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        // The old row must be gone rather than kept from before the empty answer; the shown texts
        // serve as the failure message.
        assertFalse(shownTexts(records).toString(), shownTexts(records).contains("2026-06-02 09:30:00"));
    }

    @Test
    public void theSichuanMapSearchesAChosenTablesReports() throws Exception {
        MonitorInvestigationActivity hub = openHub();
        waitFor(() -> shownTexts(hub).contains("玉米螟调查"));
        hub.findViewById(R.id.rl_map).performClick();
        com.android.farming.monitorsc.MonitorMapActivity map = Robolectric.buildActivity(
                com.android.farming.monitorsc.MonitorMapActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        map.findViewById(R.id.btn_search).performClick();
        // A search with no table chosen is refused with 请选择调查表.
        assertEquals("请选择调查表", toastTexts().get(0));
        map.findViewById(R.id.et_tab).performClick();
        waitFor(() -> shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("玉米螟调查"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "玉米螟调查");
        map.findViewById(R.id.btn_search).performClick();
        // awaitRequest waits up to 5000 ms for the search to be recorded.
        StandInServer.Request search = server.awaitRequest("/ceBaoFunctionSc/selectReportedData", 5000);
        assertEquals("tb_sc_corn_borer", search.fields.get("tableName"));
        // netId sc1 comes from the Sichuan surveyor's login.
        assertEquals("sc1", search.fields.get("netId"));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSavedSichuanFormIsListedAndOpensWithItsValues() throws Exception {
        MonitorInvestigationActivity hub = openHub();
        ReportOrUpdateActivity form = openTask(hub, "玉米螟调查");
        MonitorSurveyTest.fill(form, "调查地点", "成都市武侯区");
        pauseBetweenTaps();
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("已保存", toastTexts().get(0));
        // Back on the hub as the form closes: the 已保存 tab's badge and list.
        hubController.pause().resume();
        assertEquals("1", ((android.widget.TextView) hub.findViewById(R.id.bage_view)).getText().toString());
        hub.findViewById(R.id.rl_menu2).performClick();
        android.view.View saved = tab(hub, com.android.farming.monitorsc.fragment.SavedFragment.class);
        waitFor(() -> shownTexts(saved).contains("玉米螟调查"));
        clickText(saved, "玉米螟调查");
        ReportOrUpdateActivity again = Robolectric.buildActivity(ReportOrUpdateActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(again).contains("成都市武侯区"));
        // A save stays on the device, so no insertData request is made.
        assertTrue(server.requests("/ceBaoFunctionSc/insertData").isEmpty());
    }
}
