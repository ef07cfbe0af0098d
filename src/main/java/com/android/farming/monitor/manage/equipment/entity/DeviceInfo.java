/*
 * Holds one device's detail series: two int flags and six lists, each starting empty; the
 * pest-count list uses a type that also carries images, while the others hold plain date and value
 * pairs.
 */
package com.android.farming.monitor.manage.equipment.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备详情
 */
public class DeviceInfo {

    // 0: 不是 1 :是
    public int hasHumidity;

    public int hasTemperature;

    public List<EquipmentDetailsListByWorm> wormNumList = new ArrayList<>();

    public List<EquipmentDetailsList> temperatureList = new ArrayList<>();

    public List<EquipmentDetailsList> humidityList = new ArrayList<>();

    public List<EquipmentDetailsList> rainList = new ArrayList<>();

    public List<EquipmentDetailsList> leafList = new ArrayList<>();

    public List<EquipmentDetailsList> avgLightList = new ArrayList<>();

}
