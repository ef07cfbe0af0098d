/*
 * Holds one case record as plain public fields and implements Serializable so an instance can be
 * passed whole where Java serialization is used; it has no behaviour of its own.
 */
package com.android.farming.Activity.law.entity;

import java.io.Serializable;

public class LawEntity implements Serializable {
    public String guid;
    public String legalMainPeople;
    public String companyName;
    public String ckeckReason;
    public String caseSource;
    public String sourceDetail;
    public String objectProperty;
    public String checkProjectName;
    public String checkProjectDetail;
    public String address;
    /**
     * The name and telephone fields for slots one and two start as empty strings rather than null,
     * unlike the other string fields.
     */
    public String telphone1="";
    public String name1="";
    public String userId1;
    public String telphone2="";
    public String name2="";
    public String userId2;
    public String findProblem;
    public String disposeOpinion;
    public String createUser;
    public String createTime;
    public String number;
    public String recordsNum;
    public String checkTime;
    public String telphone;
    public String otherOpinion;
    public String signPicAddressOne;
    public String signPicAddressTwo;
    public String signPicAddressThree;
    /**
     * Starts at -1, so a fresh instance is distinct from any object whose statue was set to zero.
     */
    public int statue=-1;
}
