/*
 * Plain data holder for one integral type: its count, limit text and per-item breakdown list.
 */
package com.android.farming.Activity.integral.entity;

import java.util.ArrayList;

public class CurrentIntegral {
    public String integralType;
    public int integralNum;
    public String limitIntegral;
    public ArrayList<CurrentIntegralItem> itemList = new ArrayList<>();

}
