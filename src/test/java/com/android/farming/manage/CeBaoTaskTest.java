/*
 * Tests the surveyors' task screen reached from the manager menu. The server answers the task
 * query with one task in each of two point lists, and the tests check which task is shown and what
 * fields each query sent, both after a tab switch and after the activity is rebuilt.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.android.farming.monitor.manage.task.CeBaoTaskActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The surveyors' tasks by point class (重点点 / 普通点). */
public class CeBaoTaskTest extends ManageTestBase {

    /**
     * Data holds importantList and nomalList, each with one plant group holding one task, so the
     * task name on screen tells which list was rendered.
     */
    static final String TASKS = "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{"
                + "\"importantList\":[{\"plantName\":\"水稻\",\"taskList\":[{\"plantName\":\"水稻\",\"tableCharName\":\"稻瘟病调查\",\"showCycle\":\"06-01至06-05\",\"tabCycleMessage\":\"每5天\"}]}],"
                + "\"nomalList\":[{\"plantName\":\"玉米\",\"taskList\":[{\"plantName\":\"玉米\",\"tableCharName\":\"玉米螟调查\",\"showCycle\":\"07-01至07-05\",\"tabCycleMessage\":\"每5天\"}]}]}}";

    @Test
    public void theTasksOfBothPointClassesAreListed() {
        server.put("/myTask/selectUserTask", TASKS);
        Activity tasks = open("植保员任务");
        waitFor(() -> shownTexts(tasks).contains("稻瘟病调查"));
        clickText(tasks.getWindow().getDecorView(), "普通点");
        waitFor(() -> shownTexts(tasks).contains("玉米螟调查"));
        // The screen queries once on opening, with nUserType "3", and again after the tab switch,
        // with pointType "2", so each tab fetches its own list.
        assertEquals("3", server.requests("/myTask/selectUserTask").get(0).fields.get("nUserType"));
        assertEquals("2", server.requests("/myTask/selectUserTask").get(1).fields.get("pointType"));
    }

    @Test
    public void aRotatedScreenStillListsTheKeyPointTasks() {
        server.put("/myTask/selectUserTask", TASKS);
        ActivityController<CeBaoTaskActivity> tasks = Robolectric.buildActivity(CeBaoTaskActivity.class, click(manageMenu(), "植保员任务")).setup();
        waitFor(() -> shownTexts(tasks.get()).contains("稻瘟病调查"));
        // recreate rebuilds the activity, and the rebuilt screen must query again and show the
        // first tab's task.
        tasks.recreate();
        waitFor(() -> shownTexts(tasks.get()).contains("稻瘟病调查"));
        // The query after recreation still carries pointType "1", so the rebuilt screen returns to
        // the first tab rather than restoring any other.
        assertEquals("1", server.requests("/myTask/selectUserTask").get(1).fields.get("pointType"));
    }
}
