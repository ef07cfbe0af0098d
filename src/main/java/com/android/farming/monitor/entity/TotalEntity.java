/*
 * Holds one named total count for a net id.
 */
package com.android.farming.monitor.entity;

public class TotalEntity {
    public String NetID = "";
    public int nSum;
    public String DPName;   //名称
    public String sqlName = "";
}
