/*
 * One device name with its count, an entry in the EquipmentStatistics breakdown list.
 */
package com.android.farming.monitor.manage.equipment.entity;

public class EquipmentStatisticsItem {

    public String equipmentName;

    public int count;

}
