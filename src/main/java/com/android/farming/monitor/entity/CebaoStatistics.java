/*
 * Gson model for one statistics row. The keys "tab" and "sumTotal" fill tableName and SumTotal,
 * other keys match field names, and absent keys keep their "" defaults.
 */
package com.android.farming.monitor.entity;

import com.google.gson.annotations.SerializedName;

public class CebaoStatistics {

    @SerializedName("tab")
    public String tableName = "";
    @SerializedName("sumTotal")
    public String SumTotal = "";
    public String disNum = "";
    public String checkArea = "";
    public String PlantArea = "";
    public String percentage = "";

}
