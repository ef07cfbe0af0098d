/*
 * Serializable record of nine public string fields with no initial values, so any field left
 * unassigned stays null.
 */
package com.android.farming.entity;

import java.io.Serializable;

public class MaterialsEntivity implements Serializable{
    public String  id;
    public String  UserName;
    public String  StoresName;
    public String  Address;
    public String  City;
    public String  Telphone;
    public String  County;
    public String  CoverImg;
    public String  Head_CoverImg;
}
