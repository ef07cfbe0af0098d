/*
 * Covers pesticide-waste recycling. This includes registering a site through the form and
 * reviewing applications. For an approved site it also covers the role hub and its screens for
 * collection, stock, transfer, receipt, records, statistics and QR codes. The helpers build on
 * each other: afterSiteFetched opens the register screen with an approved-site answer and then
 * starts the requested screen; hub and fromHub go through the hub tiles; sites and transferForm
 * reach the transfer form. The unitCode unit-1 and recordId rec-1 from SITE must reappear in the
 * requests that later screens send.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.Activity.pesticidewast.NyAdminSiteActivity;
import com.android.farming.Activity.pesticidewast.NyAdminSiteByCountryActivity;
import com.android.farming.Activity.pesticidewast.NyBeiAnJiLuActivity;
import com.android.farming.Activity.pesticidewast.NyCastoffQrCodeActivity;
import com.android.farming.Activity.pesticidewast.NyMyCodeActivity;
import com.android.farming.Activity.pesticidewast.NyBeiAnShenHeActivity;
import com.android.farming.Activity.pesticidewast.NyFeiQiKuCunJiLuActivity;
import com.android.farming.Activity.pesticidewast.NyFeiQiWuActivity;
import com.android.farming.Activity.pesticidewast.NyFeiQiWuHuiShouJiLuActivity;
import com.android.farming.Activity.pesticidewast.NyFeiQiWuHuiShouZhanXinXiActivity;
import com.android.farming.Activity.pesticidewast.NyHuiShouXiangQingActivity;
import com.android.farming.Activity.pesticidewast.NyFeiQiWuZhuanYunJiLuActivity;
import com.android.farming.Activity.pesticidewast.NyFeiQiWuZhuanYunJieShouJiLuActivity;
import com.android.farming.Activity.pesticidewast.NyZhuanYunXiangQingActivity;
import com.android.farming.entity.pesticidewast.NyTransportDetails;
import com.android.farming.Activity.pesticidewast.NyZhuanYunJieShouXiangQingActivity;
import com.android.farming.Activity.pesticidewast.NyHuiShouZhuanYunShenQingActivity;
import com.android.farming.Activity.pesticidewast.NyHuiShouZhuanYunShenQingByXianJiActivity;
import com.android.farming.Activity.pesticidewast.RecoveryOfPesticideWasteActivity;
import com.android.farming.Activity.pesticidewast.PesticideWastRegisterActivity;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
import com.android.farming.entity.Location;
import com.android.farming.server.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Pesticide-waste recycling: the user's register form (read from assets/) and its resubmission. */
public class PesticideWasteTest extends FormTestBase {

    /**
     * Taps the location icon beside the labelled row, then answers the picker intent with
     * RESULT_OK and a Location extra. This is how the form receives the address and the
     * coordinates 45.7 and 126.6.
     */
    private void pickPlace(Activity activity, String label) {
        ((android.view.View) field(activity, label).getParent()).findViewById(R.id.iv_add_location).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        Location place = new Location();
        place.address = "哈尔滨市香坊区";
        place.lat = "45.7";
        place.lng = "126.6";
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("Location", place));
    }

    /**
     * This answer makes the register screen open an empty form for a new user, which is why the
     * first two tests wait for the 申请人 row.
     */
    private static final String NO_USER = "{\"Code\":\"-1\",\"Desc\":\"\",\"Data\":\"\"}";

    @Test
    public void aNewUserRegistersThroughTheForm() {
        server.put("/EntityPackage/ny-recovery-user/findRecoveryUser", NO_USER);
        PesticideWastRegisterActivity activity = openFromHomeMenu(PesticideWastRegisterActivity.class, "农药废弃物回收登记");
        waitFor(() -> shownTexts(activity).contains("申请人"));
        field(activity, "用户类型").setText("A");
        field(activity, "申请人").setText("张三");
        field(activity, "身份证号").setText("230103199001010011");
        field(activity, "单位名称").setText("香坊回收站");
        field(activity, "所在地区").setText("哈尔滨市香坊区");
        // Picking the place fills 详细地址 and its coordinates, so the sent x is 45.7, the lat given
        // to the picker.
        pickPlace(activity, "详细地址");
        activity.findViewById(R.id.btn_submit).performClick();
        // Submit asks for confirmation, and applyRecoveryUser is awaited after the 提交 button of
        // that dialog is pressed.
        confirm("提交");
        waitFor(() -> !server.requests("/EntityPackage/ny-recovery-user/applyRecoveryUser").isEmpty());
        StandInServer.Request sent = server.requests("/EntityPackage/ny-recovery-user/applyRecoveryUser").get(0);
        assertEquals("张三", sent.fields.get("userName"));
        assertEquals("香坊回收站", sent.fields.get("unitName"));
        assertEquals("哈尔滨市香坊区", sent.fields.get("address"));
        assertEquals("45.7", sent.fields.get("x"));
        // After a successful application the register screen finishes itself.
        waitFor(activity::isFinishing);
    }

    @Test
    public void anEmptyRequiredFieldIsNamedAndNothingIsSent() {
        server.put("/EntityPackage/ny-recovery-user/findRecoveryUser", NO_USER);
        PesticideWastRegisterActivity activity = openFromHomeMenu(PesticideWastRegisterActivity.class, "农药废弃物回收登记");
        waitFor(() -> shownTexts(activity).contains("申请人"));
        field(activity, "用户类型").setText("A");
        // The 申请人 row is left empty, so the toast names it and applyRecoveryUser is never
        // requested.
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(toastTexts().contains("请填写申请人"));
        assertTrue(server.requests("/EntityPackage/ny-recovery-user/applyRecoveryUser").isEmpty());
    }

    @Test
    public void anApplicationRowOpensItsReview() {
        // The answer holds two applications, the second already examined and read, so the list
        // shows rows instead of the empty notice.
        server.put("/EntityPackage/ny-recovery-user/unExamUnitList", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"unitCode\":\"u1\",\"unitName\":\"香坊回收站\",\"userName\":\"张三\",\"identityCard\":\"230103199001010011\",\"hasExam\":\"0\",\"hasRead\":\"0\",\"userType\":\"A\"},"
                + "{\"unitCode\":\"u2\",\"unitName\":\"南岗回收站\",\"userName\":\"李四\",\"hasExam\":\"1\",\"hasRead\":\"1\",\"userType\":\"B\"}]}}");
        NyBeiAnJiLuActivity list = openFromHomeMenu(NyBeiAnJiLuActivity.class, "备案审核");
        waitFor(() -> shownTexts(list).contains("南岗回收站"));
        assertFalse(shownTexts(list).contains("暂无申请记录"));
        clickText(list.getWindow().getDecorView(), "南岗回收站");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(NyBeiAnShenHeActivity.class.getName(), next.getComponent().getClassName());
        // Tapping the second row's unit name passes that row's NyRecoveryUser as a serializable
        // extra, so the review screen receives unit u2.
        assertEquals("u2", ((NyRecoveryUser) next.getSerializableExtra("nyRecoveryUser")).getUnitCode());
    }

    /**
     * A format template in which the first %s is userType and the second is hasExam, so one answer
     * serves every role and state. Its recordId rec-1, unitCode unit-1, cityCode 230103 and
     * coordinates are the values later requests are checked against; x holds 45.7 and y holds
     * 126.6.
     */
    private static final String SITE = "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"recordId\":\"rec-1\",\"userId\":\"u0000001\","
            + "\"userName\":\"张三\",\"identityCard\":\"230103199001010011\",\"unitName\":\"香坊回收站\",\"unitCode\":\"unit-1\",\"userType\":\"%s\",\"hasExam\":\"%s\","
            + "\"address\":\"哈尔滨市香坊区\",\"x\":\"45.7\",\"y\":\"126.6\",\"cityArea\":\"哈尔滨市香坊区\",\"cityCode\":\"230103\",\"qrCode\":\"\",\"hasRead\":\"0\"}}";

    /** A screen a menu row names, opened (with its title) once the register screen has fetched the approved site. */
    private <T extends Activity> T afterSiteFetched(String userType, Class<T> screen, String title) {
        // With hasExam 1 the register screen shows 已通过申请. Waiting for that text and the unit name
        // ensures the site has been loaded before the target screen is built.
        server.put("/EntityPackage/ny-recovery-user/findRecoveryUser", String.format(SITE, userType, "1"));
        PesticideWastRegisterActivity register = openFromHomeMenu(PesticideWastRegisterActivity.class, "农药废弃物回收登记");
        waitFor(() -> shownTexts(register).contains("已通过申请") && shownTexts(register).contains("香坊回收站"));
        // No site data travels in this intent, only the title. Anything site-specific the screen
        // shows or sends must therefore come from what the register screen loaded.
        return Robolectric.buildActivity(screen, new Intent(register, screen).putExtra("title", title)).setup().get();
    }

    /** The role hub of an approved site, opened once the register screen has fetched the site. */
    private NyFeiQiWuActivity hub(String userType) {
        NyFeiQiWuActivity hub = afterSiteFetched(userType, NyFeiQiWuActivity.class, "农药包装废弃物回收");
        // The hub's heading appearing shows that its tiles are drawn before a tile is tapped by
        // text.
        waitFor(() -> shownTexts(hub).contains("农药包装废弃物回收处理"));
        return hub;
    }

    /** The screen that a tile of the hub of an approved site of this type opens. */
    private <T extends Activity> T fromHub(String userType, String tile, Class<T> screen) {
        NyFeiQiWuActivity hub = hub(userType);
        clickText(hub.getWindow().getDecorView(), tile);
        // The tile's started intent is replayed, so the screen receives whatever extras the hub
        // attaches.
        return Robolectric.buildActivity(screen, shadowOf(hub).getNextStartedActivity()).setup().get();
    }

    /**
     * Prepares the transit-site list for a type A site: two type D storage points and one type E
     * site, plus a stock of 10 bottles weighing 5.0 in total, against which the transfer forms are
     * checked.
     */
    private NyFeiQiWuHuiShouZhanXinXiActivity sites() {
        server.put("/EntityPackage/ny-recovery-user/findTransitSite", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"unitCode\":\"d1\",\"unitName\":\"道里储运站\",\"userType\":\"D\",\"hasExam\":\"1\"},"
                + "{\"unitCode\":\"d2\",\"unitName\":\"道外储运站\",\"userType\":\"D\",\"hasExam\":\"1\"},"
                + "{\"unitCode\":\"e1\",\"unitName\":\"市处置中心\",\"userType\":\"E\",\"hasExam\":\"1\"}]}");
        server.put("/EntityPackage/ny-stock-info/findStockContent", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":"
                + "{\"bottleNum\":10,\"bagNum\":0,\"bottleWeight\":5.0,\"bagWeight\":0}}");
        NyFeiQiWuHuiShouZhanXinXiActivity sites = fromHub("A", "处理转运", NyFeiQiWuHuiShouZhanXinXiActivity.class);
        // Waiting for the second site name means all three rows have been drawn before one is
        // tapped.
        waitFor(() -> shownTexts(sites).contains("道外储运站"));
        return sites;
    }

    @Test
    public void noTransitSiteShowsTheEmptyNotice() {
        // A null Data leaves no transit site, so the screen must show ll_nodata and stay open
        // instead of finishing.
        server.put("/EntityPackage/ny-recovery-user/findTransitSite", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":null}");
        NyFeiQiWuHuiShouZhanXinXiActivity sites = fromHub("A", "处理转运", NyFeiQiWuHuiShouZhanXinXiActivity.class);
        // Both conditions are required: the recorded request proves the fetch happened, so the
        // check cannot pass on a notice that was visible before the fetch.
        waitFor(() -> !server.requests("/EntityPackage/ny-recovery-user/findTransitSite").isEmpty()
                && sites.findViewById(R.id.ll_nodata).getVisibility() == android.view.View.VISIBLE);
        assertFalse(sites.isFinishing());
    }

    /**
     * Opens the transfer application toward storage point d2 and fills the transporter rows both
     * transfer tests share, leaving the weight to each test.
     */
    private NyHuiShouZhuanYunShenQingActivity transferForm() {
        NyFeiQiWuHuiShouZhanXinXiActivity sites = sites();
        clickText(sites.getWindow().getDecorView(), "道外储运站");
        NyHuiShouZhuanYunShenQingActivity activity = Robolectric.buildActivity(NyHuiShouZhuanYunShenQingActivity.class,
                shadowOf(sites).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(activity).contains("运输人"));
        field(activity, "运输人").setText("赵六");
        field(activity, "运输人电话").setText("13900000005");
        return activity;
    }

    @Test
    public void aSiteAppliesForATransferOfItsStock() throws Exception {
        NyHuiShouZhuanYunShenQingActivity activity = transferForm();
        // A weight of 5 equals the 5.0 in stock, so the amount passes the stock check and the
        // confirmation follows.
        field(activity, "总转运重量(千克)").setText("5");
        activity.findViewById(R.id.btn_submit).performClick();
        confirm("确定");
        waitFor(() -> !server.requests("/EntityPackage/ny-transport-details/saveTransportDetails").isEmpty());
        JSONObject sent = new JSONObject(server.requests("/EntityPackage/ny-transport-details/saveTransportDetails").get(0)
                .fields.get("nyTransportContentJson")).getJSONObject("nyTransportDetails");
        // The details sit under nyTransportDetails inside the nyTransportContentJson string.
        // transportUnit is the chosen site d2 and unitCode is the sending site unit-1.
        // bottleNumber 10 comes from the stock answer, since no row here was given a count.
        assertEquals("赵六", sent.getString("transportPersonName"));
        assertEquals("d2", sent.getString("transportUnit"));
        assertEquals("unit-1", sent.getString("unitCode"));
        assertEquals(10, sent.getInt("bottleNumber"));
    }

    @Test
    public void aTransferAboveTheStockIsRefused() {
        NyHuiShouZhuanYunShenQingActivity activity = transferForm();
        // A weight of 50 exceeds the 5.0 in stock, so the form shows its error dialog and
        // saveTransportDetails is not requested.
        field(activity, "总转运重量(千克)").setText("50");
        activity.findViewById(R.id.btn_submit).performClick();
        // The message is in a dialog rather than a toast, so the latest dialog's own views are
        // searched for it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("总转运重量超出库存或重量填写有误,请重新填写"));
        assertTrue(server.requests("/EntityPackage/ny-transport-details/saveTransportDetails").isEmpty());
    }

    @Test
    public void anApprovedSiteRecordsACollection() throws Exception {
        RecoveryOfPesticideWasteActivity activity = fromHub("A", "回收信息采集", RecoveryOfPesticideWasteActivity.class);
        waitFor(() -> shownTexts(activity).contains("回收人"));
        field(activity, "回收人").setText("王五");
        field(activity, "联系方式").setText("13900000004");
        // Packing type 1 is the code that the record-detail test later shows as 瓶装.
        field(activity, "包装类型").setText("1");
        field(activity, "数量(个)").setText("20");
        activity.findViewById(R.id.btn_submit).performClick();
        confirm("确定");
        waitFor(() -> !server.requests("/EntityPackage/ny-recovery-details/saveRecoveryRecord").isEmpty());
        // The record is one JSON string holding nyRecoveryDetails, with the collector and unit-1,
        // and nyRecoveryContentList, whose first entry carries the count 20 as a number.
        JSONObject sent = new JSONObject(server.requests("/EntityPackage/ny-recovery-details/saveRecoveryRecord").get(0).fields.get("nyRecoveryContentJson"));
        assertEquals("王五", sent.getJSONObject("nyRecoveryDetails").getString("recoveryPersonName"));
        assertEquals("unit-1", sent.getJSONObject("nyRecoveryDetails").getString("unitCode"));
        assertEquals(20, sent.getJSONArray("nyRecoveryContentList").getJSONObject(0).getInt("numbers"));
    }

    @Test
    public void aRejectedApplicationShowsWhyAndIsSentAgain() {
        // With hasExam 2 the register screen fetches findDismissedSuggestions, shows its
        // auditopinion, and offers 修改信息 to reopen the form.
        server.put("/EntityPackage/ny-recovery-user/findRecoveryUser", String.format(SITE, "A", "2"));
        server.put("/EntityPackage/ny-recovery-user/findDismissedSuggestions",
                "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"createTime\":\"2026-12-01\",\"auditopinion\":\"营业执照不清晰\"}}");
        PesticideWastRegisterActivity activity = openFromHomeMenu(PesticideWastRegisterActivity.class, "农药废弃物回收登记");
        waitFor(() -> shownTexts(activity).contains("营业执照不清晰"));
        clickText(activity.getWindow().getDecorView(), "修改信息");
        waitFor(() -> shownTexts(activity).contains("申请人"));
        // The reopened form is filled from the fetched application, so the applicant row already
        // holds the saved name.
        assertEquals("张三", field(activity, "申请人").getText().toString());
        field(activity, "营业执照号").setText("91230110MA1");
        activity.findViewById(R.id.btn_submit).performClick();
        confirm("提交");
        waitFor(() -> !server.requests("/EntityPackage/ny-recovery-user/applyRecoveryUser").isEmpty());
        StandInServer.Request sent = server.requests("/EntityPackage/ny-recovery-user/applyRecoveryUser").get(0);
        // The resubmission sends hasExam 0 and keeps recordId rec-1 and the saved x and y,
        // alongside the newly typed licence.
        assertEquals("0", sent.fields.get("hasExam"));
        assertEquals("91230110MA1", sent.fields.get("licence"));
        assertEquals("rec-1", sent.fields.get("recordId"));
        assertEquals("45.7", sent.fields.get("x"));
        assertEquals("126.6", sent.fields.get("y"));
    }

    @Test
    public void aSiteAppliesForATransferToTheDisposalCentre() throws Exception {
        NyFeiQiWuHuiShouZhanXinXiActivity sites = sites();
        // The answer includes a type E site, so the no-receiver notice must not appear.
        assertFalse(shownTexts(sites).contains("暂无可接收的单位"));
        clickText(sites.getWindow().getDecorView(), "市处置中心");
        // Choosing the type E site opens NyHuiShouZhuanYunShenQingByXianJiActivity, whose form
        // also has a plate-number row, and transportUnit must then be e1.
        NyHuiShouZhuanYunShenQingByXianJiActivity activity = Robolectric.buildActivity(NyHuiShouZhuanYunShenQingByXianJiActivity.class,
                shadowOf(sites).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(activity).contains("运输人"));
        field(activity, "运输人").setText("赵六");
        field(activity, "运输人电话").setText("13900000005");
        field(activity, "运输车牌号").setText("黑A12345");
        activity.findViewById(R.id.btn_submit).performClick();
        confirm("确定");
        waitFor(() -> !server.requests("/EntityPackage/ny-transport-details/saveTransportDetails").isEmpty());
        JSONObject sent = new JSONObject(server.requests("/EntityPackage/ny-transport-details/saveTransportDetails").get(0)
                .fields.get("nyTransportContentJson")).getJSONObject("nyTransportDetails");
        assertEquals("黑A12345", sent.getString("transportCarNumber"));
        assertEquals("e1", sent.getString("transportUnit"));
    }

    /**
     * Opens the review screen for the named unit from the same two applications the list test
     * uses. The screen counts as ready once its 通过 text appears.
     */
    private NyBeiAnShenHeActivity review(String unit) {
        server.put("/EntityPackage/ny-recovery-user/unExamUnitList", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"unitCode\":\"u1\",\"unitName\":\"香坊回收站\",\"userName\":\"张三\",\"hasExam\":\"0\",\"hasRead\":\"0\",\"userType\":\"A\"},"
                + "{\"unitCode\":\"u2\",\"unitName\":\"南岗回收站\",\"userName\":\"李四\",\"hasExam\":\"1\",\"hasRead\":\"1\",\"userType\":\"B\"}]}}");
        NyBeiAnJiLuActivity list = openFromHomeMenu(NyBeiAnJiLuActivity.class, "备案审核");
        waitFor(() -> shownTexts(list).contains(unit));
        clickText(list.getWindow().getDecorView(), unit);
        NyBeiAnShenHeActivity activity = Robolectric.buildActivity(NyBeiAnShenHeActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(activity).contains("通过"));
        return activity;
    }

    @Test
    public void aPendingApplicationIsApproved() {
        NyBeiAnShenHeActivity activity = review("香坊回收站");
        clickText(activity.getWindow().getDecorView(), "通过");
        confirm("确定");
        waitFor(() -> !server.requests("/EntityPackage/ny-recovery-user/UpdateRecoveryUser").isEmpty());
        // Approving sends UpdateRecoveryUser with the reviewed row's unitCode, which is u1 for the
        // first application.
        assertEquals("u1", server.requests("/EntityPackage/ny-recovery-user/UpdateRecoveryUser").get(0).fields.get("unitCode"));
    }

    @Test
    public void aRejectionNeedsAReason() {
        NyBeiAnShenHeActivity activity = review("香坊回收站");
        clickText(activity.getWindow().getDecorView(), "驳回");
        // Pressing send in the rejection dialog with no reason typed raises the reason-required
        // toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send).performClick();
        assertTrue(toastTexts().contains("请填写驳回信息！"));
    }

    @Test
    public void aStoragePointReceivesATransfer() {
        server.put("/EntityPackage/ny-transport-details/findTransportDetails", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"transportRecordId\":\"t1\",\"unitName\":\"香坊回收站\",\"transportTime\":\"2026-12-10\",\"transportType\":\"0\",\"hasRead\":\"0\"},"
                + "{\"transportRecordId\":\"t2\",\"unitName\":\"南岗回收站\",\"transportTime\":\"2026-12-11\",\"transportType\":\"1\",\"hasRead\":\"1\"}]}}");
        // A type D site's hub offers the 存储点接收 tile. Its list shows transfers by sending unit, and
        // the tapped first row is t1.
        NyFeiQiWuZhuanYunJieShouJiLuActivity list = fromHub("D", "存储点接收", NyFeiQiWuZhuanYunJieShouJiLuActivity.class);
        waitFor(() -> shownTexts(list).contains("南岗回收站"));
        clickText(list.getWindow().getDecorView(), "香坊回收站");
        NyZhuanYunJieShouXiangQingActivity activity = Robolectric.buildActivity(NyZhuanYunJieShouXiangQingActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(activity).contains("接收"));
        clickText(activity.getWindow().getDecorView(), "接收");
        confirm("确定");
        waitFor(() -> !server.requests("/EntityPackage/ny-transport-details/receiveTransferInfo").isEmpty());
        // Receiving is confirmed by transportRecordId, the t1 of the tapped row.
        assertEquals("t1", server.requests("/EntityPackage/ny-transport-details/receiveTransferInfo").get(0).fields.get("transportRecordId"));
    }

    @Test
    public void aTransferRecordRowOpensItsDetail() {
        server.put("/EntityPackage/ny-transport-details/findTransportDetails", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"transportRecordId\":\"t1\",\"transportUnitName\":\"道里储运站\",\"transportTime\":\"2026-12-10\",\"transportType\":\"0\",\"hasRead\":\"1\"},"
                + "{\"transportRecordId\":\"t2\",\"transportUnitName\":\"道外储运站\",\"transportTime\":\"2026-12-11\",\"transportType\":\"1\",\"hasRead\":\"1\"}]}}");
        NyFeiQiWuZhuanYunJiLuActivity list = fromHub("A", "转运记录", NyFeiQiWuZhuanYunJiLuActivity.class);
        waitFor(() -> shownTexts(list).contains("道外储运站"));
        clickText(list.getWindow().getDecorView(), "道外储运站");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(NyZhuanYunXiangQingActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's whole NyTransportDetails passes as a serializable extra, so the detail
        // screen receives t2.
        assertEquals("t2", ((NyTransportDetails) next.getSerializableExtra("nyTransportDetails")).getTransportRecordId());
    }

    @Test
    public void theCollectionRecordsShowTheirTotalsAndARowsDetail() {
        // Two collection records for unit-1, the second with a bottle weight of 2.5. The totals
        // answer supplies the 5.5, 11, 1.5 and 3 the list must show, and the content answer
        // supplies r2's detail rows.
        server.put("/EntityPackage/ny-recovery-details/findRecoveryRecord", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"recoveryRecordId\":\"r1\",\"recoveryPersonName\":\"王五\",\"recoveryPersonTel\":\"13900000004\",\"recoveryTime\":\"2026-12-10\",\"unitCode\":\"unit-1\"},"
                + "{\"recoveryRecordId\":\"r2\",\"recoveryPersonName\":\"赵六\",\"recoveryPersonTel\":\"13900000005\",\"recoveryTime\":\"2026-12-11\",\"unitCode\":\"unit-1\",\"bottleWeight\":\"2.5\"}]}}");
        server.put("/EntityPackage/ny-transport-details/findTotalRecoveryWeight", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":"
                + "{\"bottleWeight\":5.5,\"bottleNum\":11,\"bagWeight\":1.5,\"bagNum\":3}}");
        server.put("/EntityPackage/ny-recovery-details/findRecoveryContent", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"records\":["
                + "{\"recoveryRecordId\":\"r2\",\"packingType\":\"1\",\"bottleCapacity\":\"500ml\",\"numbers\":\"5\"}]}}");
        NyFeiQiWuHuiShouJiLuActivity list = fromHub("A", "回收记录", NyFeiQiWuHuiShouJiLuActivity.class);
        waitFor(() -> shownTexts(list).containsAll(java.util.Arrays.asList("王五", "赵六", "5.5", "11", "1.5", "3")));
        assertEquals("unit-1", server.requests("/EntityPackage/ny-recovery-details/findRecoveryRecord").get(0).fields.get("unitCode"));
        android.view.ViewGroup rows = list.findViewById(R.id.recycler_view);
        // The second row must end within the list's height, so both records are laid out in view.
        assertTrue(rows.getChildAt(1).getBottom() <= rows.getHeight());
        clickText(list.getWindow().getDecorView(), "赵六");
        NyHuiShouXiangQingActivity detail = Robolectric.buildActivity(NyHuiShouXiangQingActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The detail screen requests findRecoveryContent for r2 and shows packing type 1 as 瓶装,
        // with its capacity and count.
        waitFor(() -> shownTexts(detail).containsAll(java.util.Arrays.asList("瓶装", "500ml", "5")));
        assertTrue(shownTexts(detail).containsAll(java.util.Arrays.asList("赵六", "13900000005", "r2", "2.5")));
        assertEquals("r2", server.requests("/EntityPackage/ny-recovery-details/findRecoveryContent").get(0).fields.get("recoveryRecordId"));
    }

    /**
     * Registers the given JSON as the Data of the stock answer, then opens the stock screen from a
     * type A hub.
     */
    private NyFeiQiKuCunJiLuActivity stock(String answer) {
        server.put("/EntityPackage/ny-stock-info/findStockContent", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":" + answer + "}");
        return fromHub("A", "实时库存", NyFeiQiKuCunJiLuActivity.class);
    }

    @Test
    public void theStockShowsBottlesAndBags() {
        NyFeiQiKuCunJiLuActivity activity = stock("{\"bottleNum\":10,\"bagNum\":3,\"bottleWeight\":5.0,\"bagWeight\":1.5}");
        waitFor(() -> shownTexts(activity).containsAll(java.util.Arrays.asList("10", "5.0", "3", "1.5")));
        assertTrue(!shownTexts(activity).contains("暂无库存信息"));
    }

    @Test
    public void anEmptyStockSaysSo() {
        // With every count and weight at zero, the screen shows its no-stock notice, and no 0.0
        // weight text may appear.
        NyFeiQiKuCunJiLuActivity activity = stock("{\"bottleNum\":0,\"bagNum\":0,\"bottleWeight\":0,\"bagWeight\":0}");
        waitFor(() -> shownTexts(activity).contains("暂无库存信息"));
        assertTrue(!shownTexts(activity).contains("0.0"));
    }

    @Test
    public void theAdminStatisticsListAreasAndOpenASiteKind() {
        server.put("/EntityPackage/ny-stock-info/findAllRecoveryCount", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"name\":\"香坊区\",\"count\":\"4\",\"type\":\"country\",\"cityCode\":\"230110\"},"
                + "{\"name\":\"村屯回收点\",\"count\":\"7\",\"type\":\"A\"}]}");
        server.put("/EntityPackage/ny-stock-info/findAllRecovery", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"userInfo\":["
                + "{\"unitName\":\"香坊回收站\",\"userType\":\"A\",\"createTime\":\"2026-12-01\"},"
                + "{\"unitName\":\"南岗回收站\",\"userType\":\"A\",\"createTime\":\"2026-12-02\"}],"
                + "\"count\":{\"bottleWeight\":5.5,\"bottleNum\":11,\"bagWeight\":1.5,\"bagNum\":3}}}");
        // User type Z reaches the admin statistics. The area counts are requested with the site's
        // cityCode 230103 from SITE, not the 230110 of the area row.
        NyAdminSiteActivity areas = afterSiteFetched("Z", NyAdminSiteActivity.class, "站点信息");
        waitFor(() -> shownTexts(areas).containsAll(java.util.Arrays.asList("香坊区", "4", "村屯回收点", "7")));
        assertEquals("230103", server.requests("/EntityPackage/ny-stock-info/findAllRecoveryCount").get(0).fields.get("cityCode"));
        // Tapping the type A row opens the per-kind list. That list requests findAllRecovery with
        // type A and the same cityCode 230103, then shows both sites and the totals.
        clickText(areas.getWindow().getDecorView(), "村屯回收点");
        NyAdminSiteByCountryActivity sites = Robolectric.buildActivity(NyAdminSiteByCountryActivity.class,
                shadowOf(areas).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(sites).containsAll(java.util.Arrays.asList("香坊回收站", "南岗回收站", "11", "5.5")));
        StandInServer.Request sent = server.requests("/EntityPackage/ny-stock-info/findAllRecovery").get(0);
        assertEquals("A", sent.fields.get("type"));
        assertEquals("230103", sent.fields.get("cityCode"));
    }

    @Test
    public void mySiteShowsItsQrCode() {
        NyMyCodeActivity activity = afterSiteFetched("A", NyMyCodeActivity.class, "我的二维码");
        // card_view turns visible once the screen has its data, and the code image must then hold
        // a BitmapDrawable.
        waitFor(() -> activity.findViewById(R.id.card_view).getVisibility() == android.view.View.VISIBLE);
        assertTrue(shownTexts(activity).contains("香坊回收站"));
        assertTrue(((android.widget.ImageView) activity.findViewById(R.id.img_my_code)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void aScannedPointCodeOpensThePurchaseRecord() {
        NyCastoffQrCodeActivity scan = afterSiteFetched("A", NyCastoffQrCodeActivity.class, "扫码回收");
        // A code with this prefix followed by a record id opens WebJsActivity at addPurchaseRecord
        // and stores the id rec-7 as shopId.
        scan.onScanQRCodeSuccess("nyfqwhszdbh:rec-7");
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(WebJsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("addPurchaseRecord", next.getStringExtra("homePage"));
        assertEquals("rec-7", com.android.farming.util.SharedPreUtil.read("shopId"));
    }

    @Test
    public void anotherCodeIsRefused() {
        NyCastoffQrCodeActivity scan = afterSiteFetched("A", NyCastoffQrCodeActivity.class, "扫码回收");
        // A code without that prefix is refused with a dialog, and the scan screen stays open.
        scan.onScanQRCodeSuccess("http://example.invalid/x");
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请扫描村屯回收点或农药经营门店二维码！"));
        assertTrue(!scan.isFinishing());
    }
}
