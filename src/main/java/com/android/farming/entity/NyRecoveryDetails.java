/*
 * Header of a recovery record: who handed in the items, with name, phone and ID number, when it
 * happened and which business unit received it. recoveryRecordId is the key that NyRecoveryContent
 * rows point back to. Only recoveryTime is a Date; every other field is a string set and read
 * without checks.
 */
package com.android.farming.entity;

import java.util.Date;

/**
 * 回收记录表
 */
public class NyRecoveryDetails {
    /**
     * 主键
     */
    private String recoveryRecordId;
    /**
     * 回收人姓名
     */
    private String recoveryPersonName;
    /**
     * 回收人电话
     */
    private String recoveryPersonTel;
    /**
     * 回收人身份证号
     */
    private String recoveryPersonId;
    /**
     * 回收时间
     */
    private Date recoveryTime;
    /**
     * 经营单位vcp_unit主键
     */
    private String unitCode;

    public String getRecoveryRecordId() {
        return recoveryRecordId;
    }

    public void setRecoveryRecordId(String recoveryRecordId) {
        this.recoveryRecordId = recoveryRecordId;
    }

    public String getRecoveryPersonName() {
        return recoveryPersonName;
    }

    public void setRecoveryPersonName(String recoveryPersonName) {
        this.recoveryPersonName = recoveryPersonName;
    }

    public String getRecoveryPersonTel() {
        return recoveryPersonTel;
    }

    public void setRecoveryPersonTel(String recoveryPersonTel) {
        this.recoveryPersonTel = recoveryPersonTel;
    }

    public String getRecoveryPersonId() {
        return recoveryPersonId;
    }

    public void setRecoveryPersonId(String recoveryPersonId) {
        this.recoveryPersonId = recoveryPersonId;
    }

    public Date getRecoveryTime() {
        return recoveryTime;
    }

    /**
     * The Date reference is stored as given, so changing that Date object later also changes this
     * record's time.
     */
    public void setRecoveryTime(Date recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    @Override
    public String toString() {
        // Produces JSON-like text with every field quoted. recoveryTime goes through
        // Date.toString, so it appears in that default readable form in the JVM's time zone, not
        // as epoch milliseconds. A null field prints as the quoted text "null". Values are not
        // escaped.
        return "{" +
                "\"recoveryRecordId\":\"" + recoveryRecordId + '\"' +
                ",\"recoveryPersonName\":\"" + recoveryPersonName + '\"' +
                ",\"recoveryPersonTel\":\"" + recoveryPersonTel + '\"' +
                ",\"recoveryPersonId\":\"" + recoveryPersonId + '\"' +
                ",\"recoveryTime\":\"" + recoveryTime + '\"' +
                ",\"unitCode\":\"" + unitCode + '\"' +
                '}';
    }
}
