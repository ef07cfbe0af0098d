/*
 * A city's device total and its per-device-name breakdown list, which starts empty.
 */
package com.android.farming.monitor.manage.equipment.entity;

import java.util.ArrayList;

public class EquipmentStatistics {

    public String cityCode;

    public String cityName;

    public int countSum;

    public ArrayList<EquipmentStatisticsItem> ioTDeviceStatisticsTwoEntities = new ArrayList<>();

}
