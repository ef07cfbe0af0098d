/*
 * String record of one variety determination: name, region and crop ids, year, applying company,
 * transgenic flag, number and guid.
 */
package com.android.farming.Activity.dataquery.entity;

public class VarietyCheck {
    /**
     * 品种名称
     */
    public String varietyName;
    public String judgementRegionID;
    public String cropID;
    /**
     * 认定年份
     */
    public String judgementYear;
    /**
     * 认定公司
     */
    public String applyCompany;
    /**
     * 转基因
     */
    public String isTransgenosis;
    public String judgementNo;

    public String guid;
}
