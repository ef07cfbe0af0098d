/*
 * Seven public string fields for one pesticide, each starting as an empty string rather than null.
 */
package com.android.farming.entity;

/**
 * 农药详情
 */
public class PesticideDetails {

    public String pdNo = "";
    public String pdUnit = "";
    public String pdType = "";
    public String pdSort = "";
    public String pdDate = "";
    public String pdContent = "";
    public String pdTip = "";
}
