/*
 * Holds one line of a transport record: a packing type and bottle capacity with its weight, count
 * and delete flag. NyTransprotList groups a list of these lines under a NyTransportDetails, and
 * toString renders each line as JSON text.
 */
package com.android.farming.entity.pesticidewast;

public class NyTransportContent {
    private String recordId;
    private String packingType;//包装类型
    private String bottleCapacity;//瓶容量
    private String transportRecordId;//运输记录ID
    /**
     * Boxed types keep an unset value as null rather than 0.
     */
    private Double transportWeight;//运输重量
    private Integer numbers;//数量
    private Integer isDelete;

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

    public String getTransportRecordId() {
        return transportRecordId;
    }

    public void setTransportRecordId(String transportRecordId) {
        this.transportRecordId = transportRecordId;
    }

    public Double getTransportWeight() {
        return transportWeight;
    }

    public void setTransportWeight(Double transportWeight) {
        this.transportWeight = transportWeight;
    }

    public Integer getNumbers() {
        return numbers;
    }

    public void setNumbers(Integer numbers) {
        this.numbers = numbers;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    @Override
    public String toString() {
        // transportWeight, numbers and isDelete are written without quotes, so a null prints as
        // JSON null. A Double prints through Double.toString, e.g. 2.0, or 1.2E7 for twelve
        // million, and both are valid JSON numbers. recordId and transportRecordId are not written
        // at all.
        return "{"
                +"\"packingType\":\""+packingType
                +"\",\"bottleCapacity\":\""+bottleCapacity
                +"\",\"transportWeight\":"+transportWeight
                +",\"numbers\":"+numbers
                +",\"isDelete\":"+isDelete

                +"}";
    }
}
