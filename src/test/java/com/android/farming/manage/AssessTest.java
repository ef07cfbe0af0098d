/*
 * Checks the ranking screen with one red entry and one black entry served for both the general and
 * key point boards. Both names must be shown, and the request must carry city code 230102.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** The assessment ranking (红黑榜). */
public class AssessTest extends ManageTestBase {

    @Test
    public void theRedAndBlackListsShowTheNets() {
        String board = "{\"hongBang\":[{\"name\":\"张三\",\"netId\":\"n1\",\"numbers\":3,\"totalScore\":95,\"sumTotalScore\":380}],"
                + "\"heiBang\":[{\"name\":\"李四\",\"netId\":\"n2\",\"numbers\":2,\"totalScore\":60,\"sumTotalScore\":240}]}";
        // The same board text fills both genericPoint and keyPoint, so the names appear whichever
        // board the screen shows first.
        server.put("/EntityPackage/net-rank-table/getCityRank", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"genericPoint\":" + board + ",\"keyPoint\":" + board + "}}");
        Activity assess = open("测报考核");
        waitFor(() -> shownTexts(assess).contains("李四"));
        assertEquals("230102", server.requests("/EntityPackage/net-rank-table/getCityRank").get(0).fields.get("cityCode"));
        assertTrue(shownTexts(assess).contains("张三"));
    }
}
