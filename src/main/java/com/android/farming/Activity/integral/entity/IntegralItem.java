/*
 * Holds one integral rule: its name, point value, limit and record id, all set through the
 * constructor.
 */
package com.android.farming.Activity.integral.entity;

public class IntegralItem {
    public String name;
    public int integral;
    public int limit;
    public String recordId;
    public IntegralItem(String name,int integral,int limit,String recordId)
    {
        this.name=name;
        this.integral=integral;
        this.limit=limit;
        this.recordId=recordId;
    }
}
