package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.farming.farmfield.DiseasesInsectActivity;
import com.android.farming.farmfield.fieldanalysis.entity.MonitorNet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The field protection map's monitoring points: a point's occurrence detail. */
public class FieldMonitoringTest extends AppTestBase {

    @Test
    public void aMonitoringPointShowsItsOccurrence() {
        logIn();
        server.put("/PestTrendManagement/getMonitorDiseasesInfoDetail", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"info\":["
                + "{\"fieldName\":\"病叶率\",\"fieldValue\":\"12\",\"unit\":\"%\"},{\"fieldName\":\"病穗率\",\"fieldValue\":\"0\",\"unit\":\"%\"}],\"photo\":[]}}");
        MonitorNet net = new MonitorNet();
        net.guid = "n1";
        net.sqlTableName = "TB_RiceBlast";
        net.disName = "稻瘟病";
        net.name = "崇州监测点";
        net.x = 103.67;
        net.y = 30.63;
        // The protection map opens a tapped monitoring point this way (MapPointFragment).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiseasesInsectActivity.class).putExtra("monitorNet", net);
        DiseasesInsectActivity detail = Robolectric.buildActivity(DiseasesInsectActivity.class, intent).setup().get();
        waitFor(() -> shownTexts(detail).contains("稻瘟病发生情况"));
        assertTrue(shownTexts(detail).contains("12 %"));
        assertTrue(!shownTexts(detail).contains("0 %"));
        assertEquals("TB_RiceBlast", server.requests("getMonitorDiseasesInfoDetail").get(0).fields.get("tableName"));
    }
}
