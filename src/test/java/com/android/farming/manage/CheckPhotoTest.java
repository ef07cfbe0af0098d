/*
 * Tests the occurrence review screen against canned server replies. The tests cover confirming a
 * record from the pending list, the per-table counts in the batch tab, the audit history and
 * restoring a rejected record from it, a surveyor picker that is cancelled, and pulls made before
 * a form is chosen. Each test drives the UI, waits for the expected request or text, then checks
 * the fields the app posted.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.android.farming.R;
import com.android.farming.server.StandInServer;

import org.junit.Test;

/** Reviewing reported occurrences (发生审核): batch by table, and the audit history. */
public class CheckPhotoTest extends ManageTestBase {

    @Test
    public void aRecordIsConfirmedAsHappened() {
        // Two pending records of the same table, so the confirm button has a list to act on; the
        // request must name the first row.
        server.put("/HappenView/tbUploadRecordBackListForPage", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"current\":1,\"records\":["
                + "{\"guid\":\"row-0001\",\"netId\":\"n1\",\"tableName\":\"TB_PotatoBeetleIvg\",\"type\":\"1\",\"typeName\":\"马铃薯甲虫调查\",\"uploadTime\":\"2026-06-02 09:30:00\"},"
                + "{\"guid\":\"row-0002\",\"netId\":\"n2\",\"tableName\":\"TB_PotatoBeetleIvg\",\"type\":\"1\",\"typeName\":\"马铃薯甲虫调查\",\"uploadTime\":\"2026-06-03 09:30:00\"}]}}");
        Activity review = open("发生审核");
        View button = review.findViewById(R.id.btn_sure);
        waitFor(() -> button.isShown());
        button.performClick();
        // The confirm button only opens a dialog; nothing is sent until its confirming label is
        // tapped.
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        waitFor(() -> !server.requests("/HappenView/updateTbUploadRecordBackState").isEmpty());
        StandInServer.Request request = server.requests("/HappenView/updateTbUploadRecordBackState").get(0);
        // The confirm posts checkState "2" with the first record's guid and tableName.
        assertEquals("2", request.fields.get("checkState"));
        assertEquals("row-0001", request.fields.get("guid"));
        assertEquals("TB_PotatoBeetleIvg", request.fields.get("tableName"));
    }

    @Test
    public void theBatchTabCountsPendingRecordsByTable() {
        // One crop group whose num 5 is the sum of its two tables' counts, 3 + 2, so both table
        // names should be listed under it.
        server.put("/HappenView/selectTypeNumNew", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"type\":\"水稻\",\"num\":5,\"list\":[{\"tableName\":\"tb_rice_blast\",\"typeAliasName\":\"稻瘟病调查\",\"SurveyType\":\"1\",\"num\":3},"
                + "{\"tableName\":\"tb_rice_borer\",\"typeAliasName\":\"二化螟调查\",\"SurveyType\":\"1\",\"num\":2}]}]}");
        Activity review = open("发生审核");
        pauseBetweenTaps();
        clickText(review.getWindow().getDecorView(), "分类批量审核");
        waitFor(() -> shownTexts(review).contains("二化螟调查"));
        StandInServer.Request request = server.requests("/HappenView/selectTypeNumNew").get(0);
        // The count request asks for checkState "0,1" and sends cityCode "230102".
        assertEquals("0,1", request.fields.get("checkState"));
        assertEquals("230102", request.fields.get("cityCode"));
        assertTrue(shownTexts(review).contains("稻瘟病调查"));
    }

    @Test
    public void theHistoryListsTheRejectedRecordsOnTheScreen() {
        // Both history records carry checkState "3", matching the checkState the history query is
        // expected to send.
        server.put("/HappenView/selectAuditRecord", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"typeName\":\"稻瘟病调查\",\"name\":\"张三\",\"uploadTime\":\"2026-06-01 09:00:00\",\"checkState\":\"3\"},"
                + "{\"typeName\":\"二化螟调查\",\"name\":\"李四\",\"uploadTime\":\"2026-06-02 09:00:00\",\"checkState\":\"3\"}]}}");
        Activity review = open("发生审核");
        Activity history = launch(click(review, "审核记录"));
        waitFor(() -> shownTexts(history).contains("李四"));
        assertEquals("3", server.requests("/HappenView/selectAuditRecord").get(0).fields.get("checkState"));
        View list = history.findViewById(R.id.recycler_view);
        // A positive height shows the list was actually laid out, not just filled with items while
        // collapsed.
        assertTrue(list.getHeight() > 0);
        assertTrue(shownTexts(history).contains("张三"));
    }

    @Test
    public void aRejectedRecordIsRestoredToHappenedFromTheHistory() {
        // The history row's guid "rec-0001" becomes the recordId of the detail query, which in
        // turn returns the record as it was rejected.
        server.put("/HappenView/selectAuditRecord", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"guid\":\"rec-0001\",\"tableName\":\"TB_PotatoBeetleIvg\",\"typeName\":\"马铃薯甲虫调查\",\"netID\":\"n1\",\"name\":\"张三\",\"uploadTime\":\"2026-06-01 09:00:00\",\"checkState\":\"3\"},"
                + "{\"guid\":\"rec-0002\",\"tableName\":\"TB_PotatoBeetleIvg\",\"typeName\":\"马铃薯甲虫调查\",\"netID\":\"n2\",\"name\":\"李四\",\"uploadTime\":\"2026-06-02 09:00:00\",\"checkState\":\"3\"}]}}");
        // The record as it was when rejected.
        server.put("/HappenView/selectNoHappenAuditRecord", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"strJson\":"
                + "\"[{\\\"guid\\\":\\\"row-0001\\\",\\\"recordId\\\":\\\"rec-0001\\\",\\\"sArea\\\":\\\"12\\\",\\\"dNum\\\":\\\"3\\\"}]\"}}");
        Activity review = open("发生审核");
        Activity history = launch(click(review, "审核记录"));
        waitFor(() -> shownTexts(history).contains("张三"));
        Activity record = launch(click(history, "张三"));
        waitFor(() -> shownTexts(record).contains("调查面积(亩)"));
        assertEquals("rec-0001", server.requests("/HappenView/selectNoHappenAuditRecord").get(0).fields.get("recordId"));
        // A rejected record offers only 恢复.
        assertTrue(record.findViewById(R.id.btn_backup).isShown());
        // The submit and delete buttons must be hidden for a rejected record.
        assertTrue(!record.findViewById(R.id.btn_submit).isShown() && !record.findViewById(R.id.btn_delete).isShown());
        record.findViewById(R.id.btn_backup).performClick();
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Restoring shows this toast and then closes the record screen, which the final assertion
        // checks with isFinishing.
        waitFor(() -> toastTexts().contains("已恢复"));
        StandInServer.Request restore = server.requests("/HappenView/restoreData").get(0);
        assertEquals("2", restore.fields.get("checkState"));
        assertEquals("rec-0001", restore.fields.get("guid"));
        assertEquals("TB_PotatoBeetleIvg", restore.fields.get("tableName"));
        // Each field of the stored row is sent as a FieldName/FieldValue pair inside strJson; for
        // example sArea "12" from the detail reply must come out as that pair. Passing strJson as
        // the message prints what was sent if the check fails.
        assertTrue(restore.fields.get("strJson"), restore.fields.get("strJson").contains("{\"FieldName\":\"sArea\",\"FieldValue\":\"12\"}"));
        assertTrue(record.isFinishing());
    }

    @Test
    public void aCancelledPickOfSurveyorsIsNotSearchedFor() {
        server.put("/common/selectNetInfoByCode", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"NetID\":\"n1\",\"Name\":\"张三\",\"NetName\":\"新发镇\"},{\"NetID\":\"n2\",\"Name\":\"李四\",\"NetName\":\"新农镇\"}]}");
        Activity review = open("发生审核");
        // Waiting for the first automatic list request makes the later count of two belong to the
        // query button alone.
        waitFor(() -> server.requests("/HappenView/tbUploadRecordBackListForPage").size() == 1);
        pauseBetweenTaps();
        review.findViewById(R.id.et_netid).performClick();
        View picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> shownTexts(picker).contains("张三"));
        // A surveyor is picked in the dialog and then the dialog is cancelled, so the pick must be
        // discarded.
        clickText(picker, "张三");
        clickText(picker, "取消");
        clickText(review.getWindow().getDecorView(), "查询");
        waitFor(() -> server.requests("/HappenView/tbUploadRecordBackListForPage").size() == 2);
        // The second list request carries no netId at all, showing that the cancelled pick never
        // reached the query.
        assertEquals(null, server.requests("/HappenView/tbUploadRecordBackListForPage").get(1).fields.get("netId"));
    }

    @Test
    public void aPullBeforeAFormIsChosenLetsTheNextPullThrough() {
        // A provincial manager: the second tab is the batch review, which needs a form first.
        server.put("/UserManagement/UserService/userToLogin[userAccount=13900000000]", MANAGER.replace("230102", "230000"));
        Activity review = open("发生审核");
        pauseBetweenTaps();
        clickText(review.getWindow().getDecorView(), "批量审核");
        // The refresh layout lives inside the activity's checkImageFragment, so it is looked up in
        // the fragment's view rather than the activity's.
        View refresh = ((com.android.farming.monitor.manage.examine.CheckPhotoActivity) review).checkImageFragment.getView().findViewById(R.id.refresh);
        // The toast count is taken as a baseline so only toasts from the pulls below are counted.
        int shown = org.robolectric.shadows.ShadowToast.shownToastCount();
        // Two upward pulls at the list's end, each answered with the reminder.
        for (int pull = 0; pull < 2; pull++) {
            // Each pull is a DOWN at y 1000 followed 50 ms later by a MOVE to y 10, an upward drag
            // of 990 pixels fed straight to the layout's intercept handler.
            long now = android.os.SystemClock.uptimeMillis();
            ((android.view.ViewGroup) refresh).onInterceptTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 1000, 0));
            ((android.view.ViewGroup) refresh).onInterceptTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, 10, 10, 0));
        }
        // Exactly two new toasts: if the first pull left loading stuck, the second pull would show
        // nothing and the count would be one short.
        assertEquals(shown + 2, org.robolectric.shadows.ShadowToast.shownToastCount());
        assertTrue(toastTexts().contains("请选择病虫害"));
    }

    @Test
    public void theBatchTabShowsTheTablesReadBeforeABadEntry() {
        // The second Data entry is a JSON string rather than a crop object; the group read before
        // it must still be shown.
        server.put("/HappenView/selectTypeNumNew", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"type\":\"水稻\",\"num\":3,\"list\":[{\"tableName\":\"tb_rice_blast\",\"typeAliasName\":\"稻瘟病调查\",\"SurveyType\":\"1\",\"num\":3}]},\"\"]}");
        Activity review = open("发生审核");
        pauseBetweenTaps();
        clickText(review.getWindow().getDecorView(), "分类批量审核");
        waitFor(() -> shownTexts(review).contains("稻瘟病调查"));
    }
}
