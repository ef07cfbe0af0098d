/*
 * Serializable holder that groups a Farming record, its plot polygon, the MonitorNet list near it
 * and a string-keyed map of AnalyseDisInfo results.
 */
package com.android.farming.farmfield.fieldanalysis.entity;

import com.android.farming.entity.Farming;
import com.esri.arcgisruntime.geometry.Geometry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AnalyseEntity implements Serializable {
    public Farming farming;
    public ArrayList<MonitorNet> monitorNetList = new ArrayList<>();
    /**
     * Callers choose the keys; putting a result under an existing key replaces the earlier one.
     */
    public Map<String,AnalyseDisInfo> disInfoMap = new HashMap<>();
    //地块的多边形
    public Geometry geometry;
    public int disInfoType;
}
