/*
 * Opens 我的植保员 and checks two things: the surveyor list is requested for the manager's net, and the
 * served rows are shown.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** The surveyor overview (数据查询 tab) of the person in charge. */
public class MyUserForSurveyTest extends ManageTestBase {

    @Test
    public void theSurveyorsAreListedWithTheirPoints() {
        // This reply lists its rows under records, with no Data field.
        server.put("/PartitionedManagement/selectDetailsList", "{\"Code\":\"0\",\"records\":["
                + "{\"netId\":\"n1\",\"netName\":\"新农镇\",\"name\":\"张三\"},{\"netId\":\"n2\",\"netName\":\"太平镇\",\"name\":\"李四\"}]}");
        Activity overview = open("我的植保员");
        waitFor(() -> shownTexts(overview).contains("李四"));
        // n230102 is the netID from the manager's login reply.
        assertEquals("n230102", server.requests("/PartitionedManagement/selectDetailsList").get(0).fields.get("netId"));
        assertTrue(shownTexts(overview).contains("太平镇"));
    }
}
