/*
 * Opens 植保员 and checks that the surveyors served in the important group appear and that the list
 * is requested exactly once.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** The manager's surveyors, by group. */
public class MyUserTest extends ManageTestBase {

    @Test
    public void theSurveyorsAreListed() {
        // Data is an array of one object holding three lists; only importantList has rows.
        server.put("/PestCeBaoAdmin/selectSurveyPeopleInfo", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[{"
                + "\"importantList\":[{\"Name\":\"张三\",\"NetID\":\"n1\",\"Telphone\":\"13911111111\",\"NetName\":\"新农镇\",\"PointType\":\"1\"},"
                + "{\"Name\":\"李四\",\"NetID\":\"n2\",\"Telphone\":\"13922222222\",\"NetName\":\"太平镇\",\"PointType\":\"1\"}],"
                + "\"nomalList\":[],\"managerList\":[]}]}");
        Activity users = open("植保员");
        waitFor(() -> shownTexts(users).contains("李四"));
        assertTrue(shownTexts(users).contains("新农镇"));
        // Exactly one request, so opening the screen does not fetch the list a second time.
        assertTrue(server.requests("/PestCeBaoAdmin/selectSurveyPeopleInfo").size() == 1);
    }
}
