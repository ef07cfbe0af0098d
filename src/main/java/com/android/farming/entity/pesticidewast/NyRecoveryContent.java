/*
 * Carries one line of a recovery record as strings: a packing type with its capacity, count,
 * weight and payment values. NyRecoveryList groups these lines under a NyRecoveryDetails. toString
 * renders each line as JSON text for sending and leaves out recordId, recoveryRecordId and type.
 */
package com.android.farming.entity.pesticidewast;

public class NyRecoveryContent {
    public String recordId;
    /**
     * These fields start as empty strings rather than null, so an unset value appears as "" in
     * toString instead of the text null.
     */
    public String packingType="";
    public String bottleCapacity="";
    public String numbers="";
    public String defraymentType="";
    public String recycleWeight="";
    public String unitPrice="";
    public String defrayment="";
    /**
     * type has no accessor and toString does not write it, so it can only be read or set directly
     * as a public field.
     */
    public String type="";

    private String recoveryRecordId;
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
    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getDefrayment() {
        return defrayment;
    }

    public void setDefrayment(String defrayment) {
        this.defrayment = defrayment;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getDefraymentType() {
        return defraymentType;
    }

    public void setDefraymentType(String defraymentType) {
        this.defraymentType = defraymentType;
    }

    public String getRecycleWeight() {
        return recycleWeight;
    }

    public void setRecycleWeight(String recycleWeight) {
        this.recycleWeight = recycleWeight;
    }


    /**
     * Hand-built JSON text. Values are concatenated without escaping, so a quote or backslash in
     * any field yields invalid JSON. numbers goes out as a JSON number; a value that is not one
     * (empty, for example) is quoted so the text stays valid.
     */
    @Override
    public String toString() {
        // How numbers is tested: "12" and "-0.5" match the pattern and go out bare, as in
        // "numbers":12, while "12." or "1e3" fail it and are quoted. A null numbers takes the
        // first branch and prints the literal null, which JSON reads as null.
        return "{"
                +"\"packingType\":\""+packingType
                +"\",\"bottleCapacity\":\""+bottleCapacity
                +"\",\"defraymentType\":\""+defraymentType
                +"\",\"recycleWeight\":\""+recycleWeight
                +"\",\"unitPrice\":\""+unitPrice
                +"\",\"defrayment\":\""+defrayment
                +"\",\"numbers\":"+(numbers == null || numbers.matches("-?\\d+(\\.\\d+)?") ? numbers : "\""+numbers+"\"")
                +"}";
    }
}
