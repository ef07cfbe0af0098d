/*
 * Groups survey tasks under one crop name for Gson parsing.
 */
package com.android.farming.monitor.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CebaoUserGroup {
    /**
     * Gson reads this from the JSON key "plantName", not "PlantName".
     */
    @SerializedName("plantName")
    public String PlantName = "";
    public List<CebaoUserTask> taskList = new ArrayList<>();
}
