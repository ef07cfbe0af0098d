/*
 * Holds the header of one recovery as strings: who handed the packaging in and when, the unit, and
 * the total bottle and bag weights. It is Serializable, so it can go through Java serialization.
 * toString turns it into JSON text that NyRecoveryList embeds as its nyRecoveryDetails value.
 */
package com.android.farming.entity.pesticidewast;

import java.io.Serializable;

public class NyRecoveryDetails implements Serializable {
    private String recoveryRecordId;//回收ID
    private String recoveryPersonName;//回收人
    private String recoveryPersonTel;//回收人联系方式
    private String recoveryPersonId;//回收人身份证号
    private String recoveryTime;//回收时间
    private String unitCode;//单位code
    private String bottleWeight;//空瓶上交总重量
    private String bagWeight;//空包装袋上交总重量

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

    public String getRecoveryTime() {
        return recoveryTime;
    }

    public void setRecoveryTime(String recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getBottleWeight() {
        return bottleWeight;
    }

    public void setBottleWeight(String bottleWeight) {
        this.bottleWeight = bottleWeight;
    }

    public String getBagWeight() {
        return bagWeight;
    }

    public void setBagWeight(String bagWeight) {
        this.bagWeight = bagWeight;
    }

    @Override
    public String toString() {
        // The JSON leaves out recoveryRecordId and recoveryTime and writes unitCode last. Each
        // value is placed between quotes without escaping. So a field left null comes out as the
        // string "null" rather than JSON null, and the weights arrive as strings, e.g.
        // "bottleWeight":"3.5".
        return "{"
                +"\"recoveryPersonName\":\""+recoveryPersonName
                +"\",\"recoveryPersonTel\":\""+recoveryPersonTel
                +"\",\"recoveryPersonId\":\""+recoveryPersonId
                +"\",\"bottleWeight\":\""+bottleWeight
                +"\",\"bagWeight\":\""+bagWeight
                +"\",\"unitCode\":\""+unitCode
                +"\"}";
    }
}
