/*
 * Serializable store record of fifteen public strings, none of them initialised, so each stays
 * null until set.
 */
package com.android.farming.entity;

import java.io.Serializable;

public class StoreEntity implements Serializable {
    public String StoreGUID;
    public String StoresName;
    public String StorePhone;
    public String ServiceGUID;
    public String UserID;
    public String Address;
    /**
     * X and Y are kept as strings, so any numeric use needs parsing first.
     */
    public String X;
    public String Y;
    public String Telphone;
    public String CoverImg;
    public String Head_CoverImg;
    public String Contents;
    public String County;
    public String Province;
    public String City;

}
