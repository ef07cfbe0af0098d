/*
 * Gson-mapped check result whose strings start empty; the JSON keys datetime and userName land in
 * the time and user fields.
 */
package com.android.farming.Activity.message.entity;

import com.google.gson.annotations.SerializedName;

public class RepotResult {
    public String checkTime = "";
    public String result = "";
    public int checkType;
    public String stats = "";

    @SerializedName(value = "datetime")
    public String time = "";

    @SerializedName(value = "userName")
    public String user = "";
}
