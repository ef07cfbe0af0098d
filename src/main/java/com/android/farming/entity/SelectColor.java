/*
 * Three int fields; the constructor sets color and select and leaves type at 0.
 */
package com.android.farming.entity;

public class SelectColor {

	public int color=0;
	public int select=0;
	public int type=0;
	public SelectColor(int color,int select){
		this.color=color;
		this.select=select;
	}
}
