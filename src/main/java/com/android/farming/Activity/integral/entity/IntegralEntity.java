/*
 * Groups related IntegralItem entries under one category, which has its own type label, point
 * value and limit.
 */
package com.android.farming.Activity.integral.entity;

import java.util.ArrayList;

public class IntegralEntity {
    public String type;
    public int integral;
    public int limit;
    public ArrayList<IntegralItem> itemList = new ArrayList();

    public IntegralEntity(String type, int integral, int limit) {
        this.type = type;
        this.integral = integral;
        this.limit = limit;
    }

    /**
     * Always returns a new empty list.
     */
    public ArrayList<IntegralEntity> getTestList() {
        ArrayList list = new ArrayList();

        return list;
    }
}
