/*
 * Opens 测报查询 and switches to its 上报数据 tab, then to 未填报人员. It checks that each tab shows the served
 * rows and that the record query was sent with nUserType 1.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import org.junit.Test;

/** Querying the reported data by table, and the nets that have not reported. */
public class StatisticsTest extends ManageTestBase {

    @Test
    public void theReportTabListsRecordsAndTheUnreportedNets() {
        server.put("/PestCeBaoAdmin/findCeBaoCountryAllNew", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"name\":\"张三\",\"num\":\"4\",\"typeName\":\"稻瘟病调查\",\"NetID\":\"n1\"},"
                + "{\"name\":\"李四\",\"num\":\"7\",\"typeName\":\"二化螟调查\",\"NetID\":\"n2\"}]}}");
        // The unreported nets carry Name and netName, and the second tab shows both.
        server.put("/PestCeBaoAdmin/notReportNet", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"netId\":\"n3\",\"Name\":\"王五\",\"netName\":\"新农镇\"},{\"netId\":\"n4\",\"Name\":\"赵六\",\"netName\":\"太平镇\"}]}");
        Activity query = open("测报查询");
        pauseBetweenTaps();
        clickText(query.getWindow().getDecorView(), "上报数据");
        waitFor(() -> shownTexts(query).contains("李四"));
        assertFalse(shownTexts(query).contains("暂无内容"));
        // The query sends nUserType 1 even though the logged-in manager is type 3.
        assertEquals("1", server.requests("/PestCeBaoAdmin/findCeBaoCountryAllNew").get(0).fields.get("nUserType"));

        pauseBetweenTaps();
        // The second tab is picked by its text, like the first.
        clickText(query.getWindow().getDecorView(), "未填报人员");
        waitFor(() -> shownTexts(query).contains("赵六"));
        assertTrue(shownTexts(query).contains("新农镇"));
    }
}
