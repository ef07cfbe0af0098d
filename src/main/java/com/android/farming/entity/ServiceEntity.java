/*
 * Serializable service record of eleven public strings, none of them initialised, so each stays
 * null until set. Price and unit are kept as text, not numbers.
 */
package com.android.farming.entity;

import java.io.Serializable;

public class ServiceEntity implements Serializable {


    public String  ServiceID;
    public String  StoreGUID;
    public String  ServiceName;
    public String  ServiceNote;
    public String  ServiceType;
    public String  ServicePrice;
    public String  ServiceUnit;
    public String  Telphone;
    public String  StorePhone;
    public String  Province;
    public String  CoverImg;
}
