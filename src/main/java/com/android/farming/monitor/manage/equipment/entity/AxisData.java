/*
 * Pairs one x-axis label with its list of y-axis float values, both set through the constructor.
 */
package com.android.farming.monitor.manage.equipment.entity;

import java.util.List;

public class AxisData {

    public List<Float> yAxisList;

    public String xAxisName;

    public AxisData(List<Float> yAxisList, String xAxisName) {
        this.yAxisList = yAxisList;
        this.xAxisName = xAxisName;
    }
}
