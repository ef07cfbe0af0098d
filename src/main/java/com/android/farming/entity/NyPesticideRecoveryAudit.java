/*
 * Plain data holder for an audit entry on a recovery record. It keeps a record id, a unit code, an
 * audit opinion and a creation time, all as strings, with getters and setters that do no checks.
 */
package com.android.farming.entity;

public class NyPesticideRecoveryAudit {
    /**
     * 回收记录表id
     */
    private String recordId;
    /**
     * 经营单位vcp_unit主键
     */
    private String unitCode;
    /**
     * 审核意见
     */
    private String auditopinion;
    /**
     * 创建时间
     */
    private String createTime;


    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getAuditopinion() {
        return auditopinion;
    }

    public void setAuditopinion(String auditopinion) {
        this.auditopinion = auditopinion;
    }

    /**
     * The creation time is plain text here, unlike the Date used for the recovery time in
     * NyRecoveryDetails, so no parsing happens.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
