/*
 * Serializable record of strings that start null, plus a double area that starts at 0.
 */
package com.android.farming.entity;

import java.io.Serializable;

public class FlyRecord implements Serializable{
	public String guid;
	public String plant;
	public String pesticide;
	public double area = 0;
	public String dateTime;
	public String address;
}
