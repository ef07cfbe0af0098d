/*
 * Plain value holder for one named integral entry with its count and limit text; the constructor
 * sets all three public fields.
 */
package com.android.farming.Activity.integral.entity;

public class CurrentIntegralItem {
    public String integralName;
    public int integralNum;
    public String limitIntegral;

    public CurrentIntegralItem(String integralName, int integralNum, String limitIntegral) {
        this.integralName = integralName;
        this.integralNum = integralNum;
        this.limitIntegral = limitIntegral;
    }
}
