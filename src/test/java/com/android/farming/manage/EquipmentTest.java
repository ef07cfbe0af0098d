/*
 * Walks the IoT path from statistics to a single device. After switching to 植保工程, the statistics
 * screen lists the kinds counted for city 230102. Tapping a kind starts ZbgcEquipmentListActivity,
 * which asks for devices of that kind by wormType. Tapping a device starts
 * ProjectDeviceDetailActivity, which shows its number. Each step is built by launch from the
 * intent that click captures.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.android.farming.monitor.manage.equipment.ProjectDeviceDetailActivity;
import com.android.farming.monitor.manage.equipment.ZbgcEquipmentListActivity;

import org.junit.Test;

/** IoT devices: statistics by area, a kind's device list, and a device's detail. */
public class EquipmentTest extends ManageTestBase {

    @Test
    public void theProjectDevicesAreCountedListedAndOpened() {
        // countSum 3 equals the kind counts, 2 plus 1.
        server.put("/PestCeBaoAdmin/ioTDeviceStatistics", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[{\"cityCode\":\"230102\",\"cityName\":\"道里区\",\"countSum\":3,"
                + "\"ioTDeviceStatisticsTwoEntities\":[{\"equipmentName\":\"虫情测报灯\",\"count\":2},{\"equipmentName\":\"小气候仪\",\"count\":1}]}]}");
        server.put("/EntityPackage/wlw-equipment-type/findEquipment", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"zbgcDevice\":["
                + "{\"equipmentSort\":\"虫情测报灯\",\"equipmentNo\":\"CQ-0001\",\"netAdminName\":\"张三\",\"manufacturersType\":\"佳多\",\"years\":\"2024\",\"netName\":\"新农镇\",\"cityCode\":\"230102\",\"equipmentId\":\"4\",\"isWorm\":\"是\"},"
                + "{\"equipmentSort\":\"虫情测报灯\",\"equipmentNo\":\"CQ-0002\",\"netAdminName\":\"李四\",\"manufacturersType\":\"佳多\",\"years\":\"2025\",\"netName\":\"太平镇\",\"cityCode\":\"230102\",\"equipmentId\":\"4\",\"isWorm\":\"是\"}]}}");
        Activity statistics = open("物联网设备");
        pauseBetweenTaps();
        // The 植保工程 statistics are shown only after its tab is chosen.
        clickText(statistics.getWindow().getDecorView(), "植保工程");
        waitFor(() -> shownTexts(statistics).contains("虫情测报灯"));
        assertEquals("230102", server.requests("/PestCeBaoAdmin/ioTDeviceStatistics").get(0).fields.get("cityCode"));

        Intent kind = click(statistics, "虫情测报灯");
        assertEquals(ZbgcEquipmentListActivity.class.getName(), kind.getComponent().getClassName());
        Activity list = launch(kind);
        waitFor(() -> shownTexts(list).contains("李四"));
        // The kind's name, not an id, is sent as wormType.
        assertEquals("虫情测报灯", server.requests("/EntityPackage/wlw-equipment-type/findEquipment").get(0).fields.get("wormType"));

        // The second device is tapped by its admin name, so the detail must show CQ-0002 and not
        // CQ-0001.
        Intent device = click(list, "李四");
        assertEquals(ProjectDeviceDetailActivity.class.getName(), device.getComponent().getClassName());
        assertTrue(shownTexts(launch(device)).contains("CQ-0002"));
    }
}
