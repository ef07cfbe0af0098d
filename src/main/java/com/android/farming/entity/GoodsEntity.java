/*
 * Serializable goods record. Only CoverImg starts as an empty string; the other string fields stay
 * null until assigned.
 */
package com.android.farming.entity;

import java.io.Serializable;

public class GoodsEntity implements Serializable{

	public String CoverImg = "";
    public String GoodsGuid;
    public String GoodsStyle;
    public String GoodsName;
    public String GoodsPrice;
    public String GoodsType;
    public String GoodsProducer;
    public String GoodsNotes;

}
