/*
 * Serializable record of string fields that start null, plus four doubles (distance, score, x, y)
 * that start at 0.
 */
package com.android.farming.entity;

import java.io.Serializable;

public class DefendControl implements Serializable {
	public String guid;
	public String type;
	public String name;
	public String address;
	public String telPhone;
	public double distance = 0;
	public double score = 0;
	public String description;
	public double x = 0;
	public double y = 0;
	public String imgUrl;
}
