/*
 * Household record bound into list rows; guid and year tie its child lists to it, and value opens
 * its detail.
 */
package com.android.farming.Activity.schouseholdPesticides.entity;

public class HouseHold {
    public String contactAddress;
    public String cultivatedArea;
    public String guid;
    public String headHumber;
    public String name;
    public String typeHousehold;
    public String value;
    public String year;
}
