/*
 * Serializable record of one field task: type, target, crop, area, pesticide with dosage and unit,
 * time range, address, price and remarks. It is passed whole between screens as an Intent extra.
 */
package com.android.farming.Activity.organization.entity;

import java.io.Serializable;

public class TaskRecord implements Serializable {
    public String recordId;
    public String organizationRecord = "";
    public String taskType;
    public String taskObject;
    public String taskPlantType;
    public float taskArea;
    public String pesticidesType;
    public float consumption;
    public String consumptionUnit;
    public String taskStartTime;
    public String taskEndTime;
    public String taskAddress;
    public String taskCityCode;
    public float taskPrice;
    public String remark;
    public String uploadTime;
}
