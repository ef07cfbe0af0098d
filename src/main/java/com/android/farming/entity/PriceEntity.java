/*
 * Serializable price record. Price and day_price are floats that start at 0, while the strings and
 * the Prices list start null.
 */
package com.android.farming.entity;

import java.io.Serializable;
import java.util.List;

public class PriceEntity implements Serializable {

	public String Dishes;
	public String data;
	public String UploadTime;
	public float Price = 0;

	public String Address;// 城市
	public String UserID;
	public String Specifications;
	public String day;
	public float day_price = 0;
	public String rally; //涨跌幅
	public String trend;  //涨跌

	/**
	 * Not initialised here, so callers must check it for null before iterating.
	 */
	public List<Prices> mListPriceEntity;

}
