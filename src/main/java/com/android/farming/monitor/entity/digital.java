/*
 * Holds one multi-point statistics row that Gson parses.
 */
package com.android.farming.monitor.entity;

import com.google.gson.annotations.SerializedName;

//关联实体用于多点统计
public class digital {

    /**
     * Every count arrives as a String under its camelCase JSON key, so callers must parse it
     * before doing arithmetic.
     */
    @SerializedName("disease")
    public String Disease;
    @SerializedName("sumNumber")
    public String SumNumber;
    @SerializedName("surveyNumber")
    public String SurveyNumber;
    @SerializedName("aNumber")
    public String ANumber;
    @SerializedName("suNumber")
    public String SuNumber;
    @SerializedName("allSuNumber")
    public String AllSuNumber;

}
