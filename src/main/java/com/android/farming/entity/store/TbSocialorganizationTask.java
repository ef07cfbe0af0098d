/*
 * Carries one task record: its type, place, plant, time window, area, price and pesticide use, all
 * in private fields reached through getter and setter pairs. No field has a default, so each value
 * is null until set, and the class checks nothing that it stores.
 */
package com.android.farming.entity.store;

import java.io.Serializable;
import java.util.Date;

public class TbSocialorganizationTask implements Serializable {
    private String recordId;
    private String taskType;
    private String taskCityCode;
    private String taskAddress;
    /**
     * A boxed Double, so an unset price is null; a caller that unboxes it into a double gets
     * NullPointerException while it is unset.
     */
    private Double taskPrice;
    private String taskPlantType;
    /**
     * The start and end times are plain strings, so their format and order are up to the callers;
     * only uploadTime is a Date.
     */
    private String taskStartTime;
    private String taskEndTime;
    /**
     * A boxed Float that is null until set, like consumption below.
     */
    private Float taskArea;
    private String taskObject;
    /**
     * The amount's unit is stored apart in consumptionUnit, so the two values are read correctly
     * only when both are set.
     */
    private Float consumption;
    private String consumptionUnit;
    private String pesticidesType;
    private String organizationRecord;
    private String remark;
    /**
     * Date is serializable, so this field does not block Java serialization of the task.
     */
    private Date uploadTime;

    public Float getTaskArea() {
        return taskArea;
    }

    public void setTaskArea(Float taskArea) {
        this.taskArea = taskArea;
    }

    public String getOrganizationRecord() {
        return organizationRecord;
    }

    public void setOrganizationRecord(String organizationRecord) {
        this.organizationRecord = organizationRecord;
    }

    public String getTaskPlantType() {
        return taskPlantType;
    }

    public void setTaskPlantType(String taskPlantType) {
        this.taskPlantType = taskPlantType;
    }

    public String getPesticidesType() {
        return pesticidesType;
    }

    public void setPesticidesType(String pesticidesType) {
        this.pesticidesType = pesticidesType;
    }

    public String getTaskStartTime() {
        return taskStartTime;
    }

    public void setTaskStartTime(String taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    public String getTaskAddress() {
        return taskAddress;
    }

    public void setTaskAddress(String taskAddress) {
        this.taskAddress = taskAddress;
    }

    public Float getConsumption() {
        return consumption;
    }

    public void setConsumption(Float consumption) {
        this.consumption = consumption;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTaskObject() {
        return taskObject;
    }

    public void setTaskObject(String taskObject) {
        this.taskObject = taskObject;
    }

    public String getTaskCityCode() {
        return taskCityCode;
    }

    public void setTaskCityCode(String taskCityCode) {
        this.taskCityCode = taskCityCode;
    }

    public String getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    /**
     * Returns the stored Date object itself, so changing it changes this task's value.
     */
    public Date getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Date uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getConsumptionUnit() {
        return consumptionUnit;
    }

    public void setConsumptionUnit(String consumptionUnit) {
        this.consumptionUnit = consumptionUnit;
    }

    public Double getTaskPrice() {
        return taskPrice;
    }

    public void setTaskPrice(Double taskPrice) {
        this.taskPrice = taskPrice;
    }
}
