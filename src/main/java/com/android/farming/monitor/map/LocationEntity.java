/*
 * Mutable holder for x and y coordinates plus an integer IsIndeceArea value.
 */
package com.android.farming.monitor.map;

public class LocationEntity {
    public double x;
    public double y;
    public int IsIndeceArea;
}
