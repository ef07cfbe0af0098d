/*
 * Serializable record of one collected rice variety. It holds its guid, its variety and disease
 * names, and a list of its collection points.
 */
package com.android.farming.Activity.riceBlast.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class VarietyCollect implements Serializable {
    public String guid;
    public String varietyName;
    public String diseaseName = "";
    public ArrayList<VarietyCollectPoint> pointList = new ArrayList<>();
}
