/*
 * One packaging row of a recovery record: packing type, bottle capacity and quantity.
 * recoveryRecordId links the row to the matching NyRecoveryDetails, and several rows can be
 * grouped under one record in NyRecoveryList.
 */
package com.android.farming.entity;

/**
 * 包装情况表
 */
public class NyRecoveryContent {
    /**
     * 主键
     */
    private String recordId;
    /**
     * 包装类型
     */
    private String packingType;
    /**
     * 瓶容量
     */
    private String bottleCapacity;
    /**
     * 回收记录表id
     */
    private String recoveryRecordId;
    /**
     * 数量
     */
    private String numbers;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getPackingType() {
        return packingType;
    }

    public void setPackingType(String packingType) {
        this.packingType = packingType;
    }

    public String getBottleCapacity() {
        return bottleCapacity;
    }

    public void setBottleCapacity(String bottleCapacity) {
        this.bottleCapacity = bottleCapacity;
    }

    public String getRecoveryRecordId() {
        return recoveryRecordId;
    }

    public void setRecoveryRecordId(String recoveryRecordId) {
        this.recoveryRecordId = recoveryRecordId;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    @Override
    public String toString() {
        // Builds JSON-like text by hand. Every field except numbers is wrapped in quotes, so a
        // null field prints as the quoted text "null", while a null numbers prints bare null.
        // Values are inserted as they are, without escaping, so numbers needs numeric text for the
        // output to read as a JSON number.
        return "{" +
                "\"recordId\":\"" + recordId + '\"' +
                ",\"packingType\":\"" + packingType + '\"' +
                ",\"bottleCapacity\":\"" + bottleCapacity + '\"' +
                ",\"recoveryRecordId\":\"" + recoveryRecordId + '\"' +
                ",\"numbers\":" + numbers +
                '}';
    }
}
