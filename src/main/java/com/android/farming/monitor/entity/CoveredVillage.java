/*
 * Pairs a village code and name with its county code and name.
 */
package com.android.farming.monitor.entity;

public class CoveredVillage {
    public String vPAC;
    public String vName;
    public String couuntyPAC;
    public String countyName;

}
