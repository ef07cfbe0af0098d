/*
 * Groups the reporting periods that belong to one month.
 */
package com.android.farming.monitor.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 申报月份
 */
public class CycleDate {
    /**
     * Month as two digits (MM); the list starts empty, never null.
     */
    public String moth = "";  //MM
    public List<CyclePeriod> list = new ArrayList<>();
}
