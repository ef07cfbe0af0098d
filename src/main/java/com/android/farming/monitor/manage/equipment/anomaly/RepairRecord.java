/*
 * Holds one repair record: creation time, device number, reason, record ID and the nested device
 * it concerns.
 */
package com.android.farming.monitor.manage.equipment.anomaly;

import com.android.farming.monitor.manage.equipment.entity.WlwZbgcDevice;

public class RepairRecord {

    public String createTime;
    public String deviceNo;
    public String reason;
    public String recordId;
    public WlwZbgcDevice wlwEquipmentDistribution;

}
