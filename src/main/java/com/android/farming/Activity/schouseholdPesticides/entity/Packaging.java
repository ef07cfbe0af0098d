/*
 * Packaging record: its type, count and weight are shown, and value opens its detail.
 */
package com.android.farming.Activity.schouseholdPesticides.entity;

public class Packaging {
    public String guid;
    public String pesticideNumber;
    public String pesticideWeight;
    public String type;
    public String value;
}
