package com.android.farming.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.android.farming.R;
import com.android.farming.server.StandInServer;

import org.junit.Test;

/** Job 2: reviewing reported occurrences (发生审核): batch by table, and the audit history. */
public class CheckPhotoTest extends ManageTestBase {

    @Test
    public void theBatchTabCountsPendingRecordsByTable() {
        server.put("/HappenView/selectTypeNumNew", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"type\":\"水稻\",\"num\":5,\"list\":[{\"tableName\":\"tb_rice_blast\",\"typeAliasName\":\"稻瘟病调查\",\"SurveyType\":\"1\",\"num\":3},"
                + "{\"tableName\":\"tb_rice_borer\",\"typeAliasName\":\"二化螟调查\",\"SurveyType\":\"1\",\"num\":2}]}]}");
        Activity review = open("发生审核");
        allowClick();
        clickText(review.getWindow().getDecorView(), "分类批量审核");
        waitFor(() -> shownTexts(review).contains("二化螟调查"));
        StandInServer.Request request = server.requests("/HappenView/selectTypeNumNew").get(0);
        assertEquals("0,1", request.fields.get("checkState"));
        assertEquals("230102", request.fields.get("cityCode"));
        assertTrue(shownTexts(review).contains("稻瘟病调查"));
    }

    @Test
    public void theHistoryListsTheRejectedRecordsOnTheScreen() {
        server.put("/HappenView/selectAuditRecord", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"typeName\":\"稻瘟病调查\",\"name\":\"张三\",\"uploadTime\":\"2026-06-01 09:00:00\",\"checkState\":\"3\"},"
                + "{\"typeName\":\"二化螟调查\",\"name\":\"李四\",\"uploadTime\":\"2026-06-02 09:00:00\",\"checkState\":\"3\"}]}}");
        Activity review = open("发生审核");
        Activity history = launch(click(review, "审核记录"));
        waitFor(() -> shownTexts(history).contains("李四"));
        assertEquals("3", server.requests("/HappenView/selectAuditRecord").get(0).fields.get("checkState"));
        View list = history.findViewById(R.id.recycler_view);
        assertTrue(list.getHeight() > 0);
        assertTrue(shownTexts(history).contains("张三"));
    }
}
