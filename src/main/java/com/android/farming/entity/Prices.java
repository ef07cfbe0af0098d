/*
 * One price point: a float Price that starts at 0 and three strings that start null.
 */
package com.android.farming.entity;

public class Prices {
	public float Price = 0;//价格
	public String day;//时间
	public String Dishes;//商品名
	public String UploadTime;
}
