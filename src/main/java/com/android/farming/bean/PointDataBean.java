/*
 * Immutable point of a price curve: a date label for the x axis and an integer y value, both set
 * once by the constructor.
 */
package com.android.farming.bean;

/**
 * One point of a price curve: the x label (a date) and the y value.
 */
public class PointDataBean {
    private String x;
    private int y;

    public PointDataBean(String x, int y) {
        this.x = x;
        this.y = y;
    }

    public String getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
