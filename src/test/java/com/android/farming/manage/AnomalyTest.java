/*
 * Feeds two faulty devices to the repair list. Both rows must replace the empty-state text, and
 * the request must be scoped by city code 230102. Tapping a device name must start
 * ProjectDeviceDetailActivity, which then shows that device's number.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.android.farming.monitor.manage.equipment.ProjectDeviceDetailActivity;

import org.junit.Test;

/** Faulty devices, and a device's detail from the list. */
public class AnomalyTest extends ManageTestBase {

    @Test
    public void theFaultyDevicesAreListedAndOpen() {
        server.put("/EntityPackage/wlw-equipment-type/selectBrokenEquip", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"equipmentName\":\"虫情测报灯\",\"equipmentNo\":\"CQ-0001\",\"equipmentSort\":\"JK-01\",\"manufacturersType\":\"佳多\",\"cityCode\":\"230102\",\"equipmentId\":\"4\",\"isWorm\":\"是\"},"
                + "{\"equipmentName\":\"孢子捕捉仪\",\"equipmentNo\":\"BZ-0002\",\"equipmentSort\":\"BZ-02\",\"manufacturersType\":\"托普\",\"cityCode\":\"230102\",\"equipmentId\":\"6\",\"isWorm\":\"否\"}]}");
        Activity anomaly = open("设备报修");
        // Waiting for the last row's number means both rows are bound before the empty text is
        // checked.
        waitFor(() -> shownTexts(anomaly).contains("BZ-0002"));
        assertFalse(shownTexts(anomaly).contains("无异常设备信息"));
        assertEquals("230102", server.requests("/EntityPackage/wlw-equipment-type/selectBrokenEquip").get(0).fields.get("cityCode"));
        // click returns the intent that the tap would start, and launch builds the detail screen
        // from that intent.
        Intent detail = click(anomaly, "孢子捕捉仪");
        assertEquals(ProjectDeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity screen = launch(detail);
        assertTrue(shownTexts(screen).contains("BZ-0002"));
    }
}
