/*
 * Opens the device detail the way the list does, with a WlwZbgcDevice and a start and end day in
 * the intent. The reading reply holds two temperature points, two humidity points, and no worm or
 * rain points. The request must carry the device number, the chart must end up with data, and the
 * device name must be shown.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.android.farming.R;
import com.android.farming.base.App;
import com.android.farming.monitor.manage.equipment.ProjectDeviceDetailActivity;
import com.android.farming.monitor.manage.equipment.entity.WlwZbgcDevice;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A device's detail loads its readings into the chart (opened as the device list opens it). */
public class DeviceDetailTest extends ManageTestBase {

    @Test
    public void theDetailDrawsTheDevicesReadings() {
        server.put("/EntityPackage/wlw-equipment-type/selectWormNumTemHum", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{"
                + "\"wormNumList\":[],\"temperatureList\":[{\"dateTime\":\"2026-06-01\",\"num\":\"23.7\"},{\"dateTime\":\"2026-06-02\",\"num\":\"25.1\"}],"
                + "\"humidityList\":[{\"dateTime\":\"2026-06-01\",\"num\":\"60\"},{\"dateTime\":\"2026-06-02\",\"num\":\"64\"}],\"rainList\":[]}}");
        App.initialization();
        WlwZbgcDevice device = new WlwZbgcDevice();
        device.cityCode = "230102";
        device.equipmentId = "3";
        // isWorm is 否 and wormNumList is empty, so only weather readings are present.
        device.isWorm = "否";
        device.equipmentNo = "QX-0001";
        device.equipmentType = "气象设备";
        device.equipmentName = "小气候仪";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDeviceDetailActivity.class);
        intent.putExtra("wlwZbgcDevice", device);
        intent.putExtra("start", "2026-06-01");
        intent.putExtra("end", "2026-06-02");
        ProjectDeviceDetailActivity detail = Robolectric.buildActivity(ProjectDeviceDetailActivity.class, intent).setup().get();

        // view_bar becoming visible is taken as the sign that the readings have been drawn.
        waitFor(() -> detail.findViewById(R.id.view_bar).getVisibility() == View.VISIBLE);
        assertEquals("QX-0001", server.requests("/EntityPackage/wlw-equipment-type/selectWormNumTemHum").get(0).fields.get("equipmentNo"));
        LineChart chart = detail.findViewById(R.id.line_chart);
        // The bound is at least 2, the points of one series. It holds whether temperature,
        // humidity or both are plotted.
        assertTrue(chart.getData().getEntryCount() >= 2);
        assertTrue(shownTexts(detail).contains("小气候仪"));
    }
}
