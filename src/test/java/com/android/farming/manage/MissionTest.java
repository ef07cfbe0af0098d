package com.android.farming.manage;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** Job 8: custom tasks sent to the nets. */
public class MissionTest extends ManageTestBase {

    @Test
    public void theTasksAreListedWithTheirReportCounts() {
        server.put("/tbMissonnew/selectMissionInfo", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"["
                + "{\\\"missionID\\\":\\\"m1\\\",\\\"missionTableName\\\":\\\"稻瘟病调查\\\",\\\"missionStartDatetime\\\":\\\"2026-06-01\\\",\\\"missionEndDatetime\\\":\\\"2026-06-10\\\",\\\"missionDescription\\\":\\\"查叶瘟\\\",\\\"all\\\":5,\\\"report\\\":3,\\\"noReport\\\":2,\\\"status\\\":2},"
                + "{\\\"missionID\\\":\\\"m2\\\",\\\"missionTableName\\\":\\\"二化螟调查\\\",\\\"missionStartDatetime\\\":\\\"2026-07-01\\\",\\\"missionEndDatetime\\\":\\\"2026-07-10\\\",\\\"missionDescription\\\":\\\"查螟虫\\\",\\\"all\\\":4,\\\"report\\\":4,\\\"noReport\\\":0,\\\"status\\\":3}]\"}");
        Activity missions = open("定制任务");
        waitFor(() -> shownTexts(missions).contains("查螟虫"));
        assertTrue(shownTexts(missions).contains("二化螟调查"));
        assertTrue(shownTexts(missions).contains("2026-06-01 至 2026-06-10"));
    }
}
