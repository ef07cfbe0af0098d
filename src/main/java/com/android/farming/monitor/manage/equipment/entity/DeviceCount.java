/*
 * Holds a device model, a pest type, two icon resource ids, three counts and a device list that
 * starts empty rather than null.
 */
package com.android.farming.monitor.manage.equipment.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备统计 设备列表
 */
public class DeviceCount {

    public String equipmentSort;
    public String wormType;

    public int icon1;
    public int icon2;

    public int count;
    public int disCount;

    public int wormNum;

    public List<WlwZbgcDevice> wlwZbgcDeviceList = new ArrayList<>();

}
