/*
 * Holds a pest or disease name with its control threshold text.
 */
package com.android.farming.Activity.dataquery.entity;

public class ControlTarget {
    /**
     * 病虫害名字
     */
    public String harmName;
    /**
     * 防治指标
     */
    public String standard;
}
