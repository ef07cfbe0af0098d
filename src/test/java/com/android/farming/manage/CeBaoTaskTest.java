/*
 * Serves one task in each point class. The 重点 list must show its task on open, and switching to
 * 普通点 must show the other one. The first request must send nUserType 3. The tab switch must make a
 * second request with pointType 2.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

/** The surveyors' tasks by point class (重点点 / 普通点). */
public class CeBaoTaskTest extends ManageTestBase {

    @Test
    public void theTasksOfBothPointClassesAreListed() {
        server.put("/myTask/selectUserTask", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{"
                + "\"importantList\":[{\"plantName\":\"水稻\",\"taskList\":[{\"plantName\":\"水稻\",\"tableCharName\":\"稻瘟病调查\",\"showCycle\":\"06-01至06-05\",\"tabCycleMessage\":\"每5天\"}]}],"
                + "\"nomalList\":[{\"plantName\":\"玉米\",\"taskList\":[{\"plantName\":\"玉米\",\"tableCharName\":\"玉米螟调查\",\"showCycle\":\"07-01至07-05\",\"tabCycleMessage\":\"每5天\"}]}]}}");
        Activity tasks = open("植保员任务");
        waitFor(() -> shownTexts(tasks).contains("稻瘟病调查"));
        clickText(tasks.getWindow().getDecorView(), "普通点");
        waitFor(() -> shownTexts(tasks).contains("玉米螟调查"));
        assertEquals("3", server.requests("/myTask/selectUserTask").get(0).fields.get("nUserType"));
        // The request log is in order, so index 1 is the request caused by the tab tap.
        assertEquals("2", server.requests("/myTask/selectUserTask").get(1).fields.get("pointType"));
    }
}
