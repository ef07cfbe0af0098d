/*
 * Holds one audit entry as four strings: the record it concerns, the unit code, the audit opinion
 * text and a creation time, with only getters and setters and every field starting as null.
 */
package com.android.farming.entity.pesticidewast;

public class NyPesticideRecoveryAudit {
    private String recordId;
    private String unitCode;
    private String auditopinion;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


}
