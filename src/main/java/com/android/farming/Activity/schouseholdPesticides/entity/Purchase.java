package com.android.farming.Activity.schouseholdPesticides.entity;

/**
 * Purchase record whose guid becomes recordId for its child application and packaging lists.
 */
public class Purchase {
    public String buyingExpenses;
    public String commonName;
    public String guid;
    public String registrationCertificateNumber;
    public String timeBuying;
    public String value;
}
