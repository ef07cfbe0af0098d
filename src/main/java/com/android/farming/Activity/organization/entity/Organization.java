/*
 * Serializable holder for an organization's details: name, address with x and y coordinates, city
 * code, legal and contact persons, registration and credit numbers, business scope and photo
 * paths. String fields start as empty text rather than null.
 */
package com.android.farming.Activity.organization.entity;

import java.io.Serializable;

public class Organization implements Serializable {
    public String recordId = "";
    public String userId = "";
    public String organizationName = "";
    public String organizationAddress = "";
    public double x;
    public double y;
    public String cityCode = "";
    public String legalPerson = "";
    public String connectPerson = "";
    public String connectPhone = "";
    public String foundationTime = "";
    public String registrationNo = "";
    public String socialCreditCode = "";
    public String businessScope = "";
    public String certificateTime = "";
    public String photoPath = "";
    public String socialCreditPath = "";
    public String flyerPerson = "";
}
