/*
 * Holds one unit's stock of empty bags and bottles, both counts and weights, as strings, and
 * writes them as JSON text through toString.
 */
package com.android.farming.entity.pesticidewast;

import java.io.Serializable;

public class NyStockInfo implements Serializable{

    private String unitCode;//单位code
    /**
     * Counts are kept as strings, so any arithmetic needs parsing first, and nothing here rejects
     * non-numeric text.
     */
    private String bagNum;//空包装袋库存数量
    private String bagWeight;//空包装袋库存总重量
    private String bottleNum;//空瓶库存总数量
    private String bottleWeight;//空瓶库存总重量
    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getBagNum() {
        return bagNum;
    }

    public void setBagNum(String bagNum) {
        this.bagNum = bagNum;
    }

    public String getBagWeight() {
        return bagWeight;
    }

    public void setBagWeight(String bagWeight) {
        this.bagWeight = bagWeight;
    }

    public String getBottleNum() {
        return bottleNum;
    }

    public void setBottleNum(String bottleNum) {
        this.bottleNum = bottleNum;
    }

    public String getBottleWeight() {
        return bottleWeight;
    }

    public void setBottleWeight(String bottleWeight) {
        this.bottleWeight = bottleWeight;
    }

    @Override
    public String toString() {
        // Every value goes out quoted and unescaped, counts included, so "bagNum":"5" is a string
        // and a null field becomes the text "null" in quotes.
        return "{"
                +"\"unitCode\":\""+unitCode
                +"\",\"bagNum\":\""+bagNum
                +"\",\"bagWeight\":\""+bagWeight
                +"\",\"bottleNum\":\""+bottleNum
                +"\",\"bottleWeight\":\""+bottleWeight
                +"\""
                +"}";
    }

}
