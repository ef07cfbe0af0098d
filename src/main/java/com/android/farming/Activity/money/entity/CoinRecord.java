/*
 * Plain holder for one coin-record row; Gson fills fields by matching JSON key names.
 */
package com.android.farming.Activity.money.entity;

public class CoinRecord {
	
	public String guid;
	public String uploadTime;
	public String userId;
	public String amount;
	public String wxorder;
	public String state;
	public String msg;

}
