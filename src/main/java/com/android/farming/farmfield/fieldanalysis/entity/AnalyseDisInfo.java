/*
 * Serializable record that pairs a MonitorNet with two areas, a type code and its distance to a
 * farm.
 */
package com.android.farming.farmfield.fieldanalysis.entity;

import java.io.Serializable;

public class AnalyseDisInfo  implements Serializable {
    public double targetArea;
    public double lightArea;
    public int disInfoType;
    public MonitorNet monitorNet;
    public double distanceToFarm;
}
