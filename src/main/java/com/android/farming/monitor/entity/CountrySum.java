/*
 * Holds one per-county total that Gson parses.
 */
package com.android.farming.monitor.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountrySum implements Serializable {
    @SerializedName("name")
    public String Name;
    /**
     * Gson reads the JSON key "num" into this field as a String, so callers must parse it before
     * doing arithmetic.
     */
    @SerializedName("num")
    public String SumTotal;
    /**
     * Filled from the JSON key "typeName".
     */
    @SerializedName("typeName")
    public String TableName = "";
    public String sqlName = "";
    public String NetID = "";
}
