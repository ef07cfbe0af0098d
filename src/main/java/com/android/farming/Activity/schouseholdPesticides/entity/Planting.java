package com.android.farming.Activity.schouseholdPesticides.entity;

/**
 * Planting record showing crop, area and spraying machinery; value opens its detail.
 */
public class Planting {
    public String cropType;
    public String cultivatedArea;
    public String guid;
    public String pesticideSprayingMachinery;
    public String value;
}
