/*
 * Plain holder for one integral type's fields. String fields start empty and ints start at 0, so
 * unset strings are never null.
 */
package com.android.farming.Activity.integral.entity;

public class IntegralType {
    public String name = "";
    public int integral;
    public String recordId = "";
    public int limit;
    public int score;
    public String type = "";
    public String operate="";
    public String operateName="";
    public String integralDetail="";
    public String webPageName="";
}
