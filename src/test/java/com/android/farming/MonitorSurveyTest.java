/*
 * Walks a surveyor through the monitoring screens the way the home menu reaches them. openHub logs
 * in with the surveyor reply, gives the device a GPS fix and builds TaskTypeActivity from the menu
 * tile's intent. From the hub, openTile, openForm and openReport follow each tap's started intent
 * into the next screen, and fill and row find a form input by its visible label. Tests then check
 * the fields in the server's recorded requests, the local saved-form count from FileDataBaseUtil,
 * dialogs and toasts. Where the app reads a picked file or a camera photo, PickedFiles and field
 * supply the file and the path the app chose.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.monitor.MissionActivity;
import com.android.farming.monitor.TabRecordActivity;
import com.android.farming.monitor.TaskListActivity;
import com.android.farming.monitor.TaskTypeActivity;
import com.android.farming.monitor.report.TaskTableCollectActivity;
import com.android.farming.monitor.report.TaskTableUpdateActivity;
import com.android.farming.monitor.report.multiple.MultipleCollectActivity;
import com.android.farming.server.StandInServer;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/** The monitoring survey (监测调查) as a surveyor opens it from the home menu. */
public class MonitorSurveyTest extends AppTestBase {

    /**
     * Login reply for surveyor u0000002 with a monitoring net. Its netID n1 is what the map and
     * statistics requests must carry as netId, and the point-import tests swap nuserType "1" for
     * "3".
     */
    static final String SURVEYOR = "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"tbFarmuser\":{\"userId\":\"u0000002\",\"name\":\"测报员\","
            + "\"headUrl\":\"\",\"province\":\"黑龙江省\",\"city\":\"哈尔滨市\",\"country\":\"道里区\",\"telphone\":\"13900000000\","
            + "\"passWord\":\"a1b2c3\",\"isPlantVip\":\"0\",\"isJianYi\":\"0\",\"cityCode\":\"230102\",\"roleid\":\"0\",\"inviteCode\":\"\"},"
            + "\"tbMonitornetinfo\":{\"netID\":\"n1\",\"nuserType\":\"1\",\"pointType\":\"1\",\"cityCode\":\"230102\",\"country\":\"道里区\","
            + "\"name\":\"测报员\",\"netName\":\"道里区测报点\"}}}";
    /**
     * A home menu with one entry, 监测调查, whose activity names monitor.TaskTypeActivity, the screen
     * its tap must start.
     */
    static final String HOME_MENU = "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[{\"functionName\":\"首页\",\"menuName\":\"监测调查\","
            + "\"typeName\":\"\",\"resIcon\":\"http://127.0.0.1/media/menu.png\",\"needLogin\":\"1\",\"activity\":\"monitor.TaskTypeActivity\","
            + "\"sort\":\"1\",\"webPageName\":\"\"}]}";

    /**
     * Set by openHub so a test can pause and resume the hub it returned.
     */
    org.robolectric.android.controller.ActivityController<TaskTypeActivity> hubController;

    /** Logs in as a surveyor, taps 监测调查 on the home menu and opens what it starts, with a fix. */
    TaskTypeActivity openHub() {
        // Registered before logIn, so the login is answered with the surveyor.
        server.put("/UserManagement/UserService/userToLogin", SURVEYOR);
        logIn();
        // Location permissions and an enabled GPS provider are in place before any screen is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The home menu is requested per functionName, and the reply registered for 首页 (home)
        // carries the 监测调查 tile.
        server.put("/mainController/getFunctionMenu[functionName=首页]", HOME_MENU);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownTexts(main).contains("监测调查"));
        clickText(main.getWindow().getDecorView(), "监测调查");
        Intent next = shadowOf(main).getNextStartedActivity();
        // The hub is built from the intent the menu tap started, and its controller is kept in
        // hubController.
        hubController = Robolectric.buildActivity(TaskTypeActivity.class, next).setup();
        TaskTypeActivity hub = hubController.get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.75);
        fix.setLongitude(126.63);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        // The fix is simulated only after the hub is set up. The wait holds until
        // LocationHelper.location carries its latitude, 45.75, so forms opened later see this
        // position.
        shadowOf(manager).simulateLocation(fix);
        waitFor(() -> LocationHelper.location != null && LocationHelper.location.getLatitude() == 45.75);
        return hub;
    }

    /** Taps the hub's tile with this text once it shows, and starts the screen it opens. */
    static <T extends android.app.Activity> T openTile(TaskTypeActivity hub, String tile, Class<T> type) {
        waitFor(() -> shownTexts(hub).contains(tile));
        clickText(hub.getWindow().getDecorView(), tile);
        // The intent comes from the hub's shadow, so each call consumes the hub's next started
        // activity.
        return Robolectric.buildActivity(type, shadowOf(hub).getNextStartedActivity()).setup().get();
    }

    /** From the hub: the crop tile, then the table row; the survey form as it opens. */
    TaskTableCollectActivity openForm(TaskTypeActivity hub, String crop, String table) {
        TaskListActivity list = openTile(hub, crop, TaskListActivity.class);
        waitFor(() -> shownTexts(list).contains(table));
        clickText(list.getWindow().getDecorView(), table);
        TaskTableCollectActivity form = Robolectric.buildActivity(TaskTableCollectActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // 调查面积(亩) (survey area in mu) is the label that appears once the form's fields are built.
        waitFor(() -> shownTexts(form).contains("调查面积(亩)"));
        return form;
    }

    /** Types into the form row labelled label. */
    static void fill(android.app.Activity activity, String label, String value) {
        ((EditText) row(activity, label).findViewById(R.id.edittext)).setText(value);
    }

    /** The form row labelled label: the nearest view around the label that holds an input. */
    static android.view.View row(android.app.Activity activity, String label) {
        android.view.View view = labelled(activity.getWindow().getDecorView(), label);
        // Climbs from the label through its parents until one holds an R.id.edittext. findViewById
        // also searches the view itself and its children, so the first such ancestor is the row.
        // For a label whose parent layout also holds the input, one step up returns that layout.
        while (view != null && view.findViewById(R.id.edittext) == null) {
            view = (android.view.View) view.getParent();
        }
        // A missing label, or no ancestor with an input, fails the test with the label named.
        if (view == null) throw new AssertionError("no row " + label);
        return view;
    }

    /**
     * Searches depth-first from view, in child order, for the first visible TextView whose text
     * equals label. A view that is not VISIBLE is skipped together with all its children, so
     * hidden rows and tabs never match. contentEquals compares the text as a CharSequence, so
     * styled text matches too.
     */
    static android.view.View labelled(android.view.View view, String label) {
        if (view.getVisibility() != android.view.View.VISIBLE) return null;
        if (view instanceof android.widget.TextView && label.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = labelled(group.getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Clicks the text in the dialog shown most recently.
     */
    static void clickInDialog(String text) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    @Test
    public void aLocatedSurveyFormUploadsWhatTheSurveyorFilledWithItsPosition() throws Exception {
        TaskTableCollectActivity form = openForm(openHub(), "马铃薯", "马铃薯甲虫调查");
        fill(form, "调查面积(亩)", "12");
        fill(form, "发生数量(头)", "3");
        form.findViewById(R.id.btn_submit).performClick();
        // Submitting asks for confirmation; 上报 (report) sends the form, and a success toast
        // follows.
        clickInDialog("上报");
        waitFor(() -> toastTexts().contains("上报成功"));
        String record = server.requests("/PestReportSurvey/insertData").get(0).fields.get("strJson");
        // Each form value appears as a FieldName/FieldValue pair: 12 typed under 调查面积(亩) becomes
        // sArea, and 3 under 发生数量(头) becomes dNum.
        assertTrue(record, record.contains("{\"FieldName\":\"sArea\",\"FieldValue\":\"12\"}"));
        assertTrue(record, record.contains("{\"FieldName\":\"dNum\",\"FieldValue\":\"3\"}"));
        // The device's fix (set through the host's LocationManager) is the form's position.
        assertTrue(record, record.contains("\"x\":\"126.63\",\"y\":\"45.75\""));
        // After a successful upload the form closes.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aFormWithoutItsRequiredFieldIsNeitherSavedNorSent() throws Exception {
        TaskTableCollectActivity form = openForm(openHub(), "马铃薯", "马铃薯甲虫调查");
        // Only the occurrence count is filled, and the required area is left empty.
        fill(form, "发生数量(头)", "3");
        form.findViewById(R.id.btn_save).performClick();
        // Saving is refused with a toast asking for the required fields.
        assertEquals("请填写必填项", toastTexts().get(0));
        form.findViewById(R.id.btn_submit).performClick();
        // Submitting is refused as well: nothing is sent, and querySaveCount("0") finds no locally
        // saved form.
        assertTrue(server.requests("/PestReportSurvey/insertData").isEmpty());
        assertEquals(0, new FileDataBaseUtil().querySaveCount("0"));
    }

    /** The 已上报 tab, a table's reports, and the first report as its editor shows it. */
    TaskTableUpdateActivity openReport(TaskTypeActivity hub) {
        // rl_menu3 switches the hub to its 已上报 (reported) tab, whose tiles are per table.
        hub.findViewById(R.id.rl_menu3).performClick();
        TabRecordActivity records = openTile(hub, "马铃薯甲虫调查", TabRecordActivity.class);
        // The report row is found and tapped by its survey time text.
        waitFor(() -> shownTexts(records).contains("2026-06-02 09:30:00"));
        clickText(records.getWindow().getDecorView(), "2026-06-02 09:30:00");
        TaskTableUpdateActivity report = Robolectric.buildActivity(TaskTableUpdateActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(report).contains("调查面积(亩)"));
        return report;
    }

    @Test
    public void aSubmittedReportShowsItsValuesAndSendsTheChangedOnes() throws Exception {
        TaskTypeActivity hub = openHub();
        TaskTableUpdateActivity report = openReport(hub);
        // Both table groups of the 已上报 tab are listed.
        assertTrue(shownTexts(hub).containsAll(java.util.Arrays.asList("马铃薯", "共上报2条", "蔬菜", "共上报1条")));
        // The editor shows the stored values 12 and 3 and the record's time.
        assertTrue(shownTexts(report).containsAll(java.util.Arrays.asList("12", "3", "2026-06-02 09:30:00")));
        // Changing the area to 15 and choosing 修改 (modify) sends updateUploadRecord with the new
        // sArea and the record's id, rec-0001.
        fill(report, "调查面积(亩)", "15");
        report.findViewById(R.id.btn_submit).performClick();
        clickInDialog("修改");
        waitFor(() -> toastTexts().contains("修改成功"));
        String record = server.requests("/ceBaoFunction/updateUploadRecord").get(0).fields.get("strJson");
        assertTrue(record, record.contains("{\"FieldName\":\"sArea\",\"FieldValue\":\"15\"}"));
        assertTrue(record, record.contains("\"recordId\":\"rec-0001\""));
    }

    @Test
    public void aSubmittedReportIsDeletedAndARefusedEditSaysSo() throws Exception {
        // A parsed reply whose Data is "false", which the editor reports with a 修改失败 (edit failed)
        // dialog.
        server.put("/ceBaoFunction/updateUploadRecord", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"false\"}");
        TaskTableUpdateActivity report = openReport(openHub());
        report.findViewById(R.id.btn_submit).performClick();
        clickInDialog("修改");
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("修改失败"));
        ShadowDialog.getLatestDialog().dismiss();
        report.findViewById(R.id.btn_delete).performClick();
        clickInDialog("删除");
        waitFor(() -> toastTexts().contains("数据已删除"));
        // The delete names both the record id and the table of the report opened from 马铃薯甲虫调查,
        // TB_PotatoBeetleIvg. Afterwards the editor closes.
        StandInServer.Request delete = server.requests("/ceBaoFunction/deleteSingleUploadRecord").get(0);
        assertEquals("rec-0001", delete.fields.get("recordId"));
        assertEquals("TB_PotatoBeetleIvg", delete.fields.get("tableName"));
        assertTrue(report.isFinishing());
    }

    @Test
    public void aCustomTaskIsFilledFromItsTileAndUploadedUnderItsMission() throws Exception {
        TaskTypeActivity hub = openHub();
        // The 定制任务 (custom task) tile lists missions. The row is tapped by its table name and
        // opens the same collect form.
        MissionActivity missions = openTile(hub, "定制任务", MissionActivity.class);
        waitFor(() -> shownTexts(missions).contains("2026-06-01 至 2026-06-30"));
        clickText(missions.getWindow().getDecorView(), "马铃薯甲虫调查");
        TaskTableCollectActivity form = Robolectric.buildActivity(TaskTableCollectActivity.class, shadowOf(missions).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(form).contains("调查面积(亩)"));
        fill(form, "调查面积(亩)", "5");
        form.findViewById(R.id.btn_submit).performClick();
        clickInDialog("上报");
        waitFor(() -> toastTexts().contains("上报成功"));
        String record = server.requests("/PestReportSurvey/insertData").get(0).fields.get("strJson");
        // The upload carries the mission's id, m-0001, in its record.
        assertTrue(record, record.contains("\"missionId\":\"m-0001\""));
    }

    @Test
    public void savedFormsAreListedAndUploadedTogether() throws Exception {
        TaskTypeActivity hub = openHub();
        // Two forms are saved locally, with areas 8 and 9. Each pass opens a fresh form from the
        // same hub and expects the 保存成功 (saved) toast.
        for (String area : new String[] {"8", "9"}) {
            TaskTableCollectActivity form = openForm(hub, "马铃薯", "马铃薯甲虫调查");
            fill(form, "调查面积(亩)", area);
            form.findViewById(R.id.btn_save).performClick();
            assertEquals("保存成功", toastTexts().get(0));
        }
        // Back on the hub (it resumes as the form closes): the 已保存 tab's badge and list.
        hubController.pause().resume();
        // The hub's badge counts saved forms, so it reads 2 after the two saves.
        assertEquals("2", ((android.widget.TextView) hub.findViewById(R.id.bage_view)).getText().toString());
        // rl_menu2 is the 已保存 (saved) tab. It lists one row per saved form, so the table name
        // appears twice.
        hub.findViewById(R.id.rl_menu2).performClick();
        waitFor(() -> java.util.Collections.frequency(shownTexts(hub), "马铃薯甲虫调查") == 2);
        // 全部上报 (upload all) sends both saved forms in one insertData request whose strJson holds
        // both areas. The local store is empty afterwards.
        clickText(hub.getWindow().getDecorView(), "全部上报");
        clickInDialog("确定");
        waitFor(() -> toastTexts().contains("上报成功"));
        String records = server.requests("/PestReportSurvey/insertData").get(0).fields.get("strJson");
        assertTrue(records, records.contains("{\"FieldName\":\"sArea\",\"FieldValue\":\"8\"}"));
        assertTrue(records, records.contains("{\"FieldName\":\"sArea\",\"FieldValue\":\"9\"}"));
        assertEquals(0, new FileDataBaseUtil().querySaveCount("0"));
    }

    @Test
    public void aReviewReminderOpensTheReportItIsAbout() throws Exception {
        TaskTypeActivity hub = openHub();
        // The message icon opens the review reminders.
        hub.findViewById(R.id.rl_message).performClick();
        com.android.farming.monitor.CeBaoMessageActivity reminders = Robolectric.buildActivity(
                com.android.farming.monitor.CeBaoMessageActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(reminders).containsAll(java.util.Arrays.asList("发生数量偏高，请核实", "2026-06-02 08:00:00")));
        clickText(reminders.getWindow().getDecorView(), "发生数量偏高，请核实");
        Intent next = shadowOf(reminders).getNextStartedActivity();
        // The reminder opens the report editor with tag "2". The editor then fetches the record by
        // guid rec-0001 and shows its stored 12 and 3.
        assertEquals("2", next.getStringExtra("tag"));
        TaskTableUpdateActivity report = Robolectric.buildActivity(TaskTableUpdateActivity.class, next).setup().get();
        waitFor(() -> shownTexts(report).contains("调查面积(亩)"));
        assertEquals("rec-0001", server.requests("/ceBaoFunction/selectSingleDetail").get(0).fields.get("guid"));
        assertTrue(shownTexts(report).containsAll(java.util.Arrays.asList("12", "3")));
    }

    @Test
    public void myMapShowsTheNetworksSurveyPointsByType() throws Exception {
        TaskTypeActivity hub = openHub();
        com.android.farming.monitor.map.MyMapActivity map = openTile(hub, "我的地图", com.android.farming.monitor.map.MyMapActivity.class);
        // The map's legend lists the point types, and the points request is filtered by the
        // surveyor's netId, n1.
        waitFor(() -> shownTexts(map).containsAll(java.util.Arrays.asList("调查点位信息", "系统调查点", "大田普查点")));
        StandInServer.Request points = server.requests("/periodPoint/selectFiltrate").get(0);
        assertEquals("n1", points.fields.get("netId"));
    }

    @Test
    public void theMapsDiseaseStatisticsListEachPointsAreas() throws Exception {
        // Two rows, one per monitoring point, each with iArea and dArea; every value must appear
        // in the list.
        server.put("/PestCeBaoAdmin/selectMorbidityStatistics", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"netId\":\"道里区测报点\",\"iArea\":\"20\",\"dArea\":\"5\"},{\"netId\":\"香坊区测报点\",\"iArea\":\"30\",\"dArea\":\"8\"}]}");
        server.put("/UserManagement/UserService/userToLogin", SURVEYOR);
        logIn();
        // As my map's disease panel (MyMapActivity, ll_disease) opens it, with the queried table and dates.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.android.farming.monitor.InStatisticalActivity.class);
        intent.putExtra("TypeName", "马铃薯晚疫病调查");
        intent.putExtra("startTime", "2026-06-01 00:00:00");
        intent.putExtra("endTime", "2026-06-30 23:59:59");
        com.android.farming.monitor.InStatisticalActivity statistics = Robolectric.buildActivity(
                com.android.farming.monitor.InStatisticalActivity.class, intent).setup().get();
        waitFor(() -> shownTexts(statistics).containsAll(java.util.Arrays.asList("道里区测报点", "20", "5", "香坊区测报点", "30", "8")));
        StandInServer.Request request = server.requests("/PestCeBaoAdmin/selectMorbidityStatistics").get(0);
        // The request passes the TypeName extra as typeName, the surveyor's net as netId and the
        // start time unchanged.
        assertEquals("马铃薯晚疫病调查", request.fields.get("typeName"));
        assertEquals("n1", request.fields.get("netId"));
        assertEquals("2026-06-01 00:00:00", request.fields.get("startTime"));
    }

    @Test
    public void aMultiPointSurveyReportsTheFoundDiseaseAndTheOtherTablesAsNotFound() throws Exception {
        TaskTypeActivity hub = openHub();
        // The 蔬菜 (vegetables) tile lists two disease tables, and btn_survey1 starts one survey
        // across tables.
        TaskListActivity list = openTile(hub, "蔬菜", TaskListActivity.class);
        waitFor(() -> shownTexts(list).containsAll(java.util.Arrays.asList("露地蔬菜病害", "棚室蔬菜病害")));
        list.findViewById(R.id.btn_survey1).performClick();
        MultipleCollectActivity survey = Robolectric.buildActivity(MultipleCollectActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(survey).contains("是否发生"));
        // rb_yes marks the disease as found. ll_add_tab opens a dialog where the greenhouse table
        // is added and confirmed.
        survey.findViewById(R.id.rb_yes).performClick();
        survey.findViewById(R.id.ll_add_tab).performClick();
        waitFor(() -> shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("棚室蔬菜病害"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加");
        clickInDialog("确定");
        fill(survey, "调查面积(亩)", "2");
        fill(survey, "发生数量", "4");
        pauseBetweenTaps();
        survey.findViewById(R.id.btn_submit).performClick();
        clickInDialog("上报");
        waitFor(() -> toastTexts().contains("上报成功"));
        // One request holds mListUploadEntity with one record per table. The open-field table
        // TB_VegetableLandDiseaseIvg gets isHappen 1 and dNum 4, the other gets 0 for both, and
        // both carry the shared area 2.
        org.json.JSONArray records = new org.json.JSONObject(server.requests("/PestReportSurvey/insertData").get(0)
                .fields.get("strJson")).getJSONArray("mListUploadEntity");
        assertEquals(2, records.length());
        for (int i = 0; i < records.length(); i++) {
            String record = records.getJSONObject(i).toString();
            boolean land = record.contains("\"tableName\":\"TB_VegetableLandDiseaseIvg\"");
            assertTrue(record, record.contains("{\"FieldName\":\"isHappen\",\"FieldValue\":\"" + (land ? "1" : "0") + "\"}"));
            assertTrue(record, record.contains("{\"FieldName\":\"dNum\",\"FieldValue\":\"" + (land ? "4" : "0") + "\"}"));
            assertTrue(record, record.contains("{\"FieldName\":\"sArea\",\"FieldValue\":\"2\"}"));
        }
    }

    @Test
    public void samplesAreListedAndANewOneWithoutAPhotoIsRefused() throws Exception {
        TaskTypeActivity hub = openHub();
        com.android.farming.monitor.sample.SampleActivity samples = openTile(hub, "样本采集", com.android.farming.monitor.sample.SampleActivity.class);
        waitFor(() -> shownTexts(samples).containsAll(java.util.Arrays.asList("玉米螟", "晚疫病")));
        // The sample list is requested with the surveyor's userId, u0000002.
        assertEquals("u0000002", server.requests("/PestCeBaoAdmin/getSamplePest").get(0).fields.get("userId"));
        samples.findViewById(R.id.btn_add).performClick();
        com.android.farming.monitor.sample.AddSampleActivity add = Robolectric.buildActivity(
                com.android.farming.monitor.sample.AddSampleActivity.class, shadowOf(samples).getNextStartedActivity()).setup().get();
        // Submitting a new sample with no photo only shows a 请添加照片 (add a photo) toast, and no
        // collection request is sent.
        add.findViewById(R.id.submit).performClick();
        assertEquals("请添加照片", toastTexts().get(0));
        assertTrue(server.requests("/PestCeBaoAdmin/collectionOfInsectAndDiseaseSamples").isEmpty());
    }

    @Test
    public void anEditedSampleIsSentWithItsServerImage() throws Exception {
        TaskTypeActivity hub = openHub();
        com.android.farming.monitor.sample.SampleActivity samples = openTile(hub, "样本采集", com.android.farming.monitor.sample.SampleActivity.class);
        waitFor(() -> shownTexts(samples).contains("玉米螟"));
        // Tapping a listed sample opens AddSampleActivity with that sample's data.
        clickText(samples.getWindow().getDecorView(), "玉米螟");
        com.android.farming.monitor.sample.AddSampleActivity edit = Robolectric.buildActivity(
                com.android.farming.monitor.sample.AddSampleActivity.class, shadowOf(samples).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(edit).contains("叶片有虫孔"));
        edit.findViewById(R.id.submit).performClick();
        waitFor(() -> toastTexts().contains("提交成功"));
        // The body is JSON: guid keeps the sample's id, and uploadImg is the server image's full
        // address, the server's baseUrl followed by its media path.
        org.json.JSONObject sent = new org.json.JSONObject(server.requests("/PestCeBaoAdmin/collectionOfInsectAndDiseaseSamples").get(0).body);
        assertEquals("smp-0001", sent.getString("guid"));
        assertEquals(server.baseUrl() + "media/sample1.png", sent.getString("uploadImg"));
    }

    /** The reader view needs the X5 core that the TBS SDK installs on a phone; without it the file goes to WPS. */
    @Test
    public void theHelpDocumentIsDownloadedAndHandedToTheReader() {
        TaskTypeActivity hub = openHub();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        com.android.farming.monitor.HelpActivity help = openTile(hub, "帮助文档", com.android.farming.monitor.HelpActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还未下载安装WPS，是否去下载"));
        // The manual is fetched exactly once, and the screen still adds a TbsReaderView as the
        // first child of R.id.X5TbsView.
        assertEquals(1, server.requests("/tab2022/help/cebao_manual.txt").size());
        assertTrue(((android.view.ViewGroup) help.findViewById(R.id.X5TbsView)).getChildAt(0) instanceof com.tencent.smtt.sdk.TbsReaderView);
    }

    @Test
    public void aNoticeShowsItsReadCountsIsCollectedAndSharedThroughWeChat() throws Exception {
        server.put("/UserManagement/UserService/userToLogin", SURVEYOR);
        logIn();
        // The notice is built directly, with its recordId set, and passed as the sendNotice extra.
        com.android.farming.monitor.notice.SendNotice notice = new com.android.farming.monitor.notice.SendNotice("关于开展秋季病虫害调查的通知", "2026-09-01 08:00:00", false);
        notice.recordId = "ntc-0001";
        // As the notice list (monitor/notice/NoticeAdapter) opens a row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.android.farming.monitor.notice.NoticeDetailActivity.class);
        intent.putExtra("sendNotice", notice);
        intent.putExtra("position", 0);
        com.android.farming.monitor.notice.NoticeDetailActivity detail = Robolectric.buildActivity(
                com.android.farming.monitor.notice.NoticeDetailActivity.class, intent).setup().get();
        // Read and unread counts come from the notice request for recordId ntc-0001.
        waitFor(() -> shownTexts(detail).containsAll(java.util.Arrays.asList("已读 12", "未读 3")));
        assertEquals("ntc-0001", server.requests("/noticeController/getNotice").get(0).fields.get("recordId"));
        detail.findViewById(R.id.ll_collect).performClick();
        // awaitRequest waits up to 5000 ms for the collection request, which names the notice as
        // recordID and the surveyor as userID.
        StandInServer.Request collect = server.awaitRequest("/a/QuanZi/farmcollection/save", 5000);
        assertEquals("ntc-0001", collect.fields.get("recordID"));
        assertEquals("u0000002", collect.fields.get("userID"));
        // Share goes through WeChat, which the device does not have.
        detail.findViewById(R.id.ll_share).performClick();
        android.widget.PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.iv_wx).performClick();
        assertEquals("未安装微信应用程序", toastTexts().get(0));
    }

    @Test
    public void aTableOutsideItsSurveyPeriodDoesNotOpen() throws Exception {
        TaskTypeActivity hub = openHub();
        TaskListActivity list = openTile(hub, "马铃薯", TaskListActivity.class);
        // The late-blight table shows its survey period. Tapping it outside that period shows a
        // dialog saying it cannot be surveyed now, and nothing is started.
        waitFor(() -> shownTexts(list).containsAll(java.util.Arrays.asList("马铃薯甲虫调查", "马铃薯晚疫病调查", "7月1日至8月31日")));
        clickText(list.getWindow().getDecorView(), "马铃薯晚疫病调查");
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("不在测报时间内,无法调查"));
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aPhotoTakenForTheFormIsUploadedWithIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        TaskTableCollectActivity form = openForm(openHub(), "马铃薯", "马铃薯甲虫调查");
        fill(form, "调查面积(亩)", "12");
        android.widget.GridView grid = form.findViewById(R.id.grid_view);
        pauseBetweenTaps();
        // With no photo yet, tapping the first grid cell starts the camera capture intent for a
        // result.
        grid.performItemClick(null, 0, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera app writes the photo where the form asked for it.
        Object helper = field(form, "initializeDataHelper");
        // The path comes from the form's private fields
        // initializeDataHelper.photoManger.cameraPath, read through field(). An 8 by 8 JPEG is
        // written there before the result is returned with no data.
        String path = (String) field(field(helper, "photoManger"), "cameraPath");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(camera.intent, android.app.Activity.RESULT_OK, null);
        // The grid's count reaches 2 once the photo is added.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        form.findViewById(R.id.btn_submit).performClick();
        clickInDialog("上报");
        waitFor(() -> toastTexts().contains("上报成功"));
        StandInServer.Request sent = server.requests("/PestReportSurvey/insertData").get(0);
        // photoJson lists the one photo stamped with the device fix, x as longitude 126.63 and y
        // as latitude 45.75, and the record's mediaNum field counts it.
        org.json.JSONArray photos = new org.json.JSONArray(sent.fields.get("photoJson"));
        assertEquals(1, photos.length());
        assertEquals(126.63, photos.getJSONObject(0).getDouble("x"), 1e-9);
        assertEquals(45.75, photos.getJSONObject(0).getDouble("y"), 1e-9);
        // The photo itself went to the object store (the stand-in takes the PUT).
        assertTrue(server.requests().stream().anyMatch(r -> r.method.equals("PUT") && !r.files.isEmpty()));
        assertTrue(sent.fields.get("strJson"), sent.fields.get("strJson").contains("{\"FieldName\":\"mediaNum\",\"FieldValue\":\"1\"}"));
    }

    /**
     * Reads a field by name, private ones included, starting at the owner's class and moving up
     * through its superclasses, because getDeclaredField only sees fields declared on the class
     * itself. The first class that declares the name wins; if none does, the test fails naming the
     * field.
     */
    static Object field(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // the next class up
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** A document the system picker hands back: one file under a content URI. */
    public static class PickedFiles extends android.content.ContentProvider {
        /**
         * Set before the provider is registered, and served for every URI.
         */
        static java.io.File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = projection[i].equals(android.provider.OpenableColumns.DISPLAY_NAME) ? file.getName() : uri.getLastPathSegment();
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opened read-only whatever mode is asked for.
            return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(android.net.Uri uri) {
            // The MIME type for .xls workbooks, matching the file the import test writes.
            return "application/vnd.ms-excel";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Writes do nothing here: insert returns null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aCountyManagerImportsSurveyPointsFromAnExcelFile() throws Exception {
        // The surveyor is logged in with nuserType "3", the role the test name calls a county
        // manager.
        server.put("/UserManagement/UserService/userToLogin", SURVEYOR.replace("\"nuserType\":\"1\"", "\"nuserType\":\"3\""));
        // The sheet a manager picks: a name column and the coordinates.
        PickedFiles.file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "监测点.xls");
        try (org.apache.poi.hssf.usermodel.HSSFWorkbook book = new org.apache.poi.hssf.usermodel.HSSFWorkbook();
             java.io.FileOutputStream out = new java.io.FileOutputStream(PickedFiles.file)) {
            org.apache.poi.ss.usermodel.Sheet sheet = book.createSheet();
            String[][] rows = {{"名称", "经度", "纬度"}, {"一号点", "126.61", "45.71"}, {"二号点", "126.68", "45.79"}};
            for (int r = 0; r < rows.length; r++) {
                org.apache.poi.ss.usermodel.Row row = sheet.createRow(r);
                for (int c = 0; c < 3; c++) row.createCell(c).setCellValue(rows[r][c]);
            }
            book.write(out);
        }
        // Registers PickedFiles under the authority monitor.test.files, which the content URI
        // below points at.
        Robolectric.setupContentProvider(PickedFiles.class, "monitor.test.files");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        TaskTypeActivity hub = openHub();
        com.android.farming.monitor.map.MyMapActivity map = openTile(hub, "我的地图", com.android.farming.monitor.map.MyMapActivity.class);
        map.findViewById(R.id.btn_import).performClick();
        com.android.farming.monitor.map.ReportMapActivity importer = Robolectric.buildActivity(
                com.android.farming.monitor.map.ReportMapActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();
        // The importer's button starts ACTION_GET_CONTENT, and the answer is a content URI served
        // by PickedFiles.
        importer.findViewById(R.id.btn_import).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(importer).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(importer).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://monitor.test.files/1")));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("添加坐标信息"));
        android.view.View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The import dialog names the layer after the picked file without its .xls ending and
        // counts 2 points.
        assertTrue(shownTexts(dialog).containsAll(java.util.Arrays.asList("监测点", "2")));
        dialog.findViewById(R.id.tv_custom).performClick();
        // btn_update sends the layer to addTbPointlocationinformation.
        dialog.findViewById(R.id.btn_update).performClick();
        StandInServer.Request added = server.awaitRequest("/common/addTbPointlocationinformation", 5000);
        org.json.JSONObject layer = new org.json.JSONObject(added.fields.get("strJson"));
        assertEquals("监测点", layer.getJSONObject("tbPointlocationinformation").getString("coordinatesName"));
        // Each sheet row becomes a point: row one gives x 126.61 and row two gives y 45.79. The
        // name column is kept as attribute, a JSON array holding one object keyed by the header,
        // [{"名称":"一号点"}].
        org.json.JSONArray points = layer.getJSONArray("tbPointlocationbyxyList");
        assertEquals(2, points.length());
        assertEquals(126.61, points.getJSONObject(0).getDouble("x"), 1e-9);
        assertEquals(45.79, points.getJSONObject(1).getDouble("y"), 1e-9);
        assertEquals("[{\"名称\":\"一号点\"}]", points.getJSONObject(0).getString("attribute"));
    }

    @Test
    public void anEditedPlotStaysTranslucentBelowTheMeasureOverlays() {
        server.put("/UserManagement/UserService/userToLogin", SURVEYOR.replace("\"nuserType\":\"1\"", "\"nuserType\":\"3\""));
        // One stored plot: a layer with pointType 2 and three corners, listed by its
        // coordinatesName.
        server.put("/common/selectTbPointlocationinformation", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[{\"tbPointlocationinformation\":"
                + "{\"guid\":\"g1\",\"coordinatesName\":\"一号地块\",\"color\":\"-65536\",\"size\":20,\"pointType\":2},\"tbPointlocationbyxyList\":"
                + "[{\"x\":126.61,\"y\":45.71},{\"x\":126.68,\"y\":45.71},{\"x\":126.68,\"y\":45.79}]}]}");
        com.android.farming.monitor.map.MyMapActivity map = openTile(openHub(), "我的地图", com.android.farming.monitor.map.MyMapActivity.class);
        map.findViewById(R.id.btn_import).performClick();
        com.android.farming.monitor.map.ReportMapActivity importer = Robolectric.buildActivity(
                com.android.farming.monitor.map.ReportMapActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(importer).contains("一号地块"));
        List<com.esri.arcgisruntime.mapping.view.GraphicsOverlay> overlays =
                ((com.esri.arcgisruntime.mapping.view.MapView) importer.findViewById(R.id.mapview)).getGraphicsOverlays();
        // The plot lies under the label, point and measure overlays, which hold nothing yet.
        com.esri.arcgisruntime.mapping.view.GraphicsOverlay plot = overlays.get(overlays.size() - 4);
        // The plot overlay holds a single graphic, the plot itself.
        assertEquals(1, plot.getGraphics().size());
        clickText(importer.getWindow().getDecorView(), "一号地块");
        clickInDialog("修改");
        waitFor(() -> toastTexts().contains("已修改"));
        // After 修改 (modify) the plot's fill becomes #50ffffff: white with alpha 0x50, which is 80
        // of 255, so the plot stays translucent.
        assertEquals(android.graphics.Color.parseColor("#50ffffff"), ((com.esri.arcgisruntime.symbology.SimpleFillSymbol)
                plot.getGraphics().get(0).getSymbol()).getColor());
    }
}
