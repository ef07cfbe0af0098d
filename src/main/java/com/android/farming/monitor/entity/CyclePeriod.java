package com.android.farming.monitor.entity;

/**
 * 申报周期
 */
public class CyclePeriod {
    /**
     * The date fields have no time part; the time fields add HH:mm:ss.
     */
    public String startDate = "";//yyyy-MM-dd
    public String endDate = "";  //yyyy-MM-dd
    public String startTime = "";//yyyy-MM-dd HH:mm:ss
    public String endTime = "";  //yyyy-MM-dd HH:mm:ss
}
