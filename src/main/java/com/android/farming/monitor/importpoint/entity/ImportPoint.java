/*
 * Holds one imported coordinate pair plus its record id, guid and a free-text attribute.
 */
package com.android.farming.monitor.importpoint.entity;

public class ImportPoint {

    public double x;
    public double y;

    public String recordId;
    public String guid;
    public String attribute = "";

    public ImportPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
