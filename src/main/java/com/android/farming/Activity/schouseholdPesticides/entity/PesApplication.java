package com.android.farming.Activity.schouseholdPesticides.entity;

/**
 * Pesticide application record; crop, prevention object, area, dosage and specification fill its
 * row, and value opens its detail.
 */
public class PesApplication {
    public String cropType;
    public String dosage;
    public String guid;
    public String preventionArea;
    public String preventionObject;
    public String specification;
    public String timeApplication;
    public String value;
}
