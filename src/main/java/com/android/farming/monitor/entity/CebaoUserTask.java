/*
 * Holds one assigned survey task with its table names and cycle window as Gson-parsed strings.
 */
package com.android.farming.monitor.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CebaoUserTask implements Serializable {
    public String uuid = "";
    /**
     * Gson maps the JSON keys "plantName" and "tableCharName" onto these capitalised fields. The
     * other fields use their own names as keys.
     */
    @SerializedName("plantName")
    public String PlantName = "";
    public String TableName = "";
    @SerializedName("tableCharName")
    public String TableCharName = "";
    /**
     * The cycle bounds are kept as raw strings; nothing here parses or checks them.
     */
    public String cycleStart = "";
    public String cycleEnd = "";
    public String tabCycleType = "";
    public String tabCycleMessage = "";
    public String showCycle = "";
}
