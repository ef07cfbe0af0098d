/*
 * Flat record whose thirteen fields are all public Strings with no defaults, so each stays null
 * until assigned.
 */
package com.android.farming.Activity.dataquery.entity;

public class SeedLay {
    public String guid;
    public String level;
    public String sortName;
    public String sortNameDetail;
    public String category;
    public String hasGrant;
    public String varietyHasAuthorizeOrRegistration;
    public String provider;
    public String companyHasLincense;
    public String company;
    public String year;
    public String storage;
    public String rest;
}
