/*
 * Plain mutable pair of public fields; the constructor takes latitude before longitude, so swapped
 * arguments silently swap the axes.
 */
package com.android.farming.entity;

/**
 * A position in degrees, latitude first. Saved as JSON ({"latitude":..,"longitude":..}) under the
 * "location" preference.
 */
public class LatLng {
    public double latitude;
    public double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
