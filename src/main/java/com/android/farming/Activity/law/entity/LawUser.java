/*
 * Plain holder of four public string fields: UserId, Name, Telphone and HeadUrl.
 */
package com.android.farming.Activity.law.entity;

public class LawUser {
    public String UserId,Name,Telphone,HeadUrl;
}
