/*
 * Integer codes for the five pesticide survey record kinds: household, planting, purchase,
 * application, packaging.
 */
package com.android.farming.Activity.schouseholdPesticides.util;

public class PesticideDataType {
    public static final int houseHold = 1;
    public static final int planting = 2;
    public static final int purchase = 3;
    public static final int application = 4;
    public static final int packaging = 5;
}
